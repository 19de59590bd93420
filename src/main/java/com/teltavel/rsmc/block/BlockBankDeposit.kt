/*
 * A block that, when used with the main hand, puts the held stack in a one-element list and passes
 * it to DepositStrategy.bankItems with the player's rsmc bank. If that call reports an incomplete
 * deposit, the player is told.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.bank.strategy.DepositStrategy
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.sendMessage
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

class BlockBankDeposit(properties: Properties) : Block(properties) {
    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Off-hand uses go to the default handling, so only the main-hand stack is ever deposited.
        if(hand == InteractionHand.OFF_HAND)
            return super.m_6227_(state, world, pos, player, hand, hit)

        val itemInHand: ItemStack = player.m_21120_(hand)
        val items = listOf(itemInHand)

        if(!DepositStrategy.bankItems(items, player.getRsmc().bank))
            sendMessage(player, "info.bank.deposit.incomplete", world)

        // Success is returned whether or not the deposit completed.
        return InteractionResult.SUCCESS
    }
}
