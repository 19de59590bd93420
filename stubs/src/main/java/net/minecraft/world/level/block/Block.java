// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import java.util.Random;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    public static Block m_49814_(Item item) { return item instanceof BlockItem b ? b.m_40614_() : Blocks.f_50016_; }
    // spawns the stack as an item entity at the block's centre, on the server only
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The game also checks the doTileDrops rule, jitters the position by up to a quarter block
        // and sets a pickup delay.
        if (!level.f_46443_ && !stack.m_41619_()) level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }
    public static VoxelShape m_49796_(double x0, double y0, double z0, double x1, double y1, double z1) { return new VoxelShape(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }
    // after a player broke the block: drops what m_7381_ gives (stats and exhaustion are not modelled)
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        for (ItemStack stack : m_7381_(state, new LootContext.Builder())) m_49840_(level, pos, stack);
    }
    // particles only
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) { }

    public String getDescriptionId() {
        ResourceLocation n = getRegistryName();
        return "block." + n.m_135827_() + "." + n.m_135815_().replace('/', '.');
    }

    // Forge's default for plains plants, the only kind here
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return this == Blocks.f_50440_ || this == Blocks.f_50493_;
    }

    // Forge's default: the block becomes air (the fluid's block)
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // The game first calls playerWillDestroy and places the fluid's legacy block, so a
        // waterlogged block leaves water; here it is always air.
        return level.m_7731_(pos, Blocks.f_50016_.m_49966_(), level.f_46443_ ? 11 : 3);
    }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
