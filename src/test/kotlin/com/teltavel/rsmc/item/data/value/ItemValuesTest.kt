package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Metal
import com.teltavel.rsmc.library.item.ItemLibrary.Ore
import com.teltavel.rsmc.library.item.ItemLibrary.Wood
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ItemValuesTest {
    init { LoadedMod.load() }

    @Test
    fun builtinAndRecipeValues() {
        // Copper ore has a built-in value of 15. Tin is also 15, since 2 copper plus 1 tin comes
        // to 45 below.
        assertEquals(15, Ore.copper.item.stack.value)
        // from the recipes: copper + tin ore, 2 bronze bars and a stick
        assertEquals(listOf(30, 60), listOf(Metal.bronze.bar, Metal.bronze.weapons[1]).map { it.stack.value })
        // a staff is worth 3 logs of its wood
        assertEquals(Wood.oak.log.stack.value * 3, ItemLibrary.item_staff.get().getItem(Wood.oak).value)
        // leather is tanned by a combination recipe, then made into boots by an artisan recipe: 4 leathers
        val leather = ItemLibrary.Leather.common
        assertEquals(leather.leather.stack.value * 4, leather.armorSet.boots.stack.value)
    }

    @Test
    fun recipeMappingArithmetic() {
        // These are three fresh, unregistered items, so none of the mod's recipes gives them a
        // value.
        val (made, valued, worthless) = List(3) { Item(Item.Properties()) }
        // `valued` gets 7 before any recipe runs, so the recipe must leave it alone.
        with(ItemValues) { valued += 7 }
        // 2 copper + 1 tin = 45 over 4 output units, rounded down; an output with a value keeps it
        val inputs = listOf(Ore.copper.item.stack(2), Ore.tin.item.stack)
        ItemValues.doRecipeMapping(inputs, listOf(made.stack(2), valued.stack(2)))
        // 45 / 4 = 11.25, rounded down to 11. The two `valued` units count toward the 4 even
        // though they keep their 7.
        assertEquals(11 to 7, made.stack.value to valued.stack.value)
        // a second recipe of the same output changes neither its value nor its recorded inputs
        ItemValues.doRecipeMapping(listOf(Ore.coal.item.stack), listOf(made.stack))
        assertEquals(11, made.stack.value)
        // The very list that was passed in is stored, which is why assertSame is used.
        assertSame(inputs, ItemValues.recipeInputs[made])
        // inputs worth nothing set no value, but are recorded
        val stick = listOf(Items.f_42398_.stack)
        ItemValues.doRecipeMapping(stick, listOf(worthless.stack))
        assertNull(ItemValues[worthless])
        assertSame(stick, ItemValues.recipeInputs[worthless])
    }
}
