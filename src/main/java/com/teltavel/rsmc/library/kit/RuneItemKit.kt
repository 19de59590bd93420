/*
 * Describes one runecrafting tier: progression numbers derived from tierValue, the blocks and
 * items held by a RuneItemKitRegister, and the skill guides and item values added in postInit. The
 * constructor computes the numbers and builds the register. The block and item properties call
 * get() on the register's entries on every read, so they only work once those entries exist.
 * postInit adds guides to the runecrafting and magic skills and prices the talisman and orb in
 * runes.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.block.BlockRuneAltarRuins
import com.teltavel.rsmc.block.BlockRuneRift
import com.teltavel.rsmc.block.BlockRuneWisp
import com.teltavel.rsmc.component1
import com.teltavel.rsmc.component2
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.material.Material

/**
 * The weight passed to ItemKit is 1 / tierValue, so higher tiers get smaller weights; a tier of 2
 * gives 0.5.
 */
class RuneItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val biomes: Array<ResourceKey<Biome>>,
    val dimensionData: RunecraftingDimensionData,
    val reductionChance: Float
): ItemKit(name, 1f / tierValue.toFloat()) {

    /**
     * This is a triangular number minus one: tierValue 2 gives 2*3/2 - 1 = 2, and tierValue 4
     * gives 9.
     */
    val level = (tierValue * (tierValue + 1) / 2).toInt() - 1
    val exp = tierValue * 0.5 + 4.5
    val usageLevel = ((tierValue - 1) * 4).toInt()
    /**
     * This is always at least 10, so the division in multipleRuneGuides never divides by zero;
     * tierValue 2 gives 14.
     */
    val multipleLevel = (tierValue*tierValue).toInt() + 10
    /**
     * Integer division adds one stone per 20 levels: level 2 needs 1 stone, level 44 needs 3.
     */
    val animaStonesRequired = level / 20 + 1

    private val register = RuneItemKitRegister(name, this)

    val feature: FeatureSet<NoneFeatureConfiguration, RuneAltarRuinsFeature> = register.feature
    val ruins: BlockRuneAltarRuins get() = register.ruins.get()
    val altar: BlockRuneAltar get() = register.altar.get()
    val wisp: BlockRuneWisp get() = register.wisp.get()
    val rift: BlockRuneRift get() = register.rift.get()
    val rune: Item get() = register.rune.get()
    val talisman: ItemTalisman get() = register.talisman.get()
    val orb: Item get() = register.orb.get()

    /**
     * Each guide unlocks at the kit's level. Its description is followed by one line for each
     * biome key, built from that key's namespace and path.
     */
    private fun addGuide(category: String, stack: ItemStack, skill: SkillBase) {
        skill.skillGuide.addGuide(
            TitledItemGuide(
                level,
                stack,
                TranslatableComponent("guide.${skill.name}.${category}.notification", stack.m_41786_()),
                listOf(TranslatableComponent("guide.${skill.name}.${category}.description", stack.m_41786_())) + biomes.map {
                    val (namespace, path) = it.m_135782_()
                    TranslatableComponent("biome.$namespace.$path")
                }
            ),
            "guide.${skill.name}.${category}.category"
        )
    }

    override fun postInit() {
        addGuide("runes", rune.stack, Skills.RUNECRAFTING)
        multipleRuneGuides()
        addGuide("orbs", orb.stack, Skills.MAGIC)

        ItemValues.builtin {
            // A talisman is valued at ten runes.
            talisman += rune * 10
            // The orb is valued at 90% of an uncharged orb plus 32 of this rune plus 4 cosmic
            // runes.
            orb += (ItemLibrary.item_orb_uncharged.get() + rune * 32 + ItemLibrary.Rune.cosmic.rune * 4) * 9 / 10
        }

    }

    private fun multipleRuneGuides() {
        // With multipleLevel 14, this gives 300 / 14 = 21 guides, at levels 14, 28 and so on up to
        // 294, showing stacks of 2 to 22 runes. If multipleLevel is above 300, no guides are
        // added.
        val guideCount = 300 / multipleLevel
        for (i in 1..guideCount) {
            val stack = rune.stack(i+1)
            Skills.RUNECRAFTING.skillGuide.addGuide(
                TitledItemGuide(
                    multipleLevel*i,
                    stack,
                    TranslatableComponent("guide.runecrafting.multiple_runes.notification", i+1, stack.m_41786_()),
                    listOf(TranslatableComponent("guide.runecrafting.multiple_runes.description", i+1, stack.m_41786_()))
                ),
                "guide.runecrafting.multiple_runes.category"
            )
        }
    }

    companion object {
        val RUNE_ALTAR_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76278_)
            .m_60918_(SoundType.f_56742_)
            .m_60913_(-1.0F, 10000.0F)
            .m_60955_()

        /**
         * These match the altar properties, with one more setting given a constant 15.
         */
        val RUNE_ALTAR_RUINS_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76278_)
            .m_60953_ { 15 }
            .m_60918_(SoundType.f_56742_)
            .m_60913_(-1.0F, 10000.0F)
            .m_60955_()
    }



}
