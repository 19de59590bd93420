// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.ToIntFunction;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    private static final FluidState EMPTY_FLUID = new FluidState();
    private static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { f_60439_ = properties; }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return BLOCK; }
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) { }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public FluidState m_5888_(BlockState state) { return EMPTY_FLUID; }
    // there are no loot tables here
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) { return new ArrayList<>(); }

    // vanilla: dig speed (1 by hand) / destroy time / (30 with the right tool, else 100)
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // The player's tool and effects are ignored here, unlike vanilla, so every dig is by hand
        // at speed 1: destroy time 2 gives 1/2/30, about 0.0167 per tick, or 1/2/100 = 0.005 when
        // a tool is required, and -1 gives 0.
        float t = f_60439_.destroyTime;
        return t == -1 ? 0 : 1 / t / (f_60439_.requiresCorrectToolForDrops ? 100 : 30);
    }

    public static class Properties implements Cloneable {
        float destroyTime;
        boolean requiresCorrectToolForDrops;

        private Properties() { }
        public static Properties m_60939_(Material material) { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            try { return (Properties) block.f_60439_.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
        }

        // light, sound, resistance, occlusion, collision and random ticks are not modelled
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_60913_(float destroyTime, float resistance) { this.destroyTime = destroyTime; return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60910_() { return this; }
        public Properties m_60977_() { return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
    }
}
