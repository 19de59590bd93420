package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

/**
 * A staff is worth the three logs of the wood it is made of.
 */
class WoodenStaffValue : (ItemStack) -> Int {
    /**
     * The first wood whose staff matches wins. Logs worth 10 give 30, and no match gives 0.
     */
    override fun invoke(stack: ItemStack) = ItemLibrary.Wood.firstOrNull {
        ItemStack.m_150942_(ItemLibrary.item_staff.get().getItem(it), stack)
    }?.let { getStack(it.log).value * 3 } ?: 0
}
