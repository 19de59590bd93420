/*
 * Registers the "toolsmith" shop, stocking the tools of the bronze, iron and steel kits with
 * amounts 10, 5 and 1, attaching BuiltinShopsToolsScript as "script", and building it with the
 * Shop default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsTools : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        // Tool n goes to position offset + n; offsets 0, 9 and 18 keep the kits apart only while
        // each kit has at most nine tools.
        fun EntityShops.Builder.stockItems(kit: MetalItemKit, offset: Int, amount: Int) {
            kit.tools.forEachIndexed { index, item ->
                stock(item, index + offset, amount)
            }
        }

        builtin["toolsmith"] = EntityShops.Builder().apply {
            stockItems(ItemLibrary.Metal.bronze, 0, 10)
            stockItems(ItemLibrary.Metal.iron, 9, 5)
            stockItems(ItemLibrary.Metal.steel, 18, 1)
            script("script", BuiltinShopsToolsScript)
        }.getShop("toolsmith", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35598_, null)
    }
}
