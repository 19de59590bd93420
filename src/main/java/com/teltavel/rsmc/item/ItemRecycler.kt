/*
 * Acts only on combat drops: every dropped item with a resource cost is taken out and replaced
 * with scrap from the Metal, Gem or Leather family that lists it. Returns true only when scrap was
 * added.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * converts equipment dropped in combat into scrap
 */
class ItemRecycler(properties: Properties) : Item(properties), DropCleaner {

    override fun clean(event: CleanDropsEvent): Boolean {
        if(event.context.source != DropSource.COMBAT) return false
        val metalItems = event.items.filter { getRequiredResources(it.m_41720_()) != null }
        if(metalItems.isEmpty()) return false
        // All matched items are removed here, including those for which no scrap family is found
        // later.
        event.items.removeAll(metalItems)
        // The scrap amount is unitsPerResource times 2 times the resource count. For example, with
        // 4 units per resource and an item costing 3 resources, getStacks receives 24.
        val scrap = metalItems.mapNotNull { stack ->
            findScrapForItem(stack.m_41720_())?.let { scrap ->
                scrap.getStacks(BuiltinCombinationRecipes.unitsPerResource * 2 * (getRequiredResources(stack.m_41720_()) ?: 1))
            }
        }.flatten()
        // Returns false when no scrap was found, even though the matched items were already
        // removed.
        if(scrap.isEmpty()) return false
        event.items.addAll(scrap)
        return true
    }

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false

    private fun findScrapForItem(item: Item): Item?
    {
        // Families are searched in the order Metal, then Gem, then Leather, and the first match
        // wins. Gem and Leather match armor items only.
        ItemLibrary.Metal.firstOrNull { item in it.armorItems || item in it.tools || item in it.weapons || item == it.crossbow || item == it.defender}?.scrap?.also { return@findScrapForItem it }
        ItemLibrary.Gem.firstOrNull { item in it.armorItems }?.scrap?.also { return@findScrapForItem it }
        ItemLibrary.Leather.firstOrNull { item in it.armorItems }?.scrap?.also { return@findScrapForItem it }

        return null
    }
}
