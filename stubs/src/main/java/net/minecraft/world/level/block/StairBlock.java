// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import java.util.function.Supplier;

public class StairBlock extends Block {
    // the base state only lends its look and explosion resistance in vanilla
    public StairBlock(Supplier<BlockState> base, Properties properties) { super(properties); }
}
