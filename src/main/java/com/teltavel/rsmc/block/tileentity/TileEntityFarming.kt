/*
 * Tracks a planted farming patch. The ticker advances time inside a phase. At each phase end the
 * plant dies if diseased, else it may catch disease, else it moves to the next phase. Growth stops
 * once dead, finished, or unable to grow here. With no matching plant data, nothing ticks and the
 * patch reports 0% and unfinished.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.Util
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState
import java.util.UUID

// A planted patch: grows one phase per phaseTime ticks while it can grow there; at the end of a phase
// a diseased plant dies, a healthy one may catch disease (diseaseChance) or else advances.
class TileEntityFarming(pos: BlockPos, state: BlockState) : BlockEntity(EntityLibrary.tileFarming.get(), pos, state) {
    /**
     * When null, isOwner accepts every player.
     */
    var owner: UUID? = null
    private var phase = 0
    private var time = 0
    private var diseased = false
    private var dead = false
    /**
     * The lookup from this tile's block runs once, on first use, and the result is kept.
     */
    private val plantData by lazy { PlantDatas.findMatchingPlant(m_58900_().m_60734_()) }

    // A patch nobody planted belongs to everyone.
    fun isOwner(player: Player) = owner == null || owner == player.m_20148_()

    fun updateWatchingPlayer(world: Level, player: Player) {
        // The message is sent only when called on the client; on the server the call does nothing.
        if (world.f_46443_) player.m_6352_(TranslatableComponent("info.plant.not_yours"), Util.f_137441_)
    }

    fun isDead() = dead
    /**
     * A dead plant counts as neither diseased nor healthy, whatever its diseased flag says.
     */
    fun isDiseased() = diseased && !dead
    fun isHealthy() = !diseased && !dead
    /**
     * A patch with no plant data is never finished.
     */
    fun isFinishedGrowing() = plantData?.let { phase >= it.phases } ?: false

    /**
     * For example, phases 4, phaseTime 100, phase 2 and time 50 give (200 + 50) / 400 = 0.625.
     */
    val percentComplete: Double
        get() = plantData?.let { (phase * it.phaseTime + time).toDouble() / (it.phases * it.phaseTime) } ?: 0.0

    companion object {
        val ServerTicker = BlockEntityTicker<TileEntityFarming> { world, pos, _, plant ->
            val data = plant.plantData ?: return@BlockEntityTicker
            // While stopped, time does not advance, so growth resumes where it paused once the
            // plant can grow again.
            if (plant.dead || plant.phase >= data.phases || !data.canGrowHere(world, pos)) return@BlockEntityTicker
            // The pre-increment means that with phaseTime 100 the 100th tick ends the phase.
            if (++plant.time < data.phaseTime) return@BlockEntityTicker
            plant.time = 0
            when {
                // A disease caught at one phase end kills the plant at the next, without the phase
                // advancing.
                plant.diseased -> plant.dead = true
                // A diseaseChance of 0.1 gives a 10% chance at each healthy phase end, and that
                // phase does not advance.
                world.f_46441_.nextDouble() < data.diseaseChance -> plant.diseased = true
                else -> plant.phase++
            }
            // The tile is marked changed only at phase ends, not on every tick.
            plant.m_6596_()
        }
    }
}
