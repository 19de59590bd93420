/*
 * Defines a fruit tree kit that takes every level, experience amount and item value from one tier
 * number, sets up a pickable plant, and owns a FruitItemRegister for its items and world feature.
 * Construction sets the numbers and creates the registry entries. postInit reads seed, harvest and
 * liquid through get(), so it must run after those registry objects are filled; it then adds drop
 * tables, guides, a juicing liquid and item values.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.FruitTreeData
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/**
 * The ItemKit receives the reciprocal of tierValue, so tier 2 passes 0.5.
 */
class FruitItemKit(
    name: String,
    val tierValue: Double,
    chance: Int,
    internal val featureSupplier: (Block) -> RSMCTreeFeature,
    val color: Colors.Fruit.FruitColors
) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {
    /**
     * Tier 1 gives level 10 and each further tier adds 15, so tier 2 gives 25; toInt truncates, so
     * tier 1.5 gives 7.5 then 17.
     */
    val level = ((tierValue - 1) * 15).toInt() + 10
    /**
     * Tier 2 gives 30 experience, and the plant below receives half of it.
     */
    val experience = tierValue * 15


    /**
     * The pick and break table names passed here are the same keys that postInit fills with the
     * harvest.
     */
    val plants = PickablePlant(
        level,
        experience / 2,
        listOf(pick("fruit.pick.$name")),
        listOf(pick("fruit.$name")),
        plantName = "farming_fruit_$name",
        cropName = "leaves_$name",
        dropName = "picked_leaves_$name",
        color = PlantColor(Colors.Wood.common.first, *color.leaves),
        plantCreator = FruitPlantFactory,
        dropCreator = FruitDropFactory,
        properties = ItemFactories.leavesProperties,
        colorizer = { full, pick -> full?.tint(*color.leaves); pick?.tint(Colors.Wood.willow.second) }
    )

    /**
     * Initializers run in declaration order, so level, experience and plants are already set when
     * this register receives the kit.
     */
    private val register = FruitItemRegister(name, this, chance)

    /**
     * Each item getter resolves its registry object on every access, so it should be read only
     * after registration.
     */
    val liquid: Item
        get() = register.liquid.get()

    override val seed: Item
        get() = register.seed.get()

    override val harvest: ItemFruit
        get() = register.harvest.get()

    /**
     * Builds a new FruitTreeData on every access.
     */
    val plantData: FruitTreeData
        get() = FruitTreeData(this)

    val feature: FeatureSet<NoneFeatureConfiguration, RSMCTreeFeature> = register.feature

    override fun postInit() {
        plants.postInit()

        // Picking the full block and breaking it each give one of the harvest.
        DropTables.builtin {
            this["fruit.pick.$materialName"] = harvest.drops()
            this["fruit.$materialName"] = harvest.drops()
        }
        
        Guides.builtin {
            addGuidesFromRequirements(harvest.stack, harvest.requirements, "herblore.juicing")
        }

        // Juicing needs the same Herblore level as farming. For tier 2 the requirement is level 25
        // with 150 experience, and the mixin gets 3.
        HerbloreData.addLiquid(liquid, PotionMixin(SkillRequirements().require(Skills.HERBLORE, level, (tierValue + 1) * 50), tierValue.toInt() + 1, 0.0, color.primary))

        ItemValues.builtin {
            // Seed value is tier times 16, so tier 2 gives 32. Harvest and liquid values are then
            // derived from the seed and from the harvest plus water.
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
            liquid += harvest + ItemLibrary.item_liquid_water.get()
        }
    }

}
