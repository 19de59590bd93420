/*
 * Holds herb and liquid potion mixins keyed by item, in two separate managers.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.item.Item

object HerbloreData {
    object Herbs : KeyValueDataManager<Item, PotionMixin>()
    object Liquids : KeyValueDataManager<Item, PotionMixin>()

    /**
     * Both adders register through builtin, one entry per call.
     */
    fun addHerb(item: Item, mixin: PotionMixin) = Herbs.builtin { this[item] = mixin }
    fun addLiquid(item: Item, mixin: PotionMixin) = Liquids.builtin { this[item] = mixin }
}
