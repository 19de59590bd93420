/*
 * Trap types; id is the lowercased name, so BIRD_SNARE gives bird_snare.
 */
package com.teltavel.rsmc.skill.hunter

enum class HunterTrapType {
    DEADFALL, BIRD_SNARE;

    val id get() = name.lowercase()
}
