// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class MobSpawnSettingsBuilder extends MobSpawnSettings.Builder {
    // the live list of the category
    public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) { return f_48362_.computeIfAbsent(category, c -> new ArrayList<>()); }
}
