/*
 * Handles picking a plant. Use first checks the plant's requirements on both sides and fails with
 * a notice when they are unmet. On the server it then sets the picked block, applies the
 * requirements and rolls the pick drops into the player's inventory. Breaking rolls plant.drops
 * with the same PICK source and spills them at the block.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.kit.PickablePlant
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

// The full block of a pickable plant. Using it needs the plant's requirement: it becomes the picked
// block, the player gets the pick drops and the experience. Breaking it rolls the plant's drops.
class BlockPickable(properties: Properties, private val plant: PickablePlant) : Block(properties) {
    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // The check runs on the client as well, so both sides return FAIL together.
        if (!plant.requirements.checkAndNotify(player)) return InteractionResult.FAIL
        if (!world.f_46443_) {
            // The picked block's default state replaces this one.
            world.m_46597_(pos, plant.drop.get().m_49966_())
            plant.requirements.applyAll(player)
            // The table is rolled fresh on each pick, so the result can differ between picks.
            plant.pickDrops.drops().getDrops(DropTableContext(player, DropSource.PICK))
                .forEach { if (!player.m_150109_().m_36054_(it)) player.m_36176_(it, false) }
        }
        return InteractionResult.SUCCESS
    }

    override fun m_6240_(world: Level, player: Player, pos: BlockPos, state: BlockState, blockEntity: BlockEntity?, tool: ItemStack) {
        // Each stack is spawned as an item at the broken block's position.
        plant.drops.drops().getDrops(DropTableContext(player, DropSource.PICK)).forEach { Block.m_49840_(world, pos, it) }
    }
}
