/*
 * Turns a damaged item into scrap when it is combined with a matching tool. getResult checks that
 * the active stack is the tool and the passive stack is the item. It then converts the item's
 * damage share into a scrap count and returns a result whose callback wears the tool and consumes
 * the item. Provider resolves configured item names into items to build the script.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.getDamagePercent
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemScrapping(
	private val tool: Item,
	private val item: Item,
	private val scrapItem: Item,
	private val units: Int,
	private val progress: Int?,
	private val successRate: Double?,
) : CombinationRecipeScript {

	override fun getResult(
		active: ItemStack,
		passive: ItemStack,
		player: Player,
	): RecipeResult? {
		if (!active.`is`(tool)) return null
		if (!passive.`is`(item)) return null
		// Scrap units scale with the item's damage percentage
		val damageUnits = (passive.getDamagePercent() * units).toInt()
		// Truncation means light damage can yield nothing: with 10 units, 0.45 damage gives 4
		// scrap, while 0.05 gives 0 and the combination is refused.
		if (damageUnits > 0) {
			val output = scrapItem.getStacks(damageUnits)
			return RecipeResult(
				output,
				progress ?: 1,
				successRate ?: 1.0,
			) {
				// The callback damages the tool by one and uses up one scrapped item.
				active.hurtAndBreak(1, player) { }
				passive.shrink(1)
			}
		}
		return null
	}

	override fun getProperties(): Map<String, Any?> =
		propMap(::tool, ::item, ::scrapItem, ::units, ::progress, ::successRate)

	class Provider(
		val tool: String,
		val item: String,
		val scrapItem: String,
		val units: Int,
		val progress: Int?,
		val successRate: Double?,
	) : BuiltinProvider<ItemScrapping> {

		// A name that resolves to no item makes the whole script unavailable.
		override fun getScript(): ItemScrapping? {
			val tool = this.tool.getItem() ?: return null
			val item = this.item.getItem() ?: return null
			val scrapItem = this.scrapItem.getItem() ?: return null
			return ItemScrapping(
				tool,
				item,
				scrapItem,
				units,
				progress,
				successRate,
			)
		}
	}
}
