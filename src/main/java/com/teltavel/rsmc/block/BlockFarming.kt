/*
 * A crop block backed by a TileEntityFarming entity that only its owner may break or harvest.
 * Non-owners get a negative break value and a throttled notice, and using the block as a non-owner
 * only registers them as a watcher. For the owner, use runs a fixed chain of checks: plant data,
 * health requirements, dead, diseased, then growth. Only after all of these pass is GrowPlantEvent
 * posted and, on the server, the plant's generator run. A server-only ticker drives the entity,
 * and finished or diseased plants show colored particles.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.world.getDouble
import net.minecraft.Util
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.common.MinecraftForge
import java.util.Random

class BlockFarming(properties: Properties, private val fluidState: FluidState? = null) : Block(properties), EntityBlock {
    /**
     * Owners, and positions with no TileEntityFarming, get the default value; everyone else gets
     * -1.0f.
     */
    override fun m_5880_(state: BlockState, player: Player, worldIn: BlockGetter, pos: BlockPos): Float {
        val plant = worldIn.m_7702_(pos) as? TileEntityFarming ?: return super.m_5880_(state, player, worldIn, pos)

        if(plant.isOwner(player))
            return super.m_5880_(state, player, worldIn, pos)

        // The result of useCooldown with key lastNotify.farming and 80L decides whether the notice
        // is skipped; either way the value stays -1.0f.
        if(useCooldown(player, "lastNotify.farming", 80L))
            return -1.0f

        // The notice is sent only where f_46443_ is set, the same flag that withholds the server
        // ticker below.
        if (player.f_19853_.f_46443_)
            player.m_6352_(TranslatableComponent("info.plant.not_yours"), Util.f_137441_)

        return -1.0f
    }

    /**
     * No loot stacks are produced for this block.
     */
    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> {
        return listOf()
    }

    /**
     * removeCompost is called for this position before the default destruction runs.
     */
    override fun onDestroyedByPlayer(state: BlockState, level: Level, pos: BlockPos, player: Player, willHarvest: Boolean, fluid: FluidState?): Boolean {
        level.removeCompost(pos)
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid)
    }

    override fun m_5888_(state: BlockState): FluidState {
        return fluidState ?: super.m_5888_(state)
    }

    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) {
        val plant = world.m_7702_(pos) as? TileEntityFarming ?: return

        if(plant.isDiseased())
            doParticles(world, pos, rand, Colors.Plant.diseased)

        if(plant.isFinishedGrowing())
            doParticles(world, pos, rand, Colors.cyan.base)
    }

    /**
     * color is packed as 0xRRGGBB, so 0xFF8000 gives r=1.0, g=128/255≈0.502 and b=0.0. Five
     * particles are spawned at random offsets in [0,1) on each axis from pos.getDouble(), with the
     * channels passed as the particle's extra arguments.
     */
    private fun doParticles(world: Level, pos: BlockPos, rand: Random, color: Int) {
        val r = ((color shr 16) and 0xFF) / 255.0
        val g = ((color shr 8) and 0xFF) / 255.0
        val b = ((color) and 0xFF) / 255.0
        val corner = pos.getDouble()

        for (i in 0..4) {
            val point = corner.m_82520_(rand.nextDouble(), rand.nextDouble(), rand.nextDouble())
            world.m_7106_(ParticleLibrary.spell.get(), point.f_82479_, point.f_82480_, point.f_82481_, r, g, b)
        }
    }

    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity {
        return TileEntityFarming(pos, state)
    }

    /**
     * Returns null where f_46443_ is set, so ticking only runs on the other side; ServerTicker is
     * cast to the requested ticker type.
     */
    override fun <T : BlockEntity?> m_142354_(world: Level, state: BlockState, type: BlockEntityType<T>): BlockEntityTicker<T>? {
        return if(world.f_46443_) null else TileEntityFarming.ServerTicker as BlockEntityTicker<T>
    }

    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, handIn: InteractionHand, hit: BlockHitResult): InteractionResult {
        val plant = world.m_7702_(pos) as? TileEntityFarming
            ?: return InteractionResult.SUCCESS

        // Non-owners are only recorded as watching, and no plant logic runs for them.
        if(!plant.isOwner(player)) {
            plant.updateWatchingPlayer(world, player)
            return InteractionResult.SUCCESS
        }

        // A block with no matching PlantDatas entry does nothing.
        val plantData = PlantDatas.findMatchingPlant(this)
            ?: return InteractionResult.SUCCESS

        // When checkAndNotify fails, the interaction ends.
        if(!plantData.checkHealth.checkAndNotify(player))
            return InteractionResult.SUCCESS

        if(plant.isDead()) {
            if(world.f_46443_)
                player.m_6352_(TranslatableComponent("info.plant.dead"), Util.f_137441_)

            return InteractionResult.SUCCESS
        }

        if(plant.isDiseased()) {
            if(world.f_46443_)
                player.m_6352_(TranslatableComponent("info.plant.unhealthy"), Util.f_137441_)

            return InteractionResult.SUCCESS
        }

        // For a growing plant the client returns at once. The server reports either unmet growing
        // conditions or, for a healthy plant, its progress; for example, percentComplete 0.4567
        // shows as 45.67%.
        if(!plant.isFinishedGrowing()) {
            if(world.f_46443_)
                return InteractionResult.SUCCESS

            if(!plantData.canGrowHere(world, pos))
                player.m_6352_(TranslatableComponent("info.plant.conditions"), Util.f_137441_)
            else if(plant.isHealthy()) {
                val percent = String.format("%.2f", plant.percentComplete * 100.0)
                player.m_6352_(TranslatableComponent("info.plant.healthy", "$percent%"), Util.f_137441_)
            }

            return InteractionResult.SUCCESS
        }

        // A cancelled GrowPlantEvent stops the harvest on both sides.
        if(MinecraftForge.EVENT_BUS.post(GrowPlantEvent(player, world, pos, this)))
            return InteractionResult.SUCCESS

        // Health requirements are applied, and the generator runs with the world's own random,
        // only where f_46443_ is clear.
        if(!world.f_46443_){
            plantData.checkHealth.applyAll(player)
            plantData.generator.generate(world as ServerLevel, world.f_46441_, pos)
        }

        return InteractionResult.SUCCESS
    }
}
