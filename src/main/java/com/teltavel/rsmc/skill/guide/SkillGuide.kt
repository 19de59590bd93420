package com.teltavel.rsmc.skill.guide

/** A skill's guides, grouped by category translation key in insertion order. */
class SkillGuide {
    val categories = LinkedHashMap<String, MutableList<Guide>>()

    fun addGuide(guide: Guide, category: String) {
        categories.getOrPut(category) { mutableListOf() } += guide
    }

    fun removeGuide(guide: Guide, category: String) {
        val guides = categories[category] ?: return
        guides.removeIf { it === guide }
        // An emptied category is dropped; adding to it again places it last.
        if (guides.isEmpty()) categories.remove(category)
    }
}
