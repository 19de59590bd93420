/*
 * Describes one ore tier. tierValue sets the mining level, the experience and the stone spirit
 * multiplier. Size, count, max height and the enabled flag come from a per-ore config entry.
 * Construction builds an OreItemKitRegister, then registers a configured ore feature and a placed
 * feature under the same ore_ name. postInit later registers the mining break requirement and,
 * when the ore is enabled, a guide.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.feature.ConfiguredFeatures
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.feature.PlacedFeatures
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.data.worldgen.features.OreFeatures
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.VerticalAnchor
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement
import net.minecraftforge.registries.RegistryObject

class OreItemKit(
    name: String,
    tierValue: Double,
    color: Int,
    val smeltingTicks: Int,
    private val config: RSMCConfig.Ores.Config
) : ItemKit(name, 1f / tierValue.toFloat()) {

    /**
     * Tier 3.0 gives level 30 and experience 52.5. spiritsRequired truncates, so tier 2.5 needs 2.
     */
    val level = ((tierValue - 1) * 15).toInt()
    val experience = (tierValue * 17.5)
    private val harvest = tierValue.toInt() - 1
    private val hardness = tierValue.toFloat() * 3f
    val spiritsRequired = tierValue.toInt()
    private val register = OreItemKitRegister(name, this, color)

    val block: Block get() = register.block.get()
    val item: Item get() = register.item.get()

    /**
     * The block is passed as a lambda so it is only resolved when the ore configuration is built.
     */
    private val configured: RegistryObject<ConfiguredFeature<*, *>> = getConfigured(materialName, config) { block }
    val placed = getPlaced(materialName, config, configured)
    val enabled: Boolean get() = config.enabled.get()

    /**
     * Both bounds are multiplied by spiritsRequired. With spiritsRequired 3, spirits(2, 4) drops 6
     * to 12 and spirits() drops exactly 3.
     */
    fun spirits(min: Int = 1, max: Int = min): Drop {
        return ItemLibrary.stoneSpirit.get().drops(min * spiritsRequired, max * spiritsRequired)
    }

    /**
     * One requirement object is shared by the break rule and the guide. The break rule is always
     * registered, but the guide only when the config reports the ore enabled at the time this
     * runs.
     */
    override fun postInit() {
        val req = SkillRequirements().require(Skills.MINING, level, experience)

        BreakRequirements.builtin {
            this[block.m_5456_()] = req
        }

        Guides.builtin {
            if (enabled) {
                addGuidesFromRequirements(
                    getStack(block),
                    req,
                    "${Skills.MINING.name}.ore",
                )
            }
        }
    }

    companion object {

        fun getConfigured(
            materialName: String,
            config: RSMCConfig.Ores.Config,
            block: () -> Block,
        ) = ConfiguredFeatures.register(
            name = "ore_$materialName",
            feature = { Feature.f_65731_ },
            config = { OreConfiguration(OreFeatures.f_195072_, block().m_49966_(), config.size.get()) }
        )

        /**
         * count and maxHeight are read as soon as this is called, while size in getConfigured is
         * read only when its config lambda runs.
         */
        fun getPlaced(
            materialName: String,
            config: RSMCConfig.Ores.Config,
            configured: RegistryObject<ConfiguredFeature<*, *>>
        ) = PlacedFeatures.register(
            name = "ore_$materialName",
            feature = configured,
            placements = FeatureLibrary.commonOrePlacement(
                count = config.count.get(),
                modifier = HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158921_(),
                    VerticalAnchor.m_158922_(config.maxHeight.get())
                )
            )
        )

    }

}
