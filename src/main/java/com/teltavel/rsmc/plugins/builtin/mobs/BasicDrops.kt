package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.mobvariant.MobVariants

/**
 * Gives the variant the mob's own item drops, besides its drop tables.
 */
fun basicDrops(builder: MobVariants.Builder, drops: Drop) = builder.drop(drops)
