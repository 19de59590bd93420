/*
 * Registers the "none" shop with six tools and items at positions 0 to 5, each with 10 and 200,
 * and the liquid water item at 6 with 100 and 100. BuiltinShopsGeneralScript, which returns true
 * for every stack, is attached as "script", and getShop uses the Shop default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Items

internal object BuiltinShopsGeneral : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        builtin["none"] = EntityShops.Builder().apply {
            stock(ItemLibrary.item_knife.get(), 0, 10, 200)
            stock(ItemLibrary.item_chisel.get(), 1, 10, 200)
            stock(ItemLibrary.item_hammer_stone.get(), 2, 10, 200)
            stock(ItemLibrary.tinderbox.get(), 3, 10, 200)
            stock(Items.f_42574_, 4, 10, 200)
            stock(Items.f_42446_, 5, 10, 200)
            stock(ItemLibrary.item_liquid_water.get(), 6, 100, 100)
            script("script", BuiltinShopsGeneralScript)
        }.getShop("none", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35585_, null)
    }
}
