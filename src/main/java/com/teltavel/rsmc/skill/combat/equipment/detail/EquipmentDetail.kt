package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack

/** Equip requirements and weapon data of an item; a detail with a combat type is a weapon. */
data class EquipmentDetail(
    val requirements: SkillRequirements? = null,
    val preferredHand: InteractionHand? = null,
    val combatType: CombatType? = null
) {
    /**
     * The stack is not consulted; every stack of the item shares these requirements, which may be
     * null.
     */
    fun getEquipRequirements(stack: ItemStack) = requirements
}
