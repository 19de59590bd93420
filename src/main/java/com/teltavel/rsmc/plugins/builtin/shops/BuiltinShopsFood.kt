/*
 * Registers the "butcher" shop with BuiltinShopsFoodScript as its script. It stocks five cooked
 * fish at positions 0 to 4, with amounts 100, 100, 10, 5, 1. They come in the same order as the
 * first five raw fish the fisherman stocks.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFood : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        builtin["butcher"] = EntityShops.Builder().apply {
            stock(ItemLibrary.Fish.shrimp.cooked, 0, 100)
            stock(ItemLibrary.Fish.crayfish.cooked, 1, 100)
            stock(ItemLibrary.Fish.sardine.cooked, 2, 10)
            stock(ItemLibrary.Fish.herring.cooked, 3, 5)
            stock(ItemLibrary.Fish.anchovies.cooked, 4, 1)
            script("script", BuiltinShopsFoodScript)
        }.getShop("butcher", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35587_, null)
    }
}
