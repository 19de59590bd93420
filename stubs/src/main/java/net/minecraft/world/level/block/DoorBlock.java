// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.block;

/**
 * No facing, open, half, hinge or powered state, unlike Minecraft's door.
 */
public class DoorBlock extends Block {
    public DoorBlock(Properties properties) { super(properties); }
}
