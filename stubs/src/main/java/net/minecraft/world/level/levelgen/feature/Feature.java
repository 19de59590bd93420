// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends FeatureConfiguration> extends ForgeRegistryEntry<Feature<?>> {
    // Placing vanilla ore is world generation, which this stand-in does not run.
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>(new Codec<OreConfiguration>() {}) {
        public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) { throw new UnsupportedOperationException("vanilla ore generation"); }
    };

    public Feature(Codec<FC> codec) { }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
