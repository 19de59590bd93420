/*
 * The farmer shop's script: true only for stacks whose item is an ItemSeed.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.item.ItemSeed
import net.minecraft.world.item.ItemStack

internal object BuiltinShopsFarmingScript : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = stack.m_41720_() is ItemSeed
}
