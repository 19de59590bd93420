package com.teltavel.rsmc.trading

import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack

/** A stocked stack: [amount] in stock, [price] overriding the stack's value when given. */
class ShopStock(val stack: ItemStack, val amount: Int, val price: Int?)
