/*
 * A slab block that keeps vanilla slab behaviour unchanged.
 */
package com.teltavel.rsmc.block

import net.minecraft.world.level.block.SlabBlock

class BlockSlab(properties: Properties) : SlabBlock(properties)
