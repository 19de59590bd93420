/*
 * Registers the "fletcher" shop in rows of three, a shortbow, a longbow and an arrow, at positions
 * 0 to 8: common wood with bronze, oak with iron, willow with steel. Amounts fall row by row, bows
 * 10, 5, 1 and arrows 250, 100, 25.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFletcher : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        builtin["fletcher"] = EntityShops.Builder().apply {
            stock(ItemLibrary.Wood.common.shortbow, 0, 10)
            stock(ItemLibrary.Wood.common.longbow, 1, 10)
            stock(ItemLibrary.Metal.bronze.arrow, 2, 250)
            stock(ItemLibrary.Wood.oak.shortbow, 3, 5)
            stock(ItemLibrary.Wood.oak.longbow, 4, 5)
            stock(ItemLibrary.Metal.iron.arrow, 5, 100)
            stock(ItemLibrary.Wood.willow.shortbow, 6, 1)
            stock(ItemLibrary.Wood.willow.longbow, 7, 1)
            stock(ItemLibrary.Metal.steel.arrow, 8, 25)
            script("script", BuiltinShopsFletcherScript)
        }.getShop("fletcher", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35592_, null)
    }
}
