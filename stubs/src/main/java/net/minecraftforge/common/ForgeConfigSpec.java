// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.common;

// Values keep their default until set; nothing is read from a file here.
public class ForgeConfigSpec {
    public static class Builder {
        public Builder push(String name) { return this; }

        public Builder pop() { return this; }

        public BooleanValue define(String name, boolean defaultValue) { return new BooleanValue(defaultValue); }

        /**
         * The bounds are ignored here, so any int is kept, whereas Forge checks the range and
         * corrects out-of-range values read from the file.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return new IntValue(defaultValue); }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) { return new EnumValue<>(defaultValue); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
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
