/*
 * Ruins of a rune altar, holding the kit they belong to.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.level.block.Block

class BlockRuneAltarRuins(properties: Properties, val kit: RuneItemKit) : Block(properties)
