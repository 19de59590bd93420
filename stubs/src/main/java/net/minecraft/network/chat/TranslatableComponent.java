// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.network.chat;

import java.util.Arrays;

public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }
    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    /**
     * Minecraft's toString also lists siblings and style.
     */
    @Override public String toString() { return key + Arrays.toString(args); }
}
