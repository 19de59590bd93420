package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.phys.Vec3
import java.util.Random

// Places a plant or structure at pos.
interface BlockGenerator {
    fun generate(world: WorldGenLevel, rand: Random, pos: BlockPos): Boolean
}

// The block's lower corner
fun BlockPos.getDouble() = Vec3(m_123341_().toDouble(), m_123342_().toDouble(), m_123343_().toDouble())
