/*
 * Exercises ranged item use through a bare Player. shooter builds a Player from a held stack and
 * an ammo stack, and the ammo goes into the mod's AMMO equipment slot. use runs m_7203_ for the
 * chosen hand and reduces its result with m_19089_ to an InteractionResult. Tests check that
 * result, the player's messages, the stacks after a shot and the single projectile added to the
 * level. Refusal cases use Level(true) and look for a message, while firing cases use Level(false)
 * and look for an entity. EquipmentDetails is shared state, so any entry a test replaces is put
 * back before the test ends.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary.Metal
import com.teltavel.rsmc.library.item.ItemLibrary.Wood
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.InteractionHand.OFF_HAND
import net.minecraft.world.InteractionResult.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.AbstractArrow.Pickup
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RangedWeaponTest {
    init { LoadedMod.load() }

    private fun item(name: String) = ForgeRegistries.ITEMS.getValue(ResourceLocation("rsmc", name))!!
    /**
     * Ammo defaults to ItemStack.EMPTY, which is the no_ammo case. The caller's own stack object
     * is stored, so counts are read off the caller's reference after a shot.
     */
    private fun shooter(level: Level, held: ItemStack, ammo: ItemStack = ItemStack.EMPTY, hand: InteractionHand = MAIN_HAND) = Player(level).apply {
        m_21008_(hand, held)
        getRsmc().equipment.inventory[RSMCEquipmentSlot.AMMO] = ammo
    }
    private fun Player.use(hand: InteractionHand = MAIN_HAND) = m_21120_(hand).m_41720_().m_7203_(f_19853_, this, hand).m_19089_()

    @Test
    fun bowShootsOnlyItsAmmo() {
        listOf(ItemStack.EMPTY to "info.bow.no_ammo", Metal.bronze.bar.stack to "info.bow.not_ammo",
            item("item_bolt_bronze").stack to "info.bow.invalid_ammo").forEach { (ammo, key) ->
            val p = shooter(Level(true), Wood.common.shortbow.stack, ammo)
            assertEquals(FAIL, p.use())
            // The expected text is the translation key followed by its empty argument list in
            // brackets.
            assertEquals("$key[]", p.messages.single().toString())
        }
        val level = Level(false)
        val arrows = item("item_arrow_bronze").stack(5)
        val p = shooter(level, Wood.common.shortbow.stack, arrows)
        assertEquals(SUCCESS, p.use())
        assertEquals(4, arrows.m_41613_())
        assertEquals(1, p.m_21120_(MAIN_HAND).m_41773_())
        val shot = level.entities.single() as EntityProjectile
        assertEquals(Pickup.ALLOWED, shot.f_36705_)
        assertSame(arrows.m_41720_(), shot.drop.m_41720_())
    }

    @Test
    fun thrownWeaponThrowsItself() {
        val dart = item("item_dart_bronze")
        val level = Level(false)
        val p = shooter(level, dart.stack(3))
        // the metal kit gives its thrown weapons ranged details
        assertEquals(SUCCESS, p.use())
        assertEquals(2, p.m_21120_(MAIN_HAND).m_41613_())
        // Unlike the fired arrow, the thrown dart cannot be picked up.
        assertEquals(Pickup.DISALLOWED, (level.entities.single() as EntityProjectile).f_36705_)
        // without weapon details the use passes to the host
        val name = dart.registryName.toString()
        val details = EquipmentDetails[name]!!
        // An EquipmentDetail with no arguments replaces the kit's details, and the saved value
        // goes back right after so later tests see the darts as before.
        EquipmentDetails[name] = EquipmentDetail()
        assertEquals(PASS, p.use())
        EquipmentDetails[name] = details
    }

    @Test
    fun rangedAttackRules() {
        val level = Level(false)
        val arrows = item("item_arrow_bronze").stack(5)
        val p = shooter(level, Wood.common.shortbow.stack, arrows)
        p.use()
        // within the attack time of 15 ticks nothing fires or is spent
        assertEquals(FAIL, p.use())
        assertEquals(4, arrows.m_41613_())
        // Fifteen calls to m_46463_ on the level use up the attack time. The arrow count runs 5,
        // then 4 after the first shot, still 4 after the refused one, then 3 after the next use.
        repeat(15) { level.m_46463_() }
        assertEquals(SUCCESS, p.use())
        // creative keeps the ammo; the bow in the other hand passes
        assertEquals(SUCCESS, shooter(level, Wood.oak.longbow.stack, arrows).apply { creative = true }.use())
        assertEquals(3, arrows.m_41613_())
        assertEquals(PASS, shooter(level, Wood.oak.longbow.stack, arrows, OFF_HAND).use(OFF_HAND))
        // the ammo's equip requirement is checked before its type, and only its notice shows
        val bolts = item("item_bolt_iron").stack
        val name = bolts.m_41720_().registryName.toString()
        EquipmentDetails[name] = EquipmentDetail(SkillRequirements().require(Skills.RANGED, 99))
        // A fresh player is expected to fall short of ranged 99, and the notice names the skill
        // key and the level.
        val r = shooter(Level(true), Wood.common.shortbow.stack, bolts)
        assertEquals(FAIL, r.use())
        assertEquals("info.skill.level_required[skill.ranged[], 99]", r.messages.single().toString())
        // the bolts had no details: take the key out again
        @Suppress("UNCHECKED_CAST")
        (EquipmentDetails.keys as MutableSet<String>).remove(name)
    }
}
