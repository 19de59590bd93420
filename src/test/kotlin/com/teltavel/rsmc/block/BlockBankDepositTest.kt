/*
 * Drives the bank deposit block with the package's click helper. A main-hand right-click moves the
 * whole held stack into the player's bank and merges it with a banked stack of the same item. An
 * off-hand click passes and moves nothing, and a full bank keeps the stack and sends a single
 * message.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BlockBankDepositTest {
    init { LoadedMod.load() }
    val block = ItemLibrary.block_bank_deposit.get()
    val planks = ItemLibrary.Wood.oak.planks

    @Test
    fun `right-click banks the main-hand stack, joining a banked stack of the same item`() {
        // pos and click come from the internal helpers in BlockFarmingTest.kt.
        val s = ServerLevel().apply { m_46597_(pos, block.m_49966_()) }
        val p = Player(s)
        val bank = p.getRsmc().bank.items
        p.m_21008_(InteractionHand.MAIN_HAND, planks.stack(5))
        assertEquals(InteractionResult.SUCCESS, s.click(p))
        p.m_21008_(InteractionHand.MAIN_HAND, planks.stack(3))
        s.click(p)
        assertTrue(p.m_21120_(InteractionHand.MAIN_HAND).m_41619_())
        // The 5 and then 3 planks end up as one banked entry of 8, not as two entries.
        assertEquals(listOf(planks.m_5456_() to 8), bank.map { it.m_41720_() to it.m_41613_() })
        val off = planks.stack(2).also { p.m_21008_(InteractionHand.OFF_HAND, it) }
        // An off-hand click returns PASS and leaves all 2 planks in that hand.
        assertEquals(InteractionResult.PASS, s.click(p, InteractionHand.OFF_HAND))
        assertEquals(2, off.m_41613_())
    }

    @Test
    fun `a full bank keeps the stack and tells the player`() {
        val c = Level(true).apply { m_46597_(pos, block.m_49966_()) }
        val p = Player(c)
        // 400 banked entries of one item each leave no room, so none of the 5 held planks move,
        // not even part of them.
        repeat(400) { p.getRsmc().bank.items += Items.f_42398_.stack }
        val held = planks.stack(5).also { p.m_21008_(InteractionHand.MAIN_HAND, it) }
        c.click(p)
        assertEquals(5, held.m_41613_())
        assertEquals(listOf("info.bank.deposit.incomplete"), p.keys)
    }
}
