package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import net.minecraft.world.InteractionHand

/** Invoked on details keyed by item registry name, it stores them in EquipmentDetails as this type's weapons. */
class CombatType(val name: String, val preferredHand: InteractionHand) {
    /**
     * Each detail is copied with this type's hand and type, replacing any earlier entry for that
     * item.
     */
    operator fun invoke(details: Map<String, EquipmentDetail>) = details.forEach { (item, detail) ->
        EquipmentDetails[item] = detail.copy(preferredHand = preferredHand, combatType = this)
    }
}
