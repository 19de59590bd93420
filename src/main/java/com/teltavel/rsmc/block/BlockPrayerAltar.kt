/*
 * An altar block with plain block behaviour.
 */
package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block

class BlockPrayerAltar(properties: Properties) : Block(properties)
