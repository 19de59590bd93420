package com.teltavel.rsmc.entity.aiming

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.LivingEntity

// Along the shooter's view, with a small spread.
object AimedProjectileHeading : ProjectileHeading {
    /**
     * RangedWeaponHelper calls this before the projectile is added to the world.
     */
    override fun aim(projectile: EntityProjectile, shooter: LivingEntity, velocity: Float) =
        projectile.m_37251_(shooter, shooter.m_146909_(), shooter.m_146908_(), 0f, velocity, 1f)
}
