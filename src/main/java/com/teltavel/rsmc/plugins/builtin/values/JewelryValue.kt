/*
 * Searches each Crafting metal and Gem pair, in nested order, for the variant whose built stack
 * matches the input by m_150942_, and returns on the first match. Stacks that match no pair give
 * 0, and a stack whose item is not an ItemJewelry makes the cast throw.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

/**
 * A piece of jewelry is worth its metal bar plus its cut gem.
 */
class JewelryValue : (ItemStack) -> Int {
    override fun invoke(stack: ItemStack): Int {
        val item = stack.m_41720_() as ItemJewelry
        ItemLibrary.Crafting.forEach { metal ->
            ItemLibrary.Gem.forEach { gem ->
                if (ItemStack.m_150942_(item.getItem(metal, gem), stack)) return getStack(metal.bar).value + getStack(gem.gem).value
            }
        }
        return 0
    }
}
