package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

/** Immutable: require returns a new instance, so a built set can be shared. One entry per skill. */
class SkillRequirements private constructor(private val entries: List<SkillData>) : Iterable<SkillData> {
    constructor() : this(listOf())

    fun require(skill: SkillBase, level: Int, exp: Double = 0.0) = require(SkillData(skill, level, exp))

    /**
     * Requiring a skill again replaces its entry and moves it to the end, e.g. level 10 then 20
     * keeps only 20.
     */
    fun require(data: SkillData) = SkillRequirements(entries.filter { it.skillBase != data.skillBase } + data)

    fun getRequirement(skill: SkillBase) = entries.firstOrNull { it.skillBase == skill }

    fun canAccess(entity: LivingEntity) = entries.all { it.isMet(entity) }

    /** Like canAccess; on failure the entity is told which level it lacks, by default on the client side only. */
    fun checkAndNotify(entity: LivingEntity, notify: Boolean = entity.f_19853_.f_46443_): Boolean {
        // Only the first unmet entry is reported; an empty set always passes.
        val missing = entries.firstOrNull { !it.isMet(entity) } ?: return true
        if (notify)
            entity.m_6352_(TranslatableComponent("info.skill.level_required", missing.skillBase.displayName, missing.level), Util.f_137441_)
        return false
    }

    fun applyAll(entity: LivingEntity, multiplier: Double = 1.0) {
        // Zero-exp entries are skipped; 25 exp at multiplier 1.5 adds 37.5.
        entries.filter { it.exp != 0.0 }.forEach { entity.getRsmc().skills[it.skillBase].addXP(it.exp * multiplier, entity) }
    }

    override fun iterator() = entries.iterator()
}
