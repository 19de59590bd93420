// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.damagesource;

public class DamageSource {
    public static final DamageSource f_19305_ = new DamageSource("inFire");
    public DamageSource(String msgId) { }
}
