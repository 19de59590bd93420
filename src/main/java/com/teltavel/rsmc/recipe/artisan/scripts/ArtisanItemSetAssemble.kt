package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class ArtisanItemSetAssemble(private val progress: Int) : RecipeScript {
    /**
     * Two or more grid stacks, none of them an item set, are packed whole into one item set,
     * which stores them under "Items".
     */
    override fun getResult(player: Player, container: Container): RecipeResult? {
        val items = container.getItems()
        val set = ItemLibrary.item_item_set.get()
        // A single stack is not packed, and refusing item sets in the grid keeps sets from
        // nesting.
        if (items.size < 2 || items.any { it.m_150930_(set) }) return null
        val output = ItemStack(set)
        // Each stack is saved with its current count, before the grid is cleared.
        output.m_41784_().m_128365_("Items", ListTag().apply { items.forEach { add(it.m_41739_(CompoundTag())) } })
        return RecipeResult(listOf(output), progress) {
            // These are the live grid stacks, so the grid empties only when the result is taken.
            items.forEach { it.m_41764_(0) }
        }
    }

    override fun getProperties() = mapOf("progress" to progress)
}
