/*
 * Defines a recipe in which a tool stack is used on a target stack to produce output stacks.
 * Provider turns item definitions into a fresh script. getResult checks the pair, picks a repeat
 * count and returns a RecipeResult whose callback applies that count to both stacks. Guide,
 * item-value mapping and property listing read the same constructor fields.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size
import kotlin.math.min

/**
 * Null craftCount and progress fall back to 1, and null successRate falls back to 1.0, in
 * getResult; a null category means no guide.
 */
class ToolCombination(
    private val tool: ItemStack,
    private val target: ItemStack,
    private val outputs: List<ItemStack>,
    private val craftCount: Int?,
    private val progress: Int?,
    private val successRate: Double?,
    private val category: String?
) : CombinationRecipeScript {
    private fun isTarget(stack: ItemStack) = stack.m_41656_(target)
    private fun isTool(stack: ItemStack) = stack.m_41656_(tool)

    class Provider(
        val tool: ItemStackDef,
        val target: ItemStackDef,
        val outputs: List<ItemStackDef>,
        val craftCount: Int?,
        val progress: Int?,
        val successRate: Double?,
        val category: String?
    ) : BuiltinProvider<ToolCombination> {
        // Each call builds a new script from the definitions.
        override fun getScript(): ToolCombination =
            ToolCombination(tool.itemStack, target.itemStack, outputs.map { it.itemStack }, craftCount, progress, successRate, category)
    }

    /**
     * The order matters: the tool must be the active stack and the target the passive one, or the
     * result is null.
     */
    override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        return if (isTool(active) && isTarget(passive)) {
            // Limited by the tool's remaining durability and the size of the target stack
            val max = min(active.m_41776_() - active.m_41773_(), passive.m_41613_())
            // With craftCount 5 and max 3, count is 3; with craftCount null, count is at most 1.
            val count = min(max, craftCount ?: 1)
            // The trailing lambda is the result's callback, and it applies the same count to both
            // the tool and the target stack.
            RecipeResult(
                outputs.map { it.m_41777_().apply { m_41764_(m_41613_() * count) } },
                progress ?: 1,
                successRate ?: 1.0
            ) {
                active.m_41622_(count, player) { }
                passive.m_41774_(count)
            }
        }
        else null
    }

    override fun getGuide(level: Int): Pair<String, Guide>? {
        // outputs.first() throws when outputs is empty, so any script with a category needs at
        // least one output.
        return category?.to(RecipeGuide.single(
            listOf(tool, target),
            Size(2, 1),
            listOf(TranslatableComponent("guide.recipe.combine.description")),
            TitledIcon(outputs.first()),
            level
        ))
    }

    override fun mapItemValues() {
        // Only the target is mapped as an input, so the tool adds nothing to the outputs' values.
        ItemValues.doRecipeMapping(listOf(target), outputs)
    }

    override fun getProperties(): Map<String, Any?> = propMap(::tool, ::target, ::outputs, ::craftCount, ::progress, ::successRate, ::category)
}
