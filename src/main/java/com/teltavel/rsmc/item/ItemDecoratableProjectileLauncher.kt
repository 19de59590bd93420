/*
 * Projectile launcher that also takes decorations; getBaseItem stays null.
 */
package com.teltavel.rsmc.item

class ItemDecoratableProjectileLauncher(properties: Properties, projectileType: ProjectileType, velocity: Float, attackTime: Long) :
    ItemProjectileLauncher(properties, projectileType, velocity, attackTime), DecoratableItem
