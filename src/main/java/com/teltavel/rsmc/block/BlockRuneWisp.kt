/*
 * A rune wisp block, holding its rune kit.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.level.block.Block

class BlockRuneWisp(properties: Properties, val kit: RuneItemKit) : Block(properties)
