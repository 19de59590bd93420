package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.CookingUtility
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.Random
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState

class CookingRecipe(
    val requirements: SkillRequirements,
    val cooked: Item,
    val burnt: Item,
    val successRate: Double
) {
    /**
     * Null when the requirements fail. On the server one raw item is consumed and the cooked
     * item given, or the burnt one when the roll fails, dropped at the player when the inventory
     * is full; the block may change the success rate.
     */
    fun useRecipe(player: Player, state: BlockState?, random: Random, itemInHand: ItemStack): InteractionResult? {
        if (!requirements.checkAndNotify(player)) return null
        // Past this point only the server acts, so the raw item is consumed and the roll made
        // once.
        if (player.f_19853_.f_46443_) return InteractionResult.SUCCESS

        val rate = (state?.m_60734_() as? CookingUtility)?.getModifiedSuccessRate(successRate) ?: successRate
        // nextDouble lies in [0, 1): a rate of 1.0 or more always succeeds, 0.0 or less never.
        val success = random.nextDouble() < rate
        val inventory = PlayerInventoryManager(player)
        inventory.consumeItem(itemInHand, 1)
        val result = ItemStack(if (success) cooked else burnt)
        if (!inventory.addItem(result)) player.m_36176_(result, false)
        // Experience is only granted for a cooked result, not a burnt one.
        if (success) requirements.applyAll(player)
        return InteractionResult.SUCCESS
    }
}
