package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.cooking.CookingRecipe
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Items

/**
 * A fish's place in the list sets its level and experience, so inserting a fish shifts every later
 * one.
 */
class BuiltinCookingRecipes : BuiltinPlugin {
    override fun setup() {
        CookingRecipes.builtin {
            // Fish in the order of their raw value; the n-th fish (from 0) needs cooking level
            // n * 5 and gives (n + 1) * 10 experience. No burnt fish exists: a failed roll gives air, so nothing.
            with(ItemLibrary.Fish) {
                // Example: shrimp (n = 0) needs level 0 and gives 10 experience, and rocktail (n =
                // 17) needs 85 and gives 180.
                listOf(
                    shrimp, crayfish, sardine, herring, anchovies, mackerel, trout, cod, pike, salmon, tuna,
                    lobster, bass, swordfish, monkfish, shark, cavefish, rocktail
                ).forEachIndexed { n, fish ->
                    this@builtin[fish.raw] = CookingRecipe(
                        SkillRequirements().require(Skills.COOKING, n * 5, (n + 1) * 10.0), fish.cooked, Items.f_41852_, 0.5
                    )
                }
            }
        }
    }
}
