/*
 * Declares every block and item on two deferred registers and hands them, along with the other
 * libraries, to the mod bus. Each helper registers at once but defers its factory, so building a
 * property, kit or family only queues entries and keeps RegistryObject handles. Getters such as
 * common_bones, coloredFeathers or ItemSet.items call get() and are only usable after
 * registration. Properties initialize top to bottom when the object is first used, which fixes the
 * queue order and lets later families read earlier ones. register must come before the registry
 * events, and postInit after them.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockBankDeposit
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemRecycler
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ItemSeedicide
import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.container.ContainerLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.library.kit.OreItemKitRegister
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData
import com.teltavel.rsmc.world.runecrafting.generate.AirAltarGenerator
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraft.world.level.material.Material
import net.minecraft.world.level.material.MaterialColor
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * Every block and item of the mod. Kits queue their entries while the library is built; the nested
 * objects Fish and Potion are touched by register before the registers go on the bus.
 */
object ItemLibrary {
    /**
     * Blocks and items share the rsmc namespace, so block() can give each BlockItem the same name
     * as its block.
     */
    private val BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "rsmc")
    private val ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "rsmc")

    /**
     * Built once, when the library object initializes.
     */
    val material_hard_wood: Material = Material.Builder(MaterialColor.f_76411_).m_76359_()

    /**
     * The one call the mod's start makes on the mod bus; blocks go before items.
     */
    fun register(bus: IEventBus) {
        // Calling register initializes ItemLibrary itself, which queues every top-level property
        // and family. Fish and Potion are nested objects that would otherwise stay uninitialized,
        // so the discarded list forces their items into ITEMS before it goes on the bus.
        listOf(Fish, Potion)
        BLOCKS.register(bus)
        ITEMS.register(bus)
        // These calls only attach the other registers to the bus. EntityLibrary's block entity
        // suppliers read the block registry later, when their own event runs.
        EntityLibrary.register(bus)
        ParticleLibrary.register(bus)
        FeatureLibrary.register(bus)
        ContainerLibrary.register(bus)
    }

    /**
     * Runs every kit's postInit once, at setup, after registration.
     */
    fun postInit() {
        // Each family is an Iterable of kits, so flatten gives one list: every metal kit in
        // declaration order, then every gem, and so on through Fruit. God, VanillaWood and Barrows
        // are left out, since their elements are not ItemKit.
        listOf(Metal, Gem, Leather, Crafting, Wood, Ore, Rune, Crop, Herb, Berry, Fruit).flatten().forEach(ItemKit::postInit)
        // Building each plant's data lists it in the farming guide.
        PlantDatas.all.forEach { }
    }

    /**
     * Every block also gets a BlockItem of the same name, in the tab when one is given.
     */
    fun <T : Block> block(name: String, group: CreativeModeTab? = null, factory: () -> T): RegistryObject<T> =
        BLOCKS.register(name) { factory() }.also { block ->
            ITEMS.register(name) { BlockItem(block.get(), group?.let(::getProps) ?: Item.Properties()) }
        }

    /**
     * Only the name is registered here; factory runs later inside the registry event, so a factory
     * must not call get() on entries of a registry that has not fired yet.
     */
    fun <T : Item> item(name: String, factory: () -> T): RegistryObject<T> = ITEMS.register(name) { factory() }

    /**
     * Seeds always go in the farming tab and carry the given colour into ItemSeed.
     */
    fun seed(name: String, color: Int): RegistryObject<Item> = item(name) { ItemSeed(getProps(ItemGroups.farming), color) }

    /**
     * Most items here come from this helper: a bare Item in the misc tab unless another tab is
     * passed.
     */
    private fun plain(name: String, group: CreativeModeTab = ItemGroups.misc) = item(name) { Item(getProps(group)) }

    /**
     * Every plain block shares the same material and the same 2f and 6f values and sits in the
     * misc tab; block_bank_deposit repeats these properties with its own class.
     */
    private fun plainBlock(name: String) = block(name, ItemGroups.misc) {
        Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2f, 6f))
    }

    private val skillCapes = listOf(
        Skills.CONSTITUTION, Skills.MINING, Skills.CONSTRUCTION, Skills.MAGIC, Skills.RUNECRAFTING, Skills.THIEVING,
        Skills.DEFENCE, Skills.HUNTER, Skills.HERBLORE, Skills.CRAFTING, Skills.WOODCUTTING, Skills.SMITHING,
        Skills.FIREMAKING, Skills.STRENGTH, Skills.PRAYER, Skills.COOKING, Skills.ATTACK, Skills.RANGED,
        Skills.FLETCHING, Skills.FARMING, Skills.FISHING, Skills.AGILITY, Skills.SLAYER
    ).associateWith {
        // associateWith keeps the list order and maps each of the 23 skills to its queued cape.
        // The item name and the texture path under the rsmc namespace both embed it.name.
        item("item_skill_cape_${it.name}") {
            ItemSkillCape(getProps(ItemGroups.misc).m_41487_(1), ResourceLocation("rsmc", "textures/models/armor/skill_cape_${it.name}.png"))
        }
    }

    /**
     * This returns null for any skill outside the 23 listed; for a listed skill, get() needs the
     * item registry to have fired.
     */
    fun getSkillCape(skill: SkillBase): Item? = skillCapes[skill]?.get()

    // Compost tiers, in the order ItemFactories.compostBlocks records them
    private val compost: RegistryObject<Block> = block("block_compost", ItemGroups.farming, CompostBlockSupplier)
    /**
     * All three tiers use the same CompostBlockSupplier and differ only by name. They must stay
     * above the Wood property, which passes them into its kits during initialization.
     */
    private val supercompost: RegistryObject<Block> = block("block_supercompost", ItemGroups.farming, CompostBlockSupplier)
    private val ultracompost: RegistryObject<Block> = block("block_ultracompost", ItemGroups.farming, CompostBlockSupplier)

    val block_rune_essence = plainBlock("block_rune_essence")
    val block_rune_altar_stone = plainBlock("block_rune_altar_stone")
    /**
     * This ore block is built through OreItemKitRegister with its own tier and colour rather than
     * through an OreItemKit.
     */
    val block_ore_gem = block("block_ore_gem", ItemGroups.smithing) { OreItemKitRegister.oreBlock(3.0, 0x55AA88) }
    val block_artisan_table = plainBlock("block_artisan_table")
    val block_carpenter_table = plainBlock("block_carpenter_table")
    val block_smelter = plainBlock("block_smelter")
    val block_smithing_anvil = plainBlock("block_smithing_anvil")
    val block_potion_crucible = plainBlock("block_potion_crucible")
    val block_charming_table = plainBlock("block_charming_table")
    val block_trap_deadfall = plainBlock("block_trap_deadfall")
    val block_trap_bird_snare = plainBlock("block_trap_bird_snare")
    val block_ectofuntus = plainBlock("block_ectofuntus")
    val block_rune_essence_portal = plainBlock("block_rune_essence_portal")
    val block_bank_deposit = block("block_bank_deposit", ItemGroups.misc) {
        BlockBankDeposit(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2f, 6f))
    }

    val item_rune_essence = plain("item_rune_essence", ItemGroups.magic)
    val animaStone = plain("item_anima_stone", ItemGroups.magic)
    val stoneSpirit = plain("item_stone_spirit", ItemGroups.smithing)
    val item_empty_nest = plain("item_empty_nest")
    val item_seed_nest = plain("item_seed_nest")
    val item_arrowshaft = plain("item_arrowshaft", ItemGroups.fletching)
    val headlessArrow = plain("item_headless_arrow", ItemGroups.fletching)
    val item_barrows_bolt_rack = plain("item_barrows_bolt_rack", ItemGroups.rangedWeapons)
    val item_bar_ancient = plain("item_bar_ancient", ItemGroups.smithing)
    val item_abyssal_whip = plain("item_abyssal_whip")
    val item_staff_ancient = plain("item_staff_ancient", ItemGroups.magic)
    val nosePeg = plain("item_nose_peg")
    val clueScroll = plain("item_clue_scroll")
    val item_granite_maul = plain("item_granite_maul")
    val item_black_mask = plain("item_black_mask")
    val godsword_shard = plain("item_godsword_shard", ItemGroups.smithing)
    val godsword_blade = plain("item_godsword_blade", ItemGroups.smithing)
    val item_raw_bird = plain("item_raw_bird")
    val item_raw_kebbit = plain("item_raw_kebbit")
    val item_antidragon_shield = plain("item_antidragon_shield")
    val item_spell_tablet = plain("item_spell_tablet", ItemGroups.magic)
    val item_item_set = plain("item_item_set")
    val item_banknote = item("item_banknote") { ItemBanknote(getProps(ItemGroups.misc)) }
    val item_chisel: RegistryObject<Item> = item("item_chisel") { Item(getProps(ItemGroups.misc).m_41503_(131)) }
    val item_knife = item("item_knife") { Item(getProps(ItemGroups.misc).m_41503_(131)) }
    val item_hammer_stone = plain("item_hammer_stone")
    val tinderbox = plain("item_tinderbox")
    val item_liquid_water = plain("item_liquid_water")
    val item_empty_vial = plain("item_empty_vial")
    val item_orb_uncharged = plain("item_orb_uncharged", ItemGroups.magic)
    val item_molten_glass = plain("item_molten_glass", ItemGroups.crafting)
    val item_sand_bucket = plain("item_sand_bucket", ItemGroups.crafting)
    val item_soda_ash = plain("item_soda_ash", ItemGroups.crafting)
    val item_bowstring = plain("item_bowstring", ItemGroups.fletching)
    val item_wool_ball = plain("item_wool_ball", ItemGroups.crafting)
    val item_crossbow_stock = plain("item_crossbow_stock", ItemGroups.fletching)
    val item_javelin_shaft = plain("item_javelin_shaft", ItemGroups.fletching)
    val item_fishing_small_net = plain("item_fishing_small_net")
    val item_fishing_cage = plain("item_fishing_cage")
    val item_fishing_bait_rod = plain("item_fishing_bait_rod")
    val item_fishing_lure_rod = plain("item_fishing_lure_rod")
    val item_fishing_big_net = plain("item_fishing_big_net")
    val item_fishing_harpoon = plain("item_fishing_harpoon")
    val item_mould_amulet = plain("item_mould_amulet", ItemGroups.crafting)
    val item_mould_bracelet = plain("item_mould_bracelet", ItemGroups.crafting)
    val item_mould_necklace = plain("item_mould_necklace", ItemGroups.crafting)
    val item_mould_ring = plain("item_mould_ring", ItemGroups.crafting)
    val item_feather_red = plain("item_feather_red", ItemGroups.fletching)
    val item_feather_yellow = plain("item_feather_yellow", ItemGroups.fletching)
    val item_feather_orange = plain("item_feather_orange", ItemGroups.fletching)
    val item_feather_blue = plain("item_feather_blue", ItemGroups.fletching)
    val item_feather_green = plain("item_feather_green", ItemGroups.fletching)
    val item_feather_cyan = plain("item_feather_cyan", ItemGroups.fletching)
    val bonecrusher = plain("item_bonecrusher", ItemGroups.magic)
    val ebonyOre = plain("item_ore_ebony", ItemGroups.smithing)
    private val bones = plain("item_bones")
    /**
     * The recycler and seedicide are private, but they are still queued, because queuing happens
     * when the property is built, not when it is read.
     */
    private val recycler = item("item_recycler") { ItemRecycler(getProps(ItemGroups.magic).m_41487_(1)) }
    private val seedicide = item("item_seedicide") { ItemSeedicide(getProps(ItemGroups.magic).m_41487_(1)) }

    val thirdAgeHelmet = plain("item_third_age_helmet")
    val thirdAgeChestplate = plain("item_third_age_chestplate")
    val thirdAgePlatelegs = plain("item_third_age_platelegs")
    val thirdAgePlateskirt = plain("item_third_age_plateskirt")
    val thirdAgeShield = plain("item_third_age_shield")
    val thirdAgeGauntlets = plain("item_third_age_gauntlets")
    val thirdAgeSword = plain("item_third_age_sword")
    val thirdAgeCoif = plain("item_third_age_coif")
    val thirdAgeBody = plain("item_third_age_body")
    val thirdAgeLeggings = plain("item_third_age_leggings")
    val thirdAgeVambrace = plain("item_third_age_vambrace")
    val thirdAgeBow = plain("item_third_age_bow")
    val thirdAgeMageHood = plain("item_third_age_mage_hood")
    val thirdAgeRobeTop = plain("item_third_age_robe_top")
    val thirdAgeRobeBottom = plain("item_third_age_robe_bottom")
    val thirdAgeGloves = plain("item_third_age_gloves")
    val thirdAgeWand = plain("item_third_age_wand")

    val item_staff = item("item_staff") { ItemStaff(getProps(ItemGroups.magic)) }
    val item_elemental_staff = item("item_elemental_staff") { ItemElementalStaff(getProps(ItemGroups.magic)) }
    /**
     * Every jewelry piece is an ItemJewelry in the crafting tab; the five below differ only by
     * name.
     */
    private fun jewelry(name: String) = item(name) { ItemJewelry(getProps(ItemGroups.crafting)) }
    val item_amulet = jewelry("item_amulet")
    val item_unstrung_amulet = jewelry("item_unstrung_amulet")
    val item_ring = jewelry("item_ring")
    val item_necklace = jewelry("item_necklace")
    val item_bracelet = jewelry("item_bracelet")

    /**
     * This resolves the private bones entry on each read instead of caching it.
     */
    val common_bones: Item get() = bones.get()
    /**
     * Each read builds a new list in a fixed order: red, yellow, orange, blue, green, cyan.
     */
    val coloredFeathers: List<Item>
        get() = listOf(item_feather_red, item_feather_yellow, item_feather_orange, item_feather_blue, item_feather_green, item_feather_cyan).map { it.get() }
    val fishingTools: List<Item>
        get() = listOf(item_fishing_small_net, item_fishing_cage, item_fishing_bait_rod, item_fishing_lure_rod, item_fishing_big_net, item_fishing_harpoon).map { it.get() }

    /**
     * Items named item_<name>_<piece>, read back as one array.
     */
    class ItemSet(name: String, vararg pieces: String) {
        /**
         * Building the set queues one misc-tab item per piece; for example ghostly with hood
         * queues item_ghostly_hood.
         */
        private val registered = pieces.map { plain("item_${name}_$it") }
        /**
         * Each read resolves every piece again and returns a new array in the order the pieces
         * were given.
         */
        val items: Array<Item> get() = registered.map { it.get() }.toTypedArray()
    }

    val ghostlyObjects = ItemSet("ghostly", "hood", "robe_top", "robe_bottom", "gloves", "boots", "cloak")
    val barrowsTools = ItemSet("barrows", "pickaxe", "hatchet", "spade", "hoe", "hammer")

    /**
     * The superclass initializes before the subclass property initializers run, so kits already
     * exists when they call add. Iteration then follows declaration order, and adding the same kit
     * twice would list it twice.
     */
    abstract class KitFamily<T> : Iterable<T> {
        private val kits = mutableListOf<T>()
        protected fun <K : T> add(kit: K): K = kit.also { kits += it }
        override fun iterator() = kits.iterator()
    }

    class MetalFamily : KitFamily<MetalItemKit>() {
        val bronze = add(MetalItemKit("bronze", 1.0, 0xB08050))
        val iron = add(MetalItemKit("iron", 2.0, 0x8A8A8A))
        val steel = add(MetalItemKit("steel", 3.0, 0xB8B8C0))
        val black = add(MetalItemKit("black", 4.0, 0x303030))
        val white = add(MetalItemKit("white", 4.0, 0xF0F0F0))
        val mithril = add(MetalItemKit("mithril", 5.0, 0x4050A0))
        val adamant = add(MetalItemKit("adamant", 6.0, 0x3A7A40))
        val rune = add(MetalItemKit("rune", 7.0, 0x40A0C0))
        val dragon = add(MetalItemKit("dragon", 8.0, 0xB02020))
    }

    class GemFamily : KitFamily<GemItemKit>() {
        val opal = add(GemItemKit("opal", 1.0, 0xE8E0D8))
        val jade = add(GemItemKit("jade", 2.0, 0x60B060))
        val topaz = add(GemItemKit("topaz", 3.0, 0xC04080))
        val sapphire = add(GemItemKit("sapphire", 4.0, 0x2040D0))
        val emerald = add(GemItemKit("emerald", 5.0, 0x20C040))
        val ruby = add(GemItemKit("ruby", 6.0, 0xD02020))
        val diamond = add(GemItemKit("diamond", 7.0, 0xE0F0F8))
        val dragonstone = add(GemItemKit("dragonstone", 8.0, 0xA030D0))
        val onyx = add(GemItemKit("onyx", 9.0, 0x202020))
    }

    class LeatherFamily : KitFamily<LeatherItemKit>() {
        val common = add(LeatherItemKit("common", 1.0, 0x8B5A2B))
        val polar = add(LeatherItemKit("polar", 2.0, 0xF0F0F0))
        val sand = add(LeatherItemKit("sand", 3.0, 0xD8C890))
        val spiky = add(LeatherItemKit("spiky", 4.0, 0x705030))
        val highland = add(LeatherItemKit("highland", 5.0, 0x506040))
        val green = add(LeatherItemKit("green", 6.0, 0x30A030))
        val blue = add(LeatherItemKit("blue", 7.0, 0x3050C0))
        val red = add(LeatherItemKit("red", 8.0, 0xC03030))
        val black = add(LeatherItemKit("black", 9.0, 0x282828))
    }

    class CraftingFamily : KitFamily<CraftingItemKit>() {
        val silver = add(CraftingItemKit("silver", 2.0, 0xD0D8E0))
        val gold = add(CraftingItemKit("gold", 3.0, 0xF0C020))
        val ebony = add(CraftingItemKit("ebony", 5.0, 0x3A2A20))
    }

    /**
     * Queues item_hilt_<name> and item_godsword_<name> in the smithing tab; the getters resolve
     * them on each read.
     */
    class GodWars(name: String) {
        private val hiltItem = plain("item_hilt_$name", ItemGroups.smithing)
        private val swordItem = plain("item_godsword_$name", ItemGroups.smithing)
        val hilt: Item get() = hiltItem.get()
        val sword: Item get() = swordItem.get()
    }

    /**
     * A god's pages and book; only the gods with a godsword have godWars.
     */
    class GodKit(name: String, godsword: Boolean) {
        /**
         * Pages and books go in the misc tab, through plain's default.
         */
        private val pageItem = plain("item_page_$name")
        private val bookItem = plain("item_book_$name")
        val page: Item get() = pageItem.get()
        val book: Item get() = bookItem.get()
        /**
         * Callers must null-check godWars before reading hilt or sword.
         */
        val godWars = if (godsword) GodWars(name) else null
    }

    class GodFamily : KitFamily<GodKit>() {
        /**
         * Saradomin, zamorak, armadyl and bandos get a GodWars; guthix and zaros do not.
         */
        val saradomin = add(GodKit("saradomin", true))
        val zamorak = add(GodKit("zamorak", true))
        val guthix = add(GodKit("guthix", false))
        val armadyl = add(GodKit("armadyl", true))
        val bandos = add(GodKit("bandos", true))
        val zaros = add(GodKit("zaros", false))
    }

    /**
     * This only holds two existing blocks and queues nothing.
     */
    class VanillaWoodKit(val log: Block, val planks: Block)

    class VanillaWoodFamily : KitFamily<VanillaWoodKit>() {
        /**
         * Each kit pairs two vanilla Blocks constants as log and planks.
         */
        val oak = add(VanillaWoodKit(Blocks.f_49999_, Blocks.f_50705_))
        val spruce = add(VanillaWoodKit(Blocks.f_50000_, Blocks.f_50741_))
        val birch = add(VanillaWoodKit(Blocks.f_50001_, Blocks.f_50742_))
        val jungle = add(VanillaWoodKit(Blocks.f_50002_, Blocks.f_50743_))
        val acacia = add(VanillaWoodKit(Blocks.f_50003_, Blocks.f_50744_))
        val dark_oak = add(VanillaWoodKit(Blocks.f_50004_, Blocks.f_50745_))
    }

    /**
     * Trees are rarer for higher tiers; the compost tier follows the wood tier.
     */
    class WoodFamily : KitFamily<WoodItemKit>() {
        /**
         * The tree lambda receives the kit itself, so each feature is built from that kit's own
         * log_gen and leaves. chance goes straight into RarityFilter.
         */
        private fun wood(name: String, tierValue: Double, light: Int, colors: Pair<Int, Int>, compost: RegistryObject<Block>, chance: Int) =
            add(WoodItemKit(name, tierValue, light, colors, compost, RarityFilter.m_191900_(chance), { RSMCTreeFeature(it.log_gen, it.leaves) }))

        /**
         * Common, oak and willow take compost, maple and yew take supercompost, and magic, elder
         * and shadowbark take ultracompost. Only magic (10) and elder (5) have a non-zero light
         * value.
         */
        val common = wood("common", 1.0, 0, Colors.Wood.common, compost, 2)
        val oak = wood("oak", 2.0, 0, Colors.Wood.oak, compost, 4)
        val willow = wood("willow", 3.0, 0, Colors.Wood.willow, compost, 6)
        val maple = wood("maple", 4.0, 0, Colors.Wood.maple, supercompost, 8)
        val yew = wood("yew", 5.0, 0, Colors.Wood.yew, supercompost, 16)
        val magic = wood("magic", 6.0, 10, Colors.Wood.magic, ultracompost, 32)
        val elder = wood("elder", 7.0, 5, Colors.Wood.elder, ultracompost, 32)
        /**
         * Shadowbark sits after elder despite its lower tier, so iteration and postInit order
         * follow declaration order, not tier.
         */
        val shadowbark = wood("shadowbark", 6.5, 0, Colors.Wood.shadowbark, ultracompost, 32)
    }

    /**
     * Tiers give the levels (tier - 1) * 15: iron 15, silver 20, coal 30, gold 40 … dragon 90.
     */
    class OreFamily : KitFamily<OreItemKit>() {
        /**
         * The fourth argument is tierValue times 100, truncated toward zero by toInt: copper 1.0
         * gives 100, iron 2.0 gives 200, dragon 7.0 gives 700.
         */
        private fun ore(name: String, tierValue: Double, color: Int, config: RSMCConfig.Ores.Config) =
            add(OreItemKit(name, tierValue, color, (tierValue * 100).toInt(), config))

        val copper = ore("copper", 1.0, 0xC87040, RSMCConfig.Ores.copper)
        val tin = ore("tin", 1.0, 0xB0B0B0, RSMCConfig.Ores.tin)
        val iron = ore("iron", 2.0, 0x906050, RSMCConfig.Ores.iron)
        val silver = ore("silver", 2.34, 0xD0D8E0, RSMCConfig.Ores.silver)
        val coal = ore("coal", 3.0, 0x202020, RSMCConfig.Ores.coal)
        val gold = ore("gold", 3.67, 0xF0C020, RSMCConfig.Ores.gold)
        val mithril = ore("mithril", 4.67, 0x4050A0, RSMCConfig.Ores.mithril)
        val adamant = ore("adamant", 5.67, 0x3A7A40, RSMCConfig.Ores.adamant)
        val rune = ore("rune", 6.67, 0x40A0C0, RSMCConfig.Ores.rune)
        val dragon = ore("dragon", 7.0, 0xB02020, RSMCConfig.Ores.dragon)
    }

    /**
     * Tiers give the levels tier * (tier + 1) / 2 - 1: air 0, mind 2, water 5 … soul 90.
     */
    class RuneFamily : KitFamily<RuneItemKit>() {
        /**
         * Air alone uses AirAltarGenerator; every other rune gets a new RunecraftingDimensionData
         * of its own name. The last argument shrinks with the tier, e.g. air 0.5, mind 0.25, water
         * about 0.167, infinity about 0.036. The biomes are copied into a new array.
         */
        private fun rune(name: String, tierValue: Double, color: Int, vararg biomes: ResourceKey<Biome>) = add(
            RuneItemKit(name, tierValue, color, arrayOf(*biomes),
                if (name == "air") AirAltarGenerator else RunecraftingDimensionData(name), (0.5 / tierValue).toFloat())
        )

        /**
         * Air, water, earth and fire take two biomes each; the others take one.
         */
        val air = rune("air", 1.0, 0xE0E0E0, Biomes.f_48202_, Biomes.f_48176_)
        val mind = rune("mind", 2.0, 0xE08020, Biomes.f_48179_)
        val water = rune("water", 3.0, 0x2050E0, Biomes.f_48207_, Biomes.f_48217_)
        val earth = rune("earth", 4.0, 0x806030, Biomes.f_48205_, Biomes.f_48149_)
        val fire = rune("fire", 5.0, 0xE03010, Biomes.f_48203_, Biomes.f_48159_)
        val body = rune("body", 6.0, 0x2080C0, Biomes.f_48157_)
        val cosmic = rune("cosmic", 7.0, 0xE0E040, Biomes.f_48164_)
        val chaos = rune("chaos", 8.0, 0xE0A020, Biomes.f_48209_)
        val astral = rune("astral", 8.5, 0xD0D0F0, Biomes.f_186756_)
        val nature = rune("nature", 9.0, 0x20A020, Biomes.f_48222_)
        val law = rune("law", 10.0, 0x2020A0, Biomes.f_186765_)
        val death = rune("death", 11.0, 0x404040, Biomes.f_48199_)
        val blood = rune("blood", 12.0, 0xA01010, Biomes.f_48200_)
        val soul = rune("soul", 13.0, 0x8040A0, Biomes.f_48175_)
        val infinity = rune("infinity", 14.0, 0xF0F0F0, Biomes.f_48163_)
    }

    class CropFamily : KitFamily<CropItemKit>() {
        /**
         * Onion comes before flax despite its higher tier, so iteration order is declaration
         * order.
         */
        val onion = add(CropItemKit("onion", 1.5, 4, 0xD0B060))
        val flax = add(CropItemKit("flax", 1.0, 4, 0x6080E0))
        val cabbage = add(CropItemKit("cabbage", 1.7, 4, 0x60C040))
        val tomato = add(CropItemKit("tomato", 2.2, 4, 0xE03020))
        val sweetcorn = add(CropItemKit("sweetcorn", 3.0, 5, 0xF0E040))
        val limpwurt = add(CropItemKit("limpwurt", 3.6, 5, 0xE0A020))
        val snapegrass = add(CropItemKit("snapegrass", 4.3, 5, 0x40C060))
    }

    class HerbFamily : KitFamily<HerbItemKit>() {
        /**
         * The three herb tiers are 0.625 apart.
         */
        val guam = add(HerbItemKit("guam", 2.125, 0x60A030))
        val marrentill = add(HerbItemKit("marrentill", 2.75, 0x40A060))
        val tarromin = add(HerbItemKit("tarromin", 3.375, 0x80A040))
    }

    class BerryFamily : KitFamily<BerryItemKit>() {
        /**
         * Redberry comes before blueberry despite its higher tier, so iteration order is
         * declaration order.
         */
        val redberry = add(BerryItemKit("redberry", 2.0, 5, 0xD02020))
        val blueberry = add(BerryItemKit("blueberry", 1.5, 5, 0x3040D0))
        val cadavaberry = add(BerryItemKit("cadavaberry", 3.2, 6, 0x8030A0))
        val blackberry = add(BerryItemKit("blackberry", 2.5, 6, 0x301030))
        val dwellberry = add(BerryItemKit("dwellberry", 4.6, 6, 0x2060D0))
        val jangerberry = add(BerryItemKit("jangerberry", 5.8, 7, 0x40A040))
        val whiteberry = add(BerryItemKit("whiteberry", 6.9, 7, 0xF0F0F0))
        val poisonivy = add(BerryItemKit("poisonivy", 8.0, 7, 0x406020))
    }

    /**
     * Fruit trees grow the common wood's log under the kit's leaves.
     */
    class FruitFamily : KitFamily<FruitItemKit>() {
        /**
         * Wood.common is read only when the lambda runs, with the kit's leaves passed as it. Wood
         * is declared above Fruit and is built by then in any case.
         */
        private fun fruit(name: String, tierValue: Double, chance: Int, color: Colors.Fruit.FruitColors) =
            add(FruitItemKit(name, tierValue, chance, { RSMCTreeFeature(Wood.common.log_gen, it) }, color))

        val apple = fruit("apple", 1.0, 16, Colors.Fruit.apple)
        val orange = fruit("orange", 2.0, 24, Colors.Fruit.orange)
        val cherry = fruit("cherry", 2.5, 24, Colors.Fruit.cherry)
        val banana = fruit("banana", 3.0, 32, Colors.Fruit.banana)
        val pineapple = fruit("pineapple", 3.5, 32, Colors.Fruit.pineapple)
        val curry = fruit("curry", 4.0, 32, Colors.Fruit.curry)
        val papaya = fruit("papaya", 4.5, 48, Colors.Fruit.papaya)
        val coconut = fruit("coconut", 5.0, 48, Colors.Fruit.coconut)
    }

    /**
     * Queues item_raw_<name> and item_cooked_<name> in the misc tab; raw and cooked resolve them
     * on each read.
     */
    class FishKit(name: String) {
        private val rawItem = plain("item_raw_$name")
        private val cookedItem = plain("item_cooked_$name")
        val raw: Item get() = rawItem.get()
        val cooked: Item get() = cookedItem.get()
    }

    /**
     * Eighteen kits, so 36 items, are queued only once this object is touched, which register
     * does.
     */
    object Fish {
        val shrimp = FishKit("shrimp")
        val crayfish = FishKit("crayfish")
        val sardine = FishKit("sardine")
        val herring = FishKit("herring")
        val anchovies = FishKit("anchovies")
        val mackerel = FishKit("mackerel")
        val trout = FishKit("trout")
        val cod = FishKit("cod")
        val pike = FishKit("pike")
        val salmon = FishKit("salmon")
        val tuna = FishKit("tuna")
        val lobster = FishKit("lobster")
        val bass = FishKit("bass")
        val swordfish = FishKit("swordfish")
        val monkfish = FishKit("monkfish")
        val shark = FishKit("shark")
        val cavefish = FishKit("cavefish")
        val rocktail = FishKit("rocktail")
    }

    /**
     * all[i] holds i + 1 doses.
     */
    object Potion {
        /**
         * This queues item_potion_1 to item_potion_4 in the magic tab, in that order.
         */
        val all = (1..4).map { item("item_potion_$it") { ItemPotion(getProps(ItemGroups.magic)) } }
        /**
         * dose4 is item_potion_4, the full potion.
         */
        val dose4 = all[3]

        /**
         * getOrNull turns any index outside 0 to 3 into null, e.g. get(4) or get(-1); index 0
         * gives the one-dose potion.
         */
        operator fun get(index: Int): ItemPotion? = all.getOrNull(index)?.get()

        /**
         * This compares each potion with stack.m_41720_(). indexOfFirst gives -1 when nothing
         * matches, so a non-potion counts 0 doses, and item_potion_3 sits at index 2 and counts 3.
         */
        fun countDoses(stack: ItemStack) = all.indexOfFirst { it.get() == stack.m_41720_() } + 1
    }

    class BarrowsFamily : KitFamily<ItemSet>() {
        /**
         * Each set queues four items, such as item_ahrim_hood through item_ahrim_staff, so the six
         * sets give 24 items.
         */
        val ahrim = add(ItemSet("ahrim", "hood", "robetop", "robeskirt", "staff"))
        val dharok = add(ItemSet("dharok", "helm", "platebody", "platelegs", "greataxe"))
        val guthan = add(ItemSet("guthan", "helm", "platebody", "chainskirt", "warspear"))
        val karil = add(ItemSet("karil", "coif", "leathertop", "leatherskirt", "crossbow"))
        val torag = add(ItemSet("torag", "helm", "platebody", "platelegs", "hammers"))
        val verac = add(ItemSet("verac", "helm", "brassard", "plateskirt", "flail"))
    }

    // Families are properties, so they are built with the library and reachable through it as a receiver.
    val Metal = MetalFamily()
    /**
     * The families are built in this order when the library initializes, after every single item
     * above, so their entries queue after those.
     */
    val Gem = GemFamily()
    val Leather = LeatherFamily()
    val Crafting = CraftingFamily()
    val God = GodFamily()
    val VanillaWood = VanillaWoodFamily()
    /**
     * Wood must stay below compost, supercompost and ultracompost; if it moved above them,
     * WoodFamily would read those properties before they were set.
     */
    val Wood = WoodFamily()
    val Ore = OreFamily()
    val Rune = RuneFamily()
    val Crop = CropFamily()
    val Herb = HerbFamily()
    val Berry = BerryFamily()
    val Fruit = FruitFamily()
    /**
     * Barrows, like God and VanillaWood, is built here but left out of postInit.
     */
    val Barrows = BarrowsFamily()
}
