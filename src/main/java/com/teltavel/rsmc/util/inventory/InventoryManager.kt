package com.teltavel.rsmc.util.inventory

import net.minecraft.world.item.ItemStack

/**
 * Counting and removal over one holder's items; a match is the same item with the same tags, as in
 * getCount.
 */
interface InventoryManager {
    /** Items of the same item and tags as [stack]. */
    fun getCount(stack: ItemStack): Int
    fun addItem(stack: ItemStack): Boolean
    /** Removes [count] matching items; false, removing nothing, when there are fewer. */
    fun consumeItem(stack: ItemStack, count: Int = 1): Boolean
    /** At least stack.count matching items. */
    fun hasItem(stack: ItemStack) = getCount(stack) >= stack.m_41613_()
}
