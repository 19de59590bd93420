/*
 * A condition on where a plant may grow, checked per world and position.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

interface FarmingEnvironment {
    fun canGrow(world: Level, pos: BlockPos): Boolean
}
