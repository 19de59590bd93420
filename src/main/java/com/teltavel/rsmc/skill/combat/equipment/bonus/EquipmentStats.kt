/*
 * The equipment stats as singletons: melee accuracy and power, plus defence against melee, magic
 * and ranged attacks.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

object EquipmentStats {
    val accuracyMelee = EquipmentStat("accuracyMelee")
    val powerMelee = EquipmentStat("powerMelee")
    val defenceMelee = EquipmentStat("defenceMelee")
    val defenceMagic = EquipmentStat("defenceMagic")
    val defenceRanged = EquipmentStat("defenceRanged")
}
