/*
 * Registers the built-in smelter content with SmeltingRecipes when the plugin is set up: smelting
 * progress for ores, bars and gems, bar recipes made from ore and coal mixes, scrap-to-bar
 * processing, a glass recipe, gem-and-bar jewellery and a vial recipe. Every registration runs
 * inside one SmeltingRecipes.builtin block. Private extension helpers wrap inputs, outputs and a
 * skill requirement into RSMCRecipe objects with a Shapeless script marked for the smelter.
 * Progress values are set first because the scrap recipes read bar progress back.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanScrapProcessing
import com.teltavel.rsmc.recipe.artisan.scripts.Shapeless
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.recipe.smithing.scripts.SmeltingPotion
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import java.util.Collections
import kotlin.math.pow
import kotlin.math.sqrt
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * Plugin that fills SmeltingRecipes during setup and leaves shared properties as the base plugin
 * handles them.
 */
class BuiltinSmeltingRecipes : BuiltinPlugin {
    override fun setup() {
        // Everything in this lambda runs with SmeltingRecipes as the receiver, so calls such as
        // setProgress, set and addRecipe go to that object.
        SmeltingRecipes.builtin {
            // Each ore takes its progress from its own kit's smeltingTicks, while the ebony ore
            // below is given a fixed 200.
            ItemLibrary.Ore.forEach { setProgress(it.item, it.smeltingTicks) }
            setProgress(ItemLibrary.ebonyOre.get(), 200)
            // Bar progress must be set here, before the scrap loop, because that loop reads it
            // back through getProgressForItem.
            ItemLibrary.Metal.forEach { setProgress(it.bar, 20) }
            ItemLibrary.Gem.forEach { setProgress(it.gem, 20) }
            addBarRecipe(
                ItemLibrary.Metal.bronze,
                listOf(ItemLibrary.Ore.copper.item.stack, ItemLibrary.Ore.tin.item.stack)
            )
            // Iron is the only bar recipe with a success rate below the default 1.0. At 0.5 it is
            // meant to succeed about half the time.
            addBarRecipe(
                ItemLibrary.Metal.iron,
                listOf(ItemLibrary.Ore.iron.item.stack),
                successRate = 0.5
            )
            addBarRecipe(ItemLibrary.Crafting.silver, listOf(ItemLibrary.Ore.silver.item.stack))
            addBarRecipe(
                ItemLibrary.Crafting.ebony,
                listOf(ItemLibrary.Crafting.gold.bar.stack, ItemLibrary.ebonyOre.get().stack)
            )
            // A single coal stack is reused for every coal slot. Steel takes 2 coal, black takes
            // 1, mithril 4, adamant 6 and rune 8, each added alongside one ore or bar.
            val COAL = ItemLibrary.Ore.coal.item.stack
            addBarRecipe(
                ItemLibrary.Metal.steel,
                listOf(ItemLibrary.Ore.iron.item.stack, COAL, COAL)
            )
            addBarRecipe(
                ItemLibrary.Metal.white,
                listOf(ItemLibrary.Metal.steel.bar.stack, ItemLibrary.Ore.silver.item.stack)
            )
            addBarRecipe(ItemLibrary.Metal.black, listOf(ItemLibrary.Metal.steel.bar.stack, COAL))
            addBarRecipe(
                ItemLibrary.Crafting.gold,
                listOf(ItemLibrary.Ore.gold.item.stack)
            )
            addBarRecipe(
                ItemLibrary.Metal.mithril,
                listOf(ItemLibrary.Ore.mithril.item.stack, COAL, COAL, COAL, COAL)
            )
            addBarRecipe(
                ItemLibrary.Metal.adamant,
                listOf(
                    ItemLibrary.Ore.adamant.item.stack,
                    COAL,
                    COAL,
                    COAL,
                    COAL,
                    COAL,
                    COAL
                )
            )
            addBarRecipe(
                ItemLibrary.Metal.rune,
                listOf(ItemLibrary.Ore.rune.item.stack, COAL, COAL, COAL, COAL, COAL, COAL, COAL, COAL)
            )
            // nCopies makes a read-only list of nine references to one dragon ore stack, so this
            // recipe needs nine dragon ore.
            addBarRecipe(
                ItemLibrary.Metal.dragon, Collections.nCopies(9, ItemLibrary.Ore.dragon.item.stack)
            )

            // One scrap recipe per metal, stored under the scrap item's registry name. Its
            // progress is a quarter of the bar's, using integer division: a bar progress of 20
            // gives 20 / 4 = 5.
            ItemLibrary.Metal.forEach {
                set(
                    it.scrap.registryName.toString(),
                    RSMCRecipe(
                        SkillRequirements().require(Skills.SMITHING, it.level, it.experience),
                        ArtisanScrapProcessing(
                            it.scrap,
                            it.bar,
                            getProgressForItem(it.bar) / 4,
                            RecipeType.SMELTER,
                            SCRAP
                        )
                    )
                )
            }

            // Glass costs Crafting level 0, gives 10 experience and uses an explicit progress of
            // 40. Its two outputs make the recipe key fall back to the first output's registry
            // name.
            addShapelessRecipe(
                SMELTING,
                SkillData(Skills.CRAFTING, 0, 10.0),
                listOf(
                    ItemLibrary.item_sand_bucket.get().stack,
                    ItemLibrary.item_soda_ash.get().stack
                ),
                listOf(
                    ItemLibrary.item_molten_glass.get().stack,
                    Items.f_42446_.stack
                ),
                40
            )

            // Builds four jewellery recipes for every pairing of a crafting metal with a gem,
            // filed in that gem's guide category.
            ItemLibrary.Crafting.forEach { metal ->
                val metalBar = metal.bar.stack
                ItemLibrary.Gem.forEach { gem ->
                    val cutGem = gem.gem.stack
                    // The level requirement is the length of the vector made from the two levels,
                    // truncated. Gem 20 and metal 15 give sqrt(400 + 225) = 25, and levels 10 and
                    // 10 give 14.14, which becomes 14.
                    val req = sqrt(gem.level.toDouble().pow(2.0) + metal.level.toDouble().pow(2.0)).toInt()
                    // Each jewellery tier raises the level by 2 and the experience multiplier by
                    // 0.05. Ring is req with 1.05x, necklace req + 2 with 1.1x, bracelet req + 4
                    // with 1.15x, and amulet req + 6 with 1.2x.
                    val baseExperience = metal.experience + gem.experience

                    val category = "guide.material.gem." + gem.materialName

                    addShapelessRecipe(
                        category,
                        SkillData(Skills.CRAFTING, req, baseExperience * 1.05),
                        listOf(
                            ItemLibrary.item_mould_ring.get().stack,
                            cutGem,
                            metalBar,
                        ),
                        listOf(
                            ItemLibrary.item_ring.get().getItem(metal, gem),
                        ),
                        recipeName = "ring_${metal.materialName}_${gem.materialName}"
                    )

                    addShapelessRecipe(
                        category,
                        SkillData(Skills.CRAFTING, req + 2, baseExperience * 1.1),
                        listOf(
                            ItemLibrary.item_mould_necklace.get().stack,
                            cutGem,
                            metalBar
                        ),
                        listOf(
                            ItemLibrary.item_necklace.get().let {
                                it.getItem(metal, gem)
                            }
                        ),
                        recipeName = "necklace_${metal.materialName}_${gem.materialName}"
                    )

                    addShapelessRecipe(
                        category,
                        SkillData(Skills.CRAFTING, req + 4, baseExperience * 1.15),
                        listOf(
                            ItemLibrary.item_mould_bracelet.get().stack,
                            cutGem,
                            metalBar,
                        ),
                        listOf(
                            ItemLibrary.item_bracelet.get().let {
                                it.getItem(metal, gem)
                            }
                        ),
                        recipeName = "bracelet_${metal.materialName}_${gem.materialName}"
                    )

                    addShapelessRecipe(
                        category,
                        SkillData(Skills.CRAFTING, req + 6, baseExperience * 1.2),
                        listOf(
                            ItemLibrary.item_mould_amulet.get().stack,
                            cutGem,
                            metalBar,
                        ),
                        listOf(
                            ItemLibrary.item_unstrung_amulet.get().let {
                                it.getItem(metal, gem)
                            }
                        ),
                        recipeName = "amulet_${metal.materialName}_${gem.materialName}"
                    )
                }

            }

            // Registered straight through addRecipe with a Herblore level 0 requirement and a
            // SmeltingPotion script, not a Shapeless one, under the fixed key "emptyVial".
            addRecipe(
                "emptyVial",
                RSMCRecipe(
                    SkillRequirements()
                        .require(Skills.HERBLORE, 0),
                    SmeltingPotion(
                        20,
                        1.0
                    )
                )
            )
        }
    }

