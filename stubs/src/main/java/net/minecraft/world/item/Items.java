// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * All are plain Items with at most a stack size or durability; the game gives the bucket,
     * shears, flint and steel, ender pearl and foods their own classes or food properties.
     */
    public static final Item f_41852_ = reg("air"), f_42414_ = reg("charcoal"), f_42398_ = reg("stick"), f_42402_ = reg("feather"),
        f_42409_ = reg("flint_and_steel", new Item.Properties().m_41503_(64)), f_42484_ = reg("flint"), f_42516_ = reg("paper"),
        f_42461_ = reg("clay_ball"), f_42451_ = reg("redstone"), f_42446_ = reg("bucket", new Item.Properties().m_41487_(16)),
        f_42574_ = reg("shears", new Item.Properties().m_41503_(238)), f_41909_ = reg("sugar_cane"), f_42588_ = reg("nether_wart"),
        f_42401_ = reg("string"), f_42583_ = reg("rotten_flesh"), f_42591_ = reg("spider_eye"), f_42403_ = reg("gunpowder"),
        f_42500_ = reg("bone"), f_42454_ = reg("leather"), f_42355_ = reg("scute"), f_42649_ = reg("rabbit_hide"), f_42532_ = reg("ink_sac"),
        f_42714_ = reg("phantom_membrane"), f_42518_ = reg("slime_ball"), f_42584_ = reg("ender_pearl", new Item.Properties().m_41487_(16)),
        f_42748_ = reg("shulker_shell"), f_42586_ = reg("ghast_tear"), f_42585_ = reg("blaze_rod"), f_42695_ = reg("prismarine_shard"),
        f_42696_ = reg("prismarine_crystals"), f_42715_ = reg("nautilus_shell"), f_42686_ = reg("nether_star"), f_42692_ = reg("quartz"),
        f_42534_ = reg("lapis_lazuli"), f_42616_ = reg("emerald"), f_42415_ = reg("diamond"), f_151049_ = reg("amethyst_shard"),
        f_42784_ = reg("honeycomb"), f_42405_ = reg("wheat"), f_42579_ = reg("beef"), f_42485_ = reg("porkchop"), f_42658_ = reg("mutton"),
        f_42581_ = reg("chicken"), f_42697_ = reg("rabbit"), f_42620_ = reg("potato"), f_42730_ = reg("chorus_fruit");

    private static Item reg(String id) { return reg(id, new Item.Properties()); }

    private static Item reg(String id, Item.Properties properties) {
        Item item = new Item(properties);
        ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation(id)));
        return item;
    }
}
