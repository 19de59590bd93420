/*
 * Potion item whose effect name, colour and two potency values live on the stack's tag, written by
 * makePotion.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemPotion(properties: Properties) : Item(properties) {
    /**
     * staticPotency is stored as an int, dynamicPotency as a double.
     */
    fun makePotion(effect: String, color: Int, staticPotency: Int, dynamicPotency: Double) = ItemStack(this).apply {
        m_41784_().m_128359_("effect", effect)
        m_41784_().m_128405_("color", color)
        m_41784_().m_128405_("staticPotency", staticPotency)
        m_41784_().m_128347_("dynamicPotency", dynamicPotency)
    }
}
