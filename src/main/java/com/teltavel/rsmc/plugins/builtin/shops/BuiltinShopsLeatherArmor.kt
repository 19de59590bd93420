/*
 * Registers the "leatherworker" shop, stocking the armor items of the common, polar and sand
 * leather kits with amounts 10, 5 and 1, attaching BuiltinShopsLeatherArmorScript as "script", and
 * building it with the Shop default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsLeatherArmor : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        // Item n goes to position offset + n; offsets 0, 9 and 18 keep the kits apart only while
        // each kit has at most nine armor items.
        fun EntityShops.Builder.stockItems(kit: LeatherItemKit, offset: Int, amount: Int) {
            kit.armorItems.forEachIndexed { index, item ->
                stock(item, index + offset, amount)
            }
        }

        builtin["leatherworker"] = EntityShops.Builder().apply {
            stockItems(ItemLibrary.Leather.common, 0, 10)
            stockItems(ItemLibrary.Leather.polar, 9, 5)
            stockItems(ItemLibrary.Leather.sand, 18, 1)
            script("script", BuiltinShopsLeatherArmorScript)
        }.getShop("leatherworker", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35593_, null)
    }
}
