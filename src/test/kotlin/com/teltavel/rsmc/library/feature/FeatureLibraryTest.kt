/*
 * Posts a BiomeLoadingEvent on the Forge event bus for one biome and category, with generation
 * settings seeded with two vanilla ore placements. It then inspects what the mod's listeners left
 * in the ore, surface structure, vegetation and monster spawn lists. Config flags are shared
 * static state. runeAltarGenerationType is saved at construction and restored after every test by
 * reset, while each ore and feature toggle is switched back inside the test that changed it.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.EctofuntusFeature
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature.GenerationType
import com.teltavel.rsmc.world.gen.feature.RuneEssencePortalFeature
import net.minecraft.data.worldgen.placement.OrePlacements
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biome.BiomeCategory
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.levelgen.GenerationStep.Decoration.*
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder
import net.minecraftforge.common.world.MobSpawnSettingsBuilder
import net.minecraftforge.event.world.BiomeLoadingEvent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class FeatureLibraryTest {
    init { LoadedMod.load() }
    /**
     * JUnit Jupiter builds a new instance for each test method by default, so this holds the value
     * from before the current test.
     */
    private val generation = RSMCConfig.runeAltarGenerationType.get()
    @AfterEach fun reset() = RSMCConfig.runeAltarGenerationType.set(generation)

    /**
     * Of the two seeded placements, the forest case expects f_195309_ removed and f_195333_ kept,
     * so stripping is selective.
     */
    private fun load(name: ResourceLocation, cat: BiomeCategory = BiomeCategory.NONE) = BiomeLoadingEvent(name, cat,
        BiomeGenerationSettingsBuilder().apply { getFeatures(UNDERGROUND_ORES) += listOf(OrePlacements.f_195309_, OrePlacements.f_195333_) },
        MobSpawnSettingsBuilder()).also { MinecraftForge.EVENT_BUS.post(it) }
    private fun load(key: ResourceKey<Biome>, cat: BiomeCategory = BiomeCategory.NONE) = load(key.m_135782_(), cat)
    /**
     * Unwraps two holder levels to reach the feature object itself, so results compare against
     * instances such as RuneEssencePortalFeature.
     */
    private val BiomeLoadingEvent.surface get() = generation.getFeatures(SURFACE_STRUCTURES).map { it.m_203334_().feature().m_203334_().feature() }
    private val BiomeLoadingEvent.monsters get() = spawns.getSpawner(MobCategory.MONSTER).map { it.toString() }

    @Test
    fun forestStripsDisabledOresAndAddsModFeaturesAndSpawnsByDefault() {
        val e = load(Biomes.f_48205_, BiomeCategory.FOREST)
        val ores = e.generation.getFeatures(UNDERGROUND_ORES)
        assertFalse(OrePlacements.f_195309_ in ores)
        assertTrue(OrePlacements.f_195333_ in ores)
        assertTrue(ItemLibrary.Ore.map { it.placed.holder.get() }.all { it in ores })
        // The total counts the surviving seeded placement along with the mod's ore placements.
        assertEquals(12, ores.size)
        assertEquals(listOf(ItemLibrary.Rune.earth.feature.feature.get()), e.surface)
        val veg = e.generation.getFeatures(VEGETAL_DECORATION)
        ItemLibrary.apply {
            val trees = listOf(Fruit.apple.feature, Fruit.orange.feature, Fruit.cherry.feature, Wood.oak.feature, Wood.yew.feature, Wood.magic.feature)
            // assertEquals on lists also checks order: herbs, then berries, then the six trees as
            // listed.
            assertEquals((Herb.map { it.feature } + Berry.map { it.feature } + trees).map { it.generated }, veg)
        }
        assertEquals(listOf("rsmc:goblin*(3-6):50"), e.monsters)
    }

    @Test
    fun configGatesAndModBiomes() {
        // The lambda posts a new event on each call, so every config change below is read by a
        // fresh load.
        val ores = { load(Biomes.f_48202_).generation.getFeatures(UNDERGROUND_ORES).size }
        val all = ores()
        RSMCConfig.Ores.iron.enabled.set(false); RSMCConfig.Ores.gem.enabled.set(false)
        // Turning off the iron and gem ores removes exactly two placements.
        assertEquals(all - 2, ores())
        RSMCConfig.Ores.iron.enabled.set(true); RSMCConfig.Ores.gem.enabled.set(true)
        RSMCConfig.runeAltarGenerationType.set(GenerationType.PRESET)
        assertEquals(listOf<Any>(), load(Biomes.f_48202_).surface)
        RSMCConfig.runeAltarGenerationType.set(GenerationType.ONE)
        RSMCConfig.enableRuneAltarRuins.set(false)
        assertEquals(listOf<Any>(), load(Biomes.f_48202_).surface)
        RSMCConfig.enableRuneAltarRuins.set(true)
        assertEquals(listOf(RuneEssencePortalFeature), load(Biomes.f_186761_, BiomeCategory.ICY).surface)
        // The same biome without the ICY category gets no portal, so the category gates the portal
        // and not only the biome key.
        assertEquals(listOf<Any>(), load(Biomes.f_186761_).surface)
        RSMCConfig.enableRuneEssencePortals.set(false)
        assertEquals(listOf<Any>(), load(Biomes.f_186761_, BiomeCategory.ICY).surface)
        RSMCConfig.enableRuneEssencePortals.set(true)
        // The water altar comes before Ectofuntus, and disabling Ectofuntus leaves the altar in
        // place.
        assertEquals(listOf(ItemLibrary.Rune.water.feature.feature.get(), EctofuntusFeature), load(Biomes.f_48207_).surface)
        RSMCConfig.enableEctofuntus.set(false)
        assertEquals(listOf(ItemLibrary.Rune.water.feature.feature.get()), load(Biomes.f_48207_).surface)
        RSMCConfig.enableEctofuntus.set(true)
        val mod = load(ResourceLocation("rsmc", "forest"), BiomeCategory.FOREST)
        // A biome in the rsmc namespace keeps both seeded placements and gets no mod ores and no
        // monsters, even as a forest.
        assertEquals(2, mod.generation.getFeatures(UNDERGROUND_ORES).size)
        assertEquals(listOf<String>(), mod.monsters)
    }

    @Test
    fun monsterSpawnsPerBiome() {
        assertEquals(listOf("rsmc:green_dragon*(1-2):80", "rsmc:baby_green_dragon*(2-4):80"), load(Biomes.f_186769_).monsters)
        assertEquals(listOf("bronze", "iron", "steel").map { "rsmc:${it}_dragon*(1-1):20" }, load(Biomes.f_48199_).monsters)
        assertEquals(listOf("rsmc:goblin*(3-6):50"), load(Biomes.f_48176_).monsters)
        assertEquals(listOf<String>(), load(Biomes.f_48203_, BiomeCategory.DESERT).monsters)
    }
}
