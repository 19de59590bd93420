package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.world.phys.Vec3

// The block's lower corner
fun BlockPos.getDouble() = Vec3(m_123341_().toDouble(), m_123342_().toDouble(), m_123343_().toDouble())
