/*
 * A door block that keeps vanilla door behaviour unchanged.
 */
package com.teltavel.rsmc.block

import net.minecraft.world.level.block.DoorBlock

class BlockDoor(properties: Properties) : DoorBlock(properties)
