/*
 * Defines a crop kit for one tier, deriving level, experience and world feature chance from
 * tierValue. Its blocks, items and feature come from CropItemKitRegister, and the getters resolve
 * registry objects on each access. postInit gates breaking the crop plant on farming level and
 * experience, then sets item values from the tier.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.CropData
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

class CropItemKit(
    name: String,
    val tierValue: Double,
    val phases: Int,
    val color: Int,
) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider, HarvestProvider {

    val level = ((tierValue - 1) * 10).toInt()
    /**
     * Tier 2 gives level 10 and experience 18.
     */
    val experience = tierValue * 9

    /**
     * Tier 1.5 gives 2.25, truncated to 2. It is declared before register because the register
     * reads it during construction, and a property declared later would still read 0 then.
     */
    val featureChance = (tierValue * tierValue).toInt()

    private val register = CropItemKitRegister(this, name)

    val farming: Block get() = register.farming.get()
    val plant: BlockCrop get() = register.plant.get()

    override val seed: Item get() = register.seed.get()
    override val harvest: Item get() = register.harvest.get()
    val plantData get() = CropData(this)

    val feature: FeatureSet<NoneFeatureConfiguration, SingleBlockFeature> = register.feature

    override fun postInit() {

        BreakRequirements.builtin {
            set(plant.m_5456_(), SkillRequirements().require(Skills.FARMING, level, experience))
        }

        ItemValues.builtin {
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
        }
    }
}
