/*
 * A fence block that keeps vanilla fence behaviour unchanged.
 */
package com.teltavel.rsmc.block

import net.minecraft.world.level.block.FenceBlock

class BlockFence(properties: Properties) : FenceBlock(properties)
