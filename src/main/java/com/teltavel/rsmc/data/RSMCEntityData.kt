package com.teltavel.rsmc.data

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import java.util.Collections
import java.util.WeakHashMap

class RSMCEntityData {
    val skills = EntitySkills()
    val bank = Bank()
    val equipment = Equipment()
    var goldPieces = 0L
    val cooldowns = HashMap<String, Long>()
}

/**
 * Weak keys tie the data to the entity's lifetime; the map is synchronized so it can be used from
 * several threads.
 */
private val entityData = Collections.synchronizedMap(WeakHashMap<LivingEntity, RSMCEntityData>())

/** The entity's own data, created on first use. */
fun LivingEntity.getRsmc(): RSMCEntityData = entityData.getOrPut(this) { RSMCEntityData() }

/** True while [key] is still on cooldown; otherwise records the current game time and returns false. */
fun useCooldown(player: Player, key: String, ticks: Long): Boolean {
    val now = player.f_19853_.m_46467_()
    val cooldowns = player.getRsmc().cooldowns
    // With ticks 20, a key used at time 100 is blocked up to 119 and free again at 120; an unknown
    // key is never blocked.
    if (cooldowns[key]?.let { now - it < ticks } == true) return true
    // A successful use restarts the cooldown from now.
    cooldowns[key] = now
    return false
}
