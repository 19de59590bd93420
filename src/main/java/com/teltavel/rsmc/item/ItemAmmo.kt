/*
 * Ammunition item that spawns its own coloured projectile that can be picked up, giving back one
 * of this item.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * entityType is called on each createEntity, so the type is read at shot time; createEntity
 * returns null when the type creates no entity.
 */
class ItemAmmo(
    properties: Properties, val projectileType: ProjectileType, private val color: Int,
    private val entityType: () -> EntityType<EntityProjectile>,
) : Item(properties) {
    // Shot ammo can be picked up again as one of this item.
    fun createEntity(world: Level, entity: LivingEntity): EntityProjectile? =
        RangedWeaponHelper.createProjectileEntity(entityType(), world, entity, color, true)?.apply { drop = ItemStack(this@ItemAmmo) }
}
