// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.function.Consumer;

// Vanilla 1.18.2 semantics; the damage lives in the tag under "Damage".
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (m_41763_()) m_41721_(m_41773_());
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public boolean isEmpty() { return m_41619_(); }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public Item getItem() { return m_41720_(); }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public int getCount() { return m_41613_(); }
    public void m_41764_(int count) { this.count = count; }
    public void setCount(int count) { m_41764_(count); }
    public void m_41774_(int n) { m_41764_(count - n); }
    public void shrink(int n) { m_41774_(n); }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    public boolean is(Item item) { return m_150930_(item); }
    public boolean m_41656_(ItemStack other) { return !other.m_41619_() && m_150930_(other.m_41720_()); }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public int getMaxStackSize() { return m_41741_(); }
    /**
     * Ignores a custom name under display/Name, which the game shows before the item's own name.
     */
    public Component m_41786_() { return new TranslatableComponent(m_41720_().getDescriptionId()); }
    public Component getHoverName() { return m_41786_(); }

    public ItemStack m_41777_() {
        if (m_41619_()) return EMPTY;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.copy();
        return s;
    }

    public ItemStack copy() { return m_41777_(); }

    public CompoundTag m_41783_() { return tag; }
    public CompoundTag getTag() { return m_41783_(); }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
        if (m_41763_()) m_41721_(m_41773_());
    }

    public void setTag(CompoundTag tag) { m_41751_(tag); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag getOrCreateTag() { return m_41784_(); }
    public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }

    public void m_41749_(String key) {
        if (tag == null || !tag.m_128441_(key)) return;
        tag.m_128473_(key);
        if (tag.m_128431_().isEmpty()) tag = null;
    }

    public CompoundTag m_41698_(String key) {
        if (m_41737_(key) == null) m_41784_().m_128365_(key, new CompoundTag());
        return m_41737_(key);
    }

    public int m_41776_() { return m_41720_().m_41462_(); }
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0 && (tag == null || tag.m_128451_("Unbreakable") == 0); }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public boolean m_41793_() { return tag != null && !tag.m_128437_("Enchantments", 10).isEmpty(); }

    // Unbreaking is not modelled.
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // The game also runs the item's Forge damageItem hook and awards the break statistic;
        // neither happens here.
        if (entity.f_19853_.f_46443_ || entity instanceof Player p && p.m_7500_() || !m_41763_()) return;
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) { m_41622_(amount, entity, onBroken); }

    public static boolean tagMatches(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) return a.m_41619_() && b.m_41619_();
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && tagMatches(a, b); }

    /**
     * Count is written as an int, where the game writes a byte, and no ForgeCaps entry is added.
     */
    public CompoundTag m_41739_(CompoundTag t) {
        ResourceLocation id = m_41720_().getRegistryName();
        t.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        t.m_128405_("Count", count);
        if (tag != null) t.m_128365_("tag", tag.copy());
        return t;
    }

    public static ItemStack m_41712_(CompoundTag t) {
        // No exception is caught here; the game's ItemStack.of returns EMPTY when loading throws a
        // RuntimeException.
        ItemStack s = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("id"))), t.m_128451_("Count"));
        if (t.m_128441_("tag")) s.m_41751_(t.m_128469_("tag").copy());
        return s;
    }
}
