// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Keeps the hit block as the clicked position; Minecraft moves it to the neighbour on the hit face
 * unless that block can be replaced.
 */
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Player player, InteractionHand hand, BlockHitResult hit) { super(player, hand, hit); }
}
