/*
 * Builds a farming plant definition for a wood tree from its item kit. The phase count, seed,
 * block, generator and skill requirements come from the kit, while growth time, disease chance and
 * patch are fixed values.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator
import kotlin.math.pow

class WoodTreeData(kit: WoodItemKit) : PlantData {
    /**
     * Gives two phases per tier unit; for example, a tierValue of 3 gives 6 phases.
     */
    override val phases = (kit.tierValue * 2).toInt()
    override val seed = kit.seed
    override val block = kit.farming
    override val generator = kit.feature.feature.get() as BlockGenerator
    override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience / 4)
    /**
     * Health-check experience is four times the square of a quarter of the kit's experience, so
     * 100 becomes 25, then 625, then 2500.
     */
    override val checkHealth =
        SkillRequirements().require(Skills.FARMING, kit.level, ((kit.experience / 4).pow(2)) * 4)
    override val phaseTime = 24000
    override val diseaseChance = 0.2
    override val farmingPatch = FarmingPatches.tree

    init {
        initGuide(kit.level, "tree")
    }
}
