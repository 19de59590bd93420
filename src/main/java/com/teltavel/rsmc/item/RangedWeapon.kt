/*
 * Contract that RangedWeaponHelper.useAttack drives: check canUseWeapon, apply a cooldown of
 * getAttackTime, then create the projectile server-side and aim it with getVelocity.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

interface RangedWeapon {
    fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity): Boolean
    fun getVelocity(): Float
    fun getAttackTime(stack: ItemStack): Long
    /**
     * A null result means nothing is shot, yet useAttack still counts the attack.
     */
    fun createProjectile(world: Level, entity: LivingEntity): EntityProjectile?
}
