/*
 * Registers the built-in anvil content and its smithing guide entries. Inside the AnvilRecipes
 * builtin block it first gives progress values to bars, links and other stock. It then loops over
 * each metal kit to build a symbol map and add shaped, repair and trim recipes, and adds trim
 * recipes for gems and leathers, an untrimming recipe, barrows repairs and a godsword blade
 * recipe. Each private helper wraps one script type (Shaped, Repair, AnvilTrimming, Shapeless) in
 * an RSMCRecipe with a SkillRequirements and adds it under a name built from an item's registry
 * name. The Guides builtin block then describes the repair recipes, at the same levels those
 * recipes require.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.artisan.scripts.Repair
import com.teltavel.rsmc.recipe.artisan.scripts.Shaped
import com.teltavel.rsmc.recipe.artisan.scripts.Shapeless
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.scripts.AnvilTrimming
import com.teltavel.rsmc.recipe.smithing.scripts.AnvilUntrimming
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.guide.plugin.PluginGuide

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

import org.jline.terminal.Size

/**
 * Only setup is public; the private helpers below are called from it alone, and each takes the
 * AnvilRecipes receiver of the builtin block as its first argument.
 */
class BuiltinAnvilRecipes : BuiltinPlugin {
    override fun setup() {
        // Inside this block the receiver is the AnvilRecipes instance, so bare calls such as
        // setProgress and addRecipe go to it, and `this` is what the helpers receive.
        AnvilRecipes.builtin {
            val silver = ItemLibrary.Crafting.silver.bar
            val gold = ItemLibrary.Crafting.gold.bar

            // The 's' symbol in every pattern resolves to this item, and it also gets its own
            // progress value below.
            val stick = Items.f_42398_

            val arrowshaft = ItemLibrary.item_arrowshaft.get()

            // Each setProgress pairs an item with a whole number, and higher materials get larger
            // numbers here: silver 3, gold 6, ancient bar 10, godsword shard 15.
            setProgress(stick, 1)
            setProgress(arrowshaft, 1)

            setProgress(silver, 3)
            setProgress(gold, 6)

            // zip pairs each metal kit with one number in order and stops at the shorter side, so
            // only the first nine kits get values here and any extra numbers are dropped; the
            // fourth and fifth kits both get 4.
            for ((kit, hit) in ItemLibrary.Metal.zip(listOf(1, 2, 3, 4, 4, 5, 6, 7, 8))) {
                setProgress(kit.bar, hit)
                // Links take half the bar's value by integer division, floored at 1: 1 becomes 0
                // and is raised to 1, 5 gives 2, 8 gives 4.
                setProgress(kit.links, (hit / 2).coerceAtLeast(1))
            }

            setProgress(ItemLibrary.item_bar_ancient.get(), 10)

            setProgress(ItemLibrary.godsword_shard.get(), 15)

            // Auto Generate recipes for tool kit items
            for (kit in ItemLibrary.Metal) {
                // Guide category key, the same one the metal repair guide entry below builds from
                // materialName.
                val category = "guide.material.metal.${kit.materialName}"
                val level = kit.level
                // Base experience for one bar; easyShaped multiplies it by the bar count or an
                // explicit multiplier, so a pickaxe with three 'i' cells gives experience * 2 * 3.
                val exp = kit.experience * 2

                // Symbol map shared by every shaped pattern of this kit: 'i' is a bar, 's' the
                // stick and 'l' a link; the spaces used in patterns have no entry.
                val materials = mapOf(
                    'i' to kit.bar.stack,
                    's' to stick.stack,
                    'l' to kit.links.stack,
                )

                // Auto generate repair recipe for all items
                for (item in kit.tools + kit.weapons + kit.armorItems + kit.crossbow) {
                    // Metal repairs pass the kit's scrap as the last argument, unlike barrows
                    // repairs, which leave it null; the category is null, and the requirement is
                    // the kit's base level with the already doubled experience.
                    addRepairRecipe(
                        this,
                        null,
                        SkillData(Skills.SMITHING, level, exp),
                        item,
                        kit.bar,
                        kit.scrap
                    )
                }

                // Easy craft line
                easyShaped(this, category, level, exp, materials, 0, arrayOf("i"), kit.arrowhead.stack(4))
                // The integer after materials is added to the kit level, so the dagger needs
                // kit.level + 0 with one bar, while the chestplate below needs kit.level + 19.
                easyShaped(this, category, level, exp, materials, 0, arrayOf("i", "s"), kit.dagger.stack)

                easyShaped(this, category, level, exp, materials, 1, arrayOf("i", "s", "s"), kit.spade.stack)
                easyShaped(this, category, level, exp, materials, 1, arrayOf("  i", " s ", "s  "), kit.mace.stack)

                // Stack counts set how many items one craft yields; this two-bar pattern gives 8
                // unfinished bolts for experience * 2 * 2.
                easyShaped(this, category, level, exp, materials, 2, arrayOf("ii"), kit.unfinished_bolt.stack(8))
                easyShaped(this, category, level, exp, materials, 2, arrayOf(" i", "i "), kit.throwing_knife.stack(8))
                easyShaped(this, category, level, exp, materials, 2, arrayOf("i", "i"), kit.dart_tip.stack(16))

                easyShaped(this, category, level, exp, materials, 3, arrayOf("ii", " s", " s"), kit.hoe.stack)
                easyShaped(this, category, level, exp, materials, 3, arrayOf("i", "i", "s"), kit.sword.stack)

                easyShaped(this, category, level, exp, materials, 4, arrayOf(" i", "i ", "s "), kit.scimitar.stack)
                easyShaped(this, category, level, exp, materials, 5, arrayOf("i i"), kit.gauntlets.stack)
                easyShaped(this, category, level, exp, materials, 6, arrayOf("iii"), kit.limbs.stack)
                easyShaped(this, category, level, exp, materials, 6, arrayOf("i  ", " i ", "  i"), kit.defender.stack)
                easyShaped(this, category, level, exp, materials, 7, arrayOf("i", "i", "i"), kit.nails.stack(45))
                easyShaped(this, category, level, exp, materials, 7, arrayOf("iii", " s ", " s "), kit.pickaxe.stack)
                easyShaped(this, category, level, exp, materials, 8, arrayOf("ii", "is", " s"), kit.hatchet.stack)
                easyShaped(this, category, level, exp, materials, 9, arrayOf(" i ", "isi", " s "), kit.hammer.stack)
                easyShaped(
                    this,
                    category,
                    level,
                    exp,
                    materials,
                    9,
                    arrayOf(" i ", "iii"),
                    kit.javelin_head.stack(16)
                )
                easyShaped(this, category, level, exp, materials, 10, arrayOf("iii", " i "), kit.claw.stack)
                easyShaped(this, category, level, exp, materials, 10, arrayOf("i i", "i i"), kit.boots.stack)
                // An explicit multiplier of 2 overrides the bar count of 4, so this links recipe
                // grants half the experience its four bars would imply.
                easyShaped(this, category, level, exp, materials, 11, arrayOf("ii", "ii"), kit.links.stack(4), 2)
                easyShaped(this, category, level, exp, materials, 12, arrayOf("i i", "isi", " s "), kit.battleaxe.stack)
                easyShaped(this, category, level, exp, materials, 12, arrayOf("iii", "i i"), kit.helmet.stack)
                easyShaped(this, category, level, exp, materials, 13, arrayOf("ii", "ii", "i "), kit.shield.stack)
                easyShaped(this, category, level, exp, materials, 14, arrayOf("i i", "iii"), kit.burner.stack)
                easyShaped(this, category, level, exp, materials, 14, arrayOf("iii", " i ", " i "), kit.statuette.stack)
                easyShaped(this, category, level, exp, materials, 15, arrayOf("iii", "isi", " s "), kit.warhammer.stack)
                easyShaped(this, category, level, exp, materials, 15, arrayOf("iii", "iii"), kit.full_helmet.stack)
                easyShaped(this, category, level, exp, materials, 16, arrayOf("ii", "ii", "ii"), kit.platecape.stack)
                easyShaped(this, category, level, exp, materials, 16, arrayOf(" ii", "iii", "si "), kit.greatsword.stack)
                easyShaped(this, category, level, exp, materials, 17, arrayOf("iii", "i i", "i i"), kit.platelegs.stack)
                easyShaped(this, category, level, exp, materials, 17, arrayOf(" i ", "iii", "iii"), kit.plateskirt.stack)
                // The chainmail pattern uses only 'l', so counting 'i' would give a multiplier of
                // 0 and no experience; the explicit 4 avoids that.
                easyShaped(
                    this,
                    category,
                    level,
                    exp,
                    materials,
                    18,
                    arrayOf("l l", "lll", "lll"),
                    kit.chainmail.stack,
                    4
                )
                easyShaped(this, category, level, exp, materials, 18, arrayOf("iii", "i i", "iii"), kit.range.stack)
                easyShaped(this, category, level, exp, materials, 19, arrayOf("i i", "iii", "iii"), kit.chestplate.stack)

                // Each metal bar is also registered as a trim material with the kit's color and
                // level.
                addTrimRecipe(
                    this,
                    kit.bar,
                    kit.color,
                    kit.level
                )
            }

            // gems
            for (kit in ItemLibrary.Gem) {
                // Gem and leather trims go through the same helper, so their level becomes a
                // Crafting requirement, not a Smithing one.
                addTrimRecipe(
                    this,
                    kit.gem,
                    kit.color,
                    kit.level
                )
            }

            // leathers
            for (kit in ItemLibrary.Leather) {
                addTrimRecipe(
                    this,
                    kit.leather,
                    kit.color,
                    kit.level
                )
            }

            // A single shared untrimming recipe with an empty SkillRequirements, so no skill level
            // is checked for it.
            addRecipe("untrimming", RSMCRecipe(SkillRequirements(), AnvilUntrimming(5, null), listOf()))

            // Repair recipes for barrows items
            addBarrowsRepairRecipes(this)

            // The input list holds the same shard stack object three times; the recipe requires
            // Smithing 80, grants 200.0 experience, has mapValues turned off, and takes its name
            // from the blade.
            addShapelessRecipe(
                this,
                "guide.category.misc",
                ItemLibrary.godsword_shard.get().stack.let { shard -> listOf(shard, shard, shard) },
                listOf(ItemLibrary.godsword_blade.get().stack),
                SkillData(Skills.SMITHING, 80, 200.0),
                mapValues = false
            )
        }

        // Guide notes and levels
        Guides.builtin {
            // Repair recipe
            for (kit in ItemLibrary.Metal) {
                // Three slot lists matching Size(3, 1): every repairable item of the kit, its bar
                // and its scrap, the same items and materials the repair loop above registers.
                addItem(
                    PluginGuide(
                        Skills.SMITHING, "guide.material.metal.${kit.materialName}", RecipeGuide(
                            listOf(
                                (kit.tools + kit.weapons + kit.crossbow + kit.armorItems).map { item -> item.stack },
                                listOf(kit.bar.stack),
                                listOf(kit.scrap.stack),
                            ),
                            Size(3, 1),
                            listOf(TranslatableComponent("guide.recipe.anvil.repair")),
                            TitledIcon(kit.bar.stack, TranslatableComponent("guide.recipe.repair.title")),
                            kit.level,
                            TranslatableComponent("guide.recipe.repair.notification"),
                        )
                    )
                )
            }

            // The barrows entry has only two slots, matching Size(2, 1) and the barrows repairs,
            // which take an ancient bar and no scrap; level 70 mirrors addBarrowsRepairRecipes.
            addItem(
                PluginGuide(
                    Skills.SMITHING,
                    "guide.material.metal.barrows",
                    RecipeGuide(
                        listOf(
                            (ItemLibrary.Barrows.flatMap { it.items.toList() } + ItemLibrary.barrowsTools.items).map { item ->
                                item.stack
                            },
                            listOf(ItemLibrary.item_bar_ancient.get().stack),
                        ),
                        Size(2, 1),
                        listOf(TranslatableComponent("guide.recipe.anvil.repair.barrows.description")),
                        TitledIcon(
                            ItemLibrary.item_bar_ancient.get().stack,
                            TranslatableComponent("guide.recipe.repair.title")
                        ),
                        70,
                        TranslatableComponent("guide.recipe.anvil.repair.barrows.notification"),
                    )
                )
            )
        }

    }

