// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() { return INSTANCE; }

    /**
     * This stub ignores the call; Forge registers the config and loads its file.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { }
}
