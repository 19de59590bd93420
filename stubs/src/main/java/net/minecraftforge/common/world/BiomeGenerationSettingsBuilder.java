// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
    // the live list of the step
    public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration step) { return f_47828_.computeIfAbsent(step, s -> new ArrayList<>()); }
}
