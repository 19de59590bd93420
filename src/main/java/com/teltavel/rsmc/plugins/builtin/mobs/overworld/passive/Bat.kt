/*
 * Base drops of the bat variant: common bones and nothing else.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object Bat {
    val drops = ItemLibrary.common_bones.drops()
}
