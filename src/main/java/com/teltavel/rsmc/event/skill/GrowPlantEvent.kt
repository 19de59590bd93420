package com.teltavel.rsmc.event.skill

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraftforge.eventbus.api.Cancelable
import net.minecraftforge.eventbus.api.Event

/** Posted before a grown plant is harvested; cancelling it stops the harvest. */
@Cancelable
class GrowPlantEvent(val player: Player, val world: Level, val pos: BlockPos, val block: Block) : Event()
