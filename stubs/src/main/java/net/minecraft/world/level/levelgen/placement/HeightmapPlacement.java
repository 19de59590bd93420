// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

public class HeightmapPlacement extends PlacementModifier {
    public static HeightmapPlacement m_191701_(Heightmap.Types heightmap) { return new HeightmapPlacement(); }
}
