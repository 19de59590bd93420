/*
 * Items implementing this are asked for details per stack, and getEquipmentDetails then skips the
 * registry-name lookup.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import net.minecraft.world.item.ItemStack

interface EquipmentDetailProvider {
    fun getEquipmentDetails(stack: ItemStack): EquipmentDetail?
}
