/*
 * Herblore data for one herb or liquid: its requirements, static and dynamic potency, and colour.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.SkillRequirements

class PotionMixin(val requirements: SkillRequirements, val staticPotency: Int, val dynamicPotency: Double, val color: Int)
