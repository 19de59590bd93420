/*
 * A fire block that burns for a set time through a TileEntityFire created with the block, damages
 * any entity passed to m_7892_, and lets a player either feed it fuel or cook on it. A click in
 * m_6227_ first tries addFuelToFire. Only when the held item is not fuel, or there is no
 * TileEntityFire at the position, does it fall through to cookItem. cookItem uses CookingRecipes
 * and this block's own SkillRequirements.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.item.getFiremaking
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import java.util.Random

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/**
 * burnTime seeds each new TileEntityFire, and successBonus is added to cooking success rates. The
 * function passed to m_60953_ returns 15 for every state.
 */
class BlockFire(
    properties: Properties,
    private val burnTime: Int,
    val requirements: SkillRequirements,
    private val successBonus: Double,
    private val particles: BlockAnimateTick) :
    Block(properties.m_60953_ { 15 }),
    CookingUtility, EntityBlock {

    // Deals 1.0 of DamageSource.f_19305_ to whatever entity is passed, with no check of entity
    // type or block state.
    override fun m_7892_(state: BlockState, world: Level, pos: BlockPos, entity: Entity) {
        entity.m_6469_(DamageSource.f_19305_, 1.0f)
    }

    // Returns false only when pos holds no TileEntityFire or the held item's block has no
    // firemaking data, which lets the caller try cooking instead. Every other path returns true so
    // the click is used up, even when requirements fail or the cooldown is still running.
    private fun addFuelToFire(world: Level, pos: BlockPos, player: Player, itemInHand: ItemStack): Boolean {
        if (world.m_7702_(pos) !is TileEntityFire)
            return false

        val data = Block.m_49814_(itemInHand.m_41720_()).getFiremaking() ?: return false

        if (!data.requirements.checkAndNotify(player))
            return true

        // The base cooldown is 2 * 20 = 40, adjusted by the player's firemaking skill. A true
        // result from useCooldown ends the click without consuming fuel.
        if (useCooldown(player, "lastFire", player.getRsmc().skills[Skills.FIREMAKING].getCooldown(2 * 20L)))
            return true

        // Fuel is taken and requirements applied only while f_46443_ is false. That is the same
        // flag that selects ServerTicker below, so this work is not repeated on the other side.
        if (!world.f_46443_) {
            PlayerInventoryManager(player).consumeItem(itemInHand, 1)
            data.requirements.applyAll(player, 1.2)
        }

        return true
    }

    // Adds this fire's bonus linearly with no clamp, e.g. base 0.6 with successBonus 0.1 gives
    // 0.7.
    override fun getModifiedSuccessRate(base: Double) = base + successBonus

    // This fire's own requirements are checked before any recipe lookup. An item with no recipe,
    // or a recipe whose useRecipe returns null, yields FAIL.
    private fun cookItem(state: BlockState?, world: Level, player: Player, itemInHand: ItemStack): InteractionResult {
        if (!requirements.checkAndNotify(player))
            return InteractionResult.FAIL

        val item = itemInHand.m_41720_()
        CookingRecipes.getRecipe(item)?.let { recipe ->
            return recipe.useRecipe(player, state, world.f_46441_, itemInHand) ?: InteractionResult.FAIL
        }

        return InteractionResult.FAIL
    }

    override fun m_6227_(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        val itemInHand = player.m_21120_(hand)

        // Fuel takes priority: while a TileEntityFire is present, an item with both firemaking
        // data and a cooking recipe is burned and never cooked.
        if (addFuelToFire(world, pos, player, itemInHand))
            return InteractionResult.SUCCESS

        return cookItem(state, world, player, itemInHand)
    }

    override fun m_7100_(stateIn: BlockState, worldIn: Level, pos: BlockPos, rand: Random) {
        particles.animateTick(stateIn, worldIn, pos, rand)
    }

    override fun m_5940_(
        state: BlockState,
        world: BlockGetter,
        pos: BlockPos,
        context: CollisionContext
    ): VoxelShape {
        // The same shape is returned for every state and context.
        return SHAPE
    }

    override fun m_7381_(
        state: BlockState,
        builder: LootContext.Builder
    ): List<ItemStack> {
        // Drops one stack of Items.f_42414_ whatever the state or loot context.
        return listOf(Items.f_42414_.stack)
    }

    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity {
        // Each new block entity starts burning at once with this block's burnTime.
        return TileEntityFire(pos, state).apply { startBurning(burnTime) }
    }

    override fun <T : BlockEntity?> m_142354_(
        world: Level,
        state: BlockState,
        type: BlockEntityType<T>
    ): BlockEntityTicker<T> {
        // The type argument is not inspected and the casts are unchecked. The ticker chosen
        // depends only on the f_46443_ flag.
        return if (world.f_46443_)
            TileEntityFire.ClientTicker as BlockEntityTicker<T>
        else
            TileEntityFire.ServerTicker as BlockEntityTicker<T>
    }

    companion object {
        /**
         * Spans the full 16 in x and z but only 3 in y, a low slab at the bottom of the block.
         */
        private val SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 3.0, 16.0)
    }
}
