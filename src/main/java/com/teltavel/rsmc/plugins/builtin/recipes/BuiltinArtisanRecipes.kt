/*
 * Registers the built-in artisan, fletching and construction recipes when the plugin is set up.
 * setup opens one ArtisanRecipes.builtin block and hands its receiver to a chain of private
 * add*Recipes helpers, each of which either lists fixed recipes or loops over an item library kit
 * group. Every recipe is finally stored through recipes.set or recipes.addRecipe as an RSMCRecipe
 * whose SkillRequirements wrap a single SkillData. Keys default to the output's registry name, so
 * helpers that emit several recipes for the same output pass an explicit recipeName. Levels and
 * experience come from each kit's level and experience with fixed offsets and multipliers, and the
 * armor shapes in the companion object all use the placeholder 'g', which the gem and leather
 * helpers map to their material.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Berry
import com.teltavel.rsmc.library.item.ItemLibrary.Crafting
import com.teltavel.rsmc.library.item.ItemLibrary.Crop
import com.teltavel.rsmc.library.item.ItemLibrary.Fruit
import com.teltavel.rsmc.library.item.ItemLibrary.Gem
import com.teltavel.rsmc.library.item.ItemLibrary.God
import com.teltavel.rsmc.library.item.ItemLibrary.Leather
import com.teltavel.rsmc.library.item.ItemLibrary.Metal
import com.teltavel.rsmc.library.item.ItemLibrary.Ore
import com.teltavel.rsmc.library.item.ItemLibrary.Rune
import com.teltavel.rsmc.library.item.ItemLibrary.VanillaWood
import com.teltavel.rsmc.library.item.ItemLibrary.Wood
import com.teltavel.rsmc.library.kit.ArmorSet
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanItemSetAssemble
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanItemSetDismantle
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanScrapProcessing
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanSkillCapeTrim
import com.teltavel.rsmc.recipe.artisan.scripts.Repair
import com.teltavel.rsmc.recipe.artisan.scripts.Shaped
import com.teltavel.rsmc.recipe.artisan.scripts.Shapeless
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.util.DyedItems
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import org.jline.terminal.Size

/**
 * setup is the only non-private member; every helper is an ordinary member function, so each one
 * takes the ArtisanRecipes instance as an explicit parameter instead of using it as a receiver.
 */
