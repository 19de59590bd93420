/*
 * Registers the "mason" shop, stocking the armor items of the opal, jade and topaz kits with
 * amounts 10, 5 and 1, attaching BuiltinShopsGemscaleArmorScript as "script", and building it with
 * the Shop default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsGemscaleArmor : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        // Item n goes to position offset + n; offsets 0, 9 and 18 keep the kits apart only while
        // each has at most nine armor items.
        fun EntityShops.Builder.stockItems(kit: GemItemKit, offset: Int, amount: Int) {
            kit.armorItems.forEachIndexed { index, item ->
                stock(item, index + offset, amount)
            }
        }

        builtin["mason"] = EntityShops.Builder().apply {
            stockItems(ItemLibrary.Gem.opal, 0, 10)
            stockItems(ItemLibrary.Gem.jade, 9, 5)
            stockItems(ItemLibrary.Gem.topaz, 18, 1)
            script("script", BuiltinShopsGemscaleArmorScript)
        }.getShop("mason", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35595_, null)
    }
}
