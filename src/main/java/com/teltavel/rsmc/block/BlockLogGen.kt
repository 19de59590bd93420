/*
 * A log block that only passes its particles to BlockLogBase.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick

class BlockLogGen(properties: Properties, particles: BlockAnimateTick) : BlockLogBase(properties, particles)
