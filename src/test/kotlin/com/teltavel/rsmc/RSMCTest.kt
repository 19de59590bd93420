/*
 * Checks, after LoadedMod has run construction and setup, that the results can be seen through
 * public lookups. Registry entries under the rsmc namespace resolve to the very objects that
 * ItemLibrary and EntityLibrary hold. Item values, break requirements, farming guides and a shop's
 * stock are also filled.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RSMCTest {
    /**
     * LoadedMod is an object, so its init runs once per test run; calling load here only makes
     * sure that has happened.
     */
    init { LoadedMod.load() }

    @Test
    fun loadFillsRegistersAndSetupRunsKitsAndBuiltins() {
        val id = { n: String -> ResourceLocation("rsmc", n) }
        val air = ItemLibrary.Rune.air
        assertSame(ItemLibrary.block_rune_altar_stone.get(), ForgeRegistries.BLOCKS.getValue(id("block_rune_altar_stone")))
        assertSame(air.rune, ForgeRegistries.ITEMS.getValue(id("item_rune_air")))
        assertSame(EntityLibrary.goblin.entityType.get(), ForgeRegistries.ENTITIES.getValue(id("goblin")))
        assertSame(air.feature.feature.get(), ForgeRegistries.FEATURES.getValue(id("rune_altar_ruins_air")))
        assertEquals(5, ItemValues.valueOf(air.rune.stack))
        // A talisman's value is tied to its rune's: ten times it, so 50 given the 5 checked above.
        assertEquals(ItemValues.valueOf(air.rune.stack) * 10, ItemValues.valueOf(air.talisman.stack))
        // Iron ore has exactly one requirement: Mining level 15, giving 35.0 experience.
        assertEquals(listOf(Triple(Skills.MINING, 15, 35.0)), BreakRequirements[ItemLibrary.Ore.iron.block.m_5456_()]?.map { Triple(it.skillBase, it.level, it.exp) })
        val fruitGuides = Skills.FARMING.skillGuide.categories["guide.farming.fruit.category"]!!
        // The fruit category lists one guide per fruit seed, in ItemLibrary.Fruit's order.
        assertEquals(ItemLibrary.Fruit.map { it.seed }, fruitGuides.map { (it as TitledItemGuide).stack.m_41720_() })
        assertEquals(7, EntityShops["none"]!!.stock.size)
    }
}
