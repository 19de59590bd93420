/*
 * Wraps a living entity for script code and exposes it unchanged as entity.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.world.entity.LivingEntity

class EntityWrapper(val entity: LivingEntity)
