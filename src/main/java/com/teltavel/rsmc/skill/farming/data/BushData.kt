/*
 * Builds the farming settings for a berry bush from its kit. Seed, block, generator, level,
 * experience and phase count come from the kit. Growth time, disease chance and patch type are the
 * same for every bush.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

class BushData(kit: BerryItemKit) : PlantData {
    override val phases: Int = kit.phases
    override val seed: Item = kit.seed
    override val block: Block = kit.plants.farming.get()
    /**
     * The cast throws ClassCastException if the kit's feature is not a BlockGenerator.
     */
    override val generator = kit.feature.feature.get() as BlockGenerator
    /**
     * Planting gives 3x the kit experience and a health check gives 50x, so kit experience 10
     * gives 30 and 500.
     */
    override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 3)
    override val checkHealth =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * 50)
    override val phaseTime: Int = 12000
    override val diseaseChance: Double = 0.2
    override val farmingPatch = FarmingPatches.bush

    init {
        initGuide(kit.level, "bush")
    }
}
