// Plain stand-in for Minecraft/Forge, which can't be had here.
package com.mojang.serialization;

public interface Codec<A> {}
