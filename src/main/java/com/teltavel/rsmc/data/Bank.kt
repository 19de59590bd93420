package com.teltavel.rsmc.data

import net.minecraft.world.item.ItemStack

/** Banked stacks; same item and tags share one entry, whatever the count. */
class Bank(val capacity: Int = 400) {
    /**
     * capacity is checked by DepositStrategy before adding; the list itself does not enforce it.
     */
    val items = mutableListOf<ItemStack>()
}
