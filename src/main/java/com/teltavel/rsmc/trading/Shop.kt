package com.teltavel.rsmc.trading

import com.teltavel.rsmc.item.value
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.ItemStack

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
    /**
     * The highest slot decides: slot 54 gives 2 pages, no stock gives 1.
     */
    val pages get() = (stock.keys.maxOrNull() ?: 0) / PAGE_SIZE + 1

    /**
     * Null when nothing in stock matches; the price, when set, replaces the value.
     */
    fun getBuyPrice(stack: ItemStack): Int? =
        stock.values.firstOrNull { ItemStack.m_150942_(it.stack, stack) }?.let { ((it.price ?: it.stack.value) * buy).toInt() }

    /**
     * Value 7 at DEFAULT_SELL pays 4, truncated; zero value or any refusing script gives null.
     */
    fun getSellPrice(stack: ItemStack): Int? =
        stack.value.takeIf { it > 0 && scripts.values.all { script -> script(stack) } }?.let { (it * sell).toInt() }

    companion object {
        const val DEFAULT_BUY = 1.0
        const val DEFAULT_SELL = 0.6
        const val PAGE_SIZE = 54
    }
}
