/*
 * Checks Herblore on both sides, but only the server consumes the herb and hands out the clean
 * one.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

// Using a grimy herb cleans one into the kit's clean herb.
class ItemHerbGrimy(private val kit: HerbItemKit) : Item(getProps(ItemGroups.farming)) {
    val requirements = SkillRequirements().require(Skills.HERBLORE, kit.level, kit.experience)

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // Fails on both sides when the requirement is not met.
        if (!requirements.checkAndNotify(player)) return stack.fail
        // The client reports success without changing anything.
        if (world.f_46443_) return stack.success
        requirements.applyAll(player)
        stack.m_41774_(1)
        val clean = kit.clean.stack
        // Using the last herb puts the clean herb in the hand as the result stack.
        if (stack.m_41619_()) return clean.success
        // Otherwise it goes to the inventory, or is dropped at the player when it does not fit.
        if (!player.m_150109_().m_36054_(clean)) player.m_36176_(clean, false)
        return stack.success
    }
}
