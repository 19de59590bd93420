package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.recipe.artisan.scripts.getItemSetItems
import net.minecraft.world.item.ItemStack

/**
 * An item set is worth the stacks it holds.
 */
class ItemSetValue : (ItemStack) -> Int {
    /**
     * Each stored stack counts by value times count. For example, 3 at 4 plus 1 at 10 gives 22,
     * and an empty set gives 0.
     */
    override fun invoke(stack: ItemStack) = stack.getItemSetItems().sumOf { it.value * it.m_41613_() }
}
