package com.teltavel.rsmc.container

import com.teltavel.rsmc.library.container.ContainerLibrary
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * The menu of a shop, shown one page of [Shop.PAGE_SIZE] stock slots at a time, above the player's
 * inventory. The current page's stock sits in the slots at its stock slot numbers; nothing is
 * bought or sold, so the stock slots are neither taken from nor filled, and shift-click moves nothing.
 */
class ContainerShop(id: Int, playerInventory: Inventory, val shop: Shop?) : AbstractContainerMenu(ContainerLibrary.shop.get(), id) {
    private val page = SimpleContainer(Shop.PAGE_SIZE)
    /**
     * Setting the page refills the stock slots at once.
     */
    var currentPageIndex = 0
        set(value) {
            field = value
            fillPage()
        }
    /**
     * Without a shop there is still one page, which is empty.
     */
    val totalPages get() = shop?.pages ?: 1

    init {
        // Six rows of stock from (8, 18), the inventory's three rows from (8, 158) and the hotbar at y 216
        for (i in 0 until Shop.PAGE_SIZE) m_38897_(object : Slot(page, i, 8 + i % 9 * 18, 18 + i / 9 * 18) {
            override fun m_8010_(player: Player) = false
            override fun m_5857_(stack: ItemStack) = false
        })
        // Inventory indices 9 to 35 are rows 1 to 3, so y is 140 + row * 18, which is 158 for the
        // first row.
        for (i in 9 until 36) m_38897_(Slot(playerInventory, i, 8 + i % 9 * 18, 140 + i / 9 * 18))
        for (i in 0 until 9) m_38897_(Slot(playerInventory, i, 8 + i * 18, 216))
        fillPage()
    }

    private fun fillPage() {
        // Page p shows stock from index p * PAGE_SIZE on, e.g. page 2 of 54 slots starts at 108;
        // each stack shown is a copy made by m_41777_().
        for (i in 0 until Shop.PAGE_SIZE) page.m_6836_(i, shop?.stock?.get(currentPageIndex * Shop.PAGE_SIZE + i)?.stack?.m_41777_() ?: ItemStack.EMPTY)
    }

    /**
     * The menu stays valid for any player at any distance.
     */
    override fun m_6875_(player: Player) = true

    override fun m_7648_(player: Player, index: Int): ItemStack = ItemStack.EMPTY
}
