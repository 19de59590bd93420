package com.teltavel.rsmc.trading

import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** A stocked stack: [amount] in stock, [price] overriding the stack's value when given. */
class ShopStock(val stack: ItemStack, val amount: Int, val price: Int?)

/**
 * A trader's shop. It sells its stock at value * [buy] and buys stacks that every script accepts
 * at value * [sell]. Stock slots run row by row, 9 per row, [PAGE_SIZE] per page.
 */
class Shop(
    val name: String,
    val stock: Map<Int, ShopStock>,
    val scripts: Map<String, (ItemStack) -> Boolean>,
    val buy: Double,
    val sell: Double,
    val entityType: EntityType<*>,
    val profession: VillagerProfession?,
    title: Component?
) {
    val title = title ?: TranslatableComponent("shop.$name")
    val pages get() = (stock.keys.maxOrNull() ?: 0) / PAGE_SIZE + 1

    fun getBuyPrice(stack: ItemStack): Int? =
        stock.values.firstOrNull { ItemStack.m_150942_(it.stack, stack) }?.let { ((it.price ?: it.stack.value) * buy).toInt() }

    fun getSellPrice(stack: ItemStack): Int? =
        stack.value.takeIf { it > 0 && scripts.values.all { script -> script(stack) } }?.let { (it * sell).toInt() }

    companion object {
        const val DEFAULT_BUY = 1.0
        const val DEFAULT_SELL = 0.6
        const val PAGE_SIZE = 54
    }
}

/** Shops by key (a villager profession's name, or "none"). */
object EntityShops : KeyValueDataManager<String, Shop>() {
    class Builder {
        private val stock = linkedMapOf<Int, ShopStock>()
        private val scripts = linkedMapOf<String, (ItemStack) -> Boolean>()

        fun stock(stack: ItemStack, slot: Int, amount: Int, price: Int? = null) {
            stock[slot] = ShopStock(stack, amount, price)
        }

        fun stock(item: Item, slot: Int, amount: Int, price: Int? = null) = stock(ItemStack(item), slot, amount, price)

        /** A script deciding which stacks the shop buys. */
        fun script(key: String, script: (ItemStack) -> Boolean) {
            scripts[key] = script
        }

        fun getShop(name: String, buy: Double, sell: Double, entityType: EntityType<*>, profession: VillagerProfession?, title: Component?) =
            Shop(name, stock.toMap(), scripts.toMap(), buy, sell, entityType, profession, title)
    }
}
