/*
 * Ammunition families; ammo and launchers each carry one.
 */
package com.teltavel.rsmc.item

enum class ProjectileType { ARROW, BOLT }
