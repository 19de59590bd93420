/*
 * Adjusts biome loading in three ways: it strips vanilla ore placements that the config has
 * switched off, adds this mod's ores, surface structures and vegetation, and adds monster spawn
 * entries. The work starts in biomeModification. It first removes the disabled ore placements,
 * then calls one add helper per feature group, then adds spawns by biome name. Two match helpers
 * compare the event's biome name with lists of biome keys and supply the generation builder only
 * on a hit. Config values used in property initializers are read once, when the object is first
 * initialized.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.world.gen.feature.EctofuntusFeature
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.gen.feature.RuneEssencePortalFeature
import kotlin.ReplaceWith
import net.minecraft.data.worldgen.placement.OrePlacements
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraft.world.level.levelgen.GenerationStep
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.CountPlacement
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder
import net.minecraftforge.event.world.BiomeLoadingEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.RegistryObject

object FeatureLibrary {
    /**
     * Kept only as a pass-through to Features.register, with the same name and supplier.
     */
    @Deprecated("", ReplaceWith("Features.register(name, supplier)"))
    fun <FC : FeatureConfiguration> register(name: String, supplier: () -> Feature<FC>) = Features.register(name, supplier)

    /**
     * The placement list is the ore-style chain with a RarityFilter in place of a count, built
     * from a config chance. That chance is read once here, so later config changes do not reach
     * this FeatureSet.
     */
    private val runeEssencePortal = FeatureSet(
        "rune_essence_portal",
        listOf(
            RarityFilter.m_191900_(RSMCConfig.runeEssencePortalChance.get()),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195354_,
            BiomeFilter.m_191561_()
        ),
        { FeatureConfiguration.f_67737_ },
        { RuneEssencePortalFeature }
    )

    /**
     * Same shape as runeEssencePortal, with its own chance setting and EctofuntusFeature as the
     * feature.
     */
    private val ectofuntus = FeatureSet(
        "ectofuntus",
        listOf(
            RarityFilter.m_191900_(RSMCConfig.ectofuntusChance.get()),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195354_,
            BiomeFilter.m_191561_()
        ),
        { FeatureConfiguration.f_67737_ },
        { EctofuntusFeature }
    )

    /**
     * Must stay declared above gemOrePlaced: object properties initialize top to bottom, and
     * gemOrePlaced reads this value while it is being built.
     */
    private val gemOreConfigured =
        OreItemKit.getConfigured("gem", RSMCConfig.Ores.gem, ItemLibrary.block_ore_gem::get)

    private val gemOrePlaced =
        OreItemKit.getPlaced("gem", RSMCConfig.Ores.gem, gemOreConfigured)

    // Keys of the vanilla ore placements whose generation is disabled in the config
    private val featuresToRemove = listOf(
        RSMCConfig.Vanilla.enableCoal to arrayOf(
            OrePlacements.f_195333_,
            OrePlacements.f_195332_
        ),
        RSMCConfig.Vanilla.enableCopper to arrayOf(
            OrePlacements.f_195313_,
            OrePlacements.f_195312_
        ),
        RSMCConfig.Vanilla.enableIron to arrayOf(
            OrePlacements.f_195334_,
            OrePlacements.f_195335_,
            OrePlacements.f_195336_
        ),
        RSMCConfig.Vanilla.enableGold to arrayOf(
            OrePlacements.f_195338_,
            OrePlacements.f_195317_,
            OrePlacements.f_195337_,
            OrePlacements.f_195339_,
            OrePlacements.f_195319_
        ),
        RSMCConfig.Vanilla.enableRedstone to arrayOf(
            OrePlacements.f_195340_,
            OrePlacements.f_195302_
        ),
        RSMCConfig.Vanilla.enableQuartz to arrayOf(
            OrePlacements.f_195318_,
            OrePlacements.f_195320_
        ),
        RSMCConfig.Vanilla.enableDiamond to arrayOf(
            OrePlacements.f_195303_,
            OrePlacements.f_195304_,
            OrePlacements.f_195305_
        ),
        RSMCConfig.Vanilla.enableLapis to arrayOf(
            OrePlacements.f_195306_,
            OrePlacements.f_195307_
        ),
        RSMCConfig.Vanilla.enableEmerald to arrayOf(
            OrePlacements.f_195309_
        )
    ).filterNot {
        // Keeps only the pairs whose enable flag is false, so switched-off ore types supply their
        // keys. For example, with only enableCoal off, the result holds the two coal placement
        // keys.
        it.first.get()
    }.flatMap {
        // Flattens each pair's array so that every key becomes a separate entry.
        it.second.toList()
    }.map {
        // Turns each placement holder into the same key form that biomeModification's removeIf
        // compares against.
        it.m_203543_().get().m_135782_()
    }

    /**
     * Hands the bus to the three registers in this order. Call it during setup, before the holders
     * used below are resolved.
     */
    fun register(bus: IEventBus) {
        Features.register(bus)
        ConfiguredFeatures.register(bus)
        PlacedFeatures.register(bus)
    }

    /**
     * The gem ore is gated by its own config flag, and the other ores by each entry's enabled
     * property. Every accepted ore goes under UNDERGROUND_ORES.
     */
    private fun addOreFeatures(event: BiomeLoadingEvent) {
        if (RSMCConfig.Ores.gem.enabled.get())
            event.generation.m_204201_(
                GenerationStep.Decoration.UNDERGROUND_ORES,
                gemOrePlaced.holder.get()
            )

        // apply makes ItemLibrary the receiver, so Ore here is ItemLibrary's member.
        ItemLibrary.apply { Ore.forEach {
            if (it.enabled)
                event.generation.m_204201_(
                    GenerationStep.Decoration.UNDERGROUND_ORES,
                    it.placed.holder.get()
                )
        } }
    }

    /**
     * Builds the four-step ore chain: countModifier sets how many attempts, then a random spot in
     * the chunk, then heightModifier (typically a height range), then the biome check.
     */
    private fun orePlacement(countModifier: PlacementModifier, heightModifier: PlacementModifier) = listOf(
        countModifier,
        InSquarePlacement.m_191715_(),
        heightModifier,
        BiomeFilter.m_191561_()
    )

    /**
     * Wraps count in CountPlacement as the first step of the chain. For example,
     * commonOrePlacement(10, h) gives [CountPlacement.m_191628_(10), InSquarePlacement, h,
     * BiomeFilter].
     */
    fun commonOrePlacement(count: Int, modifier: PlacementModifier) = orePlacement(
        CountPlacement.m_191628_(count),
        modifier
    )

    /**
     * Both guards must pass: the config flag must be on, and the biome must be the single key
     * checked below.
     */
    private fun addEctofuntusFeature(event: BiomeLoadingEvent) {
        if (RSMCConfig.enableEctofuntus.get().not())
            return
        if (event.name != Biomes.f_48207_.m_135782_())
            return

        event.generation.m_204201_(
            GenerationStep.Decoration.SURFACE_STRUCTURES,
            ectofuntus.generated
        )
    }

    /**
     * Does nothing when ruins are disabled or when the generation type is PRESET. Otherwise each
     * Rune entry is added to the biomes listed for it.
     */
    private fun addRuneAltarFeatures(event: BiomeLoadingEvent) {
        if (RSMCConfig.enableRuneAltarRuins.get().not())
            return
        if (RSMCConfig.runeAltarGenerationType.get() == RuneAltarRuinsFeature.GenerationType.PRESET)
            return

        ItemLibrary.apply {
            Rune.forEach {
                // Compares each of the rune's biome keys with the event name. One match is enough
                // for that rune to be added.
                if (it.biomes.any { key -> key.m_135782_() == event.name }) {
                    event.generation.m_204201_(
                        GenerationStep.Decoration.SURFACE_STRUCTURES,
                        it.feature.generated
                    )
                }
            }
        }
    }

    /**
     * Portals go into every biome whose category is ICY, not into named biomes.
     */
    private fun addRuneEssenceFeatures(event: BiomeLoadingEvent) {
        if (RSMCConfig.enableRuneEssencePortals.get().not())
            return

        if (event.category != Biome.BiomeCategory.ICY)
            return

        event.generation.m_204201_(
            GenerationStep.Decoration.SURFACE_STRUCTURES,
            runeEssencePortal.generated
        )
    }

    /**
     * Inside the block, the generation builder is the receiver, so m_204201_ adds each Berry
     * feature under VEGETAL_DECORATION for the three listed biomes.
     */
    private fun addBushFeatures(event: BiomeLoadingEvent) {
        arrayOf(
            Biomes.f_48202_,
            Biomes.f_48205_,
            Biomes.f_48176_
        ).match(event) {
            ItemLibrary.Berry.forEach {
                it.run {
                    m_204201_(
                        GenerationStep.Decoration.VEGETAL_DECORATION,
                        feature.generated
                    )
                }
            }
        }
    }

    /**
     * Three separate biome groups, each with its own fruits. A biome that appears in one group
     * gets only that group's fruits.
     */
    private fun addFruitFeatures(event: BiomeLoadingEvent) {
        arrayOf(
            Biomes.f_48205_,
            Biomes.f_48149_,
            Biomes.f_48151_
        ).match(event) {
            // addVegetation resolves each RegistryObject's holder at this call, so the fruit
            // features must be registered by the time biomes load.
            ItemLibrary.Fruit.apply {
                addVegetation(apple.feature.placedFeature)
                addVegetation(orange.feature.placedFeature)
                addVegetation(cherry.feature.placedFeature)
        }
        }

        arrayOf(
            Biomes.f_48222_
        ).match(event) {
            ItemLibrary.Fruit.apply {
                addVegetation(banana.feature.placedFeature)
                addVegetation(pineapple.feature.placedFeature)
                addVegetation(curry.feature.placedFeature)
        }
        }

        arrayOf(
            Biomes.f_48203_,
            Biomes.f_48217_
        ).match(event) {
            ItemLibrary.Fruit.apply {
                addVegetation(papaya.feature.placedFeature)
                addVegetation(coconut.feature.placedFeature)
        }
        }
    }

    /**
     * Each match call is separate, so a biome can get several trees. For example, f_48205_ matches
     * the oak, yew and magic lines.
     */
    @Suppress("nullable")
    private fun addTreeFeatures(event: BiomeLoadingEvent) {
        event.match(Biomes.f_48205_, Biomes.f_48151_)?.also { settings ->
            ItemLibrary.Wood.oak.feature.placedFeature.also { settings.addVegetation(it) }
        }

        event.match(Biomes.f_48207_)?.also { settings ->
            ItemLibrary.Wood.willow.feature.placedFeature.also { settings.addVegetation(it) }
        }

        event.match(Biomes.f_48149_)?.also { settings ->
            ItemLibrary.Wood.maple.feature.placedFeature.also { settings.addVegetation(it) }
        }

        event.match(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48206_, Biomes.f_48152_)?.also { settings ->
            ItemLibrary.Wood.yew.feature.placedFeature.also { settings.addVegetation(it) }
        }

        event.match(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48179_)?.also { settings ->
            ItemLibrary.Wood.magic.feature.placedFeature.also { settings.addVegetation(it) }
        }

        event.match(Biomes.f_186762_, Biomes.f_186763_, Biomes.f_186764_)?.also { settings ->
            ItemLibrary.Wood.elder.feature.placedFeature.also { settings.addVegetation(it) }
        }

        event.match(Biomes.f_48151_)?.also { settings ->
            ItemLibrary.Wood.shadowbark.feature.placedFeature.also { settings.addVegetation(it) }
        }
    }

    /**
     * Uses the same two biome keys that the goblin spawn rule in biomeModification checks by name.
     */
    private fun addCropFeatures(event: BiomeLoadingEvent) {
        arrayOf(
            Biomes.f_48202_,
            Biomes.f_48176_
        ).match(event) {
            ItemLibrary.Crop.forEach {
                it.run {
                    m_204201_(
                        GenerationStep.Decoration.VEGETAL_DECORATION,
                        feature.generated
                    )
                }
            }
        }
    }

    /**
     * Every Herb entry is added under VEGETAL_DECORATION for each of the four listed biomes.
     */
    private fun addHerbFeatures(event: BiomeLoadingEvent) {
        arrayOf(
            Biomes.f_48205_,
            Biomes.f_48179_,
            Biomes.f_48149_,
            Biomes.f_48151_
        ).match(event) {
            ItemLibrary.Herb.forEach {
                it.run {
                    m_204201_(
                        GenerationStep.Decoration.VEGETAL_DECORATION,
                        feature.generated
                    )
                }
            }
        }
    }

    /**
     * Entry point for each biome load. The name is forced non-null, so an event without a name
     * throws here.
     */
    @SubscribeEvent
    fun biomeModification(event: BiomeLoadingEvent) {
        val name = event.name!!
        // Biomes whose name's m_135827_() is "rsmc" are skipped entirely, with no removals,
        // features or spawns.
        if (name.m_135827_() == "rsmc")
            return

        // Removal runs before any additions, so only placements already in the builder are
        // checked. Holders without a key are kept.
        event.generation.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES)
            .removeIf {
                val featureKey = it.m_203543_().orElse(null)?.m_135782_()
                // featuresToRemove is a List, so each check is a linear scan over the disabled
                // keys.
                featureKey != null && featuresToRemove.contains(featureKey)
            }

        // The feature groups are added in this order: ores, rune altars, essence portals,
        // ectofuntus, then vegetation.
        addOreFeatures(event)
        addRuneAltarFeatures(event)
        addRuneEssenceFeatures(event)

        addEctofuntusFeature(event)

        addHerbFeatures(event)
        addCropFeatures(event)
        addBushFeatures(event)
        addFruitFeatures(event)
        addTreeFeatures(event)

        // Spawn rules are plain name comparisons, and more than one can apply to a single biome.
        if (name == Biomes.f_151784_.m_135782_())
            event.monsterSpawn(EntityLibrary.gargoyle.entityType.get(), 100, 3, 5)

        if (name == Biomes.f_48209_.m_135782_()) {
            event.monsterSpawn(EntityLibrary.lesser_demon.entityType.get(), 50, 3, 5)
            event.monsterSpawn(EntityLibrary.greater_demon.entityType.get(), 50, 3, 5)
        }

        if (name == Biomes.f_48175_.m_135782_())
            event.monsterSpawn(EntityLibrary.black_demon.entityType.get(), 50, 3, 5)

        if (name == Biomes.f_48200_.m_135782_())
            event.monsterSpawn(EntityLibrary.abyssal_demon.entityType.get(), 50, 3, 5)


        // with(...) lets green, blue, red and black refer to members of ChromaticDragons.
        with(EntityLibrary.ChromaticDragons){
            if (name == Biomes.f_186769_.m_135782_())
                event.generateDragonFamily(green, 80)

            if (name == Biomes.f_48157_.m_135782_())
                event.generateDragonFamily(blue, 80)

            if (name == Biomes.f_48158_.m_135782_())
                event.generateDragonFamily(red, 80)

            if (name == Biomes.f_48159_.m_135782_())
                event.generateDragonFamily(black, 80)
        }


        // All three dragons are added to the same biome, each at weight 20 with a group size of
        // exactly 1.
        if (name == Biomes.f_48199_.m_135782_()) {
            listOf(EntityLibrary.MetalDragons.bronze, EntityLibrary.MetalDragons.iron, EntityLibrary.MetalDragons.steel).forEach {
                event.monsterSpawn(it.entityType.get(), 20, 1, 1)
            }
        }

        if (name == Biomes.f_48164_.m_135782_()) {
            event.monsterSpawn(EntityLibrary.MetalDragons.mithril.entityType.get(), 5, 1, 1)
        }

        if (name == Biomes.f_48163_.m_135782_()) {
            event.monsterSpawn(EntityLibrary.MetalDragons.adamant.entityType.get(), 5, 1, 1)
        }

        if (name == Biomes.f_48165_.m_135782_()) {
            event.monsterSpawn(EntityLibrary.MetalDragons.rune.entityType.get(), 5, 1, 1)
        }

        // Goblins spawn in the two named biomes and in any biome of the FOREST category, at weight
        // 50 in groups of 3 to 6.
        if (name == Biomes.f_48202_.m_135782_() ||
                name == Biomes.f_48176_.m_135782_() ||
                event.category == Biome.BiomeCategory.FOREST) {
            event.monsterSpawn(EntityLibrary.goblin.entityType.get(), 50, 3, 6)
        }
    }

    /**
     * Adds two entries that share the same weight. For example, weight 80 gives adults in groups
     * of 1 to 2 and babies in groups of 2 to 4.
     */
    private fun BiomeLoadingEvent.generateDragonFamily(family: EntityLibrary.DragonFamily, weight: Int) {
        monsterSpawn(family.adult.entityType.get(), weight, 1, 2)
        monsterSpawn(family.baby.entityType.get(), weight, 2, 4)
    }

    /**
     * Builds a SpawnerData from type, weight, min and max, and passes it with the MONSTER category
     * to the spawns builder.
     */
    private fun BiomeLoadingEvent.monsterSpawn(type: EntityType<*>, weight: Int, min: Int, max: Int) {
        spawns.m_48376_(
            MobCategory.MONSTER, MobSpawnSettings.SpawnerData(
                type,
                weight, min, max
            )
        )
    }

    /**
     * Internal, so code in the same module can use it. The holder is resolved at call time, not
     * when the registry object is created.
     */
    internal fun BiomeGenerationSettingsBuilder.addVegetation(feature: RegistryObject<PlacedFeature>) {
        m_204201_(
            GenerationStep.Decoration.VEGETAL_DECORATION,
            feature.holder.get()
        )
    }

    /**
     * Returns the generation builder when the event name is among the given keys, and null
     * otherwise. Callers chain with ?.also, so a miss skips the block.
     */
    private fun BiomeLoadingEvent.match(vararg biomes: ResourceKey<Biome>): BiomeGenerationSettingsBuilder? =
        biomes
            .map { it.m_135782_() }
            .let { if (it.contains(name!!)) generation else null }

    /**
     * Runs block with the event's generation builder as receiver, only when the event name matches
     * one of the array's keys. The event name must be non-null.
     */
    private fun Array<ResourceKey<Biome>>.match(event: BiomeLoadingEvent, block: BiomeGenerationSettingsBuilder.() -> Unit) {
        map { it.m_135782_() }
            .also { if (it.contains(event.name!!)) event.generation.block() }
    }
}
