/*
 * Farming tests, plus helpers shared by the other block tests in this package: a fixed position, a
 * right-click at it, ticking a level and reading the keys of a player's messages. JUnit creates a
 * new instance for each test, so s and p start fresh each time. Each test places blocks at pos and
 * drives them with clicks and ticks, then checks the messages, block swaps, inventory and Farming
 * experience. Seeded randoms make growth and disease outcomes repeatable.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.IPlantable
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.SubscribeEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.util.UUID

/**
 * Every test block goes here, and plant puts compost right below it.
 */
internal val pos = BlockPos(0, 64, 0)
/**
 * Calls the block's m_6227_ with a hit on the UP face at pos and returns the InteractionResult it
 * gives.
 */
internal fun Level.click(p: Player, hand: InteractionHand = InteractionHand.MAIN_HAND) = m_8055_(pos).let {
    it.m_60734_().m_6227_(it, this, pos, p, hand, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, pos, false))
}
/**
 * Runs m_46463_ n times; tests count time in these ticks, for example 40 for a fire cooldown.
 */
internal fun Level.tick(n: Int) = repeat(n) { m_46463_() }
/**
 * Casts every message to TranslatableComponent, so any other kind of message makes the cast throw.
 */
internal val Player.keys get() = messages.map { (it as TranslatableComponent).key }

class BlockFarmingTest {
    init { LoadedMod.load() }
    val flax = ItemLibrary.Crop.flax
    val compost = ItemFactories.compostBlocks[0]
    val s = ServerLevel()
    val p = Player(s)

    /**
     * Puts the first compost block from ItemFactories under pos and flax's farming patch at pos.
     */
    fun plant(l: Level) {
        l.m_46597_(pos.m_7495_(), compost.m_49966_())
        l.m_46597_(pos, flax.farming.m_49966_())
    }

    @Test
    fun `patch grows on compost, reports progress and harvests`() {
        // Seed 0 fixes the level's random, so the progress read after 3000 ticks is the same on
        // every run.
        s.f_46441_.setSeed(0)
        // A patch with no compost below: after 100 ticks the click reports info.plant.conditions.
        s.m_46597_(pos, flax.farming.m_49966_())
        s.tick(100)
        s.click(p)
        // With compost placed, the first click reports healthy at 0.00%. After 3000 more ticks the
        // second report reads 12.50%, the two args checked after dropping the conditions message.
        plant(s)
        s.click(p)
        s.tick(3000)
        s.click(p)
        assertEquals(listOf("info.plant.conditions", "info.plant.healthy", "info.plant.healthy"), p.keys)
        assertEquals(listOf("0.00%", "12.50%"), p.messages.drop(1).map { (it as TranslatableComponent).args[0] })
        // This brings the patch to 24000 ticks since planting, eight times the 3000 that gave
        // 12.50%.
        s.tick(21000)
        val blocked = Player(s)
        // The listener cancels GrowPlantEvent only for the blocked player. It is never
        // unregistered, so it stays on the global bus after this test.
        MinecraftForge.EVENT_BUS.register(object {
            @SubscribeEvent fun on(e: GrowPlantEvent) { if (e.player == blocked) e.setCanceled(true) }
        })
        s.click(blocked)
        // A cancelled harvest leaves the patch block in place.
        assertEquals(flax.farming, s.m_8055_(pos).m_60734_())
        s.click(p)
        // The owner's click swaps the patch for flax.plant and grants 45.0 Farming experience.
        assertEquals(flax.plant, s.m_8055_(pos).m_60734_())
        assertEquals(45.0, p.getRsmc().skills[Skills.FARMING].experience)
    }

    @Test
    fun `diseased patch dies, only its owner is told, breaking it spoils the compost`() {
        val c = Level(true)
        val pc = Player(c)
        // Seed 4096 makes this planting unhealthy by 6000 ticks, and dead 6000 ticks later.
        s.f_46441_.setSeed(4096)
        plant(s)
        s.tick(6000)
        val plant = s.m_7702_(pos) as TileEntityFarming
        // c gets a copy of the patch state and the same tile entity object, so clicks on c read
        // what ticking s changes.
        c.m_46597_(pos, s.m_8055_(pos))
        c.m_151523_(plant)
        c.click(pc)
        s.tick(6000)
        c.click(pc)
        // Under another owner, the click and the two m_5880_ calls that give -1f together add only
        // two not_yours messages, as the key list checks.
        plant.owner = UUID.randomUUID()
        c.click(pc)
        val state = s.m_8055_(pos)
        assertEquals(-1f, flax.farming.m_5880_(state, pc, c, pos))
        assertEquals(-1f, flax.farming.m_5880_(state, pc, c, pos))
        assertEquals(listOf("info.plant.unhealthy", "info.plant.dead", "info.plant.not_yours", "info.plant.not_yours"), pc.keys)
        plant.owner = pc.m_20148_()
        // For the owner, m_5880_ gives 1 / 0.6f / 30, about 0.0556.
        assertEquals(1 / 0.6f / 30, flax.farming.m_5880_(state, pc, c, pos))
        // When the owner breaks the patch, the compost below turns into Blocks.f_50493_.
        flax.farming.onDestroyedByPlayer(state, s, pos, p, true, null)
        assertEquals(Blocks.f_50493_, s.m_8055_(pos.m_7495_()).m_60734_())
    }

