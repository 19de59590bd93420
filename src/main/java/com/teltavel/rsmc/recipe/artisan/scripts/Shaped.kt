/*
 * Defines a grid recipe whose items must sit in a fixed pattern. At construction, a map from
 * pattern characters to stacks and rows of those characters become an input list, a grid size and
 * a result that is shared by every match. The Provider builds it from definition data. getResult
 * checks the auxiliary slot and then the pattern. The other overrides reuse the same inputs and
 * result for value mapping, guide pages and properties.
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
import com.teltavel.rsmc.recipe.mapInputs
import com.teltavel.rsmc.recipe.matchesShaped
import com.teltavel.rsmc.recipe.smithing.scripts.RecipesCommon
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.jline.terminal.Size

class Shaped(
    private val items: Map<Char, ItemStack>,
    private val rows: Array<String>,
    private val auxiliaryItem: Item,
    output: List<ItemStack>,
    progress: Int?,
    successRate: Double?,
    private val type: RecipeType,
    private val mapValues: Boolean,

    private val category: String?
) : RecipeScript {

    /**
     * Width comes from the first row and height from the row count, so rows must be non-empty; for
     * example, rows "AB" and "C " give a 2 by 2 grid.
     */
    private val size = Size(rows[0].length, rows.size)
    private val inputs = mapInputs(items, rows)
    /**
     * A missing progress is computed from the type and inputs, and a missing success rate defaults
     * to 1.0.
     */
    private val result = RecipeResult(
        output,
        progress ?: RecipesCommon.calcProgress(type, inputs),
        successRate ?: 1.0
    )

    override fun mapItemValues() {
        if (mapValues)
            ItemValues.doRecipeMapping(inputs, result.output)
    }


    override fun getGuide(level: Int): Pair<String, Guide>? {
        // Only recipes given a category get a guide entry.
        if (category != null)
            return RecipesCommon.getGuide(
                level,
                "shaped",
                category,
                inputs,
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

        // The width and height computed above decide which container slots the pattern is compared
        // against.
        if (!matchesShaped(inputs, container, size.columns, size.rows))
            return null

        return result
    }

    class Provider(
        val items: Map<Char, ItemStackDef>,
        val rows: Array<String>,
        val output: List<ItemStackDef>,
        val auxiliaryItem: String?,
        val progress: Int?,
        val successRate: Double?,
        val type: String?,
        val mapValues: Boolean?,
        val category: String?
    ) : BuiltinProvider<Shaped> {

        override fun getScript(): Shaped? {
            // An absent type makes the recipe unavailable, while an unknown type name makes
            // valueOf throw.
            val recipeType = type?.let { RecipeType.valueOf(it) } ?: return null

            // A missing auxiliaryItem falls back to a fixed item constant and a missing mapValues
            // to true. Progress and successRate pass through as null so the constructor fills in
            // their defaults.
            return Shaped(
                items.getStacks(),
                rows,
                auxiliaryItem?.getItem() ?: Items.f_41852_,
                output.getStacks(),
                progress,
                successRate,
                recipeType,
                mapValues ?: true,
                category
            )
        }
    }

    override fun getProperties(): Map<String, Any?> {
        // Items are converted back to definitions so the properties mirror the Provider's fields.
        return RecipesCommon.basicProperties(
            "items" to items.mapValues { it.value.toItemStackDef() },
            "rows" to rows,
            output = result.output,
            auxiliaryItem = auxiliaryItem,
            result = result,
            type = type,
            mapValues = mapValues,
            category = category
        )
    }
}
