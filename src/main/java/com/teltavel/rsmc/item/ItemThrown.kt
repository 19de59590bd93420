/*
 * Defines a throwable ranged weapon. On use it checks the preferred hand from the stack's weapon
 * details. It then asks RangedWeaponHelper to attack with an aimed heading. On success it damages
 * the held item and runs the helper's after-use step. createProjectile builds each projectile from
 * the lazily supplied entity type and the item's colour.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.aiming.AimedProjectileHeading
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemThrown(
    properties: Properties,
    private val color: Int,
    private val attackTime: Long,
    private val entityType: () -> EntityType<EntityProjectile>
) : Item(properties), RangedWeapon {
    override fun getVelocity() = 2f

    override fun getAttackTime(stack: ItemStack) = attackTime

    override fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity): Boolean {
        return true
    }

    override fun createProjectile(world: Level, entity: LivingEntity)
    : EntityProjectile? {
        return RangedWeaponHelper.createProjectileEntity(entityType.invoke(), world, entity, color, false)
    }

    override fun m_7203_(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)

        val weaponDetails = stack.getWeaponDetails()
        val preferredHand = weaponDetails?.preferredHand
        // A stack with no weapon details has a null preferred hand, which never equals hand, so
        // such stacks always pass.
        if (preferredHand != hand) {
            return stack.pass
        }

        // A pass returns before any attack, and a fail returns before durability is taken, so a
        // failed throw costs no damage.
        val success = RangedWeaponHelper.useAttack(stack, player, level, AimedProjectileHeading)

        if (!success) {
            return stack.fail
        }

        // One point of damage is applied only when f_46443_ is false, while onPlayerUse still runs
        // in both cases.
        if (!level.f_46443_) {
            player.getRsmc().equipment.damageHeldItems(1, player, hand)
        }

        RangedWeaponHelper.onPlayerUse(this, stack, player, level)

        return stack.success
    }
}
