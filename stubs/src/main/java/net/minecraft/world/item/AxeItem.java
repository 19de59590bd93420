// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.item;

/**
 * Takes no tier or attack values and strips no logs, unlike Minecraft's axe.
 */
public class AxeItem extends Item {
    public AxeItem(Properties properties) { super(properties); }
}
