/*
 * Registers the "librarian" shop with runes, a common-wood staff and four common-wood elemental
 * staffs, attaches BuiltinShopsMagicScript as "script", and uses the Shop default buy and sell
 * values; position 8 stays empty.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsMagic : (EntityShops, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EntityShops, args: Map<String, Any>) {
        builtin["librarian"] = EntityShops.Builder().apply {
            // Array order sets the positions: air 0, water 1, earth 2, fire 3 and mind 4, each
            // with amount 250.
            arrayOf(
                ItemLibrary.Rune.air,
                ItemLibrary.Rune.water,
                ItemLibrary.Rune.earth,
                ItemLibrary.Rune.fire,
                ItemLibrary.Rune.mind,
            ).forEachIndexed { i, kit -> stock(kit.rune, i, 250) }
            stock(ItemLibrary.Rune.chaos.rune, 5, 25)
            stock(ItemLibrary.Rune.body.rune, 6, 100)
            stock(ItemLibrary.Rune.cosmic.rune, 7, 50)
            stock(ItemLibrary.item_staff.get().getItem(ItemLibrary.Wood.common), 9, 10)
            // The position is i + 10, so the air, water, earth and fire staffs take 10, 11, 12 and
            // 13.
            arrayOf(
                ItemLibrary.Rune.air,
                ItemLibrary.Rune.water,
                ItemLibrary.Rune.earth,
                ItemLibrary.Rune.fire,
            ).forEachIndexed { i, kit -> stock(ItemLibrary.item_elemental_staff.get().getItem(ItemLibrary.Wood.common, kit), i + 10, 5) }
            script("script", BuiltinShopsMagicScript)
        }.getShop("librarian", Shop.DEFAULT_BUY, Shop.DEFAULT_SELL, EntityType.f_20492_, VillagerProfession.f_35594_, null)
    }
}
