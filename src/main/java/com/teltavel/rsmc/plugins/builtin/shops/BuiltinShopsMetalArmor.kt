/*
 * Registers the "armorer" shop with bronze, iron and steel armor at amounts 10, 5 and 1 and the
 * antidragon shield at 30 with 10 and 1000. BuiltinShopsMetalArmorScript is attached as "script",
 * and the shop uses the Shop default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsMetalArmor : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        // Item n goes to offset + n; offsets 0, 10 and 20 keep the kits apart while each has at
        // most ten armor items.
        fun EntityShops.Builder.stockItems(kit: MetalItemKit, offset: Int, amount: Int) {
            kit.armorItems.forEachIndexed { index, item ->
                stock(item, index + offset, amount)
            }
        }

        builtin["armorer"] = EntityShops.Builder().apply {
            stockItems(ItemLibrary.Metal.bronze, 0, 10)
            stockItems(ItemLibrary.Metal.iron, 10, 5)
            stockItems(ItemLibrary.Metal.steel, 20, 1)
            stock(ItemLibrary.item_antidragon_shield.get(), 30, 10, 1000)
            script("script", BuiltinShopsMetalArmorScript)
        }.getShop("armorer", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35586_, null)
    }
}
