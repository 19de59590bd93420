/*
 * A world-gen feature that also acts as a BlockGenerator. The feature entry point hands the
 * context's level, random source and origin to generate. generate ignores the random source, sets
 * the block's m_49966_ state at pos, and returns the boolean from the level's m_7731_, so callers
 * on either path get the level's own success flag.
 */
package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import java.util.Random

// Places that one block at pos.
open class SingleBlockFeature(private val block: Block) : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_), BlockGenerator {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>) =
        generate(context.m_159774_(), context.m_159776_(), context.m_159777_())

    override fun generate(world: WorldGenLevel, rand: Random, pos: BlockPos) = world.m_7731_(pos, block.m_49966_(), 2)
}
