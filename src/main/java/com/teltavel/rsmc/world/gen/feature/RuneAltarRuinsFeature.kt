/*
 * A world-generation feature that, for one rune kit, hands that rune's ruins state to the level at
 * the feature origin, registers the spot with RuinsLocator, and surrounds it with twelve posts of
 * the altar-stone block. m_142674_ reads the configured GenerationType first. Under ONE it asks
 * RuinsLocator how many ruins of this rune exist and skips placement once there is at least one;
 * otherwise it passes to placeRuins. placeRuins sits in the companion object, so it can be called
 * without a feature instance.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.runecrafting.RuinsLocator

import java.util.Random

import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

class RuneAltarRuinsFeature constructor(
    private val rune: RuneItemKit,
) : Feature<NoneFeatureConfiguration>(
    NoneFeatureConfiguration.f_67815_
) {
    /**
     * Only ONE changes behaviour in this class; PRESET and MANY both fall through to placeRuins.
     */
    enum class GenerationType {
        PRESET, ONE, MANY
    }

    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        RSMCConfig.runeAltarGenerationType.get().let { type ->
            val level = context.m_159774_().m_6018_()
            val origin = context.m_159777_()
            if (type == GenerationType.ONE) {
                // The count is checked before anything is placed, so under ONE a later call for
                // the same rune returns false and changes nothing.
                if (RuinsLocator.getRuinsCount(level, rune.ruins) >= 1)
                    return false
            }
            return placeRuins(context.m_159774_(), context.m_159776_(), origin, rune)
        }
    }

    companion object {
        fun placeRuins(level: WorldGenLevel, random: Random, origin: BlockPos, rune: RuneItemKit): Boolean {
            level.m_7731_(origin, rune.ruins.m_49966_(), 2)
            RuinsLocator.addAltarRuins(level.m_6018_(), rune.ruins, origin)
            val altar_stone = ItemLibrary.block_rune_altar_stone.get().m_49966_()
            //altar stones
            generatePost(level, origin.m_142082_(-3, 0, -3), altar_stone, 2, random)
            generatePost(level, origin.m_142082_(-3, 0, 3), altar_stone, 2, random)
            generatePost(level, origin.m_142082_( 3, 0, -3), altar_stone, 2, random)
            generatePost(level, origin.m_142082_( 3, 0, 3), altar_stone, 2, random)
            generatePost(level, origin.m_142082_(4, 0, -1), altar_stone, 3, random)
            generatePost(level, origin.m_142082_(4, 0, 1), altar_stone, 3, random)
            generatePost(level, origin.m_142082_( -4, 0, -1), altar_stone, 3, random)
            generatePost(level, origin.m_142082_( -4, 0, 1), altar_stone, 3, random)

            generatePost(level, origin.m_142082_( -1, 0, 4), altar_stone, 3, random)
            generatePost(level, origin.m_142082_( 1, 0, 4), altar_stone, 3, random)
            generatePost(level, origin.m_142082_( -1, 0, -4), altar_stone, 3, random)
            generatePost(level, origin.m_142082_( 1, 0, -4), altar_stone, 3, random)
            return true
        }

        // Stacks a post of random height (up to the given height) on the ocean floor at pos
        private fun generatePost(world: WorldGenLevel, pos: BlockPos, stone: BlockState, height: Int, random: Random) {
            val top = world.m_5452_(Heightmap.Types.OCEAN_FLOOR_WG, pos)
            // Averaging two draws from 0..height and halving with integer division skews the
            // result toward the low middle. With height 3, y is 0, 1, 2 or 3 with odds 3, 7, 5 and
            // 1 in 16. A post can therefore be empty, and it is most often 1 block tall.
            val y = ((random.nextInt(height + 1) + random.nextInt(height + 1)) / 2)
            for (i in 0 until y) {
                // Blocks stack upward from top, so i = 0 is the block at top itself.
                world.m_7731_(top.m_6630_(i), stone, 2)
            }
        }
    }
}
