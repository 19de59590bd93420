// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;
import java.util.HashMap;
import java.util.Map;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize, maxDamage;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; maxDamage = properties.maxDamage; }
    public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }

    public String getDescriptionId() {
        ResourceLocation n = getRegistryName();
        return "item." + n.m_135827_() + "." + n.m_135815_().replace('/', '.');
    }

    public Component m_41466_() { return new TranslatableComponent(getDescriptionId()); }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }

    public static class Properties {
        int maxStackSize = 64, maxDamage;

        /**
         * Unlike the game, which throws a RuntimeException when a durability is already set, this
         * accepts a stack size after m_41503_ and so lets a damageable item stack.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41503_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }
        // the tab only places the item in the creative screen
        public Properties m_41491_(CreativeModeTab tab) { return this; }
        // anvil repair does not exist here
        public Properties setNoRepair() { return this; }
    }
}
