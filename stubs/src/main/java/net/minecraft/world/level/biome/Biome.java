// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.biome;

public class Biome {
    /**
     * Only six of Minecraft's categories, in another order, so ordinals differ.
     */
    public enum BiomeCategory { NONE, PLAINS, ICY, FOREST, DESERT, SWAMP }
}
