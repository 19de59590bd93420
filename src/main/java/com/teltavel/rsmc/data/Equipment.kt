/*
 * Holds an entity's equipment inventory and damages the item in a hand. The break callback passes
 * the matching equipment slot to m_21166_.
 */
package com.teltavel.rsmc.data

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity

class Equipment {
    val inventory = EquipmentInventory()

    fun damageHeldItems(amount: Int, entity: LivingEntity, hand: InteractionHand) {
        val slot = if (hand == InteractionHand.MAIN_HAND) EquipmentSlot.MAINHAND else EquipmentSlot.OFFHAND
        entity.m_21120_(hand).m_41622_(amount, entity) { it.m_21166_(slot) }
    }
}
