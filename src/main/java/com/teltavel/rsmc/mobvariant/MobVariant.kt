package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack

/** RS stats, weighted gear choices per slot and drops for vanilla mobs. */
class MobVariant(
    val id: String,
    val entityTypes: List<EntityType<*>>,
    val levels: Map<SkillBase, Int>,
    val bonuses: Map<EquipmentStat, Int>,
    val equipment: Map<RSMCEquipmentSlot, List<Pair<ItemStack, Float>>>,
    val drops: List<Drop>
)
