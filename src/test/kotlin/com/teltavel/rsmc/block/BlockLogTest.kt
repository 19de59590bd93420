/*
 * Checks that a log's placement state takes its AXIS from the clicked face and that rotation maps
 * the axis, and that planks drop one of themselves.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.Direction
import net.minecraft.core.Direction.Axis
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.block.RotatedPillarBlock.f_55923_ as AXIS
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BlockLogTest {
    init { LoadedMod.load() }
    val wood = ItemLibrary.Wood.oak

    @Test
    fun `logs follow the clicked face and turn with the block, planks drop themselves`() {
        val log = wood.log
        // A hit on the EAST face places the log along X.
        val hit = BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.EAST, pos, false)
        val x = log.m_5573_(BlockPlaceContext(Player(ServerLevel()), InteractionHand.MAIN_HAND, hit))!!
        assertEquals(Axis.X, x.m_61143_(AXIS))
        // A 90 degree turn either way swaps X and Z, a 180 degree turn keeps X, and the default Y
        // state stays Y under rotation.
        val z = log.m_6843_(x, Rotation.CLOCKWISE_90)!!
        assertEquals(Axis.Z, z.m_61143_(AXIS))
        assertEquals(Axis.X, log.m_6843_(z, Rotation.COUNTERCLOCKWISE_90)!!.m_61143_(AXIS))
        assertEquals(Axis.X, log.m_6843_(x, Rotation.CLOCKWISE_180)!!.m_61143_(AXIS))
        assertEquals(Axis.Y, log.m_6843_(log.m_49966_(), Rotation.CLOCKWISE_90)!!.m_61143_(AXIS))
        val drops = wood.planks.m_7381_(wood.planks.m_49966_(), LootContext.Builder())
        assertEquals(listOf(wood.planks.m_5456_() to 1), drops.map { it.m_41720_() to it.m_41613_() })
    }
}
