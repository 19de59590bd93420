/*
 * Drives the drop types with a random whose float roll is fixed, so each branch comes out the same
 * on every run.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import kotlin.random.Random

class DropTest {
    init { LoadedMod.load() }
    /**
     * Every bit draw returns 0 and nextFloat always returns f, so the test chooses each roll
     * directly.
     */
    private class Roll(val f: Float) : Random() {
        override fun nextBits(bitCount: Int) = 0
        override fun nextFloat() = f
    }
    private fun drops(drop: Drop, roll: Float) =
        drop.getDrops(DropTableContext(Player(Level(false)), DropSource.PICK, Roll(roll))).map { it.item to it.count }

    @Test
    fun pickRollsByWeightAndChanceGatesEachDrop() {
        val bone = Items.f_42500_
        val flesh = Items.f_42583_
        val pick = PickDrop(listOf(ItemDrop(bone, 1, 1, weight = 1f), ItemDrop(flesh, 2, 2, weight = 3f)))
        // The weights are 1 and 3, out of 4. A roll of 0.2 scales to 0.8, inside bone's first
        // unit; 0.25 scales to 1.0, already in flesh's range.
        assertEquals(listOf(bone to 1), drops(pick, .2f))
        assertEquals(listOf(flesh to 2), drops(pick, .25f))
        // An empty PickDrop yields nothing rather than failing.
        assertEquals(listOf<Any>(), drops(PickDrop(listOf()), .2f))
        val half = ItemDrop(bone, 1, 1, chance = .5f)
        // With chance 0.5, a roll of 0.4 drops and a roll of 0.5 does not, so the roll must be
        // strictly below the chance.
        assertEquals(listOf(bone to 1), drops(half, .4f))
        assertEquals(listOf<Any>(), drops(half, .5f))
        // A zero-count item and the table "none" together yield nothing.
        assertEquals(listOf<Any>(), drops(ListDrop(listOf(ItemDrop(bone, 0, 0), TableDrop("none"))), .1f))
        // A provider drop gives its 64 as one stack.
        assertEquals(listOf(bone to 64), drops(ProviderDrop(DropNote(ItemStack(bone), 64)), .1f))
    }
}
