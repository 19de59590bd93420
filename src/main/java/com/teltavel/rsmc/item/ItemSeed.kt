/*
 * Requirement checks run on both sides; only the server places the block, sets the owner, applies
 * the requirements and uses up a seed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.BlockCompost
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.context.UseOnContext

// Planted on compost: places the plant's farming block above it, owned by the planter.
class ItemSeed(properties: Properties, val color: Int) : Item(properties) {
    override fun m_6225_(context: UseOnContext): InteractionResult {
        val world = context.m_43725_()
        val player = context.m_43723_()
        val pos = context.m_8083_().m_6630_(1)
        val plant = PlantDatas.findBySeed(this)
        // Returns PASS, not FAIL, when this seed has no plant, the clicked block is not compost or
        // the space above is not empty.
        if (plant == null || world.m_8055_(context.m_8083_()).m_60734_() !is BlockCompost || !world.m_46859_(pos)) return InteractionResult.PASS
        if (!plant.plantSeed.checkAndNotify(player)) return InteractionResult.FAIL
        if (!world.f_46443_) {
            world.m_46597_(pos, plant.block.m_49966_())
            (world.m_7702_(pos) as? TileEntityFarming)?.owner = player.m_20148_()
            plant.plantSeed.applyAll(player)
            context.m_43722_().m_41774_(1)
        }
        return InteractionResult.SUCCESS
    }
}
