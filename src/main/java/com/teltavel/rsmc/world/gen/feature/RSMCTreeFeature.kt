/*
 * Builds a small tree both as a world-gen feature and as a BlockGenerator. The feature entry point
 * only passes on the context's level, random source and origin, so both paths build the same
 * shape.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import java.util.Random

// A trunk of 4 to 6 logs from pos up, crowned with leaves (radius 2, the top two layers radius 1);
// leaves only fill air.
open class RSMCTreeFeature(private val log: Block, private val leaves: Block) :
    Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_), BlockGenerator {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>) =
        generate(context.m_159774_(), context.m_159776_(), context.m_159777_())

    override fun generate(world: WorldGenLevel, rand: Random, pos: BlockPos): Boolean {
        // nextInt(3) gives 0, 1 or 2, so the trunk is 4, 5 or 6 logs high, at y 0 to height - 1.
        val height = 4 + rand.nextInt(3)
        for (y in 0 until height) world.m_7731_(pos.m_6630_(y), log.m_49966_(), 2)
        // There are four leaf layers, from height - 3 up to height itself, which is one above the
        // top log. For height 5 that is y 2 to 5, with radius 2 on y 2 and 3 and radius 1 on y 4
        // and 5. Trunk positions in those layers already hold logs, so the air check skips them.
        for (y in height - 3..height) {
            val r = if (y >= height - 1) 1 else 2
            for (x in -r..r) for (z in -r..r) {
                val p = pos.m_142082_(x, y, z)
                if (world.m_46859_(p)) world.m_7731_(p, leaves.m_49966_(), 2)
            }
        }
        // Reports success however many leaf positions were skipped.
        return true
    }
}
