/*
 * Runs the compost bin's cycle. fill counts the items added, up to CAPACITY, and time counts ticks
 * only once the bin is full, stopping at COMPOST_TIME. Use on a ready bin pays out fill compost
 * blocks and resets both counters. Otherwise use adds one seed, herb or fruit from the hand. A
 * full bin that is not ready, or any other item, gets PASS. For example, 15 items composted for
 * 2400 ticks give 15 compost blocks.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

// Takes up to CAPACITY plant items, composts them for COMPOST_TIME ticks, then gives as many compost blocks.
class TileEntityCompostBin(pos: BlockPos, state: BlockState) : BlockEntity(EntityLibrary.tileCompostBin.get(), pos, state) {
    private var fill = 0
    /**
     * This counter stays at zero until fill reaches CAPACITY.
     */
    private var time = 0

    fun tick() {
        // The cap keeps time at COMPOST_TIME once reached, so a ready bin stays ready until
        // emptied.
        if (fill >= CAPACITY && time < COMPOST_TIME) time++
    }

    fun use(world: Level, player: Player, hand: InteractionHand): InteractionResult {
        val held = player.m_21120_(hand)
        if (fill >= CAPACITY && time >= COMPOST_TIME) {
            if (!world.f_46443_) {
                // The compost block is taken from this tile's block, which must be a
                // BlockCompostBin, or the cast fails.
                val compost = (m_58900_().m_60734_() as BlockCompostBin).compostBlock.stack(fill)
                if (!player.m_150109_().m_36054_(compost)) player.m_36176_(compost, false)
                // Both counters reset together, so the next batch starts empty and untimed.
                fill = 0
                time = 0
                m_6596_()
            }
            return InteractionResult.SUCCESS
        }
        val item = held.m_41720_()
        if (fill >= CAPACITY || !(item is ItemSeed || item is ItemHerb || item is ItemHerbGrimy || item is ItemFruit)) return InteractionResult.PASS
        if (!world.f_46443_) {
            // Exactly one item leaves the hand per use.
            held.m_41774_(1)
            fill++
            m_6596_()
        }
        return InteractionResult.SUCCESS
    }

    /**
     * Since fill only reaches CAPACITY when full and the payout uses fill, a finished batch always
     * gives CAPACITY compost.
     */
    companion object {
        const val CAPACITY = 15
        const val COMPOST_TIME = 2400
    }
}
