package com.teltavel.rsmc.plugins.builtin.shops

import net.minecraft.world.item.ItemStack

/**
 * Every stack is accepted without being inspected, including empty ones.
 */
internal object BuiltinShopsGeneralScript : (ItemStack) -> Boolean {
    // The general store buys anything that has a value.
    override fun invoke(stack: ItemStack) = true
}
