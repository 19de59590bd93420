// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.common;

import java.util.*;

// Values keep their default until set; nothing is read from a file here.
public class ForgeConfigSpec {
    private final Map<List<String>, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<List<String>, ConfigValue<?>> values) { this.values = values; }

    public Map<List<String>, ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<List<String>, ConfigValue<?>> values = new LinkedHashMap<>();

        public Builder comment(String... lines) { return this; }

        public Builder push(String name) { path.addAll(Arrays.asList(name.split("\\."))); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            values.put(key, value);
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(name, new BooleanValue(defaultValue)); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(name, new IntValue(defaultValue)); }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) { return add(name, new EnumValue<>(defaultValue)); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) { this.defaultValue = defaultValue; }

        public T get() { return value != null ? value : defaultValue; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(boolean d) { super(d); } }

    public static class IntValue extends ConfigValue<Integer> { IntValue(int d) { super(d); } }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> { EnumValue(E d) { super(d); } }
}
