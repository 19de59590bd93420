/*
 * Defines a recipe whose inputs may appear in any arrangement. The input stacks are kept as a
 * list, and a near-square grid size is derived for guide display only. A result is precomputed
 * once at construction. The Provider builds the recipe from definition data, filling defaults for
 * missing fields. getResult checks the auxiliary slot and then matches the list regardless of
 * position, returning the same result instance each time.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.getStacks
import com.teltavel.rsmc.recipe.matchesShapeless
import com.teltavel.rsmc.recipe.smithing.scripts.RecipesCommon
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.jline.terminal.Size
import kotlin.math.ceil
import kotlin.math.sqrt

class Shapeless(
    private val input: List<ItemStack>,
    private val auxiliaryItem: Item,
    output: List<ItemStack>,
    progress: Int?,
    successRate: Double?,
    private val mapValues: Boolean,
    private val type: RecipeType,
    private val category: String?
) : RecipeScript {

    // Near-square grid large enough to hold every input
    private val size: Size = run {
        // Columns are the rounded-up square root of the input count, and rows are the count
        // divided by that, rounded up; for 5 inputs this gives 3 columns and 2 rows. With no
        // inputs, 0 divided by 0 is NaN, which converts to 0 and gives a 0 by 0 grid.
        val cols = ceil(sqrt(input.size.toDouble())).toInt()
        val rows = ceil(input.size.toDouble() / cols).toInt()
        Size(cols, rows)
    }
    /**
     * Progress falls back to a value computed from the type and the input list, and success rate
     * falls back to 1.0.
     */
    private val result: RecipeResult = RecipeResult(
        output,
        progress ?: RecipesCommon.calcProgress(type, input),
        successRate ?: 1.0
    )

    override fun mapItemValues() {
        if (mapValues)
            ItemValues.doRecipeMapping(input, result.output)
    }

    override fun getGuide(level: Int): Pair<String, Guide>? {
        if (category != null)
            return RecipesCommon.getGuide(
                level,
                "shapeless",
                category,
                input,
                result.output,
                size,
                type
            )
        return null
    }

    override fun getResult(
        player: Player,
        container: Container
    ): RecipeResult? {
        // Slot 9 must hold the auxiliary item
        if (!container.m_8020_(9).m_150930_(auxiliaryItem))
            return null

        // Unlike the shaped check, no grid size is passed, so matching depends only on the input
        // list and the container.
        if (!matchesShapeless(input, container))
            return null

        return result
    }

    class Provider(
        val input: List<ItemStackDef>,
        val output: List<ItemStackDef>,
        val auxiliaryItem: String?,
        val progress: Int?,
        val successRate: Double?,
        val mapValues: Boolean?,
        val type: RecipeType,
        val category: String?
    ) : BuiltinProvider<Shapeless> {

        /**
         * The type arrives already parsed, so unlike the shaped provider this never returns null.
         * A missing auxiliaryItem falls back to a fixed item constant and a missing mapValues to
         * true.
         */
        override fun getScript(): Shapeless {
            return Shapeless(
                input.getStacks(),
                auxiliaryItem?.getItem() ?: Items.f_41852_,
                output.getStacks(),
                progress,
                successRate,
                mapValues ?: true,
                type,
                category
            )
        }
    }

    override fun getProperties(): Map<String, Any?> {
        // Inputs are converted back to definitions so the properties mirror the Provider's fields.
        return RecipesCommon.basicProperties(
            "input" to input.map { it.toItemStackDef() },
            output = result.output,
            auxiliaryItem = auxiliaryItem,
            result = result,
            type = type,
            mapValues = mapValues,
            category = category
        )
    }
}
