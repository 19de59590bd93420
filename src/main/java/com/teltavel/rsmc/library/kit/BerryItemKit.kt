/*
 * Defines a berry bush kit for one tier, deriving level, experience and world feature chance from
 * tierValue. A PickablePlant describes the bush's full and picked blocks, and their drop tables
 * point at the kit's harvest. Seed and harvest items come from BerryItemKitRegister and are read
 * through getters that resolve registry objects on each access, so they only work after
 * registration. postInit finishes the plant, fills both pick drop tables and sets item values from
 * the tier.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.farming.data.BushData
import com.teltavel.rsmc.world.gen.feature.bush.BerryBushFeature

import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.RarityFilter

class BerryItemKit(
    name: String,
    val tierValue: Double,
    val phases: Int,
    val color: Int,
) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * Tier 1.5 gives level 5; toInt truncates, so tier 1.55 also gives 5.
     */
    val level = ((tierValue - 1) * 10).toInt()
    /**
     * Tier 2 gives 2 * 3 = 6 experience, and the plant below receives half of that.
     */
    val experience = tierValue * (tierValue + 1)

    val plants = PickablePlant(
        level,
        experience / 2,
        listOf(pick("berry.pick.$name")),
        listOf(pick("berry.$name")),
        "farming_bush_$name",
        "leaves_$name",
        "picked_leaves_$name",
        PlantColor(
            Colors.Wood.common.first,
            Colors.Wood.oak.second,
            color
        ),
        BerryPlantFactory,
        BerryDropFactory,
        ItemFactories.leavesProperties,
        ItemFactories.plantProperties,
        colorizer = { full, pick ->
            if (full != null) {
                // The full block gets oak's second color plus the berry color, the picked block
                // only oak's second color; either may be null and is then skipped.
                full.tint(Colors.Wood.oak.second, color)
            }
            pick?.tint(Colors.Wood.oak.second)
        }
    )

    /**
     * Tier 1.5 gives 10, which is passed to the rarity filter; below tier 1.05 it stays at 1, as the
     * filter takes only positive chances.
     */
    private val featureChance = ((tierValue - 1) * 20).toInt().coerceAtLeast(1)
    /**
     * Placement modifiers apply in list order, starting with the rarity filter at featureChance;
     * the feature factory receives this kit.
     */
    val feature: FeatureSet<NoneFeatureConfiguration, BerryBushFeature> = FeatureSet(
        "bush_$name",
        listOf(
            RarityFilter.m_191900_(featureChance),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_(),
            BlockPredicateFilter.m_191576_(
                BlockPredicate.m_190399_(Blocks.f_50746_.m_49966_(), BlockPos.f_121853_)
            )
        ),
        BerryFeatureSupplier,
        BerryFeatureFactory(this)
    )

    /**
     * Receives this kit while it is still being constructed.
     */
    private val register = BerryItemKitRegister(name, this)

    /**
     * Resolves the registry object on every read, so accessing it before registration completes
     * fails.
     */
    override val seed: Item
        get() = register.seed.get()

    override val harvest: Item
        get() = register.harvest.get()

    val plantData get() = BushData(this)

    /**
     * Must run after registration, since seed and harvest resolve registry objects here.
     */
    override fun postInit() {
        plants.postInit()

        // Picking the full block and breaking it each give one of the harvest.
        DropTables.builtin {
            this["berry.pick.$materialName"] = harvest.drops()
            this["berry.$materialName"] = harvest.drops()
        }

        ItemValues.builtin {
            // Tier 1.5 adds 24 to the seed's value; the harvest then gets a quarter of the seed's
            // value.
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
        }
    }
}
