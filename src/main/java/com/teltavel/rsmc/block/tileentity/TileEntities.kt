package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.Util
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState
import java.util.UUID

object Tickers {
    val compostBin = BlockEntityTicker<TileEntityCompostBin> { _, _, _, bin -> bin.tick() }
}

// Takes up to CAPACITY plant items, composts them for COMPOST_TIME ticks, then gives as many compost blocks.
class TileEntityCompostBin(pos: BlockPos, state: BlockState) : BlockEntity(EntityLibrary.tileCompostBin.get(), pos, state) {
    private var fill = 0
    private var time = 0

    fun tick() {
        if (fill >= CAPACITY && time < COMPOST_TIME) time++
    }

    fun use(world: Level, player: Player, hand: InteractionHand): InteractionResult {
        val held = player.m_21120_(hand)
        if (fill >= CAPACITY && time >= COMPOST_TIME) {
            if (!world.f_46443_) {
                val compost = (m_58900_().m_60734_() as BlockCompostBin).compostBlock.stack(fill)
                if (!player.m_150109_().m_36054_(compost)) player.m_36176_(compost, false)
                fill = 0
                time = 0
                m_6596_()
            }
            return InteractionResult.SUCCESS
        }
        val item = held.m_41720_()
        if (fill >= CAPACITY || !(item is ItemSeed || item is ItemHerb || item is ItemHerbGrimy || item is ItemFruit)) return InteractionResult.PASS
        if (!world.f_46443_) {
            held.m_41774_(1)
            fill++
            m_6596_()
        }
        return InteractionResult.SUCCESS
    }

    companion object {
        const val CAPACITY = 15
        const val COMPOST_TIME = 2400
    }
}

// A planted patch: grows one phase per phaseTime ticks while it can grow there; at the end of a phase
// a diseased plant dies, a healthy one may catch disease (diseaseChance) or else advances.
class TileEntityFarming(pos: BlockPos, state: BlockState) : BlockEntity(EntityLibrary.tileFarming.get(), pos, state) {
    var owner: UUID? = null
    private var phase = 0
    private var time = 0
    private var diseased = false
    private var dead = false
    private val plantData by lazy { PlantDatas.findMatchingPlant(m_58900_().m_60734_()) }

    // A patch nobody planted belongs to everyone.
    fun isOwner(player: Player) = owner == null || owner == player.m_20148_()

    fun updateWatchingPlayer(world: Level, player: Player) {
        if (world.f_46443_) player.m_6352_(TranslatableComponent("info.plant.not_yours"), Util.f_137441_)
    }

    fun isDead() = dead
    fun isDiseased() = diseased && !dead
    fun isHealthy() = !diseased && !dead
    fun isFinishedGrowing() = plantData?.let { phase >= it.phases } ?: false

    val percentComplete: Double
        get() = plantData?.let { (phase * it.phaseTime + time).toDouble() / (it.phases * it.phaseTime) } ?: 0.0

    companion object {
        val ServerTicker = BlockEntityTicker<TileEntityFarming> { world, pos, _, plant ->
            val data = plant.plantData ?: return@BlockEntityTicker
            if (plant.dead || plant.phase >= data.phases || !data.canGrowHere(world, pos)) return@BlockEntityTicker
            if (++plant.time < data.phaseTime) return@BlockEntityTicker
            plant.time = 0
            when {
                plant.diseased -> plant.dead = true
                world.f_46441_.nextDouble() < data.diseaseChance -> plant.diseased = true
                else -> plant.phase++
            }
            plant.m_6596_()
        }
    }
}

// Burns for the given ticks; the server puts the fire out when they run out.
class TileEntityFire(pos: BlockPos, state: BlockState) : BlockEntity(EntityLibrary.tileFire.get(), pos, state) {
    private var remaining = 0

    fun startBurning(burnTime: Int) {
        remaining = burnTime
    }

    companion object {
        val ClientTicker = BlockEntityTicker<TileEntityFire> { _, _, _, fire -> fire.remaining-- }
        val ServerTicker = BlockEntityTicker<TileEntityFire> { world, pos, _, fire ->
            if (--fire.remaining <= 0) world.m_7471_(pos, false)
        }
    }
}
