/*
 * Stores mob variants and offers a builder that collects levels, bonuses, weighted equipment and
 * drops, then snapshots them into a MobVariant.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.TableDrop
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack

/** Variants keyed by the entity's registry path. */
object MobVariants : KeyValueDataManager<String, MobVariant>() {
    /**
     * The linked maps keep entries in first-insertion order; setting a level or bonus again
     * overwrites the value in its original place.
     */
    class Builder {
        private val levels = linkedMapOf<SkillBase, Int>()
        private val bonuses = linkedMapOf<EquipmentStat, Int>()
        private val equipment = linkedMapOf<RSMCEquipmentSlot, MutableList<Pair<ItemStack, Float>>>()
        private val drops = mutableListOf<Drop>()

        fun level(skill: SkillBase, level: Int) {
            levels[skill] = level
        }

        fun bonus(stat: EquipmentStat, value: Int) {
            bonuses[stat] = value
        }

        fun equipment(stack: ItemStack, slot: RSMCEquipmentSlot, weight: Float) {
            // Repeated calls for one slot append; the weights are kept as given and not
            // normalised.
            equipment.getOrPut(slot) { mutableListOf() } += stack to weight
        }

        fun drop(drop: Drop) {
            drops += drop
        }

        /** The named drop table, rolled with [chance]. */
        fun drop(table: String, chance: Double) = drop(TableDrop(table, chance = chance.toFloat()))

        /**
         * Copies every collection, so later builder calls do not change a variant already made,
         * and the builder can produce several variants.
         */
        fun getVariant(id: String, entityTypes: List<EntityType<*>>) =
            MobVariant(id, entityTypes, levels.toMap(), bonuses.toMap(), equipment.mapValues { it.value.toList() }, drops.toList())
    }
}
