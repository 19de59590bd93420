/*
 * Registers the built-in combination recipes and their guide entries when the plugin is set up.
 * setup first adds crafting-guide pages for chiselling metal, gem and leather kit items into
 * scrap. It then fills CombinationRecipes by walking the ItemLibrary kit collections: potion
 * brewing, fletching, gem cutting, wood, leather, elemental staves and godswords. Private helpers
 * wrap ItemStacks into CombinationRecipe objects that use BasicCombination, ToolCombination or
 * ItemScrapping scripts. Each recipe is keyed by the output's registry name unless a recipeName is
 * given.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.getRequiredResources
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.combine.CombinationRecipe
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.combine.scripts.BasicCombination
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.combine.scripts.PotionCombination
import com.teltavel.rsmc.recipe.combine.scripts.ToolCombination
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
 * Stateless apart from the companion constants, so setup builds every recipe and guide entry
 * afresh from ItemLibrary each time it runs.
 */
class BuiltinCombinationRecipes : BuiltinPlugin {
    /**
     * Builds one scrap guide page with two rows: the chisel alone, then every item in items. The
     * page shows the scrap item as its icon, so a kit with five armour pieces yields one page
     * listing all five.
     */
    private fun addScrapGuide(guides: Guides, items: Array<Item>, scrap: Item) = guides.addItem(
        PluginGuide(
            Skills.CRAFTING,
            SCRAP,
            RecipeGuide(
                listOf(
                    listOf(getStack(ItemLibrary.item_chisel.get())),
                    items.map(::getStack),
                ),
                Size(2, 1),
                listOf(TranslatableComponent("guide.recipe.combine.description")),
                TitledIcon(
                    getStack(scrap),
                ),
                0,
            )
        )
    )

