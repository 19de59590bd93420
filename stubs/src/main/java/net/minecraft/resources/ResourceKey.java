// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.resources;

import net.minecraft.core.Registry;
import java.util.HashMap;
import java.util.Map;

/**
 * No toString here, while Minecraft prints ResourceKey[registry / location].
 */
public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new HashMap<>();
    private static final ResourceLocation ROOT = new ResourceLocation("root");
    private final ResourceLocation registry, location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> m_135790_(ResourceLocation registry, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registry + " / " + location, k -> new ResourceKey<>(registry, location));
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return m_135790_(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) { return m_135790_(ROOT, location); }
    public ResourceLocation m_135782_() { return location; }
}
