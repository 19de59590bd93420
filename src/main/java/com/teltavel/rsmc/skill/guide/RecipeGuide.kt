/*
 * A guide entry showing a recipe grid of input alternatives, with an icon, description lines and
 * an optional requirement line.
 */
package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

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
        /**
         * Wraps each stack as its own one-item slot, so inputs [a, b] become [[a], [b]].
         */
        fun single(inputs: List<ItemStack>, size: Size, hovers: List<Component>, icon: TitledIcon, level: Int, requirement: Component? = null) =
            RecipeGuide(inputs.map { listOf(it) }, size, hovers, icon, level, requirement)
    }
}
