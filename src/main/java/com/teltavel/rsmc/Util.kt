package com.teltavel.rsmc

import net.minecraft.resources.ResourceLocation

/** Parses a hex colour such as "#FF8000" or "ff8000"; null when it cannot be parsed. */
fun String.getRgb(): Int? = removePrefix("#").toIntOrNull(16)

/**
 * Any alpha byte is dropped and the result padded to six hex digits, e.g. 0x80FF gives "0080FF".
 */
fun Int.getColorString(): String = "%06X".format(this and 0xFFFFFF)

/**
 * Lets a ResourceLocation be destructured as val (a, b) = location.
 */
operator fun ResourceLocation.component1(): String = m_135827_()
operator fun ResourceLocation.component2(): String = m_135815_()
