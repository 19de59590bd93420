/*
 * Registers the "farmer" shop with seeds of crops, herbs, berries, wood and fruit plus one
 * "growPlant" potion, and uses BuiltinShopsFarmingScript as its script. The second stock argument
 * starts each group at a multiple of nine (0, 9, 18, 27, 36, 45). The third falls within a group,
 * e.g. 1000, 100, 10, 1 for the four crop seeds.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFarming : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        builtin["farmer"] = EntityShops.Builder().apply {
            stock(ItemLibrary.Crop.onion.seed, 0, 1000)
            stock(ItemLibrary.Crop.flax.seed, 1, 100)
            stock(ItemLibrary.Crop.cabbage.seed, 2, 10)
            stock(ItemLibrary.Crop.tomato.seed, 3, 1)
            stock(ItemLibrary.Herb.guam.seed, 9, 10)
            stock(ItemLibrary.Herb.marrentill.seed, 10, 5)
            stock(ItemLibrary.Herb.tarromin.seed, 11, 1)
            stock(ItemLibrary.Berry.redberry.seed, 18, 10)
            stock(ItemLibrary.Berry.cadavaberry.seed, 19, 5)
            stock(ItemLibrary.Berry.dwellberry.seed, 20, 1)
            stock(ItemLibrary.Wood.common.seed, 27, 5)
            stock(ItemLibrary.Wood.oak.seed, 28, 1)
            stock(ItemLibrary.Fruit.apple.seed, 36, 5)
            stock(ItemLibrary.Fruit.banana.seed, 37, 1)
            // The potion stack's value is set to 10 through the value extension before the stack
            // is stocked.
            stock(ItemLibrary.Potion.dose4.get().makePotion("growPlant", 0xFFFFFF, 1, 0.1).apply {
                value = 10
            }, 45, 100)
            script("script", BuiltinShopsFarmingScript)
        }.getShop("farmer", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35590_, null)
    }
}
