package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

enum class HunterTrapType {
    DEADFALL, BIRD_SNARE;

    val id get() = name.lowercase()
}

object HunterTraps : KeyValueDataManager<String, HunterTrap>()
