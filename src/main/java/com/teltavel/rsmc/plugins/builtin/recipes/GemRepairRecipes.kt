/*
 * Adds one Crafting guide entry for each gem kit in ItemLibrary.Gem, showing how the kit's armour
 * is repaired. The recipe takes the armour pieces, the gemscale and the scrap, and its level comes
 * from the kit. It runs as a function over the guide registry and an argument map, and it does not
 * read the map.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.guide.plugin.PluginGuide

import net.minecraft.network.chat.TranslatableComponent

import org.jline.terminal.Size

internal object GemRepairRecipes: Function2<Guides, Map<String, Any?>, Unit> {
    override fun invoke(guides: Guides, args: Map<String, Any?>) {
        ItemLibrary.Gem.forEach { kit ->
            val category = "guide.material.gem.${kit.materialName}"

            guides.addItem(
                PluginGuide(
                    Skills.CRAFTING,
                    category,
                    RecipeGuide(
                        inputs = listOf(
                            kit.armorItems.map { getStack(it) },
                            listOf(getStack(kit.gemscale)),
                            listOf(getStack(kit.scrap)),
                        ),
                        dimensions = Size(3, 1),
                        outputs = listOf(TranslatableComponent("guide.recipe.artisan.repair")),
                        icon = TitledIcon(
                            getStack(kit.gemscale),
                            TranslatableComponent("guide.recipe.repair.title")
                        ),
                        level = kit.level,
                        requirement = TranslatableComponent("guide.recipe.repair.notification", TranslatableComponent(category)),
                    )
                )
            )
        }
    }
}
