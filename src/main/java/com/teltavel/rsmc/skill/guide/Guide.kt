package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

/** An entry of a skill guide, listed at [level]. */
abstract class Guide(val level: Int)

class TitledItemGuide(level: Int, val stack: ItemStack, val title: Component, val description: List<Component>) : Guide(level)

class TitledIcon(val stack: ItemStack, val title: Component = stack.m_41786_())

/** [inputs] holds one list of alternatives per slot; [outputs] holds the description lines. */
class RecipeGuide(
    val inputs: List<List<ItemStack>>,
    val dimensions: Size,
    val outputs: List<Component>,
    val icon: TitledIcon,
    level: Int,
    val requirement: Component? = null
) : Guide(level) {
    companion object {
        fun single(inputs: List<ItemStack>, size: Size, hovers: List<Component>, icon: TitledIcon, level: Int, requirement: Component? = null) =
            RecipeGuide(inputs.map { listOf(it) }, size, hovers, icon, level, requirement)
    }
}

class FishingGuide(val tool: Item, val icon: ItemStack, level: Int, val description: Array<Component>) : Guide(level)

/** A skill's guides, grouped by category translation key in insertion order. */
class SkillGuide {
    val categories = LinkedHashMap<String, MutableList<Guide>>()

    fun addGuide(guide: Guide, category: String) {
        categories.getOrPut(category) { mutableListOf() } += guide
    }

    fun removeGuide(guide: Guide, category: String) {
        val guides = categories[category] ?: return
        guides.removeIf { it === guide }
        if (guides.isEmpty()) categories.remove(category)
    }
}