    /**
     * Guides are registered before recipes. The item arrays passed to addScrapGuide and
     * addAllScrapRecipes match per kit, so each guide page lists exactly the items that get a
     * scrap recipe (or would, if getRequiredResources returns non-null).
     */
    override fun setup() {
        // Inside both builtin blocks `this` is the registry being filled, which is why helpers
        // receive `this` rather than a global.
        Guides.builtin {
            ItemLibrary.Metal.forEach { kit ->
                addScrapGuide(this, kit.tools + kit.weapons + kit.armorItems + kit.crossbow + kit.defender, kit.scrap)
            }
            ItemLibrary.Gem.forEach { kit ->
                addScrapGuide(this, kit.armorItems, kit.scrap)
            }
            ItemLibrary.Leather.forEach { kit ->
                addScrapGuide(this, kit.armorItems, kit.scrap)
            }
        }

        // Stacks such as crossbowStock, bowstring, chisel and knife are created once here and
        // reused by many recipes below.
        CombinationRecipes.builtin {
            // The config value is read once here, so every scrap recipe from this setup call uses
            // the same multiplier.
            val unitsPerResource = BuiltinCombinationRecipes.unitsPerResource

            // Potion Brewing
            this.set(
                "potion", CombinationRecipe(
                    SkillRequirements().require(Skills.HERBLORE, 0),
                    PotionCombination()
                )
            )

            val crossbowStock = getStack(ItemLibrary.item_crossbow_stock.get())
            val bowstring = getStack(ItemLibrary.item_bowstring.get())
            val javelinShaft = getStack(ItemLibrary.item_javelin_shaft.get())
            val headlessArrow = getStack(ItemLibrary.headlessArrow.get())
            // Headless arrows need Fletching level 0 and give 1.0 experience.
            val headlessArrowRequirement = SkillData(Skills.FLETCHING, 0, 1.0)

            // Makes headless arrows from arrow shafts plus any feather, 8 per craft.
            addFeatherRecipe(this, headlessArrowRequirement, "ammunition", getStack(ItemLibrary.item_arrowshaft.get()), headlessArrow, 8)

            val chisel = getStack(ItemLibrary.item_chisel.get())

            // Each metal kit gets scrap recipes, a two-step crossbow chain, arrows, bolts, darts
            // and javelins, with levels offset from kit.level.
            ItemLibrary.Metal.forEach { kit ->
                addAllScrapRecipes(this, kit.tools + kit.weapons + kit.armorItems + kit.crossbow + kit.defender, kit.scrap, unitsPerResource)

                // Step one joins limbs to the stock and needs kit.level + 3, e.g. level 20 gives
                // 23. That is a higher requirement than stringing the result in the next recipe.
                val unstrungCrossbow = getStack(kit.unstrung_crossbow)
                addBasicRecipe(
                    this,
                    CROSSBOWS,
                    getStack(kit.limbs),
                    crossbowStock,
                    unstrungCrossbow,
                    SkillData(Skills.FLETCHING, kit.level + 3, kit.experience)
                )
                addBasicRecipe(
                    this,
                    CROSSBOWS,
                    bowstring,
                    unstrungCrossbow,
                    getStack(kit.crossbow),
                    SkillData(Skills.FLETCHING, kit.level, kit.experience)
                )
                // Arrows give a tenth of the kit experience per craft but make 8, so for
                // experience 50 that is 5.0 per craft.
                addBasicRecipe(
                    this,
                    AMMUNITION,
                    getStack(kit.arrowhead),
                    headlessArrow,
                    getStack(kit.arrow),
                    SkillData(Skills.FLETCHING, kit.level, kit.experience / 10),
                    craftCount = 8
                )
                // Shared by bolts and darts: for level 20 and experience 50 this needs Fletching
                // 22 and gives 50 / 10 + 1.0 = 6.0.
                val boltAndDartRequirement = SkillData(Skills.FLETCHING, kit.level + 2, kit.experience / 10 + 1.0)
                addFeatherRecipe(this, boltAndDartRequirement, "ammunition", getStack(kit.unfinished_bolt), getStack(kit.bolt), 8 )
                addFeatherRecipe(this, boltAndDartRequirement, "thrown", getStack(kit.dart_tip), getStack(kit.dart), 8)
                // Javelins need kit.level + 6 and give experience * 2 / 5. With experience 50 that
                // is 20, and multiplying before dividing keeps this exact if experience is
                // integral.
                addBasicRecipe(
                    this,
                    THROWN,
                    getStack(kit.javelin_head),
                    javelinShaft,
                    getStack(kit.javelin),
                    SkillData(Skills.FLETCHING, kit.level + 6, kit.experience * 2 / 5),
                    craftCount = 8
                )
            }

            val wool = getStack(ItemLibrary.item_wool_ball.get())
            val runeEssence = getStack(ItemLibrary.item_rune_essence.get())

            ItemLibrary.Gem.forEach { kit ->
                addAllScrapRecipes(this, kit.armorItems, kit.scrap, unitsPerResource)

                // Doubles as the guide category for every gem recipe in this iteration.
                val recipeCategory = "guide.material.gem.${kit.materialName}"
                // Wool strings an unstrung silver amulet into an amulet. Arguments 1, 10, 1.0 are
                // craft count, progress and success rate, as in the other BasicCombination calls.
                this.set("amulet_silver_${kit.materialName}", CombinationRecipe(
                    SkillRequirements().require(SkillData(Skills.CRAFTING, 0, 4.0)),
                    BasicCombination(
                        wool,
                        ItemLibrary.item_unstrung_amulet.get().getItem(ItemLibrary.Crafting.silver, kit),
                        listOf(ItemLibrary.item_amulet.get().getItem(ItemLibrary.Crafting.silver, kit)),
                        1, 10, 1.0, recipeCategory
                    )
                ))
                this.set("amulet_gold_${kit.materialName}", CombinationRecipe(
                    SkillRequirements().require(SkillData(Skills.CRAFTING, 0, 4.0)),
                    BasicCombination(
                        wool,
                        ItemLibrary.item_unstrung_amulet.get().getItem(ItemLibrary.Crafting.gold, kit),
                        listOf(ItemLibrary.item_amulet.get().getItem(ItemLibrary.Crafting.gold, kit)),
                        1, 10, 1.0, recipeCategory
                    )
                ))
                this.set("amulet_ebony_${kit.materialName}", CombinationRecipe(
                    SkillRequirements().require(SkillData(Skills.CRAFTING, 0, 4.0)),
                    BasicCombination(
                        wool,
                        ItemLibrary.item_unstrung_amulet.get().getItem(ItemLibrary.Crafting.ebony, kit),
                        listOf(ItemLibrary.item_amulet.get().getItem(ItemLibrary.Crafting.ebony, kit)),
                        1, 10, 1.0, recipeCategory
                    )
                ))

                // One gem stack serves as the output of cutting and as the input of splitting and
                // enchanting.
                val gemItem = getStack(kit.gem)

                // The chisel turns an uncut gem into a cut gem. The key is the gem's registry name
                // because no recipeName is passed.
                addToolRecipe(
                    this,
                    recipeCategory,
                    chisel,
                    getStack(kit.uncut_gem),
                    listOf(
                        gemItem,
                    ),
                    SkillData(Skills.CRAFTING, kit.level, kit.experience),
                    progress = 20
                )
                // The chisel further splits a cut gem into 4 gemscale. The key comes from the
                // gemscale registry name, so it does not clash with the cutting recipe.
                addToolRecipe(
                    this,
                    recipeCategory,
                    chisel,
                    gemItem,
                    listOf(
                        kit.gemscale.stack(4),
                    ),
                    SkillData(Skills.CRAFTING, kit.level, kit.experience),
                    progress = 20
                )
                // Rune essence applied to a gem makes the slayer gem, checked against Magic rather
                // than Crafting.
                addBasicRecipe(
                    this,
                    GEMS,
                    runeEssence,
                    gemItem,
                    getStack(kit.slayer_gem),
                    SkillData(Skills.MAGIC, kit.level, kit.experience),
                    progress = 20
                )
            }

            val knife = getStack(ItemLibrary.item_knife.get())
            // These use the common wood tier's level and experience for every vanilla log, not a
            // per-kit value. With level 0 the shaft count is (0 / 15 + 1) * 4 = 4.
            ItemLibrary.VanillaWood.forEach { kit ->
                val log = kit.log
                val commonWoodLevel = ItemLibrary.Wood.common.level
                val commonWoodExperience = ItemLibrary.Wood.common.experience
                // The explicit recipeName embeds the log's registry name, so each log keeps its
                // own entry even though all outputs are arrow shafts.
                addToolRecipe(
                    this,
                    null,
                    knife,
                    getStack(log),
                    listOf(
                        ItemLibrary.item_arrowshaft.get().stack((commonWoodLevel / 15 + 1) * 4)
                    ),
                    SkillData(Skills.FLETCHING, commonWoodLevel, commonWoodExperience * 0.5),
                    progress = 10,
                    recipeName = "arrowShaft_${log.registryName}",
                )
            }
            // Each wood tier gets arrow shafts, shortbow and longbow stringing, and one elemental
            // staff per rune.
            ItemLibrary.Wood.forEach { kit ->
                val level = kit.level
                val recipeCategory = "guide.material.wood.${kit.materialName}"
                val experience = kit.experience
                // Integer division buckets the level: levels 0–14 give 4 shafts, 15–29 give 8,
                // 30–44 give 12.
                addToolRecipe(
                    this,
                    recipeCategory,
                    knife,
                    getStack(kit.log),
                    listOf(
                        ItemLibrary.item_arrowshaft.get().stack((level / 15 + 1) * 4)
                    ),
                    SkillData(Skills.FLETCHING, level, experience * 0.5),
                    progress = 10,
                    recipeName = "arrowShaft_${kit.log.registryName}",
                )
                // Stringing needs level + 5 for shortbows and level + 10 for longbows, and gives
                // three times the wood experience for either.
                addBasicRecipe(
                    this,
                    recipeCategory,
                    bowstring,
                    getStack(kit.unstrung_shortbow),
                    getStack(kit.shortbow),
                    SkillData(Skills.FLETCHING, level + 5, experience * 3.0)
                )
                addBasicRecipe(
                    this,
                    recipeCategory,
                    bowstring,
                    getStack(kit.unstrung_longbow),
                    getStack(kit.longbow),
                    SkillData(Skills.FLETCHING, level + 10, experience * 3.0)
                )
                val staff = ItemLibrary.item_staff.get().getItem(kit)
                // The rune loop is nested, so the number of staff recipes is wood tiers times
                // runes. The recipeName includes both material names to keep them apart.
                ItemLibrary.Rune.forEach { rune ->
                    addBasicRecipe(
                        this,
                        STAVES,
                        getStack(rune.orb),
                        staff,
                        ItemLibrary.item_elemental_staff.get().getItem(kit, rune),
                        SkillData(Skills.CRAFTING, kit.usageLevel + 9 + rune.usageLevel, kit.experience + (rune.exp * 5.0)),
                        progress = 60,
                        recipeName = "elementalStaff_${kit.materialName}_${rune.materialName}"
                    )
                }
            }

            // Leather kits get scrap recipes and a knife recipe that turns hide into leather at
            // 80% of the kit experience.
            ItemLibrary.Leather.forEach { kit ->
                addAllScrapRecipes(this, kit.armorItems, kit.scrap, unitsPerResource)

                val recipeCategory = "guide.material.leather.${kit.materialName}"
                val level = kit.level
                val experience = kit.experience * 0.8
                addToolRecipe(
                    this,
                    recipeCategory,
                    knife,
                    getStack(kit.hide),
                    listOf(
                        getStack(kit.leather)
                    ),
                    SkillData(Skills.CRAFTING, level, experience),
                    progress = 20
                )
            }

            val godswordBlade = getStack(ItemLibrary.godsword_blade.get())

            // Only gods with godWars data get recipes. Others are skipped by the safe call.
            ItemLibrary.God.forEach { kit ->
                kit.godWars?.let { godWars ->
                    val hilt = getStack(godWars.hilt)
                    val sword = getStack(godWars.sword)
                    // Hilt plus blade assembles the sword, keyed by the sword's registry name,
                    // with no level or experience.
                    addBasicRecipe(
                        this,
                        MISC,
                        hilt,
                        godswordBlade,
                        sword,
                        SkillData(Skills.CRAFTING, 0, 0.0),
                    )
                    // The chisel reverses the assembly, returning both hilt and blade. The key
                    // comes from the first output, the hilt, so it does not collide with the
                    // assembly recipe.
                    addToolRecipe(
                        this,
                        MISC,
                        chisel,
                        sword,
                        listOf(
                            hilt,
                            godswordBlade),
                        SkillData(Skills.CRAFTING, 0, 0.0),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Re-read on every access. The safe cast means a missing or non-numeric setting falls back
         * to 10.
         */
        val unitsPerResource: Int
            get() = (RSMCPlugins.getInt("recipe.scrap.unitsPerResource") as? Number)?.toInt() ?: 10

        /**
         * Translation keys used as guide categories by the helpers below.
         */
        private const val CROSSBOWS = "guide.fletching.category.crossbows"
        private const val THROWN = "guide.fletching.category.thrown"
        private const val GEMS = "guide.magic.category.gems"
        private const val STAVES = "guide.crafting.category.staves"
        private const val MISC = "guide.category.misc"
        private const val AMMUNITION = "guide.fletching.category.ammunition"
        private const val SCRAP = "guide.crafting.category.scrap"
    }



    /**
     * Registers one recipe pairing the unfinished item with Items.f_42402_, plus one for each
     * entry in ItemLibrary.coloredFeathers, all producing the same finished stack.
     */
    private fun addFeatherRecipe(
        combinations: CombinationRecipes,
        requirement: SkillData,
        category: String,
        unfinished: ItemStack,
        finished: ItemStack,
        craftCount: Int,
    ) {
        // One SkillRequirements instance is shared by every variant registered in this call.
        val requirements = SkillRequirements().require(requirement)
        // The key combines the finished item's and the feather item's registry names, so each
        // variant gets a distinct entry.
        combinations.set("${finished.m_41720_().registryName}_${Items.f_42402_.registryName}",
            CombinationRecipe(
                requirements,
                BasicCombination(
                    unfinished,
                    getStack(Items.f_42402_),
                    listOf(finished),
                    craftCount,
                    20,
                    1.0,
                    "guide.fletching.category.$category"
                )
            )
        )
        // Coloured-feather variants pass a null category, while the Items.f_42402_ variant above
        // carries the guide category.
        ItemLibrary.coloredFeathers.forEach { feather ->
            combinations.set("${finished.m_41720_().registryName}_${feather.registryName}",
                CombinationRecipe(
                    requirements,
                    BasicCombination(
                        unfinished,
                        getStack(feather),
                        listOf(finished),
                        craftCount,
                        20,
                        1.0,
                        null,
                    )
                )
            )
        }
    }

    /**
     * Wraps a ToolCombination, in which a tool item acts on target to produce outputs. Defaults
     * are 1 craft, 30 progress and a 1.0 success rate.
     */
    private fun addToolRecipe(
        combinations: CombinationRecipes,
        category: String?,
        tool: ItemStack,
        target: ItemStack,
        outputs: List<ItemStack>,
        requirement: SkillData,
        craftCount: Int = 1,
        progress: Int = 30,
        successRate: Double = 1.0,
        recipeName: String? = null,
    ) {
        // Without a recipeName the key is the first output's registry name, so an empty outputs
        // list then throws NoSuchElementException from first().
        combinations.set(recipeName ?: (outputs.first().m_41720_().registryName.toString()), CombinationRecipe(
            requirements = SkillRequirements().require(requirement),
            mainScript = ToolCombination(
                tool,
                target,
                outputs,
                craftCount,
                progress,
                successRate,
                category,
            )
        ))
    }

    /**
     * Like addToolRecipe, but the active and passive stacks are combined through BasicCombination
     * into a single output.
     */
    private fun addBasicRecipe(
        combinations: CombinationRecipes,
        category: String,
        active: ItemStack,
        passive: ItemStack,
        output: ItemStack,
        requirement: SkillData,
        craftCount: Int = 1,
        progress: Int = 30,
        successRate: Double = 1.0,
        recipeName: String? = null,
    ) {
        // Two calls with the same output and no recipeName derive the same key.
        combinations.set(recipeName ?: (output.m_41720_().registryName.toString()), CombinationRecipe(
            requirements = SkillRequirements().require(requirement),
            mainScript = BasicCombination(
                active,
                passive,
                listOf(output),
                craftCount,
                progress,
                successRate,
                category,
            )
        ))
    }

    /**
     * Adds a chisel scrapping recipe for each item that reports required resources. Items for
     * which getRequiredResources returns null get none.
     */
    private fun addAllScrapRecipes(combinations: CombinationRecipes, items: Array<Item>, scrap: Item, unitsPerResource: Int) {
        // The scrap amount is resources * unitsPerResource, so an item needing 3 resources yields
        // 30 with the default of 10. The recipe has no skill requirement, and 1 and 1.0 are passed
        // as its last two arguments.
        items.forEach { item ->
            getRequiredResources(item)?.let { resources ->
                combinations.set(item.registryName.toString() + "_scrap",
                    CombinationRecipe(
                        SkillRequirements(),
                        ItemScrapping(
                            ItemLibrary.item_chisel.get(),
                            item,
                            scrap,
                            resources * unitsPerResource,
                            1,
                            1.0
                        )
                    )
                )
            }
        }
    }
}
