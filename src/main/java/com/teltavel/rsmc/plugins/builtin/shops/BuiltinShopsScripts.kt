package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Fish
import net.minecraft.world.item.ItemStack

// Each script tells whether its shop buys a stack from the player: the kinds of item the shop deals in.

private val fish get() = with(Fish) {
    listOf(shrimp, crayfish, sardine, herring, anchovies, mackerel, trout, cod, pike, salmon, tuna, lobster, bass, swordfish, monkfish, shark, cavefish, rocktail)
}

internal object BuiltinShopsFarmingScript2 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = stack.m_41720_() is ItemSeed
}

internal object BuiltinShopsFishScript2 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = stack.m_41720_().let { item -> item in ItemLibrary.fishingTools || fish.any { it.raw == item } }
}

internal object BuiltinShopsFletcherScript4 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = stack.m_41720_().let { item ->
        ItemLibrary.Wood.any { item == it.shortbow || item == it.longbow } || ItemLibrary.Metal.any { item == it.arrow }
    }
}

internal object BuiltinShopsFoodScript1 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = fish.any { it.cooked == stack.m_41720_() }
}

internal object BuiltinShopsGemscaleArmorScript1 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = ItemLibrary.Gem.any { stack.m_41720_() in it.armorItems }
}

internal object BuiltinShopsGeneralScript1 : (ItemStack) -> Boolean {
    // The general store buys anything that has a value.
    override fun invoke(stack: ItemStack) = true
}

internal object BuiltinShopsLeatherArmorScript1 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = ItemLibrary.Leather.any { stack.m_41720_() in it.armorItems }
}

internal object BuiltinShopsMagicScript2 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = stack.m_41720_().let { item ->
        ItemLibrary.Rune.any { item == it.rune } || item == ItemLibrary.item_staff.get() || item == ItemLibrary.item_elemental_staff.get()
    }
}

internal object BuiltinShopsMetalArmorScript1 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = ItemLibrary.Metal.any { stack.m_41720_() in it.armorItems }
}

internal object BuiltinShopsToolsScript1 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = ItemLibrary.Metal.any { stack.m_41720_() in it.tools }
}

internal object BuiltinShopsWeaponsScript1 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = ItemLibrary.Metal.any { stack.m_41720_() in it.weapons }
}
