/*
 * Builds the bat's mob variant and stores it in MobVariants under the bat's registry path. It gets
 * four skill levels of 8 or 5, two defence bonuses, its Bat drops and a "clue.easy" drop.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

import net.minecraft.world.entity.EntityType

internal object BatSetup : Function2<MobVariants, Map<String, Any?>, Unit>{
    override fun invoke(
        variants: MobVariants,
        args: Map<String, Any?>,
    ) {
        val vanilla = EntityType.BAT
        val variant = MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 8)
            level(Skills.ATTACK, 5)
            level(Skills.STRENGTH, 5)
            level(Skills.DEFENCE, 5)

            bonus(EquipmentStats.defenceMelee, 5)
            bonus(EquipmentStats.defenceMagic, 2)

            basicDrops(this, Bat.drops)
            // 1 / 128.0 is 0.0078125; the .0 keeps the division in Double, where 1 / 128 in Int
            // would give 0.
            drop("clue.easy", 1 / 128.0)
        }.getVariant(vanilla.registryName!!.path, listOf(vanilla))

        variants[vanilla.registryName!!.path] = variant
    }
}
