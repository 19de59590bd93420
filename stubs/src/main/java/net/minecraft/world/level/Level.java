// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// Holds block states and block entities by position; air elsewhere.
public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private long gameTime;
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public boolean isClientSide() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_151523_(BlockEntity e) {
        blockEntities.put(e.m_58899_(), e);
    }

    /**
     * Flags are ignored, so no neighbour updates happen, and it returns true even for an unchanged
     * state, where the game returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos).m_60734_() != state.m_60734_()) blockEntities.remove(pos);
        states.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock b && !blockEntities.containsKey(pos)) {
            BlockEntity e = b.m_142194_(pos, state);
            if (e != null) m_151523_(e);
        }
        return true;
    }

    // The first position above the highest non-air block of the column (or the bottom, -64).
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = -64;
        for (Map.Entry<BlockPos, BlockState> e : states.entrySet())
            if (e.getKey().m_123341_() == pos.m_123341_() && e.getKey().m_123343_() == pos.m_123343_() && e.getValue().m_60734_() != Blocks.f_50016_)
                y = Math.max(y, e.getKey().m_123342_() + 1);
        return new BlockPos(pos.m_123341_(), y, pos.m_123343_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    /**
     * Judged by block height alone; the game compares the sky light level at the position.
     */
    public boolean m_45527_(BlockPos pos) { return m_5452_(null, pos).m_123342_() <= pos.m_123342_(); }

    // One game tick: advances the game time and runs the tickers of the block entities.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_46463_() {
        gameTime++;
        for (BlockEntity e : new ArrayList<>(blockEntities.values())) {
            BlockState s = m_8055_(e.m_58899_());
            BlockEntityTicker t = s.m_60734_() instanceof EntityBlock b ? b.m_142354_(this, s, e.m_58903_()) : null;
            if (t != null) t.m_155252_(this, e.m_58899_(), s, e);
        }
    }

    // particles are rendering only
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }
}
