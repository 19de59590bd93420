// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;

// Every registry in the order the register events fire: blocks, items, the rest, features before configured before placed features.
public class ForgeRegistries {
    static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    public static final IForgeRegistry<Block> BLOCKS = make("block", "air");
    public static final IForgeRegistry<Item> ITEMS = make("item", "air");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = make("block_entity_type", null);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", null);
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = make("menu", null);
    public static final IForgeRegistry<Feature<?>> FEATURES = make("worldgen/feature", null);

    static {
        get(Registry.f_122881_);
        get(Registry.f_194567_);
        // the vanilla constants register themselves when their holders load
        Block air = Blocks.f_50016_;
        Item airItem = Items.f_41852_;
    }

    private static <V> ForgeRegistry<V> make(String name, String defaultKey) {
        ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation(name));
        ForgeRegistry<V> r = new ForgeRegistry<>(key, defaultKey == null ? null : new ResourceLocation(defaultKey));
        ALL.put(key.m_135782_(), r);
        return r;
    }

    @SuppressWarnings("unchecked")
    static <V> ForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key.m_135782_(), l -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key, null));
    }
}
