/*
 * Merges two potion stacks with equal tags into as many four-dose potions as their pooled doses
 * allow. Any leftover doses go into at most one partial potion, and the remaining containers
 * become empty vials. The callback empties both inputs.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class PotionCombination : CombinationRecipeScript {

	private fun getDoses(stack: ItemStack): Int {
		return ItemLibrary.Potion.countDoses(stack)
	}

	private fun getTotalDoses(stack: ItemStack): Int {
		return stack.count * getDoses(stack)
	}

	override fun getResult(
		active: ItemStack,
		passive: ItemStack,
		player: Player,
	): RecipeResult? {
		if (active.item !is ItemPotion) return null
		if (passive.item !is ItemPotion) return null
		if (!ItemStack.tagMatches(active, passive)) return null
		// Two full potions gain nothing from merging.
		if (getDoses(active) == 4 && getDoses(passive) == 4) return null

		val numDoses = getTotalDoses(active) + getTotalDoses(passive)
		val tag = active.orCreateTag
		val activeCount = active.count
		val passiveCount = passive.count
		val result = mutableListOf<ItemStack>()

		val numberOf4DosePotions = numDoses / 4
		if (numberOf4DosePotions > 0) {
			val template = getStack(ItemLibrary.Potion.dose4.get())
			template.tag = tag.copy()
			val fullStacks = numberOf4DosePotions / template.maxStackSize
			val smallStack = numberOf4DosePotions % template.maxStackSize
			for (i in 0 until fullStacks) {
				val stack = template.copy()
				stack.count = stack.maxStackSize
				result += stack
			}
			if (smallStack > 0) {
				template.count = smallStack
				result += template
			}
		}

		// Remainder minus one picks the partial potion; for example, 4 + 3 doses give 7, so one
		// four-dose potion and index 2.
		val overflowVial = ItemLibrary.Potion[(numDoses % 4) - 1]?.let {
			val stack = getStack(it)
			stack.tag = tag.copy()
			result += stack
			true
		} ?: false

		// Containers not reused as potions become empty vials; in the 4 + 3 case, 2 - 1 - 1 leaves
		// none.
		val vials = activeCount + passiveCount - numberOf4DosePotions - (if (overflowVial) 1 else 0)
		if (vials > 0) {
			result += ItemLibrary.item_empty_vial.get().stack(vials)
		}

		return RecipeResult(result, 0, 1.0) {
			active.count = 0
			passive.count = 0
		}
	}
}
