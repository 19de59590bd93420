package com.teltavel.rsmc.item

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropSource.COMBAT
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Crop
import com.teltavel.rsmc.library.item.ItemLibrary.Metal
import com.teltavel.rsmc.skill.Skills
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DropCleanerTest {
    init { LoadedMod.load() }

    private val player = Player(Level(false))
    private fun item(name: String) = ForgeRegistries.ITEMS.getValue(ResourceLocation("rsmc", name))!!
    private fun clean(cleaner: String, source: DropSource, vararg drops: ItemStack): Pair<Boolean, List<ItemStack>> {
        val items = drops.toMutableList()
        return (item(cleaner) as DropCleaner).clean(CleanDropsEvent(player, DropTableContext(player, source), items)) to items
    }
    private fun List<ItemStack>.counts() = map { it.m_41720_() to it.m_41613_() }

    @Test
    fun recyclerTurnsCombatEquipmentIntoScrap() {
        val bones = ItemLibrary.common_bones.stack
        val (done, items) = clean("item_recycler", COMBAT, Metal.bronze.platelegs.stack, Metal.bronze.sword.stack, bones)
        assertTrue(done)
        // 10 units a resource, twice: 7 bars of platelegs give 140 scrap, the sword's 2 bars 40
        val scrap = Metal.bronze.scrap
        assertEquals(listOf(ItemLibrary.common_bones to 1, scrap to 64, scrap to 64, scrap to 12, scrap to 40), items.counts())
    }

    @Test
    fun recyclerRules() {
        val legs = Metal.bronze.platelegs.stack
        assertEquals(false to listOf(legs), clean("item_recycler", DropSource.FISHING, legs))
        val gem = ItemLibrary.Gem.opal
        val leather = ItemLibrary.Leather.common
        assertEquals(listOf(gem.scrap to 40, leather.scrap to 40),
            clean("item_recycler", COMBAT, gem.armorItems[0].stack, leather.armorItems[0].stack).second.counts())
        // a made item of no scrap family is removed with nothing in its place
        assertEquals(false to listOf<ItemStack>(), clean("item_recycler", COMBAT, ItemLibrary.Wood.common.shortbow.stack))
    }

    @Test
    fun seedicideTurnsAccessibleSeedsIntoFarmingExperience() {
        val farming = player.getRsmc().skills[Skills.FARMING]
        farming.addXP(388.0, player)
        val snapegrass = Crop.snapegrass.seed.stack
        val (done, items) = clean("item_seedicide", COMBAT, Crop.onion.seed.stack(10), Crop.onion.seed.stack, snapegrass)
        assertTrue(done)
        // level 5 gets onion seeds, not level 33 snapegrass; each stack gives 2 * 6.75 whatever its count
        assertEquals(listOf(snapegrass), items)
        assertEquals(388.0 + 27.0, farming.experience)
        assertFalse(clean("item_seedicide", COMBAT, snapegrass).first)
    }
}
