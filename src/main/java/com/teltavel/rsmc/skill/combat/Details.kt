package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetailProvider
import net.minecraft.world.item.ItemStack

/**
 * An item that provides its own details decides per stack; others are looked up by registry name,
 * and unregistered items give null.
 */
fun ItemStack.getEquipmentDetails(): EquipmentDetail? = when (val item = m_41720_()) {
    is EquipmentDetailProvider -> item.getEquipmentDetails(this)
    else -> item.registryName?.let { EquipmentDetails[it.toString()] }
}

/** The equipment details when they describe a weapon, i.e. carry a combat type. */
fun ItemStack.getWeaponDetails(): EquipmentDetail? = getEquipmentDetails()?.takeIf { it.combatType != null }
