package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * Fishing recipes by string key; table names end with the lowercased group, e.g. "/any" for ANY.
 */
object FishingRecipes : KeyValueDataManager<String, FishingRecipe>() {
    // Recipes sharing tool, source and biome group share one table
    fun getTableName(tool: Item, source: Block, biomeGroup: FishingBiomeGroup) =
        "${tool.registryName}/${source.registryName}/${biomeGroup.name.lowercase()}"
}
