// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

// Each block but air has its BlockItem under the same name.
public class Blocks {
    private static final Material AIR = m(), GRASS = m(), SAND = m(), GLASS = m(), WOOL = m(), METAL = m(), STONE = Material.f_76278_, WOOD = Material.f_76320_;
    public static final Block f_50016_ = reg("air", AIR), f_50746_ = reg("oak_sapling", Material.f_76300_), f_50752_ = reg("bedrock", STONE),
        f_50069_ = reg("stone", STONE), f_50493_ = reg("dirt", Material.f_76314_), f_50440_ = reg("grass_block", GRASS),
        f_50652_ = reg("cobblestone", STONE), f_50094_ = reg("furnace", STONE), f_50058_ = reg("glass", GLASS), f_49994_ = reg("gravel", SAND),
        f_50122_ = reg("granite", STONE), f_50228_ = reg("diorite", STONE), f_50334_ = reg("andesite", STONE), f_50134_ = reg("netherrack", STONE),
        f_50259_ = reg("end_stone", STONE), f_50080_ = reg("obsidian", STONE), f_49992_ = reg("sand", SAND), f_49993_ = reg("red_sand", SAND),
        f_50722_ = reg("ancient_debris", METAL),
        f_49999_ = reg("oak_log", WOOD), f_50000_ = reg("spruce_log", WOOD), f_50001_ = reg("birch_log", WOOD), f_50002_ = reg("jungle_log", WOOD),
        f_50003_ = reg("acacia_log", WOOD), f_50004_ = reg("dark_oak_log", WOOD), f_50705_ = reg("oak_planks", WOOD), f_50741_ = reg("spruce_planks", WOOD),
        f_50742_ = reg("birch_planks", WOOD), f_50743_ = reg("jungle_planks", WOOD), f_50744_ = reg("acacia_planks", WOOD), f_50745_ = reg("dark_oak_planks", WOOD),
        f_50041_ = reg("white_wool", WOOL), f_50042_ = reg("orange_wool", WOOL), f_50096_ = reg("magenta_wool", WOOL), f_50097_ = reg("light_blue_wool", WOOL),
        f_50098_ = reg("yellow_wool", WOOL), f_50099_ = reg("lime_wool", WOOL), f_50100_ = reg("pink_wool", WOOL), f_50101_ = reg("gray_wool", WOOL),
        f_50102_ = reg("light_gray_wool", WOOL), f_50103_ = reg("cyan_wool", WOOL), f_50104_ = reg("purple_wool", WOOL), f_50105_ = reg("blue_wool", WOOL),
        f_50106_ = reg("brown_wool", WOOL), f_50107_ = reg("green_wool", WOOL), f_50108_ = reg("red_wool", WOOL), f_50109_ = reg("black_wool", WOOL);

    private static Material m() { return new Material.Builder(null).m_76359_(); }

    private static Block reg(String id, Material material) {
        BlockBehaviour.Properties p = BlockBehaviour.Properties.m_60939_(material);
        // Only logs get a subclass; the game's air, sand, gravel, grass, sapling, furnace and
        // glass have their own block classes, so here sand and gravel do not fall and the furnace
        // has no block entity.
        Block block = id.endsWith("_log") ? new RotatedPillarBlock(p) : new Block(p);
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation(id)));
        if (material != AIR) ForgeRegistries.ITEMS.register(new BlockItem(block, new Item.Properties()).setRegistryName(new ResourceLocation(id)));
        return block;
    }
}
