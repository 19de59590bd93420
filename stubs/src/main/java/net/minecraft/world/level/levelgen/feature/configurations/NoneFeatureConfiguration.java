// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration f_67816_ = new NoneFeatureConfiguration();
    public static final NoneFeatureConfiguration INSTANCE = f_67816_;
    public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() {};
}
