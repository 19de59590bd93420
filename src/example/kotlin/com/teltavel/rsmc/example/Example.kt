/*
 * Runs the mod outside the game. It constructs the mod, posts the registry events and common setup
 * on the mod bus, then counts the registered blocks and items whose name part is "rsmc". For each
 * of three vanilla biomes it posts a biome loading event with empty builders, so only what the
 * mod's listeners add gets printed.
 */
package com.teltavel.rsmc.example

import com.teltavel.rsmc.RSMC
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.levelgen.GenerationStep
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder
import net.minecraftforge.common.world.MobSpawnSettingsBuilder
import net.minecraftforge.event.world.BiomeLoadingEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.GameData

/** Does the host's part: loads the mod as Forge would, then loads three biomes and prints what the mod added. */
fun main() {
    val bus = FMLJavaModLoadingContext.get().modEventBus
    RSMC()
    // Posted after RSMC() so that the listeners its constructor put on this bus are there to
    // receive the registry events.
    GameData.postRegistryEvents(bus)
    // RSMC.setup receives this event and runs the plugin setup.
    bus.post(FMLCommonSetupEvent())
    // A block with a null registry name counts as not matching.
    println("blocks: ${ForgeRegistries.BLOCKS.values.count { it.registryName?.m_135827_() == "rsmc" }}")
    println("items: ${ForgeRegistries.ITEMS.values.count { it.registryName?.m_135827_() == "rsmc" }}")
    for ((key, category) in listOf(Biomes.f_48202_ to Biome.BiomeCategory.PLAINS, Biomes.f_48207_ to Biome.BiomeCategory.SWAMP, Biomes.f_48203_ to Biome.BiomeCategory.DESERT)) {
        val event = BiomeLoadingEvent(key.m_135782_(), category, BiomeGenerationSettingsBuilder(), MobSpawnSettingsBuilder())
        // FeatureLibrary was registered on this Forge bus by RSMC's constructor, so its listeners
        // fill the builders.
        MinecraftForge.EVENT_BUS.post(event)
        println("${key.m_135782_()}:")
        for (step in GenerationStep.Decoration.values()) {
            val features = event.generation.getFeatures(step)
            // A feature holder without a key prints as null because of orElse(null).
            if (features.isNotEmpty()) println("  $step: ${features.map { it.m_203543_().map { k -> k.m_135782_() }.orElse(null) }}")
        }
        println("  monsters: ${event.spawns.getSpawner(MobCategory.MONSTER)}")
    }
}
