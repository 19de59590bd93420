/*
 * Posts BreakEvents on the Forge bus and checks that the block's skill level, and any requirement
 * registered for the held tool, can cancel the break. A break that goes through grants the block's
 * experience.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.ToolRequirements
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.world.BlockEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BreakEventHandlerTest {
    init { LoadedMod.load() }

    @Test
    fun `breaking needs the block's and the tool's requirements and grants the block's experience`() {
        val level = ServerLevel()
        val p = Player(level)
        val mining = p.getRsmc().skills[Skills.MINING]
        // post returns true when the event is cancelled, so breaks is true only for an allowed
        // break.
        val breaks = { state: BlockState -> !MinecraftForge.EVENT_BUS.post(BlockEvent.BreakEvent(level, BlockPos(0, 64, 0), state, p)) }
        val ore = ItemLibrary.Ore.mithril
        assertFalse(breaks(ore.block.m_49966_()))
        // Mithril needs Mining 55, and the refusal sends exactly one message naming that skill and
        // level.
        assertEquals("info.skill.level_required[skill.mining[], 55]", p.messages.single().toString())
        mining.addXP(1e6, p)
        assertTrue(breaks(ore.block.m_49966_()))
        // The allowed break adds exactly ore.experience to the 1e6.
        assertEquals(1e6 + ore.experience, mining.experience)
        val tool = Item(Item.Properties())
        // Mining 110 is beyond what 1e6 experience gives, as the two refusals below show. The
        // tool's requirement blocks even Blocks.f_50493_, which has none of its own.
        ToolRequirements[tool] = SkillRequirements().require(Skills.MINING, 110)
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack(tool))
        assertFalse(breaks(Blocks.f_50493_.m_49966_()))
        assertFalse(breaks(ore.block.m_49966_()))
    }
}
