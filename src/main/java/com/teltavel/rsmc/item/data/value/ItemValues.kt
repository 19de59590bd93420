package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

// Unit values of items. The operators are members so they are in scope inside builtin {} and
// evaluate at once, in order, so later lines can read values set by earlier ones.
object ItemValues : KeyValueDataManager<Item, ValueProvider>() {
    // Inputs of the recipes that made each item, as recorded by doRecipeMapping.
    val recipeInputs = HashMap<Item, List<ItemStack>>()

    /**
     * Items with no provider are worth 0, so unvalued inputs add nothing.
     */
    fun valueOf(stack: ItemStack) = this[stack.m_41720_()]?.value?.invoke(stack) ?: 0

    /**
     * Worth of a new single stack with no tag, so stack-reading providers see only defaults.
     */
    private val ItemLike.worth get() = valueOf(ItemStack(this))

    /**
     * a += 5 sets a fixed value; a += b copies b's worth once and does not follow later changes.
     */
    operator fun ItemLike.plusAssign(value: Int) = set(m_5456_(), ValueProvider { value })
    operator fun ItemLike.plusAssign(other: ItemLike) = plusAssign(other.worth)
    operator fun ItemLike.times(n: Int) = worth * n
    /**
     * Integer division, e.g. worth 10 / 3 gives 3.
     */
    operator fun ItemLike.div(n: Int) = worth / n
    operator fun ItemLike.plus(other: ItemLike) = worth + other.worth
    operator fun ItemLike.plus(n: Int) = worth + n

    // Outputs that have no value yet share the summed value of the inputs, per output unit.
    fun doRecipeMapping(inputs: List<ItemStack>, outputs: List<ItemStack>) {
        // The first recipe seen for an output is the one kept.
        outputs.forEach { recipeInputs.putIfAbsent(it.m_41720_(), inputs) }
        val total = inputs.sumOf { valueOf(it) * it.m_41613_() }
        val count = outputs.sumOf { it.m_41613_() }
        // Outputs stay unvalued when the inputs are worth nothing.
        if (total <= 0 || count <= 0) return
        // Existing values are kept; e.g. inputs worth 10 making 3 outputs give each 3, the
        // remainder lost.
        outputs.filter { this[it.m_41720_()] == null }.forEach { set(it.m_41720_(), ValueProvider { total / count }) }
    }
}
