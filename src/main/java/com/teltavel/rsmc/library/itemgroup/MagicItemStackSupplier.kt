/*
 * Supplies a stack of the bonecrusher item, reading its registry object on each call, so
 * registration must come first.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

internal object MagicItemStackSupplier : () -> ItemStack {
    override fun invoke(): ItemStack = getStack(ItemLibrary.bonecrusher.get())
}
