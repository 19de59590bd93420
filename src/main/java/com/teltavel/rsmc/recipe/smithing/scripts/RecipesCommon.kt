/*
 * Shared helpers for smithing recipe scripts: building a guide entry paired with its category,
 * assembling a recipe's property map, and choosing progress values per RecipeType. Progress for
 * ANVIL and SMELTER comes from AnvilRecipes or SmeltingRecipes, and every other type gets a flat
 * fallback. The object holds no state, so its methods can be called in any order.
 */
package com.teltavel.rsmc.recipe.smithing.scripts

import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

import org.jline.terminal.Size

object RecipesCommon {

    /**
     * The guide's label key is "guide.recipe.<type.key>.<key>", and its icon is the first output,
     * so an empty outputs list throws from first().
     */
    fun getGuide(level: Int, key: String, category: String, inputs: List<ItemStack>, outputs: List<ItemStack>, size: Size, type: RecipeType): Pair<String, Guide> {
        return category to RecipeGuide.single(
            inputs,
            size = size,
            listOf(TranslatableComponent("guide.recipe.${type.key}.${key}")),
            TitledIcon(outputs.first()),
            level
        )
    }

    /**
     * The input pairs are spread first and the fixed keys follow, so in mapOf a caller pair named,
     * say, "output" or "type" is overwritten by the later entry.
     */
    fun basicProperties(vararg input: Pair<String, Any>, output: List<ItemStack>, auxiliaryItem: Item, result: RecipeResult, type: RecipeType, mapValues: Boolean, category: String?): Map<String, Any?> {
        return mapOf(
            *input,
            "output" to output.map { it.toItemStackDef() },
            "auxiliaryItem" to auxiliaryItem.registryName.toString(),
            "progress" to result.progressRequired,
            "successRate" to result.successRate,
            "type" to type,
            "mapValues" to mapValues,
            "category" to category,
        )
    }

    /**
     * Other types fall back to 10 per input stack, so 3 stacks give 30.
     */
    fun calcProgress(type: RecipeType, inputs: List<ItemStack>): Int {
        return when (type) {
            RecipeType.ANVIL -> AnvilRecipes.calculateProgress(inputs)
            RecipeType.SMELTER -> SmeltingRecipes.calculateProgress(inputs)
            else -> inputs.size * 10
        }
    }

    /**
     * Any type other than ANVIL or SMELTER gets a flat 10 per item.
     */
    fun getProgress(type: RecipeType, item: Item): Int {
        return when (type) {
            RecipeType.ANVIL -> AnvilRecipes.getProgressForItem(item)
            RecipeType.SMELTER -> SmeltingRecipes.getProgressForItem(item)
            else -> 10
        }
    }
}
