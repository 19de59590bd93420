package com.teltavel.rsmc.skill.guide.plugin

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.guide.Guide

/** A guide filed under a skill's category while it is held by a data manager. */
class PluginGuide(val skill: SkillBase, val category: String, val guide: Guide) : PluginObject {
    override fun onAdded() = skill.skillGuide.addGuide(guide, category)
    /**
     * Removal matches by identity, so it only takes out this exact guide object.
     */
    override fun onRemoved() = skill.skillGuide.removeGuide(guide, category)
}
