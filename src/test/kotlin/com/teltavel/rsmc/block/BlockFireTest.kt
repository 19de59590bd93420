/*
 * Tests for a fire block placed at pos. hold returns the very stack it puts in hand, so counts can
 * be read after clicks change it in place. The tests cover feeding logs under a cooldown, seeded
 * cooking rolls, a full inventory dropping the result, contact damage and the fire burning out.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BlockFireTest {
    init { LoadedMod.load() }
    val wood = ItemLibrary.Wood
    val s = ServerLevel()
    val p = Player(s)
    fun hold(stack: ItemStack) = stack.also { p.m_21008_(InteractionHand.MAIN_HAND, it) }
    fun fire() = s.m_46597_(pos, wood.common.fire.m_49966_())

    @Test
    fun `a log feeds the fire once per cooldown when the firemaking level allows`() {
        fire()
        val logs = hold(wood.common.log.stack(3))
        // Two clicks in a row use only one log, because the second falls within the cooldown; that
        // one log gives 24.0 Firemaking experience.
        assertEquals(InteractionResult.SUCCESS, s.click(p))
        s.click(p)
        assertEquals(2, logs.m_41613_())
        assertEquals(24.0, p.getRsmc().skills[Skills.FIREMAKING].experience)
        // After 40 ticks the cooldown is over and a second log is used.
        s.tick(40)
        s.click(p)
        assertEquals(1, logs.m_41613_())
        val oak = hold(wood.oak.log.stack)
        s.tick(40)
        // The oak log click returns SUCCESS, yet the one oak log stays in hand.
        assertEquals(InteractionResult.SUCCESS, s.click(p))
        assertEquals(1, oak.m_41613_())
    }

    @Test
    fun `raw fish cooks on the fire by the mod's recipes and the cooked fish is valued from the raw`() {
        val fish = ItemLibrary.Fish
        fire()
        // Rolls 0.73, then 0.24, against the success rate 0.5: the first shrimp burns to nothing.
        s.f_46441_.setSeed(0)
        val shrimp = hold(fish.shrimp.raw.stack(3))
        // The first shrimp burns: one raw is used and inventory slots 1 to 40 stay empty.
        assertEquals(InteractionResult.SUCCESS, s.click(p))
        assertEquals(2, shrimp.m_41613_())
        assertTrue((1 until 41).all { p.m_150109_().m_8020_(it).m_41619_() })
        // The second roll succeeds: the cooked shrimp goes to slot 1, because the raw ones hold
        // the held slot, and it gives 10.0 Cooking experience.
        s.click(p)
        assertEquals(1, shrimp.m_41613_())
        assertEquals(fish.shrimp.cooked, p.m_150109_().m_8020_(1).m_41720_())
        assertEquals(10.0, p.getRsmc().skills[Skills.COOKING].experience)
        hold(fish.rocktail.raw.stack)
        // A raw rocktail and an Items.f_42620_ both get FAIL on the common fire.
        assertEquals(InteractionResult.FAIL, s.click(p))
        hold(Items.f_42620_.stack)
        assertEquals(InteractionResult.FAIL, s.click(p))
        // On the magic wood's fire, a raw shrimp gets FAIL.
        s.m_46597_(pos, wood.magic.fire.m_49966_())
        hold(fish.shrimp.raw.stack)
        assertEquals(InteractionResult.FAIL, s.click(p))
        assertEquals(15, ItemValues.valueOf(fish.herring.cooked.stack))
        // With the inventory full, the shrimp that burns gives nothing and the cooked one drops at the player.
        fire()
        // Slots 1 to 35, that is 35 slots, are filled, and the raw shrimp take the held slot, so
        // the inventory has no free slot.
        for (slot in 1 until 36) p.m_150109_().m_6836_(slot, Items.f_42620_.stack)
        s.f_46441_.setSeed(0)
        val full = hold(fish.shrimp.raw.stack(3))
        s.click(p)
        s.click(p)
        assertEquals(1, full.m_41613_())
        // The cooked shrimp is the only item entity in the level; the burnt one left nothing.
        assertEquals(fish.shrimp.cooked, (s.entities.single() as ItemEntity).m_32055_().m_41720_())
    }

    @Test
    fun `fire burns whoever touches it and goes out when its time runs out`() {
        fire()
        // Calling m_7892_ with the player records exactly one hit of 1f from
        // DamageSource.f_19305_.
        wood.common.fire.m_7892_(s.m_8055_(pos), s, pos, p)
        assertEquals(DamageSource.f_19305_ to 1f, p.damage.single().let { it.key to it.value })
        // The fire lasts exactly 1200 ticks: it is still there after 1199 and turns into
        // Blocks.f_50016_ on the next tick.
        s.tick(1199)
        assertEquals(wood.common.fire, s.m_8055_(pos).m_60734_())
        s.tick(1)
        assertEquals(Blocks.f_50016_, s.m_8055_(pos).m_60734_())
    }
}
