/*
 * Marks items that accept decorations; by default there is no base item.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

interface DecoratableItem {
    fun getBaseItem(stack: ItemStack): Item? = null
}
