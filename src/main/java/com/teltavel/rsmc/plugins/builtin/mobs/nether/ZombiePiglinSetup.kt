/*
 * Builds the zombified piglin's mob variant with four skill levels, its ZombiePiglin drops and a
 * "clue.hard" drop at 0.0078125 (1/128). It stores the variant under the entity's registry path
 * and, unlike the wither skeleton, sets no bonuses or equipment.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object ZombiePiglinSetup : (MobVariants, Map<String, Any>) -> Unit {
    override fun invoke(builtin: MobVariants, args: Map<String, Any>) {
        val entityType = EntityType.ZOMBIFIED_PIGLIN
        val builder = MobVariants.Builder()
        with(builder) {
            level(Skills.CONSTITUTION, 44)
            level(Skills.ATTACK, 16)
            level(Skills.STRENGTH, 18)
            level(Skills.DEFENCE, 20)
            basicDrops(this, ZombiePiglin.drops)
            drop("clue.hard", 0.0078125)
        }
        val id = entityType.registryName!!.path
        builtin[id] = builder.getVariant(id, listOf(entityType))
    }
}
