/*
 * Checks the hunter content that LoadedMod.load() sets up: what trap outputs and mob variants
 * drop, how drops built from ScriptDef definitions behave, and how replacing a trap keeps the
 * hunter skill guide in step. Every roll goes through drops, which turns a Drop into item and
 * count pairs so lists compare directly. The hunter skill is read from the same player throughout,
 * so experience asserted later includes what earlier rolls granted.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.builtin.BuiltinHunterTraps
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import kotlin.random.Random

class HunterTrapsTest {
    init { LoadedMod.load() }
    private val player = Player(Level(false))
    /**
     * Random(1) fixes the roll, so counts such as the nine red feathers repeat on each run.
     */
    private fun drops(drop: Drop) = drop.getDrops(DropTableContext(player, DropSource.HUNTER, Random(1))).map { it.item to it.count }

    @Test
    fun trapsMobVariantsAndDropScriptsDropWhatSetupGave() {
        val hunter = player.getRsmc().skills[Skills.HUNTER]
        val red = drops(HunterTraps["red"]!!.output)
        assertEquals(listOf(ItemLibrary.item_feather_red.get() to 9, ItemLibrary.item_raw_bird.get() to 1, ItemLibrary.common_bones to 1), red)
        assertEquals(30.0, hunter.experience)
        // The yellow trap drops nothing here and grants no experience: the total stays at the 30
        // the red roll gave.
        assertEquals(listOf<Any>(), drops(HunterTraps["yellow"]!!.output))
        assertEquals(30.0, hunter.experience)
        assertTrue(HunterTraps["red"]!!.guide in Skills.HUNTER.skillGuide.categories["guide.hunter.bird_snare.category"]!!)

        val wither = MobVariants["wither_skeleton"]!!
        assertEquals(listOf(ItemLibrary.common_bones to 1, Items.f_42500_ to 2), drops(wither.drops[0]))
        assertEquals(listOf(ItemLibrary.common_bones to 1), drops(MobVariants["bat"]!!.drops[0]))

        val note = Drop.Def(
            provider = ScriptDef("builtin/dropprovider/dropNote", mapOf("item" to mapOf("item" to "rsmc:item_bones"), "min" to 100)),
            scripts = listOf(ScriptDef("builtin/drop/skillRemove", mapOf("skills" to mapOf("hunter" to mapOf("level" to 2)))))
        ).getDropTableDrop(RSMCPlugins)!!
        val stack = note.getDrops(DropTableContext(player, DropSource.COMBAT)).single()
        assertEquals(ItemLibrary.item_banknote.get(), stack.item)
        assertEquals(ItemLibrary.common_bones to 100, ItemBanknote.getNoted(stack).let { it.item to it.count })
        // 30 + 60 = 90 experience is past the 83 that SkillTest shows level 2 needs. At that level
        // the skillRemove script set for hunter level 2 leaves the note's drop empty.
        hunter.addXP(60.0, player)
        assertEquals(listOf<Any>(), drops(note))
    }

    @Test
    fun replacingATrapRemovesTheOldGuideAndAddsTheNew() {
        val old = HunterTraps["red"]!!
        val guides = Skills.HUNTER.skillGuide.categories["guide.hunter.bird_snare.category"]!!
        val guide = BuiltinHunterTraps.makeGuide(old.trapType, old.biomes, "red", old.requirements, ItemStack(Items.f_42500_))
        HunterTraps["red"] = HunterTrap(1f, 1f, old.trapType, old.requirements, null, old.biomes, guide, old.output)
        // Identity checks, so an equal but distinct guide would not count as the old one.
        assertFalse(guides.any { it === old.guide })
        assertEquals(1, guides.count { it === guide })
        // HunterTraps is reached by name rather than through this instance, so the red trap is put
        // back for tests that run after this one.
        HunterTraps["red"] = old
        assertFalse(guides.any { it === guide })
        assertEquals(1, guides.count { it === old.guide })
    }
}
