package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

/** The default: the plant needs open sky above it. */
object OpenSkyEnvironment : FarmingEnvironment {
    /**
     * Checks the block above the plant, not the plant's own position.
     */
    override fun canGrow(world: Level, pos: BlockPos) = world.m_45527_(pos.m_6630_(1))
}
