/*
 * Accepts only stacks whose item is some fish kit's cooked fish.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import net.minecraft.world.item.ItemStack

internal object BuiltinShopsFoodScript : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = fish.any { it.cooked == stack.m_41720_() }
}
