/*
 * Builds the wither skeleton's mob variant and stores it in MobVariants under the entity type's
 * registry path. The builder gets four skill levels and five equipment bonuses. It also gets black
 * metal armour and hand items, the WitherSkeleton drops and a "clue.hard" drop. getVariant then
 * ties the result to EntityType.WITHER_SKELETON alone.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object WitherSkeletonSetup : (MobVariants, Map<String, Any>) -> Unit {
    override fun invoke(builtin: MobVariants, args: Map<String, Any>) {
        val entityType = EntityType.WITHER_SKELETON
        val builder = MobVariants.Builder()
        with(builder) {
            level(Skills.CONSTITUTION, 59)
            level(Skills.ATTACK, 32)
            level(Skills.STRENGTH, 35)
            level(Skills.DEFENCE, 36)
            bonus(EquipmentStats.accuracyMelee, 15)
            bonus(EquipmentStats.powerMelee, 14)
            bonus(EquipmentStats.defenceMelee, 9)
            bonus(EquipmentStats.defenceMagic, 1)
            bonus(EquipmentStats.defenceRanged, 4)
            val metal = ItemLibrary.Metal.black
            // Each armour piece gets the TRIM decoration 0xFF0000 before being registered for its
            // slot; the weapons and shield below use the same value.
            getStack(metal.boots).apply { applyDecoration(DecorationLayer.TRIM, 0xFF0000) }.also {
                equipment(it, RSMCEquipmentSlot.FEET, 1f)
            }
            getStack(metal.platelegs).apply { applyDecoration(DecorationLayer.TRIM, 0xFF0000) }.also {
                equipment(it, RSMCEquipmentSlot.LEGS, 1f)
            }
            getStack(metal.chestplate).apply { applyDecoration(DecorationLayer.TRIM, 0xFF0000) }.also {
                equipment(it, RSMCEquipmentSlot.CHEST, 1f)
            }
            getStack(metal.helmet).apply { applyDecoration(DecorationLayer.TRIM, 0xFF0000) }.also {
                equipment(it, RSMCEquipmentSlot.HEAD, 1f)
            }
            // Every black weapon except the greatsword is trimmed and registered for both MAINHAND
            // and OFFHAND with the one decorated stack.
            metal.weapons.filter { it != metal.greatsword }.forEach {
                getStack(it).apply { applyDecoration(DecorationLayer.TRIM, 0xFF0000) }.also {
                    equipment(it, RSMCEquipmentSlot.MAINHAND, 1f)
                    equipment(it, RSMCEquipmentSlot.OFFHAND, 1f)
                }
            }
            getStack(metal.shield).apply { applyDecoration(DecorationLayer.TRIM, 0xFF0000) }.also {
                equipment(it, RSMCEquipmentSlot.OFFHAND, 1f)
            }
            // The defender is registered untrimmed, and only for OFFHAND.
            equipment(getStack(metal.defender), RSMCEquipmentSlot.OFFHAND, 1f)
            basicDrops(this, WitherSkeleton.drops)
            // 0.0078125 is exactly 1/128, the figure BatSetup writes as 1 / 128.0 for "clue.easy".
            drop("clue.hard", 0.0078125)
        }
        val id = entityType.registryName!!.path
        builtin[id] = builder.getVariant(id, listOf(entityType))
    }
}
