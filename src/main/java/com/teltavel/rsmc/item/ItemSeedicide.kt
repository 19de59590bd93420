/*
 * Removes seed drops and turns them into skill XP. Each seed stack whose plant seed the dropping
 * entity canAccess is dropped from the list. Its entries add twice their exp to the matching
 * skill, and the totals are then awarded once for each skill. Seeds without plant data, or that
 * the entity cannot access, stay in the drops.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.farming.data.PlantData
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * destroy seeds to gain skill xp
 */
class ItemSeedicide(properties: Properties) : Item(properties), DropCleaner {

    companion object {
        private fun getPlantData(item: Item): PlantData?
        {
            // Libraries are searched in the order Crop, Herb, Berry, Wood, Fruit. The first seed
            // match wins, and null is returned if none match.
            ItemLibrary.Crop.firstOrNull { it.seed == item }?.plantData?.also { return@getPlantData it }
            ItemLibrary.Herb.firstOrNull { it.seed == item }?.plantData?.also { return@getPlantData it }
            ItemLibrary.Berry.firstOrNull { it.seed == item  }?.plantData?.also { return@getPlantData it }
            ItemLibrary.Wood.firstOrNull { it.seed == item  }?.plantData?.also { return@getPlantData it }
            ItemLibrary.Fruit.firstOrNull { it.seed == item  }?.plantData?.also { return@getPlantData it }
            return null
        }
    }

    override fun clean(event: CleanDropsEvent): Boolean {
        // This is a separate list, so removing from event.items inside the loop does not affect
        // the iteration.
        val seedItems = event.items.filter { it.m_41720_() is ItemSeed }
        if(seedItems.isEmpty()) return false
        // The linked map keeps skills in the order they were first seen, and XP is awarded in that
        // order.
        val xp = linkedMapOf<SkillBase, Double>()
        val entity = event.entityLiving
        seedItems.forEach { stack ->
            getPlantData(stack.m_41720_())?.plantSeed?.also { seed ->
                if(seed.canAccess(entity)) {
                    seed.forEach {
                        // XP is counted once per stack, whatever its size. Two stacks each giving
                        // 10 exp to the same skill add up to 40.
                        xp[it.skillBase] = xp.getOrDefault(it.skillBase, 0.0) + (2 * it.exp)
                    }
                    event.items.remove(stack)
                }
            }
        }
        // Returns false when no seed was accessible, which leaves the drops unchanged.
        if(xp.isEmpty()) return false
        xp.forEach { (skill, exp) ->
            entity.getRsmc().skills[skill].addXP(exp, entity)
        }
        return true
    }

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
