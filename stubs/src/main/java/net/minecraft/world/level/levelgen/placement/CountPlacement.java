// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement extends PlacementModifier {
    public static CountPlacement m_191628_(int count) { return new CountPlacement(); }
}
