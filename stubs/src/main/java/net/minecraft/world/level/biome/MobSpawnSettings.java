// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    public static class SpawnerData {
        public final EntityType<?> f_48404_;
        /**
         * A plain int field; the game keeps a Weight read through getWeight().
         */
        public final int weight;
        public final int f_48405_;
        public final int f_48406_;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) { f_48404_ = type; this.weight = weight; f_48405_ = minCount; f_48406_ = maxCount; }

        public String toString() { return f_48404_.getRegistryName() + "*(" + f_48405_ + "-" + f_48406_ + "):" + weight; }
    }

    public static class Builder {
        protected final Map<MobCategory, List<SpawnerData>> f_48362_ = new EnumMap<>(MobCategory.class);

        public Builder m_48376_(MobCategory category, SpawnerData data) { f_48362_.computeIfAbsent(category, c -> new ArrayList<>()).add(data); return this; }
    }
}