    /**
     * Adds a repair recipe for every item of every barrows set and for every barrows tool, all
     * sharing one requirement of Smithing 70 with 15.0 experience and the ancient bar as material.
     */
    private fun addBarrowsRepairRecipes(builtin: AnvilRecipes) {
        val skill = SkillData(Skills.SMITHING, 70, 15.0)
        val material = ItemLibrary.item_bar_ancient.get()
        for (set in ItemLibrary.Barrows) {
            for (item in set.items) {
                // scrap is left at its null default here.
                addRepairRecipe(builtin, null, skill, item, material)
            }
        }

        for (item in ItemLibrary.barrowsTools.items) {
            addRepairRecipe(builtin, null, skill, item, material)
        }
    }


    /**
     * Names the recipe after the trim item's registry name plus "_trim" and requires the given
     * level in Crafting with 0.0 experience; callers pass the kit's level with no offset.
     */
    private fun addTrimRecipe(builtin: AnvilRecipes, trimItem: Item, color: Int, level: Int) = builtin.addRecipe(
        "${trimItem.registryName}_trim",
        RSMCRecipe(
            SkillRequirements().require(Skills.CRAFTING, level, 0.0),
            AnvilTrimming(trimItem, color, null, 1.0),
            listOf()
        )
    )

    // Experience scales with the number of bars in the pattern unless a multiplier is given
    private fun easyShaped(
        builtin: AnvilRecipes,
        category: String,
        level: Int,
        exp: Double,
        materials: Map<Char, ItemStack>,
        levelOffset: Int,
        rows: Array<String>,
        output: ItemStack,
        multiplier: Int? = null
    ) {
        // joinToString puts ", " between rows, which holds no 'i', so the count is just the bars:
        // ["iii", " s ", " s "] joins to "iii,  s ,  s " and yields 3, while rows holding only 'l'
        // yield 0.
        val mult = multiplier ?: (rows.joinToString().count { c -> c == 'i' })
        // progress and successRate stay null and mapValues stays true, because easyShaped passes
        // none of them.
        addShapedRecipe(
            builtin,
            category,
            SkillData(Skills.SMITHING, level + levelOffset, exp * mult),
            rows,
            listOf(output),
            materials
        )
    }

