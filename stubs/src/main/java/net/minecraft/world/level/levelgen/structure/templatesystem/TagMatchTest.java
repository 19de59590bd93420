// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

// matches the blocks of a block tag
public class TagMatchTest extends RuleTest {
    public TagMatchTest(ResourceLocation tag) { }
}
