package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

/**
 * A new stack of one on each read, never a shared one.
 */
val ItemLike.stack: ItemStack get() = ItemStack(this)

fun ItemLike.stack(count: Int) = ItemStack(this, count)

/**
 * Same as ItemLike.stack(count), with count 1 by default.
 */
fun getStack(item: ItemLike, count: Int = 1) = ItemStack(item, count)

// count split into stacks of at most the max stack size; nothing for a count of zero or less
fun Item.getStacks(count: Int): List<ItemStack> {
    val max = ItemStack(this).m_41741_()
    // e.g. 100 with a max of 64 gives 64 and 36; a max of 0 would throw in step.
    return (0 until count step max).map { ItemStack(this, minOf(max, count - it)) }
}

val ItemStack.pass: InteractionResultHolder<ItemStack> get() = InteractionResultHolder.m_19098_(this)
val ItemStack.fail: InteractionResultHolder<ItemStack> get() = InteractionResultHolder.m_19100_(this)
val ItemStack.success: InteractionResultHolder<ItemStack> get() = InteractionResultHolder.m_19090_(this)

// Sent on the client only, so a use that runs on both sides shows it once.
fun sendMessage(entity: LivingEntity, key: String, world: Level) {
    if (world.f_46443_) entity.m_6352_(TranslatableComponent(key), Util.f_137441_)
}

// Unit value: the item's value provider, which may read the stack (potions), else a value set on the stack itself.
var ItemStack.value: Int
    get() = ItemValues[m_41720_()]?.value?.invoke(this) ?: m_41783_()?.takeIf { it.m_128441_("value") }?.m_128451_("value") ?: 0
    set(value) = m_41784_().m_128405_("value", value)

// Damageable items made by a recipe: the count of their most valuable input, e.g. 2 bars for a sword.
fun getRequiredResources(item: Item): Int? {
    // Only damageable items; a max damage of 0 or less gives null.
    if (item.m_41462_() <= 0) return null
    val inputs = ItemValues.recipeInputs[item] ?: return null
    // On a tie in value the first input wins.
    val resource = inputs.maxByOrNull { ItemValues.valueOf(it) }?.m_41720_() ?: return null
    // Every input stack of that item counts, e.g. two stacks of 1 bar give 2.
    return inputs.filter { it.m_41720_() == resource }.sumOf { it.m_41613_() }
}

// Logs of the wood kits burn with the kit's level and experience.
fun Block.getFiremaking(): Firemaking? = ItemLibrary.Wood.firstOrNull { it.log == this }?.let {
    // Only a wood kit's log qualifies; any other block gives null.
    Firemaking(SkillRequirements().require(Skills.FIREMAKING, it.level, it.experience))
}

fun Block.getBreakRequirement(): SkillRequirements? = BreakRequirements[m_5456_()]

// Fraction 0..1 of the durability used up
fun ItemStack.getDamagePercent() = m_41773_().toDouble() / m_41776_()

/**
 * A stack without a tag keeps null; otherwise the tag's text form is kept.
 */
fun ItemStack.toItemStackDef() = ItemStackDef(m_41720_().registryName.toString(), m_41613_(), m_41783_()?.toString())
