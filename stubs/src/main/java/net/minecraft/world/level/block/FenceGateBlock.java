// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.block;

public class FenceGateBlock extends Block {
    public FenceGateBlock(Properties properties) { super(properties); }
}
