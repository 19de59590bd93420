/*
 * Builds the farming settings for a herb from its kit. Seed, block, generator, level and
 * experience come from the kit, while phase count, phase time, disease chance and patch type are
 * fixed for all herbs.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

class HerbData(kit: HerbItemKit) : PlantData {
    override val seed: Item = kit.seed
    override val block: Block = kit.farming
    /**
     * The cast throws ClassCastException if the kit's feature is not a BlockGenerator.
     */
    override val generator = kit.feature.feature.get() as BlockGenerator
    /**
     * Planting gives the kit experience. Health checks give 10x. Example: 8
     * gives 8.0 and 80.0.
     */
    override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    override val checkHealth =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 10.0)
    /**
     * Four phases, fixed here, while crops and bushes take their phase count from the kit.
     */
    override val phases: Int = 4
    override val phaseTime: Int = 12000
    /**
     * At 0.4, herbs have the highest disease chance of the four plant types, twice that of bushes
     * and four times that of crops.
     */
    override val diseaseChance: Double = 0.4
    override val farmingPatch = FarmingPatches.herb

    init {
        initGuide(kit.level, "herb")
    }
}
