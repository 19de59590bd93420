package com.teltavel.rsmc.skill.combat.equipment.bonus

class EquipmentStat(val name: String)

object EquipmentStats {
    val accuracyMelee = EquipmentStat("accuracyMelee")
    val powerMelee = EquipmentStat("powerMelee")
    val defenceMelee = EquipmentStat("defenceMelee")
    val defenceMagic = EquipmentStat("defenceMagic")
    val defenceRanged = EquipmentStat("defenceRanged")
}
