// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.block;

/**
 * No side connection or waterlogged state, unlike Minecraft's fence.
 */
public class FenceBlock extends Block {
    public FenceBlock(Properties properties) { super(properties); }
}
