package com.teltavel.rsmc

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.GameData

/**
 * Loads the mod once per test run, as a client host would: construct, fire the registers, post the common setup, then the client setup.
 * The config is read at construction, so the one non-default value the tests use (emerald ores off) is set first.
 */
object LoadedMod {
    val modBus = FMLJavaModLoadingContext.get().modEventBus

    init {
        RSMCConfig.Vanilla.enableEmerald.set(false)
        RSMC()
        GameData.postRegistryEvents(modBus)
        modBus.post(FMLCommonSetupEvent())
        modBus.post(FMLClientSetupEvent())
    }

    /**
     * Calling this from a test's init forces the object's init to run, once, before any test body.
     */
    fun load() = this
}
