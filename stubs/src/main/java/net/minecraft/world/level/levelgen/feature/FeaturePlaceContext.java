// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

/**
 * Unlike vanilla, this stub carries no feature configuration or chunk generator.
 */
public class FeaturePlaceContext<FC> {
    private final WorldGenLevel level;
    private final Random random;
    private final BlockPos origin;

    public FeaturePlaceContext(WorldGenLevel level, Random random, BlockPos origin) { this.level = level; this.random = random; this.origin = origin; }

    public WorldGenLevel m_159774_() { return level; }

    public Random m_159776_() { return random; }

    public BlockPos m_159777_() { return origin; }
}
