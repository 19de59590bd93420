// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration { SURFACE_STRUCTURES, UNDERGROUND_ORES, VEGETAL_DECORATION }
}
