// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.storage.loot;

public class LootContext {
    public static class Builder {
    }
}
