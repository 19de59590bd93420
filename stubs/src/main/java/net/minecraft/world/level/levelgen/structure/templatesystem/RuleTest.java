// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class RuleTest {}