class BuiltinArtisanRecipes : BuiltinPlugin {
    /**
     * The helpers run in the order listed inside one builtin block, and each one is passed this,
     * the ArtisanRecipes the block supplies.
     */
    override fun setup() {
        ArtisanRecipes.builtin {
            addUtilityBlockRecipes(this)
            addMouldRecipes(this)
            addSpinningRecipes(this)
            addToolRecipes(this)
            addGemRecipes(this)
            addLeatherRecipes(this)
            addFletchingRecipes(this)
            addConstructionRecipes(this)
            addSkillCapeRecipes(this)
            addGlassRecipes(this)
            // Item-set assembly and dismantling go straight to addRecipe under fixed keys, with a
            // SkillRequirements on which require is never called, and both scripts receive the
            // same argument 20.
            addRecipe(
                "assembleItemSet", RSMCRecipe(SkillRequirements(), ArtisanItemSetAssemble(20))
            )
            addRecipe(
                "dismantleItemSet", RSMCRecipe(SkillRequirements(), ArtisanItemSetDismantle(20))
            )
            // Turns one copper ore item into one Items.f_42451_ stack at crafting level 0 with no
            // experience; because no recipeName is given, the key is that output's registry name.
            addShapelessRecipe(
                this, CATEGORY_MISC, listOf(Ore.copper.item.stack), listOf(Items.f_42451_.stack
                ), SkillData(Skills.CRAFTING, 0, 0.0)
            )
            addStorageBlockRecipes(this)
            addGodBookRecipes(this)
        }
        Guides.builtin {
        }
        Guides.builtin {
        }
    }
    /**
     * Each God kit gets one shapeless recipe that turns four of its page into its book. List(4)
     * repeats the same page stack object four times, and the key comes from the book's registry
     * name, so every kit's book needs a distinct name.
     */
    private fun addGodBookRecipes(recipes: ArtisanRecipes) {
        God.forEach { kit ->
            val page = kit.page.stack
            val ingredients = List(4) { page }
            addShapelessRecipe(
                recipes,
                CATEGORY_MISC, ingredients, listOf(kit.book.stack),
                SkillData(Skills.CRAFTING, 0, 0.0)
            )
        }
    }
    /**
     * All glass recipes share one single-entry map, so 'g' is always molten glass: four glass give
     * one block stack, six give six vials and four give four uncharged orbs.
     */
    private fun addGlassRecipes(recipes: ArtisanRecipes) {
        val ingredients = mapOf('g' to ItemLibrary.item_molten_glass.get().stack)
        // The block recipe uses a craft time of 40 instead of the default 80; the vial and orb
        // recipes use 200 and 140.
        addShapedRecipe(
            recipes,
            CATEGORY_GLASS, arrayOf("gg", "gg"), ingredients, Blocks.f_50058_.stack,
            SkillData(Skills.CRAFTING, 0, 5.0), 40
        )
        addShapedRecipe(
            recipes,
            CATEGORY_GLASS, arrayOf(" g ", "g g", "ggg"), ingredients,
            ItemLibrary.item_empty_vial.get().stack(6), SkillData(Skills.CRAFTING, 0, 30.0), 200
        )
        // The orb is the only glass recipe with a level above 0: crafting level 15 for 75
        // experience.
        addShapedRecipe(
            recipes,
            CATEGORY_GLASS, arrayOf(" g ", "g g", " g "), ingredients,
            ItemLibrary.item_orb_uncharged.get().stack(4),
            SkillData(Skills.CRAFTING, 15, 75.0), 140
        )
    }
    /**
     * Every utility block shares data, crafting level 0 for 15 experience, except the charming
     * table, which builds its own level 15 requirement for 150 experience.
     */
    private fun addUtilityBlockRecipes(recipes: ArtisanRecipes) {
        val data = SkillData(Skills.CRAFTING, 0, 15.0)
        // Each vanilla wood's log gets its own carpenter table recipe with a null category. Every
        // variant has the same output, so each one is named by the log's registry name plus
        // _carpenterTable to avoid falling back on the shared output key.
        VanillaWood.forEach { wood ->
            val ingredients = mapOf(
                'p' to wood.log.stack, 't' to ItemLibrary.block_artisan_table.get().stack
            )
            val output = ItemLibrary.block_carpenter_table.get().stack
            addShapedRecipe(
                recipes,
                null, arrayOf("ppp", "ptp", "ppp"), ingredients, output, data,
                recipeName = "${wood.log.registryName}_carpenterTable"
            )
        }
        // This categorised version uses Wood.common planks and keeps the default key, the
        // carpenter table's registry name, which the per-log variants above never use.
        addShapedRecipe(
            recipes,
            CATEGORY_UTILITY, arrayOf("ppp", "ptp", "ppp"), mapOf(
                'p' to Wood.common.planks.stack,
                't' to ItemLibrary.block_artisan_table.get().stack
        ), ItemLibrary.block_carpenter_table.get().stack, data
        )
        // Eight Blocks.f_50652_ stacks ring one Blocks.f_50094_ stack in the centre to make the
        // smelter.
        addShapedRecipe(
            recipes,
            CATEGORY_UTILITY, arrayOf("ccc", "cfc", "ccc"), mapOf(
                'c' to Blocks.f_50652_.stack, 'f' to Blocks.f_50094_.stack
        ), ItemLibrary.block_smelter.get().stack, data
        )
        // The anvil takes four bronze bars in a T shape over three Blocks.f_49999_ stacks; the
        // loop below repeats the pattern with each vanilla log in the bottom row.
        addShapedRecipe(
            recipes,
            CATEGORY_UTILITY, arrayOf("iii", " i ", "lll"), mapOf(
                'i' to Metal.bronze.bar.stack, 'l' to Blocks.f_49999_.stack
        ), ItemLibrary.block_smithing_anvil.get().stack, data
        )
        // Per-log anvil variants follow the same naming scheme as the carpenter tables: null
        // category and a key of the log name plus _smithingAnvil.
        VanillaWood.forEach { wood ->
            val ingredients = mapOf(
                'i' to Metal.bronze.bar.stack, 'l' to wood.log.stack
            )
            val output = ItemLibrary.block_smithing_anvil.get().stack
            addShapedRecipe(
                recipes, null, arrayOf("iii", " i ", "lll"), ingredients, output, data,
                recipeName = "${wood.log.registryName}_smithingAnvil"
            )
        }
        addShapedRecipe(
            recipes, CATEGORY_UTILITY, arrayOf("i i", "i i", "isi"), mapOf(
                'i' to Metal.bronze.bar.stack, 's' to Blocks.f_50069_.stack
        ), ItemLibrary.block_potion_crucible.get().stack, data
        )
        // Cosmic runes fill the top row, iron bars fill the sides and bottom, and a sapphire gem
        // sits in the centre.
        addShapedRecipe(
            recipes,
            CATEGORY_UTILITY, arrayOf("ccc", "isi", "iii"), mapOf(
                'c' to Rune.cosmic.rune.stack,
                'i' to Metal.iron.bar.stack,
                's' to Gem.sapphire.gem.stack
        ), ItemLibrary.block_charming_table.get().stack, SkillData(Skills.CRAFTING, 15, 150.0)
        )
    }
    /**
     * The four moulds use the same single ingredient and differ only in pattern: nine cells for
     * the amulet, a 2×3 block of six for the bracelet, a 3×2 block of six for the necklace and a
     * ring of eight for the ring.
     */
    private fun addMouldRecipes(recipes: ArtisanRecipes) {
        addShapedRecipe(
            recipes,
            CATEGORY_TOOLS, arrayOf("ccc", "ccc", "ccc"), mapOf('c' to Items.f_42461_.stack),
            ItemLibrary.item_mould_amulet.get().stack, SkillData(Skills.CRAFTING, 0, 0.0)
        )
        addShapedRecipe(
            recipes,
            CATEGORY_TOOLS, arrayOf("ccc", "ccc"), mapOf('c' to Items.f_42461_.stack),
            ItemLibrary.item_mould_bracelet.get().stack, SkillData(Skills.CRAFTING, 0, 0.0)
        )
        addShapedRecipe(
            recipes,
            CATEGORY_TOOLS, arrayOf("cc", "cc", "cc"), mapOf('c' to Items.f_42461_.stack),
            ItemLibrary.item_mould_necklace.get().stack, SkillData(Skills.CRAFTING, 0, 0.0)
        )
        addShapedRecipe(
            recipes,
            CATEGORY_TOOLS, arrayOf("ccc", "c c", "ccc"), mapOf('c' to Items.f_42461_.stack),
            ItemLibrary.item_mould_ring.get().stack, SkillData(Skills.CRAFTING, 0, 0.0)
        )
    }
    /**
     * sticks and rope are built once, and the same stack objects are reused in every recipe below
     * that names them.
     */
    private fun addToolRecipes(recipes: ArtisanRecipes) {
        val sticks = Items.f_42398_.stack
        val rope = Items.f_42516_.stack
        addShapedRecipe(
            recipes, CATEGORY_TOOLS, arrayOf(" c ", "csc", " s "), mapOf(
                'c' to Blocks.f_50652_.stack, 's' to sticks
        ), ItemLibrary.item_hammer_stone.get().stack, SkillData(Skills.CRAFTING, 0, 10.0)
        )
        // The knife places its two ingredients diagonally in a 2×2 grid, while the chisel below
        // stacks the same two vertically.
        addShapedRecipe(
            recipes, CATEGORY_TOOLS, arrayOf("c ", " s"), mapOf(
                'c' to Blocks.f_50652_.stack, 's' to sticks
        ), ItemLibrary.item_knife.get().stack, SkillData(Skills.CRAFTING, 0, 10.0)
        )
        addShapedRecipe(
            recipes, CATEGORY_TOOLS, arrayOf("c", "s"), mapOf(
                'c' to Blocks.f_50652_.stack, 's' to sticks
        ), ItemLibrary.item_chisel.get().stack, SkillData(Skills.CRAFTING, 0, 10.0)
        )
        // Combines Items.f_42484_ with a bronze bar into Items.f_42409_, which the tinderbox
        // recipe below then uses as an input.
        addShapelessRecipe(
            recipes, CATEGORY_TOOLS, listOf(Items.f_42484_.stack, Metal.bronze.bar.stack),
            listOf(Items.f_42409_.stack), SkillData(Skills.CRAFTING, 0, 10.0)
        )

        // Nine inputs in total: one Items.f_42409_, four rope and four sticks, each copy listed
        // separately.
        addShapelessRecipe(
            recipes, CATEGORY_TOOLS, listOf(
                Items.f_42409_.stack, rope, rope, rope, rope, sticks, sticks, sticks, sticks
        ), listOf(ItemLibrary.tinderbox.get().stack), SkillData(Skills.CRAFTING, 0, 10.0)
        )

        // Four bowstrings make the small net and nine make the big net further down; bowstring
        // comes from the flax recipe in addSpinningRecipes.
        addShapedRecipe(
            recipes, CATEGORY_TOOLS, arrayOf("ss", "ss"),
            mapOf('s' to ItemLibrary.item_bowstring.get().stack), ItemLibrary.item_fishing_small_net.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )
        // Per-log fishing cage variants are keyed by the planks' registry name plus _fishingCage
        // and have a null category; the categorised version after the loop uses Wood.common
        // planks.
        VanillaWood.forEach { wood ->
            val ingredients = mapOf(
                'p' to wood.planks.stack, 'b' to Metal.bronze.bar.stack
            )
            val output = ItemLibrary.item_fishing_cage.get().stack
            addShapedRecipe(
                recipes,
                null, arrayOf("pp", "bb", "pp"), ingredients, output,
                SkillData(Skills.CRAFTING, 0, 10.0),
                recipeName = "${wood.planks.registryName}_fishingCage"
            )
        }
        addShapedRecipe(
            recipes,
            CATEGORY_TOOLS, arrayOf("pp", "bb", "pp"), mapOf(
                'p' to Wood.common.planks.stack, 'b' to Metal.bronze.bar.stack
        ), ItemLibrary.item_fishing_cage.get().stack, SkillData(Skills.CRAFTING, 0, 10.0)
        )
        // The bait rod and the lure rod differ only in the bottom-right cell, which is empty for
        // the bait rod and Items.f_42402_ for the lure rod.
        addShapedRecipe(
            recipes, CATEGORY_TOOLS, arrayOf("  s", " sb", "s b"),
            mapOf('s' to sticks, 'b' to ItemLibrary.item_bowstring.get().stack),
            ItemLibrary.item_fishing_bait_rod.get().stack, SkillData(Skills.CRAFTING, 0, 10.0)
        )
        addShapedRecipe(
            recipes, CATEGORY_TOOLS, arrayOf("  s", " sb", "s f"), mapOf(
                's' to sticks, 'b' to ItemLibrary.item_bowstring.get().stack, 'f' to Items.f_42402_.stack
        ), ItemLibrary.item_fishing_lure_rod.get().stack, SkillData(Skills.CRAFTING, 0, 10.0)
        )
        addShapedRecipe(
            recipes, CATEGORY_TOOLS, arrayOf("sss", "sss", "sss"),
            mapOf('s' to ItemLibrary.item_bowstring.get().stack), ItemLibrary.item_fishing_big_net.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )
        addShapedRecipe(
            recipes, CATEGORY_TOOLS, arrayOf("i", "s", "b"), mapOf(
                'i' to Metal.bronze.bar.stack,
                's' to sticks,
                'b' to ItemLibrary.item_bowstring.get().stack
        ), ItemLibrary.item_fishing_harpoon.get().stack, SkillData(Skills.CRAFTING, 0, 10.0)
        )

    }
    /**
     * wool holds one stack for each dyed wool item; each becomes a one-to-one shapeless recipe for
     * a wool ball, named after its source item so the colours do not share a key.
     */
    private fun addSpinningRecipes(recipes: ArtisanRecipes) {
        val wool = DyedItems.wool.items.map { it.stack }
        val woolBall = ItemLibrary.item_wool_ball.get().stack
        for (woolBlock in wool) {
            addShapelessRecipe(
                recipes,
                null, listOf(woolBlock), listOf(woolBall), SkillData(Skills.CRAFTING, 0, 2.5),
                recipeName = "woolBall_${woolBlock.m_41720_().registryName}"
            )
        }
        // The per-colour recipes above have a null category, and this one guide entry lists every
        // wool stack in a single 1×1 slot under CATEGORY_SPINNING, with the wool ball as its icon.
        Skills.CRAFTING.skillGuide.addGuide(
            RecipeGuide(
                listOf(wool), Size(1, 1),
                listOf(TranslatableComponent("guide.recipe.artisan.shapeless")),
                TitledIcon(woolBall), 0
            ), CATEGORY_SPINNING
        )
        // Flax to bowstring is the only spinning recipe with a level requirement: crafting level 5
        // for 15 experience.
        addShapelessRecipe(
            recipes, CATEGORY_SPINNING, listOf(Crop.flax.harvest.stack),
            listOf(ItemLibrary.item_bowstring.get().stack), SkillData(Skills.CRAFTING, 5, 15.0)
        )
    }
    /**
     * For each Gem kit this adds a scrap processing recipe back into gemscale, seven armor recipes
     * made from gemscale and one repair recipe per armor item. All of them use the kit's level and
     * unscaled experience as the base.
     */
    private fun addGemRecipes(recipes: ArtisanRecipes) {
        Gem.forEach { kit ->
            val level = kit.level
            val experience = kit.experience
            val category = "guide.material.gem.${kit.materialName}"
            addScrapProcessing(recipes, kit.scrap, kit.gemscale, level, experience, category)
            addArmorRecipes(
                recipes, category, mapOf('g' to kit.gemscale.stack), kit.armorSet, level, experience
            )
            // Repairs use gemscale as the resource and the kit's scrap as the optional third item,
            // with a null category.
            kit.armorItems.forEach { armorItem ->
                addRepairRecipe(
                    recipes,
                    null,
                    SkillData(
                        Skills.CRAFTING,
                        level,
                        experience
                    ), armorItem, kit.gemscale, kit.scrap
                )
            }
        }
    }
    /**
     * The key is the repaired item's registry name plus _repair, so there is one key per item.
     * Repair gets the default auxiliary item, the ARTISAN type and a fixed 1.0, and this
     * RSMCRecipe gets an extra emptyList() argument that the other helpers do not pass. Both
     * callers pass null for category.
     */
    private fun addRepairRecipe(
        recipes: ArtisanRecipes,
        category: String?,
        requirement: SkillData,
        item: Item,
        resource: Item,
        scrap: Item? = null
    ) {
        recipes.addRecipe(
            "${item.registryName}_repair", RSMCRecipe(
                SkillRequirements().require(requirement), Repair(
                    item, resource, scrap, Items.f_41852_, RecipeType.ARTISAN, 1.0, category
            ), emptyList()
            )
        )
    }
    /**
     * Same structure as the gem recipes, except that experience is scaled by 0.8 first. A kit with
     * experience 10 uses 8 as its base, so the chest, with eight material cells, awards 64.
     */
    private fun addLeatherRecipes(recipes: ArtisanRecipes) {
        Leather.forEach { kit ->
            val level = kit.level
            val experience = kit.experience * 0.8
            val category = "guide.material.leather.${kit.materialName}"
            addScrapProcessing(recipes, kit.scrap, kit.leather, level, experience, category)
            addArmorRecipes(
                recipes, category, mapOf('g' to kit.leather.stack), kit.armorSet, level, experience
            )
            kit.armorItems.forEach { armorItem ->
                addRepairRecipe(
                    recipes,
                    null,
                    SkillData(
                        Skills.CRAFTING,
                        level,
                        experience
                    ), armorItem, kit.leather, kit.scrap
                )
            }
        }
    }
    /**
     * The nine patterns all use 'l' for the log; they are built once and shared by both loops.
     */
    private fun addFletchingRecipes(recipes: ArtisanRecipes) {
        val longbow = arrayOf(" l", "l ", "l ")
        val shortbow = arrayOf(" l", "l ", " l")
        val staff = arrayOf("l", "l", "l")
        val deadfall = arrayOf("l", "l")
        val stock = arrayOf(" l", "l ")
        val javelin = arrayOf("l  ", " l ", "  l")
        val birdSnare = arrayOf("ll", " l", " l")
        val bin = arrayOf("l l", "l l", "lll")
        val altar = arrayOf("lll")
        // For vanilla woods, level, experience, outputs and materialName all come from
        // Wood.common. Only the log block changes, category is null and the log's registry name
        // replaces materialName in every key.
        VanillaWood.forEach { wood ->
            addWoodFletchingRecipes(
                recipes, deadfall, stock, shortbow, javelin, altar, staff, longbow, birdSnare, bin,
                Wood.common, wood.log, null, wood.log.registryName.toString()
            )
        }
        // Library woods use their own log, their own material category and their own materialName
        // as the key suffix.
        Wood.forEach { wood ->
            addWoodFletchingRecipes(
                recipes, deadfall, stock, shortbow, javelin, altar, staff, longbow, birdSnare, bin,
                wood
            )
        }
    }
    /**
     * Adds nine fletching recipes for one wood. Each needs the wood's level plus an offset from 1
     * to 14 and awards a multiple of half the wood's experience, and every key is a fixed prefix
     * plus name.
     */
    private fun addWoodFletchingRecipes(
        recipes: ArtisanRecipes,
        deadfall: Array<String>,
        stock: Array<String>,
        shortbow: Array<String>,
        javelin: Array<String>,
        altar: Array<String>,
        staff: Array<String>,
        longbow: Array<String>,
        birdSnare: Array<String>,
        bin: Array<String>,
        wood: WoodItemKit,
        log: Block = wood.log,
        category: String? = "guide.material.wood.${wood.materialName}",
        recipeName: String? = null
    ) {
        val name = recipeName ?: wood.materialName
        val ingredients = mapOf('l' to log.stack)
        val level = wood.level
        // The wood experience is halved here, and each recipe below then multiplies it again.
        val experience = wood.experience / 2
        // Integer division raises the output count every 15 levels: levels 0–14 give 1, 15–29 give
        // 2 and 30 gives 3. At level 30 a deadfall recipe yields 6, javelin shafts 36 and bird
        // snares 12.
        val modifier = level / 15 + 1
        // With wood experience 10, experience is 5, so deadfall and stock award 10, shortbow,
        // javelin, altar, staff and longbow award 15, the bird snare 20 and the compost bin 35.
        addShapedFletchingRecipe(
            recipes,
            category, deadfall, ingredients, ItemLibrary.block_trap_deadfall.get().stack(2 * modifier),
            SkillData(Skills.FLETCHING, level + 1, experience * 2),
            recipeName = "deadfall_$name"
        )
        addShapedFletchingRecipe(
            recipes,
            category, stock, ingredients,
            ItemLibrary.item_crossbow_stock.get().stack(2 * modifier),
            SkillData(Skills.FLETCHING, level + 3, experience * 2),
            recipeName = "crossbowStock_$name"
        )
        addShapedFletchingRecipe(
            recipes,
            category, shortbow, ingredients, wood.unstrung_shortbow.stack,
            SkillData(Skills.FLETCHING, level + 5, experience * 3),
            recipeName = "shortbow_$name"
        )
        addShapedFletchingRecipe(
            recipes,
            category, javelin, ingredients,
            ItemLibrary.item_javelin_shaft.get().stack(modifier * 4 * 3),
            SkillData(Skills.FLETCHING, level + 6, experience * 3),
            recipeName = "javelinShaft_$name"
        )
        // The altar always yields three, regardless of modifier.
        addShapedFletchingRecipe(
            recipes,
            category, altar, ingredients, wood.altar.stack(3),
            SkillData(Skills.FLETCHING, level + 8, experience * 3),
            recipeName = "altar_$name"
        )
        // The staff output comes from getItem(wood) on the staff item, not from a wood kit field,
        // and is passed on without .stack.
        addShapedFletchingRecipe(
            recipes, category, staff, ingredients,
            ItemLibrary.item_staff.get().getItem(wood), SkillData(
                Skills.FLETCHING,
                level + 9,
                experience * 3
            ), recipeName = "staff_$name"
        )
        addShapedFletchingRecipe(
            recipes,
            category,
            longbow,
            ingredients,
            wood.unstrung_longbow.stack,
            SkillData(
                Skills.FLETCHING,
                level + 10,
                experience * 3
            ),
            recipeName = "longbow_$name"
        )
        addShapedFletchingRecipe(
            recipes,
            category,
            birdSnare,
            ingredients,
            ItemLibrary.block_trap_bird_snare.get().stack(4 * modifier),
            SkillData(
                Skills.FLETCHING,
                level + 12,
                experience * 4
            ),
            recipeName = "birdTrap_$name"
        )
        // The compost bin needs the highest offset, level + 14, and has the largest multiplier,
        // seven times the halved experience.
        addShapedFletchingRecipe(
            recipes, category, bin, ingredients, wood.bin.stack,
            SkillData(Skills.FLETCHING, level + 14, experience * 7
            ), recipeName = "compostBin_$name"
        )
    }
    /**
     * Adds reversible storage recipes for rune essence and for every Metal, Gem and Crafting kit,
     * pairing bar or gem with its storage block.
     */
    private fun addStorageBlockRecipes(recipes: ArtisanRecipes) {
        val item = ItemLibrary.item_rune_essence.get()
        addStorageRecipes(recipes, item, ItemLibrary.block_rune_essence.get())
        Metal.forEach { kit ->
            addStorageRecipes(recipes, kit.bar, kit.storage_block)
        }
        Gem.forEach { kit ->
            addStorageRecipes(recipes, kit.gem, kit.storage_block)
        }
        Crafting.forEach { kit ->
            addStorageRecipes(recipes, kit.bar, kit.block)
        }
    }
    /**
     * A 3×3 of the item makes one block, and one block breaks back into nine items. Both use level
     * 0, no experience, craft time 10 and mapValues false, and they are keyed by the block's and
     * the item's registry names respectively.
     */
    private fun addStorageRecipes(recipes: ArtisanRecipes, item: Item, block: Block) {
        val blockStack = block.stack
        addShapedRecipe(
            recipes, CATEGORY_MISC, arrayOf("iii", "iii", "iii"), mapOf(
                'i' to item.stack
        ), blockStack, SkillData(Skills.CRAFTING, 0, 0.0), 10, false
        )
        addShapelessRecipe(
            recipes, CATEGORY_MISC, listOf(blockStack), listOf(item.stack(9)),
            SkillData(Skills.CRAFTING, 0, 0.0), 10, false
        )
    }
    /**
     * ingredients is mutable. 's' stays the sticks stack, while 'b' is overwritten with the
     * current kit's planks at the start of each iteration, before that kit's five recipes are
     * added.
     */
    private fun addConstructionRecipes(recipes: ArtisanRecipes) {
        val ingredients = hashMapOf('s' to Items.f_42398_.stack)
        val slab = arrayOf("bbb")
        val stairs = arrayOf("b  ", "bb ", "bbb")
        val fence = arrayOf("bsb", "bsb")
        val gate = arrayOf("sbs", "sbs")
        val door = arrayOf("bb", "bb", "bb")
        Wood.forEach { kit ->
            ingredients['b'] = kit.planks.stack
            val level = kit.level
            // With kit experience 10 the base is 5, so the slab awards 15, stairs 30, fence 20,
            // gate 10 and door 30. All five use the kit's level unchanged.
            val experience = kit.experience * 0.5
            val category = "guide.construction.category.recipes"
            // Three planks make six slabs; below, six planks make four stairs, four planks and two
            // sticks make three fences, and six planks make three doors.
            addShapedRecipe(
                recipes,
                category, slab, ingredients, kit.slab.stack(6),
                SkillData(Skills.CONSTRUCTION, level, experience * 3)
            )
            addShapedRecipe(
                recipes, category, stairs, ingredients,
                kit.stairs.stack(4), SkillData(Skills.CONSTRUCTION, level, experience * 6)
            )
            addShapedRecipe(
                recipes,
                category, fence, ingredients, kit.fence.stack(3),
                SkillData(Skills.CONSTRUCTION, level, experience * 4)
            )
            addShapedRecipe(
                recipes,
                category, gate, ingredients, kit.fence_gate.stack,
                SkillData(Skills.CONSTRUCTION, level, experience * 2)
            )
            addShapedRecipe(
                recipes, category, door, ingredients, kit.door.stack(3),
                SkillData(Skills.CONSTRUCTION, level, experience * 6)
            )
        }
    }
    /**
     * Each skill is paired with a harvested berry, crop or fruit that forms the cape's centre
     * ingredient. A skill that getSkillCape cannot resolve is skipped inside addSkillCapeRecipe.
     */
    private fun addSkillCapeRecipes(recipes: ArtisanRecipes) {
        addSkillCapeRecipe(recipes, Berry.redberry.harvest, Skills.CONSTITUTION)
        addSkillCapeRecipe(recipes, Berry.cadavaberry.harvest, Skills.MINING)
        addSkillCapeRecipe(recipes, Berry.dwellberry.harvest, Skills.CONSTRUCTION)
        addSkillCapeRecipe(recipes, Berry.blueberry.harvest, Skills.MAGIC)
        addSkillCapeRecipe(recipes, Berry.jangerberry.harvest, Skills.RUNECRAFTING)
        addSkillCapeRecipe(recipes, Berry.blackberry.harvest, Skills.THIEVING)
        addSkillCapeRecipe(recipes, Berry.whiteberry.harvest, Skills.DEFENCE)
        addSkillCapeRecipe(recipes, Berry.poisonivy.harvest, Skills.HUNTER)
        addSkillCapeRecipe(recipes, Crop.onion.harvest, Skills.HERBLORE)
        addSkillCapeRecipe(recipes, Crop.flax.harvest, Skills.CRAFTING)
        addSkillCapeRecipe(recipes, Crop.cabbage.harvest, Skills.WOODCUTTING)
        addSkillCapeRecipe(recipes, Crop.tomato.harvest, Skills.SMITHING)
        addSkillCapeRecipe(recipes, Crop.sweetcorn.harvest, Skills.FIREMAKING)
        addSkillCapeRecipe(recipes, Crop.limpwurt.harvest, Skills.STRENGTH)
        addSkillCapeRecipe(recipes, Crop.snapegrass.harvest, Skills.PRAYER)
        addSkillCapeRecipe(recipes, Fruit.apple.harvest, Skills.COOKING)
        addSkillCapeRecipe(recipes, Fruit.cherry.harvest, Skills.ATTACK)
        addSkillCapeRecipe(recipes, Fruit.banana.harvest, Skills.RANGED)
        addSkillCapeRecipe(recipes, Fruit.orange.harvest, Skills.FLETCHING)
        addSkillCapeRecipe(recipes, Fruit.curry.harvest, Skills.FARMING)
        addSkillCapeRecipe(recipes, Fruit.pineapple.harvest, Skills.FISHING)
        addSkillCapeRecipe(recipes, Fruit.papaya.harvest, Skills.AGILITY)
        addSkillCapeRecipe(recipes, Fruit.coconut.harvest, Skills.SLAYER)
    }
    /**
     * Same as addShapedRecipe, except that the auxiliary item is always the knife and the type is
     * always ARTISAN; every fletching recipe goes through here.
     */
    private fun addShapedFletchingRecipe(
        recipes: ArtisanRecipes,
        category: String?,
        rows: Array<String>,
        ingredients: Map<Char, ItemStack>,
        outcome: ItemStack,
        requirement: SkillData,
        time: Int = 80,
        mapValues: Boolean = true,
        recipeName: String? = null
    ) {
        val knife = ItemLibrary.item_knife.get()
        addShapedRecipe(
            recipes,
            category,
            rows,
            ingredients,
            outcome,
            requirement,
            time,
            mapValues,
            knife, RecipeType.ARTISAN, recipeName
        )
    }
    /**
     * The key is recipeName when given, otherwise the output stack's registry name; toString turns
     * either one into the string key. Shaped takes type before mapValues, the reverse of
     * Shapeless.
     */
    private fun addShapedRecipe(
        recipes: ArtisanRecipes,
        category: String?,
        rows: Array<String>,
        map: Map<Char, ItemStack>,
        output: ItemStack,
        requirement: SkillData,
        craftTime: Int = 80,
        mapValues: Boolean = true,
        auxItem: Item = Items.f_41852_,
        type: RecipeType = RecipeType.ARTISAN,
        recipeName: String? = null,
        successRate: Double = 1.0
    ) {
        recipes.set(
            (recipeName ?: output.m_41720_().registryName).toString(),
            RSMCRecipe(
                SkillRequirements().require(requirement),
                Shaped(map, rows, auxItem, listOf(output), craftTime, successRate, type, mapValues, category)
            )
        )
    }
    /**
     * Without a recipeName, the key comes from the first output stack, so an empty output list
     * would make output.first() throw. Shapeless takes mapValues before type, unlike Shaped.
     */
    private fun addShapelessRecipe(
        recipes: ArtisanRecipes,
        category: String?,
        input: List<ItemStack>,
        output: List<ItemStack>,
        requirement: SkillData,
        craftTime: Int = 80,
        mapValues: Boolean = true,
        auxItem: Item = Items.f_41852_,
        type: RecipeType = RecipeType.ARTISAN,
        recipeName: String? = null,
        successRate: Double = 1.0
    ) {
        recipes.set(
            (recipeName ?: output.first().m_41720_().registryName).toString(),
            RSMCRecipe(
                SkillRequirements().require(requirement),
                Shapeless(input, auxItem, output, craftTime, successRate, mapValues, type, category)
            )
        )
    }
    /**
     * Builds the SkillData from a per-cell experience value, then registers with the same values
     * addShapedRecipe would use as defaults.
     */
    private fun addShapedRecipeWithResources(
        recipes: ArtisanRecipes,
        category: String?,
        rows: Array<String>,
        map: Map<Char, ItemStack>,
        output: ItemStack,
        skill: SkillBase,
        level: Int,
        exp: Double,
        resourceChar: Char
    ) {
        // experience scales with the number of resource slots in the pattern
        val count = rows.joinToString().count { it == resourceChar }
        // joinToString adds ", " between rows, and neither character is 'g', so only pattern cells
        // are counted: gloves 2, boots 4, head 5, shield 5, cape 6, legs 7, chest 8. With exp 10
        // the chest requirement is 80.
        val data = SkillData(skill, level, exp * count)
        addShapedRecipe(
            recipes, category, rows, map, output, data, 80, true, Items.f_41852_, RecipeType.ARTISAN, null, 1.0
        )
    }
    /**
     * Keyed by the scrap item's registry name and built with the require(skill, level, exp)
     * overload, not from a SkillData; the script receives a fixed 5.
     */
    private fun addScrapProcessing(
        recipes: ArtisanRecipes,
        scrap: Item,
        resource: Item,
        level: Int,
        exp: Double,
        category: String?
    ) {
        recipes.set(
            scrap.registryName.toString(),
            RSMCRecipe(
                SkillRequirements().require(Skills.CRAFTING, level, exp),
                ArtisanScrapProcessing(scrap, resource, 5, RecipeType.ARTISAN, category)
            )
        )
    }
    /**
     * Each armor piece needs the kit's level plus its offset, and map must supply 'g', because
     * every companion shape uses only that character.
     */
    private fun addArmorRecipes(
        recipes: ArtisanRecipes,
        category: String?,
        map: Map<Char, ItemStack>,
        armor: ArmorSet,
        level: Int,
        exp: Double
    ) {
        // Offsets rise by 3 per piece. For a kit at level 20, gloves need 21, boots 24, head 27,
        // shield 30, cape 33, legs 36 and chest 39.
        listOf(
            Triple(armor.gloves, gloveShape, 1),
            Triple(armor.boots, bootShape, 4),
            Triple(armor.head, headShape, 7),
            Triple(armor.shield, shieldShape, 10),
            Triple(armor.cape, capeShape, 13),
            Triple(armor.legs, legsShape, 16),
            Triple(armor.chest, chestShape, 19)
        ).forEach { (item, shape, offset) ->
            addShapedRecipeWithResources(
                recipes, category, shape, map, item.stack, Skills.CRAFTING, level + offset, exp, 'g'
            )
        }
    }
    /**
     * Adds two recipes per skill: one that makes the cape from eight wool balls around the
     * cosmetic item, and one that trims an existing cape. Both use the same requirement and craft
     * time 200.
     */
    private fun addSkillCapeRecipe(
        recipes: ArtisanRecipes,
        cosmetic: Item,
        skill: SkillBase
    ) {
        // If the skill has no cape, the function returns before registering either recipe.
        val cape = ItemLibrary.getSkillCape(skill)?.stack ?: return
        val wool = ItemLibrary.item_wool_ball.get().stack
        // Level 100 with no experience, built with SkillData.currentLevel; the same object gates
        // both the plain and the trimmed recipe.
        val requirement = SkillData(skill, 100, 0.0, SkillData.currentLevel)
        addShapedRecipe(
            recipes,
            "guide.all.category.general",
            arrayOf("www", "wiw", "www"),
            mapOf('w' to wool, 'i' to cosmetic.stack),
            cape,
            requirement,
            200
        )
        // The trim colour comes from the second of the skill's colours. The
        // trimmed output is a copy of the cape stack, so the plain cape stack used as the recipe
        // input keeps no decoration.
        val colorHex = skill.colors.second
        // apply decorates the copy and returns it, so output is the decorated stack.
        val output = cape.m_41777_().apply { applyDecoration(DecorationLayer.TRIM, colorHex) }
        // The key is the cape's registry name plus _trimmed, so it is separate from the plain
        // cape's key registered by addShapedRecipe.
        recipes.addRecipe(
            "${cape.m_41720_().registryName}_trimmed", RSMCRecipe(
                SkillRequirements().require(requirement), ArtisanSkillCapeTrim(
                    cape,
                    output,
                    200
                )
            )
        )
    }
    /**
     * The armor shapes use only 'g', which addArmorRecipes counts to scale experience, so adding
     * another character to a shape would change which cells earn experience.
     */
    companion object {
        private const val CATEGORY_GLASS = "guide.crafting.category.glass"
        private const val CATEGORY_UTILITY = "guide.crafting.category.utility"
        private const val CATEGORY_TOOLS = "guide.crafting.category.tools"
        private const val CATEGORY_SPINNING = "guide.crafting.category.spinning"
        private const val CATEGORY_MISC = "guide.category.misc"
        private val bootShape = arrayOf("g g", "g g")
        private val headShape = arrayOf("ggg", "g g")
        private val shieldShape = arrayOf("gg", "gg", "g ")
        private val capeShape = arrayOf("gg", "gg", "gg")
        private val legsShape = arrayOf("ggg", "g g", "g g")
        private val chestShape = arrayOf("g g", "ggg", "ggg")
        private val gloveShape = arrayOf("g g")
    }
}
