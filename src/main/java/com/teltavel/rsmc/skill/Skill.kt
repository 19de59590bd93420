package com.teltavel.rsmc.skill

import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.pow

/**
 * One entity's state in one skill. currentLevel follows the classic experience table past 99
 * (virtual levels up to [MAX_VIRTUAL_LEVEL]); effectiveLevel is capped at [MAX_LEVEL].
 */
class Skill(val skillBase: SkillBase) {
    var experience = 0.0
        private set
    /**
     * Counts thresholds reached: 0 exp is level 1, 83 exp level 2, 174 level 3; never above
     * MAX_VIRTUAL_LEVEL.
     */
    val currentLevel get() = EXP_TABLE.count { it <= experience }
    val effectiveLevel get() = min(currentLevel, MAX_LEVEL)

    /** Server side only; tells the entity when its level rises. */
    fun addXP(exp: Double, entity: LivingEntity) {
        val before = currentLevel
        experience += exp
        // One message for the final level, even if a single gain skips several.
        if (currentLevel > before)
            entity.m_6352_(TranslatableComponent("info.skill.level_up", skillBase.displayName, currentLevel), Util.f_137441_)
    }

    /** Cooldowns shrink with level: the base at level 1, about half of it at level 99. */
    fun getCooldown(base: Long): Long = (base * (1.0 - effectiveLevel / (2.0 * MAX_LEVEL))).toLong()

    companion object {
        const val MAX_LEVEL = 99
        const val MAX_VIRTUAL_LEVEL = 120

        /** EXP_TABLE[l - 1] is the experience needed for level l. */
        private val EXP_TABLE = DoubleArray(MAX_VIRTUAL_LEVEL).also { table ->
            var points = 0.0
            for (level in 2..MAX_VIRTUAL_LEVEL) {
                // Level 2 adds floor(1 + 300 * 2^(1/7)) = 332 points, so it needs floor(332 / 4) =
                // 83 exp.
                points += floor(level - 1 + 300 * 2.0.pow((level - 1) / 7.0))
                table[level - 1] = floor(points / 4)
            }
        }
    }
}
