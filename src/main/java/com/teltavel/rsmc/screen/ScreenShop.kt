/*
 * Client screen for the shop container. It draws a background texture, the neighbouring page
 * numbers, the title, a second caption and the player's gold, and adds buy and sell price lines to
 * item tooltips. Page data comes from the ContainerShop passed in. Prices come from that
 * container's shop, and when the shop is null no price lines are added. The main render method
 * sets the order in which these layers are drawn.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.eventhandler.ToolTipEventHandler
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack

import net.minecraft.ChatFormatting
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.item.ItemStack

class ScreenShop(private val shop: ContainerShop, playerInventory: Inventory, name: Component) : AbstractContainerScreen<ContainerShop>(shop, playerInventory, name) {
    init {
        this.f_97726_ = 176
        this.f_97727_ = 240
    }

    @Suppress("DEPRECATION")
    override fun m_7286_(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.m_157427_(GameRenderer::m_172817_)
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F)
        RenderSystem.m_157456_(0, GUI_TEXTURE)
        m_93228_(poses, guiLeft, guiTop, 0, 0, xSize, ySize)
    }

    override fun m_7027_(poses: PoseStack, mouseX: Int, mouseY: Int) {
        // currentPageIndex counts from zero and is shifted to count from one. With 3 pages and
        // index 0, the labels are prev 3 and next 2. With index 2, they are prev 2 and next 1.
        val currentPage = shop.currentPageIndex + 1
        val total = shop.totalPages
        // Neighbouring page numbers wrap around at both ends
        val prev = if (currentPage - 1 == 0) total else currentPage - 1
        val next = if (currentPage + 1 > total) 1 else currentPage + 1
        ScreenUtils.drawCenteredString(f_96547_, poses, TextComponent(prev.toString()), 16, 148, 4210752)
        ScreenUtils.drawCenteredString(f_96547_, poses, TextComponent(next.toString()), 160, 148, 4210752)
        ScreenUtils.drawCenteredString(f_96547_, poses, f_96539_, xSize / 2, 4, 16776960)
        ScreenUtils.drawCenteredString(f_96547_, poses, f_169604_, xSize / 2, ySize - 96 + 4, 4210752)
        // The non-null assertions throw if either reference is null when the labels are drawn.
        val playerGold = f_96541_!!.f_91074_!!.getRsmc().goldPieces
        // The gold line sits 12 pixels above the caption drawn at ySize - 96 + 4.
        ScreenUtils.drawCenteredString(f_96547_, poses, TranslatableComponent("gui.trade.coins", playerGold), xSize / 2, ySize - 96 + 4 - 12, 4210752)
    }

    /**
     * Lines go onto the list from super: the buy line first, then the sell line, each only when
     * its price is non-null.
     */
    override fun m_96555_(stack: ItemStack): List<Component> {
        val base = super.m_96555_(stack)
        shop.shop?.let {
            it.getBuyPrice(stack)?.let { value -> base.add(getPriceTooltip(stack, value, "buy")) }
            it.getSellPrice(stack)?.let { value -> base.add(getPriceTooltip(stack, value, "sell")) }
        }
        return base
    }

    private fun getPriceTooltip(stack: ItemStack, value: Int, key: String): Component {
        // The key becomes "tooltip.shop.buy" or "tooltip.shop.sell", and multiplyValue is handed
        // over as the scaling function.
        return ToolTipEventHandler.numberTooltip(stack, value, "tooltip.shop.$key", ChatFormatting.GOLD, ::multiplyValue)
    }

    /**
     * Each later call paints over the earlier ones, so this order fixes which layer ends up on
     * top.
     */
    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
        m_7025_(poses, mouseX, mouseY)
    }

    companion object {
        private val GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/container/bank.png")

        /**
         * Converts the value to Long before multiplying, so 5 and 16 give 80 without Int overflow.
         */
        private fun multiplyValue(value: Number, size: Long): Long {
            return value.toLong() * size
        }
    }
}
