/*
 * Skill requirement for burning a log; Block.getFiremaking builds it.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements

class Firemaking(val requirements: SkillRequirements)
