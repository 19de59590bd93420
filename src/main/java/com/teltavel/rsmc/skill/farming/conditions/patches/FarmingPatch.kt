package com.teltavel.rsmc.skill.farming.conditions.patches

import com.teltavel.rsmc.block.BlockCompost
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

/** A patch type; a plant grows on compost placed below it. */
class FarmingPatch(val name: String) {
    /**
     * Only the block directly under the plant is checked.
     */
    fun canGrow(world: Level, pos: BlockPos) = world.m_8055_(pos.m_7495_()).m_60734_() is BlockCompost
}
