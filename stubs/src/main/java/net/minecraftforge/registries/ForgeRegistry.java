// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) { this.key = key; this.defaultKey = defaultKey; }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    public void register(V value) { add(((ForgeRegistryEntry<?>) value).getRegistryName(), value); }

    // Names an entry that is not named yet (DeferredRegister) and stores it.
    void add(ResourceLocation name, V value) {
        Objects.requireNonNull(name, "Can't use a null-name for the registry");
        if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + entries.get(name) + " and " + value);
        if (value instanceof ForgeRegistryEntry<?> e && e.getRegistryName() == null) e.setRegistryName(name);
        entries.put(name, value);
    }

    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

    // Like Forge's defaulted registries (blocks, items), an unknown name gives the default entry (air).
    public V getValue(ResourceLocation key) { V v = entries.get(key); return v == null && defaultKey != null ? entries.get(defaultKey) : v; }

    public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }
}
