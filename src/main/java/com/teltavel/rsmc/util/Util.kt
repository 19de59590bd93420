package com.teltavel.rsmc.util

import net.minecraft.nbt.CompoundTag

/** The int under [key], or null when it is missing or not numeric. */
fun CompoundTag.getIntOrNull(key: String): Int? = if (m_128425_(key, 99)) m_128451_(key) else null
