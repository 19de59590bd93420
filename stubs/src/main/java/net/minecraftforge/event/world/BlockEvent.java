// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.event.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final BlockState state;

    /**
     * World and position are dropped here; Forge keeps both.
     */
    public BlockEvent(Level world, BlockPos pos, BlockState state) { this.state = state; }

    public BlockState getState() { return state; }

    // Posted on the server before a player breaks a block; cancelling keeps the block.
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;

        public BreakEvent(Level world, BlockPos pos, BlockState state, Player player) { super(world, pos, state); this.player = player; }

        public Player getPlayer() { return player; }
    }
}
