// Plain stand-in for Minecraft/Forge, which can't be had here.
package com.mojang.datafixers.types;

public interface Type<A> {}
