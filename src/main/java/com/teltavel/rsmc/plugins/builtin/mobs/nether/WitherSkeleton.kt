/*
 * Base drops for the wither skeleton variant: common bones plus Items.f_42500_ as drops(1, 2).
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items

internal object WitherSkeleton {
    val drops = listOf(ItemLibrary.common_bones.drops(), Items.f_42500_.drops(1, 2)).drops()
}
