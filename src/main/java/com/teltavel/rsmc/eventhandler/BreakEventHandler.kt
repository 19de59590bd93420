package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.ToolRequirements
import net.minecraft.world.InteractionHand
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** A block breaks only when the player meets its break requirement and the held tool's; the break requirement's experience is then granted. */
object BreakEventHandler {
    @SubscribeEvent
    fun onBreak(event: BlockEvent.BreakEvent) {
        val player = event.player
        val block = BreakRequirements[event.state.m_60734_().m_5456_()]
        val tool = ToolRequirements[player.m_21120_(InteractionHand.MAIN_HAND).m_41720_()]
        // A missing requirement counts as met. all stops at the first failure, so only that one
        // notifies. Experience is granted for the block only, never the tool.
        if (listOfNotNull(block, tool).all { it.checkAndNotify(player, notify = true) }) block?.applyAll(player)
        else event.isCanceled = true
    }
}
