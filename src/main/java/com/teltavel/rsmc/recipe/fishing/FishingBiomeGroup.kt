/*
 * Biome groups for fishing tables, each with a guide text key built from its lowercased name.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

enum class FishingBiomeGroup {
    ANY,
    OCEAN,
    RIVER,
    SWAMP;

    val description: Component get() = TranslatableComponent("guide.fishing.biome.${name.lowercase()}")

    companion object {
        // Exact, case-sensitive match, so an unknown name gives null.
        fun get(name: String) = values().firstOrNull { it.name == name }
    }
}
