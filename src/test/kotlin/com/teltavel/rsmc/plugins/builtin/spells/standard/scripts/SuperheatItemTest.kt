/*
 * Resolves the superheatItem spell script through RSMCPlugins and casts it for players built by
 * caster. caster takes an item for the off hand and extra stacks, grants smithing xp and then
 * clears messages, so only the cast's own messages remain. has counts each item through
 * PlayerInventoryManager, and each test checks those counts along with the boolean onSpellCast
 * returns.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary.Metal
import com.teltavel.rsmc.library.item.ItemLibrary.Ore
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SuperheatItemTest {
    init { LoadedMod.load() }

    private val spell = RSMCPlugins.resolve<SpellScript>(ScriptDef("builtin/spell/superheatItem", null))!!
    private fun caster(client: Boolean, held: Item, xp: Double, vararg inventory: ItemStack) = Player(Level(client)).apply {
        m_21008_(InteractionHand.OFF_HAND, held.stack)
        inventory.forEach { m_150109_().m_36054_(it) }
        getRsmc().skills[Skills.SMITHING].addXP(xp, this)
        messages.clear()
    }
    private fun Player.has(vararg items: Item) = items.map { PlayerInventoryManager(this).getCount(it.stack) }

    @Test
    fun superheatSmeltsTheHeldOre() {
        val p = caster(false, Ore.copper.item, 0.0, Ore.tin.item.stack(2))
        assertTrue(spell.onSpellCast(SpellContext(p)))
        // Held copper plus two tin gives one bronze bar, leaving no copper and one tin, and
        // smithing xp goes from 0 to 12.5.
        assertEquals(listOf(1, 0, 1), p.has(Metal.bronze.bar, Ore.copper.item, Ore.tin.item))
        assertEquals(12.5, p.getRsmc().skills[Skills.SMITHING].experience)
    }

    @Test
    fun superheatRefusalsAndCoal() {
        // each refusal smelts nothing and tells why
        listOf(
            caster(true, Ore.copper.item, 0.0) to "You don't have enough %s to smelt %s![item.rsmc.item_ore_tin[], item.rsmc.item_bar_bronze[]]",
            caster(true, Ore.mithril.item, 0.0, Ore.coal.item.stack(4)) to "You need a %s level of %s to smelt %s![skill.smithing[], 52, mithril]",
            caster(true, Ore.coal.item, 1e6, Ore.iron.item.stack) to "You don't have enough coal ore to smelt %s[steel]",
            caster(true, Metal.bronze.bar, 0.0) to "You aren't holding anything that can be smelted!",
        ).forEach { (p, message) ->
            assertFalse(spell.onSpellCast(SpellContext(p)))
            // The message text is the format string followed by its bracketed arguments.
            assertEquals(message, p.messages.single().toString())
        }
        // mithril takes 4 coal
        val p = caster(false, Ore.mithril.item, 1e6, Ore.coal.item.stack(5))
        assertTrue(spell.onSpellCast(SpellContext(p)))
        // Five coal leave one, so smelting mithril used four.
        assertEquals(listOf(1, 0, 1), p.has(Metal.mithril.bar, Ore.mithril.item, Ore.coal.item))
    }
}
