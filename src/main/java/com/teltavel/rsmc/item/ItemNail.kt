package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * Nail item with a fixed power value given at construction.
 */
class ItemNail(properties: Properties, val power: Int) : Item(properties)
