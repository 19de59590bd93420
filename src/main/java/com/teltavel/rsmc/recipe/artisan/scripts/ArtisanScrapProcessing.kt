/*
 * Defines a shapeless recipe that turns piles of one scrap item into a resource item plus leftover
 * scrap. getResult checks that every input is the scrap item and totals their counts. It returns a
 * RecipeResult whose callback runs on each input stack and reports how many resources were made.
 * The nested Provider resolves the two item ids and a progress amount before building the script.
 * getGuide yields a guide entry only when a category is set.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.recipe.smithing.scripts.RecipesCommon
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

class ArtisanScrapProcessing(
    private val scrapItem: Item,
    private val resourceItem: Item,
    private val progressPerItem: Int,
    private val type: RecipeType,
    private val category: String?,
): RecipeScript {
    override fun getGuide(level: Int): Pair<String, Guide>? {
        // Without a category there is no guide entry for this recipe.
        val categoryValue = category ?: return null
        return RecipesCommon.getGuide(level, "shapeless", categoryValue, listOf(scrapItem.stack), listOf(resourceItem.stack), Size(1,1), type)
    }

    override fun getResult(player: Player, container: Container): RecipeResult? {
        // The recipe is rejected unless the stack at index 9 passes the m_41619_ check.
        if(!container.m_8020_(9).m_41619_()) return null
        val items = container.getItems()
        // A single stack of any other item rejects the whole recipe, so scrap cannot be mixed with
        // other inputs.
        if(items.any { it.m_41720_() != scrapItem }) return null
        val scrapCount = items.sumOf { it.m_41613_() }
        // Every 100 scrap yields one resource; the rest is handed back as scrap.
        val resources = scrapCount / 100
        // Example: 250 scrap gives 2 resources with 50 left over, while 99 scrap gives 0 and no
        // result.
        if(resources == 0) return null
        val remainder = scrapCount % 100

        val result = mutableListOf<ItemStack>()
        result.addAll(resourceItem.getStacks(resources))
        if(remainder > 0) {
            result.add(scrapItem.stack(remainder))
        }

        // Progress grows with the resources made: 2 resources at 30 per item give 60.
        return RecipeResult(result, progressPerItem * resources) {
            // Every input stack gets m_41764_(0) because the leftover scrap already goes back as a
            // new stack in the result; the lambda then reports the resource count.
            items.forEach { it.m_41764_(0) }
            resources
        }
    }

    override fun getProperties(): Map<String, Any?> = mapOf(
        "scrapItem" to scrapItem.registryName?.toString(),
        "resourceItem" to resourceItem.registryName?.toString(),
        "progressPerItem" to progressPerItem,
        "type" to type,
        "category" to category
    )

    class Provider(
        val scrapItem: String,
        val resourceItem: String,
        val progressPerItem: Int?,
        val type: RecipeType,
        val category: String?
    ) : BuiltinProvider<ArtisanScrapProcessing> {
        override fun getScript(): ArtisanScrapProcessing? {
            // An item id that does not resolve yields no script at all.
            val scrapItem = this.scrapItem.getItem() ?: return null
            val resourceItem = this.resourceItem.getItem() ?: return null
            // When no progress is given, it defaults to half the progress RecipesCommon reports
            // for this type and resource item.
            val progressPerItem = progressPerItem ?: (RecipesCommon.getProgress(type, resourceItem) / 2)

            return ArtisanScrapProcessing(
                scrapItem = scrapItem,
                resourceItem = resourceItem,
                progressPerItem = progressPerItem,
                type = type,
                category = category
            )
        }
    }

}
