/*
 * A named equipment stat, compared by identity since it is a plain class.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

class EquipmentStat(val name: String)
