// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { WORLD_SURFACE_WG, OCEAN_FLOOR_WG }
}
