/*
 * Inputs of one roll; ItemDrop and PickDrop take their randomness from random.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.world.entity.LivingEntity
import kotlin.random.Random

class DropTableContext(val target: LivingEntity, val source: DropSource, val random: Random = Random.Default)
