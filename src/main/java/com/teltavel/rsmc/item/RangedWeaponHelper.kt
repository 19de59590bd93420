package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.entity.aiming.ProjectileHeading
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.AbstractArrow
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

object RangedWeaponHelper {
    // Same answer on both sides; only the server spawns the projectile.
    fun useAttack(stack: ItemStack, player: Player, world: Level, heading: ProjectileHeading): Boolean {
        // The cast throws unless the stack's item implements RangedWeapon; callers must check
        // first.
        val weapon = stack.m_41720_() as RangedWeapon
        // Checks run on both sides in the same order, so client and server agree on the result.
        if (!weapon.canUseWeapon(stack, world, player)) return false
        if (useCooldown(player, "lastRangedAttack", weapon.getAttackTime(stack))) return false
        // Aimed before being added to the world, so it enters already moving.
        if (!world.f_46443_) weapon.createProjectile(world, player)?.let {
            heading.aim(it, player, weapon.getVelocity())
            world.m_7967_(it)
        }
        return true
    }

    // The flag says whether the projectile can be picked up after it lands.
    fun createProjectileEntity(type: EntityType<EntityProjectile>, world: Level, entity: LivingEntity, color: Int, pickup: Boolean): EntityProjectile? =
        type.m_20615_(world)?.apply {
            m_5602_(entity)
            // Starts 0.1 below the shooter's m_20188_ height, at its x and z.
            m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_())
            this.color = color
            f_36705_ = if (pickup) AbstractArrow.Pickup.ALLOWED else AbstractArrow.Pickup.DISALLOWED
        }

    // One unit of the ammo is used up, except in creative.
    fun onPlayerUse(weapon: RangedWeapon, ammo: ItemStack, player: Player, world: Level) {
        // In creative the ammo stack is never shrunk.
        if (!player.m_7500_()) ammo.m_41774_(1)
    }
}
