/*
 * Checks the air altar generator: the flat layers it adds, and the ring of trees it grows on a
 * level seeded with 3 so trunk counts repeat.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class AirAltarGeneratorTest {
    init { LoadedMod.load() }

    @Test
    fun flatLayersAndRingOfTrees() {
        val gen = ItemLibrary.Rune.air.dimensionData as AltarGeneratorWithAdditional
        val layers = mutableListOf<FlatLayerInfo>().also(gen::addLayers)
        // the stand-in's layer keeps (height, block) in private fields
        assertEquals(listOf(listOf(1, Blocks.f_50752_), listOf(52, Blocks.f_50069_), listOf(3, Blocks.f_50493_), listOf(1, Blocks.f_50440_)),
            layers.map { l -> l.javaClass.declaredFields.map { it.isAccessible = true; it[l] } })
        val level = ServerLevel().apply { f_46441_.setSeed(3) }
        gen.generateAdditional(level)
        // Scans every column from -128 to 128 at y -7 and groups squared distances from the origin
        // by block. Trunks at 162 to 16081 squared therefore lie roughly 12.7 to 126.8 blocks out.
        val trunks = (-128..128).flatMap { x -> (-128..128).map { z -> BlockPos(x, -7, z) } }
            .groupBy({ level.m_8055_(it).m_60734_() }, { it.m_123341_() * it.m_123341_() + it.m_123343_() * it.m_123343_() })
        val common = trunks[ItemLibrary.Wood.common.log_gen]!!
        val oak = trunks[ItemLibrary.Wood.oak.log_gen]!!
        assertEquals(81 to 629, oak.size to common.size)
        assertEquals(162 to 16081, (common + oak).let { it.min() to it.max() })
        assertEquals(setOf(Blocks.f_50016_, ItemLibrary.Wood.common.log_gen, ItemLibrary.Wood.oak.log_gen), trunks.keys)
    }
}
