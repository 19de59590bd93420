/*
 * Implements a combination script that matches two specific input stacks, one active and one
 * passive, and produces a fixed list of output stacks. getResult matches each input against its
 * own template, so the two inputs cannot be swapped. It also decides how many crafts to run and
 * returns a RecipeResult whose callback takes that many from each input. The other overrides feed
 * the same templates to the guide, the item-value mapping and the property export. Provider builds
 * the script from its item definitions.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.container.inventory.withoutTags
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.getIntOrNull

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

import org.jline.terminal.Size

import kotlin.math.min

class BasicCombination(
    private val activeStack: ItemStack,
    private val passiveStack: ItemStack,
    private val outputs: List<ItemStack>,
    private val craftCount: Int?,
    private val progress: Int?,
    private val successRate: Double?,
    private val category: String?
) : CombinationRecipeScript {

    companion object {
        /**
         * Damage is left out of the general tag comparison because check compares it on its own
         * first.
         */
        private val ignoreTags = arrayOf("Damage")
    }

    /**
     * Returns true only when the item matches, the Damage values are equal and all other tags are
     * equal.
     */
    private fun check(stack: ItemStack, other: ItemStack): Boolean {
        if (stack.m_41720_() != other.m_41720_())
            return false

        // A stack with no tag, or no Damage entry, counts as Damage 0.
        val dmg = stack.m_41783_()?.getIntOrNull("Damage") ?: 0
        val otherDmg = other.m_41783_()?.getIntOrNull("Damage") ?: 0

        if (dmg != otherDmg)
            return false

        return stack.m_41783_()?.withoutTags(*ignoreTags) == other.m_41783_()?.withoutTags(*ignoreTags)
    }

    override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        if (check(active, activeStack) && check(passive, passiveStack)) {
            // Example: inputs with m_41613_ values 5 and 3 give 3. With craftCount 4 this stays 3;
            // with craftCount null it is capped to 1.
            val count = min(active.m_41613_(), passive.m_41613_()).coerceAtMost(craftCount ?: 1)
            val out = outputs.map { item ->
                item.m_41777_().also {
                    // Each output's own amount is scaled, so an output of 2 with count 3 becomes
                    // 6.
                    it.m_41764_(item.m_41613_() * count)
                }
            }
            return RecipeResult(
                out,
                progress ?: 1,
                successRate ?: 1.0
            ) {
                // Consume the combined inputs unless the player is in creative mode
                if (!player.m_7500_()) {
                    // Both inputs are reduced by the same count, which is at most the smaller of
                    // their two values.
                    active.m_41774_(count)
                    passive.m_41774_(count)
                }
            }
        }
        return null
    }

    override fun getGuide(level: Int): Pair<String, Guide>? {
        // With no category there is no guide, so the whole method returns null.
        return (category ?: return null) to RecipeGuide.single(
            inputs = listOf(activeStack, passiveStack),
            size = Size(2, 1),
            hovers = listOf(
                TranslatableComponent("guide.recipe.combine.description")
            ),
            icon = TitledIcon(outputs.first()),
            level = level
        )
    }

    override fun mapItemValues() {
        // Links the two input templates to the outputs for item-value mapping.
        ItemValues.doRecipeMapping(listOf(activeStack, passiveStack), outputs)
    }

    /**
     * Null fields are kept in the map with null values.
     */
    override fun getProperties(): Map<String, Any?> = mapOf(
        "active" to activeStack.toItemStackDef(),
        "passive" to passiveStack.toItemStackDef(),
        "outputs" to outputs.map(ItemStack::toItemStackDef),
        "craftCount" to craftCount,
        "progress" to progress,
        "successRate" to successRate,
        "category" to category
    )

    class Provider(
        val active: ItemStackDef,
        val passive: ItemStackDef,
        val outputs: List<ItemStackDef>,
        val craftCount: Int?,
        val progress: Int?,
        val successRate: Double?,
        val category: String?
    ) : BuiltinProvider<BasicCombination> {

        override fun getScript(): BasicCombination = BasicCombination(
            active.itemStack,
            passive.itemStack,
            outputs.map(ItemStackDef::itemStack),
            craftCount,
            progress,
            successRate,
            category
        )
    }
}
