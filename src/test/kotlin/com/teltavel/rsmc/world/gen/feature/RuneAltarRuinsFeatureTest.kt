/*
 * Checks that rune altar ruins and a herb feature place what they should on a stub ServerLevel,
 * and how the runeAltarGenerationType config limits sites. place unwraps a FeatureSet to its
 * feature and runs it with a fixed Random(5), so the ruin's post heights repeat from run to run.
 * The config is shared, so each test sets it, and reset puts back the value read when the test
 * instance was built.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature.GenerationType
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RuneAltarRuinsFeatureTest {
    init { LoadedMod.load() }

    // as the game places a placed feature: its configured feature's feature
    @Suppress("UNCHECKED_CAST")
    private fun FeatureSet<*, *>.place(level: ServerLevel, pos: BlockPos) = (generated.m_203334_().feature().m_203334_().feature()
        as Feature<FeatureConfiguration>).m_142674_(FeaturePlaceContext(level, Random(5), pos))
    private val air = ItemLibrary.Rune.air
    private val generation = RSMCConfig.runeAltarGenerationType.get()
    @AfterEach fun reset() = RSMCConfig.runeAltarGenerationType.set(generation)

    @Test
    fun ruinsWithPostsAndOneRefusesSecondSite() {
        RSMCConfig.runeAltarGenerationType.set(GenerationType.ONE)
        val level = ServerLevel()
        // A 9 by 9 floor of Blocks.f_50069_ at y 60, under the origin at y 61.
        for (x in -4..4) for (z in -4..4) level.m_7731_(BlockPos(x, 60, z), Blocks.f_50069_.m_49966_(), 2)
        val o = BlockPos(0, 61, 0)
        assertTrue(air.feature.place(level, o))
        assertSame(air.ruins, level.m_8055_(o).m_60734_())
        val stone = ItemLibrary.block_rune_altar_stone.get()
        // Counts altar stone blocks from y 61 to 64 in each column, giving each post's height.
        val heights = (-4..4).flatMap { x -> (-4..4).map { z -> x to z } }.associateWith { (x, z) ->
            (61..64).count { level.m_8055_(BlockPos(x, it, z)).m_60734_() == stone } }
        val corners = listOf(-3, 3).flatMap { x -> listOf(-3, 3).map { x to it } }
        val sides = listOf(-1, 1).flatMap { a -> listOf(-4, 4).flatMap { b -> listOf(a to b, b to a) } }
        // Corners come first, then the side pairs in flatMap order: (-1,-4), (-4,-1), (-1,4),
        // (4,-1), (1,-4), (-4,1), (1,4), (4,1). So (-4,1) holds a post three blocks high and
        // (-1,4) none.
        assertEquals(listOf(1, 2, 1, 1, 2, 1, 0, 1, 0, 3, 2, 2), (corners + sides).map { heights[it] })
        assertEquals(0, heights.filterKeys { it !in corners + sides }.values.sum())
        val next = BlockPos(40, 61, 40)
        assertFalse(air.feature.place(level, next))
        assertTrue(level.m_46859_(next))
    }

    @Test
    fun oneCountsPerRuneAndLevelManyAllowsAll() {
        RSMCConfig.runeAltarGenerationType.set(GenerationType.ONE)
        val level = ServerLevel()
        // Under ONE, a second rune in the same level and the same rune in a new level both
        // succeed, so the limit counts per rune and per level.
        assertTrue(air.feature.place(level, BlockPos(0, 0, 0)))
        assertTrue(ItemLibrary.Rune.mind.feature.place(level, BlockPos(20, 0, 0)))
        assertTrue(air.feature.place(ServerLevel(), BlockPos(0, 0, 0)))
        RSMCConfig.runeAltarGenerationType.set(GenerationType.MANY)
        assertTrue(air.feature.place(level, BlockPos(40, 0, 0)))
        assertSame(air.ruins, level.m_8055_(BlockPos(40, 0, 0)).m_60734_())
    }

    @Test
    fun herbFeaturePlacesItsPlant() {
        val level = ServerLevel()
        val herb = ItemLibrary.Herb.guam
        assertTrue(herb.feature.place(level, BlockPos(3, 64, 3)))
        assertSame(herb.plant, level.m_8055_(BlockPos(3, 64, 3)).m_60734_())
    }
}
