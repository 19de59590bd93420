package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import java.util.Collections
import java.util.EnumMap
import java.util.WeakHashMap

enum class RSMCEquipmentSlot { HEAD, CHEST, LEGS, FEET, MAINHAND, OFFHAND, AMMO }

class EntitySkills : Iterable<Skill> {
    private val skills = HashMap<SkillBase, Skill>()
    operator fun get(skill: SkillBase): Skill = skills.getOrPut(skill) { Skill(skill) }
    override fun iterator() = Skills.all.map(this::get).iterator()
}

/** Banked stacks; same item and tags share one entry, whatever the count. */
class Bank(val capacity: Int = 400) {
    val items = mutableListOf<ItemStack>()
}

class EquipmentInventory {
    private val stacks = EnumMap<RSMCEquipmentSlot, ItemStack>(RSMCEquipmentSlot::class.java)
    operator fun get(slot: RSMCEquipmentSlot): ItemStack = stacks[slot] ?: ItemStack.EMPTY
    operator fun set(slot: RSMCEquipmentSlot, stack: ItemStack) { stacks[slot] = stack }
    val ammo get() = this[RSMCEquipmentSlot.AMMO]
}

class Equipment {
    val inventory = EquipmentInventory()

    fun damageHeldItems(amount: Int, entity: LivingEntity, hand: InteractionHand) {
        val slot = if (hand == InteractionHand.MAIN_HAND) EquipmentSlot.MAINHAND else EquipmentSlot.OFFHAND
        entity.m_21120_(hand).m_41622_(amount, entity) { it.m_21166_(slot) }
    }
}

class RSMCEntityData {
    val skills = EntitySkills()
    val bank = Bank()
    val equipment = Equipment()
    var goldPieces = 0L
    val cooldowns = HashMap<String, Long>()
}

private val entityData = Collections.synchronizedMap(WeakHashMap<LivingEntity, RSMCEntityData>())

/** The entity's own data, created on first use. */
fun LivingEntity.getRsmc(): RSMCEntityData = entityData.getOrPut(this) { RSMCEntityData() }

/** True while [key] is still on cooldown; otherwise records the current game time and returns false. */
fun useCooldown(player: Player, key: String, ticks: Long): Boolean {
    val now = player.f_19853_.m_46467_()
    val cooldowns = player.getRsmc().cooldowns
    if (cooldowns[key]?.let { now - it < ticks } == true) return true
    cooldowns[key] = now
    return false
}