    /**
     * Overload for MetalItemKit. It matches the CraftingItemKit overload line for line, because
     * the two kit types are handled separately while both expose level, experience and bar.
     */
    private fun SmeltingRecipes.addBarRecipe(
        kit: MetalItemKit,
        inputs: List<ItemStack>,
        successRate: Double = 1.0
    ) {
        // The bar kit's level and experience become the Smithing requirement. The single output is
        // one bar, and the recipe is filed under the smelting category.
        addShapelessRecipe(
            SMELTING,
            SkillData(Skills.SMITHING, kit.level, kit.experience),
            inputs,
            listOf(kit.bar.stack),
            successRate = successRate
        )
    }

    private fun SmeltingRecipes.addBarRecipe(
        kit: CraftingItemKit,
        inputs: List<ItemStack>,
        successRate: Double = 1.0
    ) {
        addShapelessRecipe(
            SMELTING,
            SkillData(Skills.SMITHING, kit.level, kit.experience),
            inputs,
            listOf(kit.bar.stack),
            successRate = successRate
        )
    }

    /**
     * Progress and success rate stay null unless a caller passes them, and Shapeless receives them
     * as they are. The recipe key is recipeName or, failing that, the registry name of the first
     * output's item. That fallback means an empty output list makes first() throw
     * NoSuchElementException.
     */
    private fun SmeltingRecipes.addShapelessRecipe(
        category: String,
        requirement: SkillData,
        input: List<ItemStack>,
        output: List<ItemStack>,
        progress: Int? = null,
        successRate: Double? = null,
        recipeName: String? = null
    ) {
        addRecipe(
            recipeName ?: output.first().m_41720_().registryName.toString(),
            RSMCRecipe(
                SkillRequirements().require(requirement),
                Shapeless(
                    input,
                    Items.f_41852_,
                    output,
                    progress,
                    successRate,
                    true,
                    RecipeType.SMELTER,
                    category
                )
            )
        )
    }

    /**
     * Only delegates to the base implementation and adds no properties.
     */
    override fun bindSharedProperties(properties: MutableMap<String, Any>) {
        super.bindSharedProperties(properties)
    }

    companion object {
        /**
         * Guide category keys: SMELTING groups the bar and glass recipes, and SCRAP groups the
         * scrap processing recipes.
         */
        private const val SMELTING = "guide.smithing.category.smelting"
        private const val SCRAP = "guide.smithing.category.scrap"
    }

}
