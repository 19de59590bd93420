/*
 * Builds the farming settings for a fruit tree from its kit. Seed, block, generator, level and
 * experience come from the kit. Phase count, phase time, disease chance and patch type are fixed.
 * It is the only one of these plant types that overrides farmingEnvironment.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.AnyEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

class FruitTreeData(kit: FruitItemKit) : PlantData {
    override val seed: Item = kit.seed
    override val block: Block = kit.plants.farming.get()
    override val generator = kit.feature.feature.get() as BlockGenerator
    override val plantSeed = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    override val checkHealth =
        SkillRequirements().require(Skills.FARMING, kit.level, kit.experience * kit.experience)
    /**
     * Phase count and phase time are fixed here rather than taken from the kit, and 36000 is the
     * longest phase time of the four plant types.
     */
    override val phases: Int = 6
    override val phaseTime: Int = 36000
    override val diseaseChance: Double = 0.25
    override val farmingPatch = FarmingPatches.fruit
    override val farmingEnvironment: AnyEnvironment = AnyEnvironment

    init {
        initGuide(kit.level, "fruit")
    }
}
