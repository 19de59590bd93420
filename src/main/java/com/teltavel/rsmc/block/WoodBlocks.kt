package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.AxeItem
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.DoorBlock
import net.minecraft.world.level.block.FenceBlock
import net.minecraft.world.level.block.FenceGateBlock
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.block.SlabBlock
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.StairBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material
import net.minecraft.world.phys.BlockHitResult
import java.util.Random

// A wild or grown crop; breaking it is gated by BreakRequirements. The plant data is read late,
// because it needs items and features that register after blocks.
class BlockCrop(val name: String, plantData: () -> PlantData) :
    Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60918_(SoundType.f_56740_)) {
    val plantData by lazy(plantData)
}

// Right-clicking with an axe strips the log into the stripped block, keeping its axis.
class BlockLog(properties: Properties, particles: BlockAnimateTick, private val stripped: (() -> Block)?) : BlockLogBase(properties, particles) {
    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val held = player.m_21120_(hand)
        val target = stripped?.invoke()
        if (target == null || held.m_41720_() !is AxeItem) return super.m_6227_(state, world, pos, player, hand, hit)
        if (!world.f_46443_) {
            world.m_46597_(pos, target.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_) as Direction.Axis))
            held.m_41622_(1, player) { }
        }
        return InteractionResult.SUCCESS
    }
}

class BlockLogGen(properties: Properties, particles: BlockAnimateTick) : BlockLogBase(properties, particles)

class BlockTreeLeaves(properties: Properties, private val particles: BlockAnimateTick) : Block(properties) {
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = particles.animateTick(state, world, pos, rand)
}

// Grows into the kit's tree on a random tick, one time in seven.
class BlockSapling(properties: Properties, private val particles: BlockAnimateTick, private val tree: () -> BlockGenerator) : Block(properties) {
    override fun m_7455_(state: BlockState, world: ServerLevel, pos: BlockPos, rand: Random) {
        if (rand.nextInt(7) == 0) tree().generate(world, rand, pos)
    }

    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = particles.animateTick(state, world, pos, rand)
}

class BlockSlab(properties: Properties) : SlabBlock(properties)

class BlockStairs(base: () -> BlockState, properties: Properties) : StairBlock(base, properties)

class BlockFence(properties: Properties) : FenceBlock(properties)

class BlockFenceGate(properties: Properties) : FenceGateBlock(properties)

class BlockDoor(properties: Properties) : DoorBlock(properties)

class BlockPrayerAltar(properties: Properties) : Block(properties)
