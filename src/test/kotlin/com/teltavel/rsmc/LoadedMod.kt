package com.teltavel.rsmc

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.GameData

/**
 * Loads the mod once per test run, as the example host does: construct, fire the registers, post the setup.
 * The config is read at construction, so the one non-default value the tests use (emerald ores off) is set first.
 */
object LoadedMod {
    val modBus = FMLJavaModLoadingContext.get().modEventBus

    init {
        RSMCConfig.Vanilla.enableEmerald.set(false)
        RSMC()
        GameData.postRegistryEvents(modBus)
        modBus.post(FMLCommonSetupEvent())
    }

    fun load() = this
}
