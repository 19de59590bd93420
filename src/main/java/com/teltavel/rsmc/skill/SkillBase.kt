package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.guide.SkillGuide
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/** A skill; [colors] are its (primary, secondary) colours. */
class SkillBase(val name: String, val colors: Pair<Int, Int>) {
    /**
     * Built on each read from the name, e.g. skill.mining for the mining skill.
     */
    val displayName: Component get() = TranslatableComponent("skill.$name")
    val skillGuide = SkillGuide()
}
