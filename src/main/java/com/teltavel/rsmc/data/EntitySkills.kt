/*
 * Keeps per-entity skills, each created on first get.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

class EntitySkills : Iterable<Skill> {
    private val skills = HashMap<SkillBase, Skill>()
    operator fun get(skill: SkillBase): Skill = skills.getOrPut(skill) { Skill(skill) }
    /**
     * Iteration follows Skills.all and creates any skills that are missing.
     */
    override fun iterator() = Skills.all.map(this::get).iterator()
}
