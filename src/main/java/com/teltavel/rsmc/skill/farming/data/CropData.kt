/*
 * Builds the farming settings for a crop from its kit. Seed, block, generator, level, experience
 * and phase count come from the kit, while phase time, disease chance and patch type are fixed for
 * all crops.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

class CropData(kit: CropItemKit) : PlantData {
    override val phases: Int = kit.phases
    override val seed: Item = kit.seed
    override val block: Block = kit.farming
    override val generator = kit.feature.feature.get() as BlockGenerator
    /**
     * Planting gives half the kit experience and a health check gives 5x, so kit experience 10
     * gives 5.0 and 50.0.
     */
    override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience / 2.0)
    override val checkHealth =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 5.0)
    /**
     * 6000 is half the phase time of bushes and herbs, and crops also have the lowest disease
     * chance of the four.
     */
    override val phaseTime: Int = 6000
    override val diseaseChance: Double = 0.1
    override val farmingPatch = FarmingPatches.crop

    init {
        initGuide(kit.level, "crop")
    }
}
