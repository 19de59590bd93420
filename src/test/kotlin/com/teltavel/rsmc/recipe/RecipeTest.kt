/*
 * Drives the artisan, smelting, anvil and combination recipe registries with one player on a
 * ServerLevel and ten-slot grids from grid. It compares outputs as (item, m_41613_) pairs
 * alongside progressRequired and what onComplete does to the input stacks. The stack helpers are
 * getters, so each read builds a new stack that a test can change without affecting later reads;
 * sword is always a bronze sword given m_41721_(100). In these tests getResult leaves its inputs
 * as they were, and onComplete spends them.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.item.DecorationLayer.TRIM
import com.teltavel.rsmc.item.decor
import com.teltavel.rsmc.item.hasDecoration
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Potion
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.Skills
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RecipeTest {
    init { LoadedMod.load() }
    val player = Player(ServerLevel())
    val bronze = ItemLibrary.Metal.bronze
    val bar get() = bronze.bar.stack
    val stick get() = Items.f_42398_.stack
    val cobble get() = Blocks.f_50652_.stack
    val coal get() = ItemLibrary.Ore.coal.item.stack
    val iron get() = ItemLibrary.Ore.iron.item.stack
    val sword get() = bronze.sword.stack.apply { m_41721_(100) }
    val cape get() = ItemLibrary.getSkillCape(Skills.MINING)!!.stack

    /**
     * Missing or null positions become ItemStack.EMPTY. Array(10) reads only indexes 0 to 9, so an
     * eleventh argument would be ignored.
     */
    private fun grid(vararg s: ItemStack?) = SimpleContainer(*Array(10) { s.getOrNull(it) ?: ItemStack.EMPTY })
    /**
     * A null result gives null rather than an empty list, so assertNull and list comparisons both
     * work on it.
     */
    private fun RecipeResult?.out() = this?.output?.map { it.m_41720_() to it.m_41613_() }
    private fun RecipeManager.run(key: String, vararg s: ItemStack?) = this[key]!!.getResult(player, grid(*s))
    /**
     * Potion is indexed by dose count minus one, so potion(3) is made by Potion[2].
     */
    private fun potion(dose: Int, effect: String = "x") = Potion[dose - 1]!!.makePotion(effect, 1, 1, 0.1)

    @Test
    fun builtinRecipesOnAFilledGrid() {
        assertEquals(listOf(ItemLibrary.item_chisel.get() to 1), ArtisanRecipes.run("rsmc:item_chisel", cobble, null, null, stick).out())
        val smelt = SmeltingRecipes.run("rsmc:item_bar_bronze", null, ItemLibrary.Ore.tin.item.stack, null, null, ItemLibrary.Ore.copper.item.stack)!!
        assertEquals(listOf(bronze.bar to 1) to 200, smelt.out() to smelt.progressRequired)
        val repaired = AnvilRecipes.run("rsmc:item_sword_bronze_repair", sword, bar)!!.output
        assertEquals(listOf(bronze.sword to 0), repaired.map { it.m_41720_() to it.m_41773_() })
        val scrap = listOf(100, 100, 50).map { bronze.scrap.stack(it) }
        val melt = SmeltingRecipes.run("rsmc:item_scrap_bronze", *scrap.toTypedArray())!!
        // 250 scrap in three stacks gives 2 bars and 50 scrap back, with progress 10.
        assertEquals(listOf(bronze.bar to 2, bronze.scrap to 50) to 10, melt.out() to melt.progressRequired)
        melt.onComplete()
        // After onComplete all three input stacks report m_41619_, even though 50 scrap were
        // returned as output.
        assertTrue(scrap.all { it.m_41619_() })
        val plain = cape
        val trimmed = AnvilRecipes.run("rsmc:item_bar_bronze_trim", plain, bar)!!.output.single()
        assertEquals(bronze.color, trimmed.decor!!.m_128469_("trim").m_128451_("color"))
        // The trim output is a separate stack, and the cape passed in stays without a TRIM layer.
        assertFalse(plain.hasDecoration(TRIM))
        val merged = CombinationRecipes["potion"]!!.getResult(potion(3), potion(2), player)!!
        // Three doses plus two make five: Potion[3] holds four and Potion[0] the remaining one.
        // The effect string carries over to the second output.
        assertEquals(listOf(Potion[3] to 1, Potion[0] to 1), merged.out())
        assertEquals("x", merged.output[1].m_41783_()!!.m_128461_("effect"))
        val defs = listOf(SmeltingRecipes, AnvilRecipes, ArtisanRecipes).map { it.values.first().toDef()::class }
        assertEquals(listOf(RSMCRecipe.SmeltingDef::class, RSMCRecipe.AnvilDef::class, RSMCRecipe.ArtisanDef::class), defs)
    }

    @Test
    fun gridMatching() {
        val chisel = "rsmc:item_chisel"
        // The same two items with the same gap between their slots, moved to indexes 5 and 8,
        // still match.
        assertEquals(listOf(ItemLibrary.item_chisel.get() to 1), ArtisanRecipes.run(chisel, null, null, null, null, null, cobble, null, null, stick).out())
        // Swapped items, a different gap, or an extra stick at index 9 each fail to match.
        assertNull(ArtisanRecipes.run(chisel, stick, null, null, cobble))
        assertNull(ArtisanRecipes.run(chisel, null, null, cobble, stick))
        assertNull(ArtisanRecipes.run(chisel, cobble, null, null, stick, null, null, null, null, null, stick))
        val scripted = ArtisanRecipes[chisel]!!.getResult(EntityWrapper(player), listOf(cobble, ItemStack.EMPTY, ItemStack.EMPTY, stick).map(::ItemWrapper))
        assertEquals(listOf(ItemLibrary.item_chisel.get() to 1), scripted.out())
        val steel = "rsmc:item_bar_steel"
        assertEquals(listOf(ItemLibrary.Metal.steel.bar to 1), SmeltingRecipes.run(steel, coal, null, iron, null, null, null, null, null, coal).out())
        // Two coal in separate stacks match the steel recipe, but one stack of two coal does not,
        // and neither does an extra bar.
        assertNull(SmeltingRecipes.run(steel, iron, coal.apply { m_41764_(2) }))
        assertNull(SmeltingRecipes.run(steel, iron, coal, bar))
    }

    @Test
    fun repairArithmetic() {
        val key = "rsmc:item_sword_bronze_repair"
        fun damage(vararg s: ItemStack?) = AnvilRecipes.run(key, *s)!!.output[0].m_41773_()
        val twoBars = AnvilRecipes.run(key, sword, bar, bar)!!
        // With two bars the sword comes out with one bar returned and progress 2. Thirty scrap
        // only bring damage from 100 down to 64.
        assertEquals(listOf(bronze.sword to 1, bronze.bar to 1) to 2, twoBars.out() to twoBars.progressRequired)
        assertEquals(64, damage(sword, bronze.scrap.stack(30)))
        val scrap = bronze.scrap.stack(100)
        val covered = AnvilRecipes.run(key, sword, scrap)!!
        // A hundred scrap repair fully and 19 come back, yet onComplete empties the whole input
        // stack.
        assertEquals(listOf(bronze.sword to 1, bronze.scrap to 19), covered.out())
        assertEquals(0, covered.output[0].m_41773_())
        covered.onComplete()
        assertTrue(scrap.m_41619_())
        val enchanted = sword.apply { m_41784_().m_128365_("Enchantments", ListTag().apply { add(CompoundTag()) }) }
        // There is no repair for a lone sword, an undamaged sword, two swords, a stray stick, or a
        // sword whose Enchantments list has an entry.
        listOf(arrayOf(sword), arrayOf(bronze.sword.stack, bar), arrayOf(sword, sword, bar), arrayOf(sword, bar, stick), arrayOf(enchanted, bar))
            .forEach { assertNull(AnvilRecipes.run(key, *it)) }
        assertNull(AnvilRecipes.run(key, sword, bar, null, null, null, null, null, null, null, stick))
    }

    @Test
    fun progressTables() {
        fun anvil(metal: String, vararg s: ItemStack?) = AnvilRecipes.run("rsmc:item_$metal", *s)!!.progressRequired
        assertEquals(3, anvil("sword_bronze", bar, null, null, bar, null, null, stick))
        fun links(kit: MetalItemKit) = anvil("chainmail_${kit.materialName}", *Array(9) { if (it == 1) null else kit.links.stack })
        // Eight links with index 1 left empty: bronze chainmail needs progress 8 and mithril needs
        // 16.
        assertEquals(8 to 16, links(bronze) to links(ItemLibrary.Metal.mithril))
        val gloves = ItemLibrary.Gem.opal.armorItems[0].stack.apply { m_41721_(10) }
        // Opal gloves at damage 10 repaired with gemscale need progress 10.
        assertEquals(10, ArtisanRecipes.run("${gloves.m_41720_().registryName}_repair", gloves, ItemLibrary.Gem.opal.gemscale.stack)!!.progressRequired)
    }

    @Test
    fun toolsGiveAndWear() {
        val (knife, chisel) = listOf(ItemLibrary.item_knife, ItemLibrary.item_chisel).map { it.get().stack }
        val kit = ItemLibrary.Leather.common
        val tan = CombinationRecipes[kit.leather.registryName.toString()]!!.getResult(knife, kit.hide.stack, player)!!
        assertEquals(listOf(kit.leather to 1), tan.out())
        tan.onComplete()
        CombinationRecipes["${bronze.sword.registryName}_scrap"]!!.getResult(chisel, sword, player)!!.onComplete()
        // Completing each recipe wears its tool, and both knife and chisel end at 1 on m_41773_.
        assertEquals(1 to 1, knife.m_41773_() to chisel.m_41773_())
    }

    @Test
    fun untrimAndDoseRules() {
        val trimmed = AnvilRecipes.run("rsmc:item_bar_bronze_trim", cape, bar)!!.output[0]
        // An extra bar stops the trim recipe from matching.
        assertNull(AnvilRecipes.run("rsmc:item_bar_bronze_trim", cape, bar, bar))
        val chisel = ItemLibrary.item_chisel.get().stack
        val untrim = AnvilRecipes.run("untrimming", chisel, trimmed)!!
        // Untrimming gives back the cape item and the bar with progress 5, and the trimmed input
        // stack keeps its trim.
        assertEquals(listOf(cape.m_41720_() to 1, bronze.bar to 1) to 5, untrim.out() to untrim.progressRequired)
        assertTrue(trimmed.hasDecoration(TRIM))
        assertTrue(ItemStack.m_150942_(untrim.output[0], cape))
        assertNull(AnvilRecipes.run("untrimming", chisel, cape))
        val potions = CombinationRecipes["potion"]!!
        // One dose plus one gives a two-dose Potion[1] and an empty vial. Four plus four, or
        // differing effects, give no result.
        assertEquals(listOf(Potion[1] to 1, ItemLibrary.item_empty_vial.get() to 1), potions.getResult(potion(1), potion(1), player).out())
        assertNull(potions.getResult(potion(4), potion(4), player))
        assertNull(potions.getResult(potion(2), potion(2, "y"), player))
    }
}