    @Test
    fun `a full bush is picked for its berries and experience, grows back and drops a berry when broken`() {
        val berry = ItemLibrary.Berry.redberry
        val farming = p.getRsmc().skills[Skills.FARMING]
        s.m_46597_(pos, berry.plants.crop.get().m_49966_())
        // With no Farming experience, picking the full bush fails; 1e6 experience is enough for it
        // to succeed.
        assertEquals(InteractionResult.FAIL, s.click(p))
        farming.addXP(1e6, p)
        assertEquals(InteractionResult.SUCCESS, s.click(p))
        // Picking swaps the crop block for the drop block, puts one berry in inventory slot 0 and
        // adds exactly 3.0 experience.
        assertEquals(berry.plants.drop.get(), s.m_8055_(pos).m_60734_())
        assertEquals(berry.harvest to 1, p.m_150109_().m_8020_(0).let { it.m_41720_() to it.m_41613_() })
        assertEquals(1e6 + 3.0, farming.experience)
        // One m_7455_ call with the level's random turns the picked bush back into the full crop.
        berry.plants.drop.get().m_7455_(s.m_8055_(pos), s, pos, s.f_46441_)
        val full = s.m_8055_(pos)
        assertEquals(berry.plants.crop.get(), full.m_60734_())
        // Breaking the full bush with an empty tool leaves exactly one item entity in the level,
        // holding one berry.
        full.m_60734_().m_6240_(s, p, pos, full, null, ItemStack.EMPTY)
        assertEquals(berry.harvest to 1, (s.entities.single() as ItemEntity).m_32055_().let { it.m_41720_() to it.m_41613_() })
    }

    @Test
    fun `a seed used on compost plants its patch for the planter`() {
        s.m_46597_(pos.m_7495_(), compost.m_49966_())
        p.m_21008_(InteractionHand.MAIN_HAND, flax.seed.stack(2))
        // The use targets the compost block's top face, so the patch goes at pos, above it.
        val use = { flax.seed.m_6225_(UseOnContext(p, InteractionHand.MAIN_HAND, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, pos.m_7495_(), false))) }
        assertEquals(InteractionResult.SUCCESS, use())
        val patch = s.m_7702_(pos) as TileEntityFarming
        // Only the planter owns the new patch; another player does not.
        assertTrue(patch.isOwner(p) && !patch.isOwner(Player(s)))
        // One of the two seeds is used, for 4.5 Farming experience.
        assertEquals(1, p.m_21120_(InteractionHand.MAIN_HAND).m_41613_())
        assertEquals(4.5, p.getRsmc().skills[Skills.FARMING].experience)
        // A second use on the now planted compost returns PASS.
        assertEquals(InteractionResult.PASS, use())
    }

    @Test
    fun `compost bin takes 15 plant items and gives 15 compost when done`() {
        val bin = ItemLibrary.Wood.common.bin
        s.m_46597_(pos, bin.m_49966_())
        val seeds = flax.seed.stack(16)
        p.m_21008_(InteractionHand.MAIN_HAND, seeds)
        // With 16 seeds, the first 15 clicks each take one; the 16th returns PASS and one seed
        // stays in hand.
        val results = (1..16).map { s.click(p) }
        assertEquals(InteractionResult.PASS, results.last())
        assertEquals(1, seeds.m_41613_())
        // At 2399 ticks the bin is not finished, and a click returns PASS. The 2400th tick
        // finishes it.
        s.tick(2399)
        assertEquals(InteractionResult.PASS, s.click(p))
        s.tick(1)
        s.click(p)
        // The leftover seed still fills the held slot, so the 15 compost land in slot 1.
        val out = p.m_150109_().m_8020_(1)
        assertEquals(bin.compostBlock.m_5456_(), out.m_41720_())
        assertEquals(15, out.m_41613_())
        p.m_21008_(InteractionHand.MAIN_HAND, Items.f_42398_.stack)
        // Holding Items.f_42398_, a click on the emptied bin returns PASS.
        assertEquals(InteractionResult.PASS, s.click(p))
        // The compost block sustains even a bare IPlantable that overrides nothing.
        assertTrue(compost.canSustainPlant(compost.m_49966_(), s, pos, Direction.UP, object : IPlantable {}))
    }
}
