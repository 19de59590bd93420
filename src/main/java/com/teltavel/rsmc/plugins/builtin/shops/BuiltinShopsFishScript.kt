/*
 * Accepts any fishing tool and any item equal to the raw item of an entry in fish.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object BuiltinShopsFishScript : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = stack.m_41720_().let { item -> item in ItemLibrary.fishingTools || fish.any { it.raw == item } }
}
