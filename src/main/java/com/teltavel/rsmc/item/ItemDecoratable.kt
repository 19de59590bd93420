package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

// Gear made of a material: decoratable, but not trimmed with its own material.
class ItemDecoratable(properties: Item.Properties, private val base: () -> Item) : Item(properties), DecoratableItem {
    /**
     * base is called on every query rather than stored.
     */
    override fun getBaseItem(stack: ItemStack) = base()
}
