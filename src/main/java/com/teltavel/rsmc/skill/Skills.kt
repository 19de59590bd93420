/*
 * Declares every skill as a named singleton. Each skill() call builds a SkillBase from a name and
 * two colours and appends it to all, so all keeps declaration order and get looks skills up by
 * that name.
 */
package com.teltavel.rsmc.skill

object Skills {
    /**
     * Mutable and public, and filled while the object initialises, so it lists every skill only
     * after Skills is first touched.
     */
    val all = mutableListOf<SkillBase>()
    /**
     * The two colours become the (primary, secondary) pair of the SkillBase.
     */
    private fun skill(name: String, primary: Int, secondary: Int) = SkillBase(name, primary to secondary).also { all += it }

    val ATTACK = skill("attack", 0x9B2B1F, 0xE8C43A)
    val STRENGTH = skill("strength", 0x1E7A3C, 0xD23A2A)
    val DEFENCE = skill("defence", 0x5A6FB4, 0xE0E0E0)
    val RANGED = skill("ranged", 0x5E7A2A, 0xC9B27A)
    val PRAYER = skill("prayer", 0xE8E8D0, 0x7FC8E8)
    val MAGIC = skill("magic", 0x3A4FC8, 0xE0E0E0)
    val RUNECRAFTING = skill("runecrafting", 0xC8B890, 0x3A3A3A)
    val CONSTRUCTION = skill("construction", 0xB49A6A, 0x6A4A2A)
    val CONSTITUTION = skill("constitution", 0xD0D0D0, 0xC81E1E)
    val AGILITY = skill("agility", 0x2A2A5A, 0x3AA0D8)
    val HERBLORE = skill("herblore", 0x3A8A2A, 0xE8E8E8)
    val THIEVING = skill("thieving", 0x6A2A8A, 0x2A2A2A)
    val CRAFTING = skill("crafting", 0x8A6A4A, 0xD8C8A0)
    val FLETCHING = skill("fletching", 0x1E6A6A, 0xC8A05A)
    val SLAYER = skill("slayer", 0x2A2A2A, 0xC81E1E)
    val HUNTER = skill("hunter", 0x8A7A5A, 0x3A3A2A)
    val MINING = skill("mining", 0x3A5A6A, 0xA0A0A0)
    val SMITHING = skill("smithing", 0x5A5A5A, 0xE8A02A)
    val FISHING = skill("fishing", 0x8AA0C8, 0x2A4A8A)
    val COOKING = skill("cooking", 0x5A2A6A, 0xE8E8E8)
    val FIREMAKING = skill("firemaking", 0xE86A1E, 0xE8D03A)
    val WOODCUTTING = skill("woodcutting", 0x6A8A3A, 0x6A4A2A)
    val FARMING = skill("farming", 0x2A6A2A, 0xA0C85A)

    /**
     * Linear, case-sensitive search: the first match wins, and an unknown name gives null.
     */
    operator fun get(name: String): SkillBase? = all.firstOrNull { it.name == name }
}
