/*
 * Looks up plant data across the crop, herb, berry, wood and fruit item kits, by block or by seed.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.item.ItemLibrary.Berry
import com.teltavel.rsmc.library.item.ItemLibrary.Crop
import com.teltavel.rsmc.library.item.ItemLibrary.Fruit
import com.teltavel.rsmc.library.item.ItemLibrary.Herb
import com.teltavel.rsmc.library.item.ItemLibrary.Wood
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

object PlantDatas {
    /**
     * Rebuilt on each access and read lazily through property references, so lookups see current
     * plant data and stop at the first match, searching kits in the order listed.
     */
    val all get() = (Crop.map { it::plantData } + Herb.map { it::plantData } + Berry.map { it::plantData } +
            Wood.map { it::plantData } + Fruit.map { it::plantData }).asSequence().map { it() }

    /** The plant data of the kit whose farming block is [block], or null. */
    fun findMatchingPlant(block: Block): PlantData? = all.firstOrNull { it.block == block }

    /**
     * Null when no kit plants this seed.
     */
    fun findBySeed(seed: Item): PlantData? = all.firstOrNull { it.seed == seed }
}
