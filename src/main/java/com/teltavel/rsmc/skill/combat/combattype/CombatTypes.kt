/*
 * Holds the combat types; ranged weapons prefer the main hand.
 */
package com.teltavel.rsmc.skill.combat.combattype

import net.minecraft.world.InteractionHand

object CombatTypes {
    val ranged = CombatType("ranged", InteractionHand.MAIN_HAND)
}
