/*
 * An environment with no condition, so plants may grow anywhere.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

object AnyEnvironment : FarmingEnvironment {
    override fun canGrow(world: Level, pos: BlockPos) = true
}
