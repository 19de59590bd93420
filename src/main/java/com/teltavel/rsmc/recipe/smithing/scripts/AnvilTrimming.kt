/*
 * Applies a trim decoration in a fixed colour to a decoratable item on the anvil, using a
 * configured trim item. Provider builds the script from string settings, and getProperties reports
 * them back. getResult checks the two input stacks and returns a trimmed copy together with the
 * progress and success rate.
 */
package com.teltavel.rsmc.recipe.smithing.scripts

import com.teltavel.rsmc.getColorString
import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.item.DecoratableItem
import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item

class AnvilTrimming(
    private val trimItem: Item,
    private val trimColor: Int,
    private val progress: Int?,
    private val successRate: Double?
) : RecipeScript {
    class Provider(
        val trimItem: String,
        val trimColor: String,
        val progress: Int?,
        val successRate: Double?
    ) : BuiltinProvider<AnvilTrimming> {
        /**
         * The trim item name must resolve, or the forced non-null check throws; a colour string
         * that cannot be parsed falls back to 0.
         */
        override fun getScript() = AnvilTrimming(
            trimItem.getItem()!!,
            trimColor.getRgb() ?: 0,
            progress,
            successRate
        )
    }

    override fun getProperties() = mapOf(
        "trimItem" to trimItem.registryName?.toString(),
        "trimColor" to "#" + trimColor.getColorString(),
        "progress" to progress,
        "successRate" to successRate
    )

    override fun getResult(player: Player, container: Container): RecipeResult? {
        val items = container.getItems()
        // Only exactly two stacks qualify: one must be the trim item and the other a decoratable
        // item.
        if (items.size != 2) return null

        val trimmingItem = items.firstOrNull { it.item == trimItem } ?: return null
        val untrimmedItem = items.firstOrNull { it.item is DecoratableItem } ?: return null

        val baseItem = (untrimmedItem.item as? DecoratableItem)?.getBaseItem(untrimmedItem)
        // An item whose base item is the trim item itself is not trimmed with it.
        if (baseItem == trimItem) return null
        // Decorates a copy so the input stack in the container is left unchanged.
        val outItem = untrimmedItem.copy()
        outItem.applyDecoration(DecorationLayer.TRIM, trimColor, trimmingItem)

        // A configured progress wins; otherwise it is calculated from both inputs, the untrimmed
        // item first.
        val progress = progress ?: AnvilRecipes.calculateProgress(listOf(untrimmedItem, trimmingItem))
        return RecipeResult(
            listOf(outItem),
            progress,
            successRate ?: 1.0
        )
    }
}
