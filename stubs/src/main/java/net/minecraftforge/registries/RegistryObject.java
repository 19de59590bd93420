// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;
    private Holder<T> holder;

    RegistryObject(ResourceLocation name) { this.name = name; }

    @SuppressWarnings("unchecked")
    void bind(Object value, Holder<?> holder) { this.value = (T) value; this.holder = (Holder<T>) holder; }

    public ResourceLocation getId() { return name; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }

    public Optional<Holder<T>> getHolder() { return Optional.ofNullable(holder); }
}
