/*
 * Handles crafting runes at the altar. Use with rune essence checks the runecrafting requirement
 * from the kit's level and exp. On the server it then takes the whole held stack, applies the
 * requirement scaled by the essence count, and gives count × (1 + level / multipleLevel) runes.
 * Any other held item falls back to the base use.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

// Binds all the rune essence in hand into the kit's runes, one more per essence each multipleLevel levels (the kit's guides).
class BlockRuneAltar(properties: Properties, private val kit: RuneItemKit) : Block(properties) {
    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val held = player.m_21120_(hand)
        if (held.m_41720_() != ItemLibrary.item_rune_essence.get()) return super.m_6227_(state, world, pos, player, hand, hit)
        val requirements = SkillRequirements().require(Skills.RUNECRAFTING, kit.level, kit.exp)
        if (!requirements.checkAndNotify(player)) return InteractionResult.FAIL
        if (!world.f_46443_) {
            // The count is read before the stack is emptied, because the payout and the experience
            // scale both depend on it.
            val count = held.m_41613_()
            held.m_41764_(0)
            // The scale is the essence count, so crafting ten essence at once applies the
            // requirement ten times over.
            requirements.applyAll(player, count.toDouble())
            // Integer division applies. With multipleLevel 11, level 10 gives 1 rune per essence
            // and level 22 gives 3, so 10 essence makes 30 runes. The level is read after
            // applyAll.
            val perEssence = 1 + player.getRsmc().skills[Skills.RUNECRAFTING].currentLevel / kit.multipleLevel
            // Stacks the inventory cannot take are dropped at the player.
            kit.rune.getStacks(count * perEssence).forEach { if (!player.m_150109_().m_36054_(it)) player.m_36176_(it, false) }
        }
        return InteractionResult.SUCCESS
    }
}
