// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.blockpredicates;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockPredicate {
    // would the state survive at the position offset by the given vector
    static BlockPredicate m_190399_(BlockState state, Vec3i offset) { return new BlockPredicate() {}; }
}
