/*
 * Turns a lone item set in the grid back into the stacks stored in its "Items" NBT list.
 * getItemSetItems reads that list, and the script offers those stacks as its result with a fixed
 * progress value.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * The stacks stored in an item set (see [ArtisanItemSetAssemble]).
 */
fun ItemStack.getItemSetItems(): List<ItemStack> =
    m_41783_()?.m_128437_("Items", 10)?.map { ItemStack.m_41712_(it as CompoundTag) } ?: listOf()

/**
 * progress is passed unchanged into every result and is the only property the script reports.
 */
class ArtisanItemSetDismantle(private val progress: Int) : RecipeScript {
    /**
     * A single item set in the grid gives back the stacks it holds.
     */
    override fun getResult(player: Player, container: Container): RecipeResult? {
        // Null unless getItems yields exactly one stack and that stack is an item set, so two
        // sets, or a set plus anything else, give no result.
        val set = container.getItems().singleOrNull()?.takeIf { it.m_150930_(ItemLibrary.item_item_set.get()) } ?: return null
        // A set with no tag or an empty list also gives null, so a blank set is never dismantled
        // into nothing.
        val contents = set.getItemSetItems().takeIf { it.isNotEmpty() } ?: return null
        return RecipeResult(contents, progress) {
            // Takes one from the set stack when the result's action runs.
            set.m_41774_(1)
        }
    }

    override fun getProperties() = mapOf("progress" to progress)
}
