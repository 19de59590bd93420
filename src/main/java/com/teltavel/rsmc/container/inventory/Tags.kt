package com.teltavel.rsmc.container.inventory

import net.minecraft.nbt.CompoundTag

/** A copy without [tags]; null when nothing else is left, so it equals "no tag". */
fun CompoundTag.withoutTags(vararg tags: String): CompoundTag? =
    copy().apply { tags.forEach { m_128473_(it) } }.takeIf { it.m_128431_().isNotEmpty() }
