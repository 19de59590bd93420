/*
 * Models a recipe that repairs one damaged item using a resource item and optional scrap from a
 * container. Provider resolves string ids into a Repair, and it returns no script when the item to
 * repair or the resource cannot be resolved. getResult first checks the auxiliary slot and then
 * delegates to the shared getRepairResult. That method converts the damage into repair units,
 * spends resource units first and scrap second, and builds the repaired copy plus leftover stacks.
 * The returned RecipeResult carries a callback that empties the scrap stacks and reports how many
 * resources were spent.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.getRequiredResources
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.recipe.smithing.scripts.RecipesCommon
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.jline.terminal.Size

class Repair(private val toRepair: Item, private val resource: Item, private val scrap: Item?, private val auxiliaryItem: Item, private val type: RecipeType, private val successRate: Double?, private val category: String?) : RecipeScript {
    /**
     * Scrap is dropped from the list when absent, so the guide shows two or three inputs before
     * the auxiliary item is appended.
     */
    private val inputs = listOfNotNull(getStack(toRepair), getStack(resource), scrap?.let { getStack(it) })
    private val size = Size(3, 1)

    override fun getGuide(level: Int): Pair<String, Guide>? {
        // A guide entry exists only when a category is configured; otherwise null is returned.
        return category?.let {
            category to RecipeGuide.single(inputs + getStack(auxiliaryItem), size, listOf(TranslatableComponent("guide.recipe.${type.key}.repair")),
                TitledIcon(getStack(toRepair)), level, TranslatableComponent("guide.recipe.repair.notification", toRepair.m_41466_()))
        }
    }

    override fun getResult(player: Player, container: Container): RecipeResult? {
        // Only slot 9 is checked for the auxiliary item, and the recipe fails before any unit
        // arithmetic if it does not match.
        if (!container.m_8020_(9).m_150930_(auxiliaryItem)) {
            return null
        }
        return getRepairResult(container, toRepair, resource, scrap, successRate) { RecipesCommon.calcProgress(type, it) }
    }

    override fun getProperties(): Map<String, Any?> {
        return mapOf(
            "toRepair" to toRepair.registryName?.toString(),
            "resource" to resource.registryName?.toString(),
            "scrap" to scrap?.registryName?.toString(),
            "auxiliaryItem" to auxiliaryItem.registryName?.toString(),
            "successRate" to successRate,
            "category" to category
        )
    }

    class Provider(val toRepair: String?, val resource: String?, val scrap: String?, val auxiliaryItem: String?,
        val type: RecipeType, val successRate: Double?, val category: String?) : BuiltinProvider<Repair> {
        /**
         * A missing or unresolved auxiliary id falls back to Items.f_41852_ rather than failing.
         */
        override fun getScript(): Repair? {
                return Repair(
                    toRepair?.getItem() ?: return null,
                    resource?.getItem() ?: return null,
                    scrap?.getItem(),
                    auxiliaryItem?.getItem() ?: Items.f_41852_, type, successRate, category)
            }
    }

    companion object {
        const val UNITS_PER_RESOURCE = 100

        fun getRepairResult(container: Container, toRepair: Item, resource: Item, scrap: Item?, successRate: Double?,
            calculateProgress: (List<ItemStack>) -> Int): RecipeResult? {
            val items = container.getItems()
            // Exactly one stack must match toRepair and pass m_41768_; zero or several matches
            // give null via singleOrNull.
            val broken = items.filter { it.m_41720_() == toRepair && it.m_41768_() }.singleOrNull()?.takeIf { !it.m_41793_() } ?: return null
            val requiredResources = getRequiredResources(broken.m_41720_()) ?: return null
            val resourceItems = items.filter { it.m_41720_() == resource }
            val scrapItems = if (scrap == null) listOf() else items.filter { it.m_41720_() == scrap }
            if (!(resourceItems.isNotEmpty() || scrapItems.isNotEmpty())) return null
            // Every stack from getItems must be the broken item, a resource or a scrap, so any
            // other stack rejects the recipe.
            if (resourceItems.size + scrapItems.size + 1 != items.size) return null

            // Each resource item is worth a fixed number of repair units; each scrap item is worth one unit
            val unitsPerResource = UNITS_PER_RESOURCE
            // Example: m_41773_ 30, m_41776_ 100, requiredResources 2 gives 30*100*2/100+1 = 61
            // units.
            val unitsRequiredForFullRepair = (broken.m_41773_() * unitsPerResource * requiredResources / broken.m_41776_()) + 1
            val scrapUnitsGiven = scrapItems.sumOf { it.m_41613_() }
            // With 61 units and 10 scrap, (61-10-1)/100+1 = 1 resource; with 200 scrap the
            // quotient truncates to -1, giving 0.
            val resourcesRequired = ((unitsRequiredForFullRepair - scrapUnitsGiven - 1) / unitsPerResource + 1).coerceAtLeast(0)

            // Resources are spent before scrap; one resource item covers 100 of the 61 units, so
            // nothing remains.
            var unitsRemaining = (unitsRequiredForFullRepair - unitsPerResource * resourceItems.size).coerceAtLeast(0)
            val scrapToUse = scrapUnitsGiven.coerceAtMost(unitsRemaining)
            unitsRemaining -= scrapToUse

            // With no resources and 10 scrap, 51 units remain, and (5099/200+1) truncates to a new
            // damage of 26; with 0 units remaining the result is 0.
            val newDamage = ((unitsRemaining * broken.m_41776_() - 1).toDouble() / requiredResources / unitsPerResource + 1).toInt()
            val builtStacks = buildList {
                add(broken.m_41777_().apply { m_41721_(newDamage) })
                if (scrap != null) {
                    scrap.getStacks(scrapUnitsGiven - scrapToUse)?.let { addAll(it) }
                }
                // Resource items beyond resourcesRequired are handed back.
                addAll(resource.getStacks(resourceItems.size - resourcesRequired))
            }

            return RecipeResult(builtStacks, calculateProgress(resourceItems), successRate ?: 1.0) {
                // Consume all scrap and report the amount of resources actually used
                scrapItems.forEach { it.m_41764_(0) }
                (unitsRequiredForFullRepair - unitsRemaining) / unitsPerResource.toDouble()
            }
        }
    }
}
