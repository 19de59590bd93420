/*
 * The patch types, which share FarmingPatch's compost-below check and differ only in name.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

object FarmingPatches {
    val bush = FarmingPatch("bush")
    val crop = FarmingPatch("crop")
    val fruit = FarmingPatch("fruit")
    val herb = FarmingPatch("herb")
    val tree = FarmingPatch("tree")
}
