package com.teltavel.rsmc.eventhandler

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

/**
 * For value 1500, a stack of 2 and a multiplying function, the arguments read "1,500" and "3,000".
 */
object ToolTipEventHandler {
    /** [key] with the unit value and the total for the whole stack, in [color]. */
    fun numberTooltip(stack: ItemStack, value: Int, key: String, color: ChatFormatting, multiply: (Number, Long) -> Long): Component =
        TranslatableComponent(key, "%,d".format(value), "%,d".format(multiply(value, stack.m_41613_().toLong()))).m_130940_(color)
}
