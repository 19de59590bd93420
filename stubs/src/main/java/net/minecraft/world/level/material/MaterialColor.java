// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76411_ = new MaterialColor();
}
