/*
 * Checks the built-in entity shops: their stock and prices, what the shop screen draws and shows
 * in tooltips, and how a Forge interaction with a fisherman villager opens its shop. screen builds
 * a ScreenShop on the stub client classes and gives it a font that records each text as text@x,y.
 * It also gives it a Minecraft whose player holds 1234 gold pieces, then renders once and returns
 * that record.
 */
package com.teltavel.rsmc.trading

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenShop
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.player.LocalPlayer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ShopTest {
    init { LoadedMod.load() }
    val bronze = ItemLibrary.Metal.bronze
    val general = EntityShops["none"]!!
    val weapons = EntityShops["weaponsmith"]!!

    private fun screen(shop: Shop?, page: Int = 0): Pair<ScreenShop, List<String>> {
        val drawn = mutableListOf<String>()
        val s = ScreenShop(ContainerShop(0, Inventory(null), shop).apply { currentPageIndex = page }, Inventory(null), TextComponent("Shop"))
        val font = object : Font() {
            // Records each drawn text with its coordinates cut to whole pixels, in drawing order,
            // and returns 0 instead of an end x.
            override fun m_92889_(p: PoseStack, t: Component, x: Float, y: Float, c: Int) = 0.also { drawn += "$t@${x.toInt()},${y.toInt()}" }
        }
        // Made here both to be injected below and because the stub keeps the last Minecraft made
        // as the current client.
        val mc = Minecraft().apply { f_91074_ = LocalPlayer(Level(true)).apply { getRsmc().goldPieces = 1234 } }
        // The font and Minecraft fields are protected on Screen and nothing fills them in this
        // setup, so reflection sets them before rendering.
        mapOf("f_96547_" to font, "f_96541_" to mc).forEach { (f, v) -> Screen::class.java.getDeclaredField(f).run { isAccessible = true; set(s, v) } }
        s.m_6305_(PoseStack(), 0, 0, 0f)
        return s to drawn
    }

    @Test
    fun builtinShopsStockAndPrice() {
        assertEquals(listOf(10, 10, 100), listOf(0, 3, 6).map { general.stock[it]!!.amount })
        assertEquals(200, general.getBuyPrice(ItemLibrary.item_knife.get().stack))
        assertEquals(60, weapons.getBuyPrice(bronze.sword.stack))
        // 36 is 0.6 of the buy price of 60.
        assertEquals(36, weapons.getSellPrice(bronze.sword.stack))
    }

    @Test
    fun priceBranches() {
        assertNull(weapons.getSellPrice(bronze.bar.stack))
        assertNull(general.getSellPrice(Items.f_42414_.stack))
        val farmer = EntityShops["farmer"]!!
        assertEquals(10, farmer.getBuyPrice(farmer.stock[45]!!.stack))
        assertNull(farmer.getBuyPrice(ItemLibrary.Potion.dose4.get().stack))
    }

    @Test
    fun screenLabelsAndTooltips() {
        val (s, drawn) = screen(general)
        // Page labels come first, both 1 since the general store fits on one page. The title's x
        // of 76 equals (176 − 24) / 2, with 176 the stub image width and 24 the stub font's width
        // for the four letters of Shop.
        assertEquals(listOf("1@13,148", "1@157,148", "Shop@76,4", "container.inventory[]@25,148", "gui.trade.coins[1234]@25,136"), drawn)
        assertEquals("textures/gui/container/bank.png", RenderSystem.shaderTextures[0].path)
        val tip = s.m_96555_(ItemLibrary.item_hammer_stone.get().stack(3)).map { it.toString() }
        // Three hammers: at 200 each they buy for 600, and at 1 each they sell for 3.
        assertEquals(listOf("item.rsmc.item_hammer_stone[]", "tooltip.shop.buy[200, 600]", "tooltip.shop.sell[1, 3]"), tip)
        // With no shop, the tooltip keeps only the name line from the stub Screen.
        assertEquals(1, screen(null).first.m_96555_(bronze.bar.stack).size)
    }

    @Test
    fun pageLabelsWrap() {
        val shop = EntityShops.Builder().apply { stock(bronze.bar, 120, 1) }.getShop("x", 1.0, 0.6, EntityType.f_20492_, null, null)
        // The left label names the previous page and the right one the next, wrapping round. There
        // are three pages here, so page 0 shows 3 and 2, and page 2 shows 2 and 1.
        assertEquals(listOf("3@13,148", "2@157,148"), screen(shop).second.take(2))
        assertEquals(listOf("2@13,148", "1@157,148"), screen(shop, 2).second.take(2))
    }

    @Test
    fun interactingWithAFishermanOpensItsShop() {
        val mc = Minecraft().apply { f_91074_ = LocalPlayer(Level(true)) }
        val level = ServerLevel()
        val player = ServerPlayer(level)
        val fisherman = Villager(EntityType.f_20492_, level).apply { m_34375_(m_7141_().m_35565_(VillagerProfession.f_35591_)) }
        val event = PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, fisherman)
        // post returning true means a handler cancelled the event, with SUCCESS as its
        // cancellation result.
        assertTrue(MinecraftForge.EVENT_BUS.post(event))
        assertEquals(InteractionResult.SUCCESS, event.cancellationResult)
        val menu = player.f_36096_ as ContainerShop
        val fish = ItemLibrary.Fish
        // Slots 9 to 14 hold the six raw fish in stock order, and slot 15 holds Items.f_41852_.
        assertEquals(listOf(fish.shrimp.raw, fish.crayfish.raw, fish.sardine.raw, fish.herring.raw, fish.anchovies.raw, fish.mackerel.raw, Items.f_41852_),
            (9..15).map { menu.m_38853_(it).m_7993_().m_41720_() })
        // The client's screen, on the client's menu built from the shop name sent
        val screen = mc.f_91080_ as ScreenShop
        val mackerel = screen.m_6262_().m_38853_(14).m_7993_()
        // A one-item stack, so each and total match: buy 25, sell 15, again 0.6 of the buy price.
        assertEquals(listOf("item.rsmc.item_raw_mackerel[]", "tooltip.shop.buy[25, 25]", "tooltip.shop.sell[15, 15]"), screen.m_96555_(mackerel).map { it.toString() })
    }
}
