// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    public static class Builder {
        protected final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> f_47828_ = new EnumMap<>(GenerationStep.Decoration.class);

        public Builder m_204201_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) { f_47828_.computeIfAbsent(step, s -> new ArrayList<>()).add(feature); return this; }
    }
}
