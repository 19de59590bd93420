/*
 * A feature with no configuration that sets one block at the placement origin. The block comes
 * from a function that is called again on each placement, so a subclass object can name a
 * registered block that is only looked up at placement time, not when the object is built. The
 * result is the boolean the level's m_7731_ returns.
 */
package com.teltavel.rsmc.world.gen.feature

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

// Places the block at the origin.
abstract class LandmarkFeature(private val block: () -> Block) : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>) =
        context.m_159774_().m_7731_(context.m_159777_(), block().m_49966_(), 2)
}
