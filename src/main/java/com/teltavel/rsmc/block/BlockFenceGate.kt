/*
 * A fence gate block that keeps vanilla gate behaviour unchanged.
 */
package com.teltavel.rsmc.block

import net.minecraft.world.level.block.FenceGateBlock

class BlockFenceGate(properties: Properties) : FenceGateBlock(properties)
