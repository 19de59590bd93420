/*
 * Wraps the function ItemValues uses to get a stack's unit value.
 */
package com.teltavel.rsmc.item.data.value

import net.minecraft.world.item.ItemStack

class ValueProvider(val value: (ItemStack) -> Int)
