/*
 * Describes a growable plant: its seed, block, phases, timing, disease chance and skill
 * requirements. Where it may grow is decided by both its patch and its environment, and the
 * environment is open sky unless an implementer overrides it. initGuide lists the seed in the
 * farming guide at most once, because guidedSeeds outlives the plant data objects.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.environment.OpenSkyEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

/** Seeds whose farming guide is already listed; plant data is rebuilt on every kit read. */
private val guidedSeeds = mutableSetOf<Item>()

interface PlantData {
    val phases: Int
    val seed: Item
    val block: Block
    val generator: BlockGenerator
    val plantSeed: SkillRequirements
    val checkHealth: SkillRequirements
    val phaseTime: Int
    val diseaseChance: Double
    val farmingPatch: FarmingPatch
    val farmingEnvironment: FarmingEnvironment get() = OpenSkyEnvironment

    // Both checks must pass: compost below but a roof above fails under the default environment.
    fun canGrowHere(world: Level, pos: BlockPos) = farmingPatch.canGrow(world, pos) && farmingEnvironment.canGrow(world, pos)

    /** Lists the seed in the farming guide under guide.farming.<type>.category, once per seed. */
    fun initGuide(level: Int, type: String) {
        // add returns false for a seed that is already listed, so repeat calls add no duplicate
        // entry.
        if (!guidedSeeds.add(seed)) return
        val stack = ItemStack(seed)
        Skills.FARMING.skillGuide.addGuide(TitledItemGuide(level, stack,
            TranslatableComponent("guide.farming.$type.notification", stack.m_41786_()),
            listOf(TranslatableComponent("guide.farming.$type.description", stack.m_41786_()))), "guide.farming.$type.category")
    }
}
