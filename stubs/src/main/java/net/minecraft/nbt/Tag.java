// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
