/*
 * Removes the trim from an item on the anvil when a chisel sits in the other slot. Provider passes
 * progress and success rate straight through to the script. getResult works on a copy of the
 * trimmed stack and returns that copy along with the trim item that was removed.
 */
package com.teltavel.rsmc.recipe.smithing.scripts

import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.hasDecoration
import com.teltavel.rsmc.item.removeDecoration
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

class AnvilUntrimming(
    private val progress: Int?,
    private val successRate: Double?
) : RecipeScript {
    class Provider(
        val progress: Int?,
        val successRate: Double?
    ) : BuiltinProvider<AnvilUntrimming> {
        override fun getScript() = AnvilUntrimming(
            progress,
            successRate
        )
    }

    override fun getProperties() = mapOf(
        "progress" to progress,
        "successRate" to successRate
    )

    override fun getResult(player: Player, container: Container): RecipeResult? {
        val items = container.getItems()
        // Needs exactly two stacks, one of them a chisel and one carrying a trim layer.
        if (items.size != 2) return null
        if (!items.any { it.`is`(ItemLibrary.item_chisel.get()) }) return null
        // Copied so removing the trim does not alter the stack still in the container.
        val trimmedItem = items.firstOrNull { it.hasDecoration(DecorationLayer.TRIM) }?.copy() ?: return null
        // Strips the trim from the copy and hands back the removed trim item as well.
        val trimItem = trimmedItem.removeDecoration(DecorationLayer.TRIM)

        // listOfNotNull drops a null trim item, so the result is then just the stripped item.
        // Progress defaults to 5 and the success rate to 1.0.
        return RecipeResult(
            listOfNotNull(trimmedItem, trimItem),
            progress ?: 5,
            successRate ?: 1.0
        )
    }
}
