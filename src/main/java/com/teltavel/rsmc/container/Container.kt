package com.teltavel.rsmc.container

import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

/** The menu of a shop, shown one page of [Shop.PAGE_SIZE] stock slots at a time. */
class ContainerShop(id: Int, val shop: Shop?) : AbstractContainerMenu(null, id) {
    var currentPageIndex = 0
    val totalPages get() = shop?.pages ?: 1

    override fun m_6875_(player: Player) = true
}
