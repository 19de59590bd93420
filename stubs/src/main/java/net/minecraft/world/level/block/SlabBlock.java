// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
    public SlabBlock(Properties properties) { super(properties); }
}
