package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.artisan.scripts.getItemSetItems
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * A staff is worth the three logs of the wood it is made of.
 */
class WoodenStaffValue : (ItemStack) -> Int {
    override fun invoke(stack: ItemStack) = ItemLibrary.Wood.firstOrNull {
        ItemStack.m_150942_(ItemLibrary.item_staff.get().getItem(it), stack)
    }?.let { getStack(it.log).value * 3 } ?: 0
}

/**
 * An elemental staff is worth its wooden staff plus the rune orb combined with it.
 */
class ElementalStaffValue : (ItemStack) -> Int {
    override fun invoke(stack: ItemStack): Int {
        ItemLibrary.Wood.forEach { wood ->
            ItemLibrary.Rune.forEach { rune ->
                if (ItemStack.m_150942_(ItemLibrary.item_elemental_staff.get().getItem(wood, rune), stack))
                    return ItemLibrary.item_staff.get().getItem(wood).value + getStack(rune.orb).value
            }
        }
        return 0
    }
}

/**
 * A tablet is worth the clay it is made of.
 */
class SpellTabletValue : (ItemStack) -> Int {
    override fun invoke(stack: ItemStack) = getStack(Items.f_42461_).value
}

/**
 * The value in a potion's tag is that of four doses, and the tag is copied when doses are moved,
 * so [index] + 1 doses are worth their share of it.
 */
class PotionValue(private val index: Int) : (ItemStack) -> Int {
    override fun invoke(stack: ItemStack) = (stack.m_41783_()?.m_128451_("value") ?: 0) * (index + 1) / 4
}

/**
 * A piece of jewelry is worth its metal bar plus its cut gem.
 */
class JewelryValue : (ItemStack) -> Int {
    override fun invoke(stack: ItemStack): Int {
        val item = stack.m_41720_() as ItemJewelry
        ItemLibrary.Crafting.forEach { metal ->
            ItemLibrary.Gem.forEach { gem ->
                if (ItemStack.m_150942_(item.getItem(metal, gem), stack)) return getStack(metal.bar).value + getStack(gem.gem).value
            }
        }
        return 0
    }
}

/**
 * An item set is worth the stacks it holds.
 */
class ItemSetValue : (ItemStack) -> Int {
    override fun invoke(stack: ItemStack) = stack.getItemSetItems().sumOf { it.value * it.m_41613_() }
}

/**
 * A banknote is worth the stacks it stands for.
 */
class BanknoteValue : (ItemStack) -> Int {
    override fun invoke(stack: ItemStack) = ItemBanknote.getNoted(stack).let { it.value * it.m_41613_() }
}
