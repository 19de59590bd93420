/*
 * Stores shops by string key. Builder collects stock and buy scripts, and getShop then freezes
 * them into a Shop together with its prices, entity type and title.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** Shops by key (a villager profession's name, or "none"). */
object EntityShops : KeyValueDataManager<String, Shop>() {
    /**
     * One builder can make several shops, and each getShop copies the maps, so later stock calls
     * leave shops already built unchanged.
     */
    class Builder {
        private val stock = linkedMapOf<Int, ShopStock>()
        private val scripts = linkedMapOf<String, (ItemStack) -> Boolean>()

        fun stock(stack: ItemStack, slot: Int, amount: Int, price: Int? = null) {
            // A later call for the same slot replaces the earlier stock but keeps the slot's first
            // insertion position.
            stock[slot] = ShopStock(stack, amount, price)
        }

        fun stock(item: Item, slot: Int, amount: Int, price: Int? = null) = stock(ItemStack(item), slot, amount, price)

        /** A script deciding which stacks the shop buys. */
        fun script(key: String, script: (ItemStack) -> Boolean) {
            // A later script under the same key replaces the earlier one.
            scripts[key] = script
        }

        fun getShop(name: String, buy: Double, sell: Double, entityType: EntityType<*>, profession: VillagerProfession?, title: Component?) =
            Shop(name, stock.toMap(), scripts.toMap(), buy, sell, entityType, profession, title)
    }
}
