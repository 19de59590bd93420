/*
 * Registers the "fisherman" shop, filtered by BuiltinShopsFishScript. Every
 * ItemLibrary.fishingTools item is stocked with 10 at positions 0 upward, in list order. Six raw
 * fish then take positions 9 to 14, with amounts falling from 50 to 1.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFish : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        builtin["fisherman"] = EntityShops.Builder().apply {
            ItemLibrary.fishingTools.forEachIndexed { i, item -> stock(item, i, 10) }
            // The fish positions are fixed from 9, so the tools stay below them only while
            // fishingTools holds nine items or fewer.
            stock(ItemLibrary.Fish.shrimp.raw, 9, 50)
            stock(ItemLibrary.Fish.crayfish.raw, 10, 50)
            stock(ItemLibrary.Fish.sardine.raw, 11, 25)
            stock(ItemLibrary.Fish.herring.raw, 12, 10)
            stock(ItemLibrary.Fish.anchovies.raw, 13, 5)
            stock(ItemLibrary.Fish.mackerel.raw, 14, 1)
            script("script", BuiltinShopsFishScript)
        }.getShop("fisherman", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35591_, null)
    }
}
