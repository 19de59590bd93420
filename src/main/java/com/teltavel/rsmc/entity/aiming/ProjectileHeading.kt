package com.teltavel.rsmc.entity.aiming

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.LivingEntity

// Sets a projectile's flight from its shooter.
fun interface ProjectileHeading {
    /**
     * useAttack calls this on the server, before the projectile enters the world.
     */
    fun aim(projectile: EntityProjectile, shooter: LivingEntity, velocity: Float)
}
