/*
 * Accepts a stack only if its item is one of some metal kit's armor items.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object BuiltinShopsMetalArmorScript : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = ItemLibrary.Metal.any { stack.m_41720_() in it.armorItems }
}
