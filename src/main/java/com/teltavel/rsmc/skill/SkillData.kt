package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.world.entity.LivingEntity

/** One requirement entry; [levelType] picks which level of the entity is checked. */
class SkillData(val skillBase: SkillBase, val level: Int, val exp: Double, val levelType: LevelType = LevelType.EFFECTIVE) {
    /**
     * EFFECTIVE is capped at 99, so a requirement above 99 needs CURRENT to ever be met.
     */
    enum class LevelType(val of: (Skill) -> Int) { EFFECTIVE(Skill::effectiveLevel), CURRENT(Skill::currentLevel) }

    fun isMet(entity: LivingEntity) = levelType.of(entity.getRsmc().skills[skillBase]) >= level

    companion object {
        val currentLevel = LevelType.CURRENT
    }
}
