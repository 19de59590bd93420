/*
 * Maps equipment slots to stacks; unset slots read as the empty stack, and ammo reads the AMMO
 * slot.
 */
package com.teltavel.rsmc.data

import net.minecraft.world.item.ItemStack
import java.util.EnumMap

class EquipmentInventory {
    private val stacks = EnumMap<RSMCEquipmentSlot, ItemStack>(RSMCEquipmentSlot::class.java)
    operator fun get(slot: RSMCEquipmentSlot): ItemStack = stacks[slot] ?: ItemStack.EMPTY
    operator fun set(slot: RSMCEquipmentSlot, stack: ItemStack) { stacks[slot] = stack }
    val ammo get() = this[RSMCEquipmentSlot.AMMO]
}
