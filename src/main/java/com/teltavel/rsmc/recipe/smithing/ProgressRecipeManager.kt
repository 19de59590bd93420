package com.teltavel.rsmc.recipe.smithing

import com.teltavel.rsmc.recipe.RecipeManager
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * A recipe manager with a progress value per item; items without one give 0.
 */
abstract class ProgressRecipeManager : RecipeManager() {
    /**
     * E.g. two stacks of an item with progress 5 sum to 10, whatever their counts.
     */
    private val progress = mutableMapOf<Item, Int>()

    fun setProgress(item: ItemLike, progress: Int) {
        // A later call for the same item replaces its value.
        this.progress[item.m_5456_()] = progress
    }

    fun getProgressForItem(item: Item) = progress[item] ?: 0

    // Summed per stack, whatever its count
    fun calculateProgress(inputs: List<ItemStack>) = inputs.sumOf { getProgressForItem(it.m_41720_()) }
}
