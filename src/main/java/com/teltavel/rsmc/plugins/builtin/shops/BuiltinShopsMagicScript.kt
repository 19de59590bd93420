/*
 * Accepts any rune kit's rune and any staff or elemental staff item, whatever its wood or rune.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object BuiltinShopsMagicScript : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = stack.m_41720_().let { item ->
        ItemLibrary.Rune.any { item == it.rune } || item == ItemLibrary.item_staff.get() || item == ItemLibrary.item_elemental_staff.get()
    }
}