    /**
     * When name is null the key is the registry name reached from the first output stack, so
     * outputs must not be empty (first() throws NoSuchElementException), and two recipes with the
     * same first output item get the same key.
     */
    private fun addShapedRecipe(
        builtin: AnvilRecipes,
        category: String,
        requirement: SkillData,
        rows: Array<String>,
        outputs: List<ItemStack>,
        map: Map<Char, ItemStack>,
        progress: Int? = null,
        successRate: Double? = null,
        mapValues: Boolean = true,
        name: String? = null
    ) = builtin.addRecipe(
        name ?: outputs.first().m_41720_().registryName.toString(),
        RSMCRecipe(
            SkillRequirements().require(requirement),
            Shaped(
                map,
                rows,
                Items.f_41852_,
                outputs,
                progress,
                successRate,
                RecipeType.ANVIL,
                mapValues,
                category
            ),
            listOf()
        )
    )

    /**
     * The key is the item's registry name plus "_repair"; the 1.0 passed to Repair is the same for
     * every repair recipe.
     */
    private fun addRepairRecipe(
        builtin: AnvilRecipes,
        category: String?,
        requirement: SkillData,
        item: Item,
        resource: Item,
        scrap: Item? = null
    ) = builtin.addRecipe(
        "${item.registryName}_repair",
        RSMCRecipe(
            SkillRequirements().require(requirement),
            Repair(
                item,
                resource,
                scrap,
                Items.f_41852_,
                RecipeType.ANVIL,
                1.0,
                category
            ),
            listOf()
        )
    )

    /**
     * Uses the same naming rule as addShapedRecipe; Shapeless takes mapValues before RecipeType
     * while Shaped takes it after, so the argument order differs between the two scripts.
     */
    private fun addShapelessRecipe(
        builtin: AnvilRecipes,
        category: String,
        input: List<ItemStack>,
        output: List<ItemStack>,
        requirement: SkillData,
        progress: Int? = null,
        successRate: Double? = null,
        mapValues: Boolean = true,
        name: String? = null
    ) = builtin.addRecipe(
        name ?: output.first().m_41720_().registryName.toString(),
        RSMCRecipe(
            SkillRequirements().require(requirement),
            Shapeless(
                input,
                Items.f_41852_,
                output,
                progress,
                successRate,
                mapValues,
                RecipeType.ANVIL,
                category
            ),
            listOf()
        )
    )

}
