/*
 * Implements a smelting spell. When it is cast, it reads the item in the caster's off hand and
 * picks a recipe for it. It checks the caster's smithing level, coal count and any second
 * ingredient, then adds one bar, consumes the inputs and grants experience. onSpellCast dispatches
 * in a fixed order, and each smelt helper runs all its checks before touching the inventory, so a
 * failed check changes nothing. Check messages are sent only on the client side, while experience
 * is added only on the server side.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary.Crafting
import com.teltavel.rsmc.library.item.ItemLibrary.Metal
import com.teltavel.rsmc.library.item.ItemLibrary.Ore
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.builtin.spells.sendRemoteMessage
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item

class SuperheatItem : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        // Without a player the cast fails silently, with no message.
        val caster = context.player ?: return false
        val inv: InventoryManager = PlayerInventoryManager(caster)

        // The same smithing Skill object is used for every level check and experience grant below.
        val smithing = caster.getRsmc().skills[Skills.SMITHING]
        val item = caster.offhandItem.item
        // Copper and tin each need the other, so the partner ore is passed on for the presence
        // check.
        if (item == Ore.copper.item) {
            return smeltBronze(caster, inv, smithing, Ore.tin)
        }
        if (item == Ore.tin.item) {
            return smeltBronze(caster, inv, smithing, Ore.copper)
        }
        if (item == Ore.iron.item) {
            return smeltGeneric(caster, inv, smithing, Ore.iron.item, Metal.iron)
        }
        // These kits are CraftingItemKit, so these calls resolve to the second smeltGeneric
        // overload.
        for ((ore, metal) in listOf(Ore.silver to Crafting.silver, Ore.gold to Crafting.gold)) {
            if (item == ore.item) {
                return smeltGeneric(caster, inv, smithing, ore.item, metal)
            }
        }

        // Coal is counted once here and passed down, so checkCoal compares against this snapshot
        // rather than re-reading the inventory.
        val coal = inv.getCount(getStack(Ore.coal.item))
        if (item == Ore.coal.item) {
            // Holding coal selects steel at 2 coal, and holding a steel bar selects black at 1
            // coal.
            return smeltSteel(caster, inv, smithing, coal, 2)
        }
        if (item == Metal.steel.bar) {
            return smeltBlack(caster, inv, smithing, coal, 1)
        }
        // Mithril needs 4 coal, adamant 6 and rune 8
        listOf(
            Ore.mithril to Metal.mithril,
            Ore.adamant to Metal.adamant,
            Ore.rune to Metal.rune
        ).forEachIndexed { i, (ore, metal) ->
            if (item == ore.item)
                // forEachIndexed is inline, so this return leaves onSpellCast itself, not just the
                // lambda.
                return smeltCoal(caster, inv, smithing, coal, i * 2 + 4, ore, metal)
        }

        // Reached when nothing matched, including an empty off hand.
        caster.sendRemoteMessage(TextComponent("You aren't holding anything that can be smelted!"))
        return false
    }

    /**
     * Whichever ore was held, a success consumes one copper and one tin, because ore is only used
     * for the presence check.
     */
    private fun smeltBronze(caster: LivingEntity, inv: InventoryManager, skill: Skill, ore: OreItemKit): Boolean {
        val kit = Metal.bronze
        if (!checkLevel(caster, skill, kit.level, kit.materialName))
            return false
        if (!checkItem(caster, inv, ore.item, kit.bar))
            return false

        inv.addItem(getStack(kit.bar))
        inv.consumeItem(getStack(Ore.copper.item))
        inv.consumeItem(getStack(Ore.tin.item))
        addExp(caster, skill, kit.experience)
        return true
    }

    /**
     * Only the level is checked here; no presence check is made for the ore before it is consumed.
     */
    private fun smeltGeneric(caster: LivingEntity, inv: InventoryManager, skill: Skill, ore: Item, metal: MetalItemKit): Boolean {
        if (!checkLevel(caster, skill, metal.level, metal.materialName))
            return false

        inv.addItem(getStack(metal.bar))
        inv.consumeItem(getStack(ore))
        addExp(caster, skill, metal.experience)
        return true
    }

    /**
     * Same steps as the MetalItemKit overload, for kits typed as CraftingItemKit.
     */
    private fun smeltGeneric(caster: LivingEntity, inv: InventoryManager, skill: Skill, ore: Item, metal: CraftingItemKit): Boolean {
        if (!checkLevel(caster, skill, metal.level, metal.materialName))
            return false

        inv.addItem(getStack(metal.bar))
        inv.consumeItem(getStack(ore))
        addExp(caster, skill, metal.experience)
        return true
    }

    /**
     * Steel needs iron in the inventory on top of the coal, checked after the level and coal
     * checks, in that order.
     */
    private fun smeltSteel(caster: LivingEntity, inv: InventoryManager, skill: Skill, coal: Int, coalRequired: Int): Boolean {
        val metal = Metal.steel
        if (!checkLevel(caster, skill, metal.level, metal.materialName))
            return false
        if (!checkCoal(caster, coal, coalRequired, metal))
            return false
        if (!checkItem(caster, inv, Ore.iron.item, metal.bar))
            return false

        inv.addItem(getStack(metal.bar))
        // Removes coalRequired coal at once, e.g. 2 for steel.
        inv.consumeItem(getStack(Ore.coal.item), coalRequired)
        inv.consumeItem(getStack(Ore.iron.item))
        addExp(caster, skill, metal.experience)
        return true
    }

    /**
     * The held steel bar is the second ingredient, so only level and coal are checked before the
     * bar is consumed.
     */
    private fun smeltBlack(caster: LivingEntity, inv: InventoryManager, skill: Skill, coal: Int, coalRequired: Int): Boolean {
        val metal = Metal.black
        if (!checkLevel(caster, skill, metal.level, metal.materialName))
            return false
        if (!checkCoal(caster, coal, coalRequired, metal))
            return false

        inv.addItem(getStack(metal.bar))
        inv.consumeItem(getStack(Ore.coal.item), coalRequired)
        inv.consumeItem(getStack(Metal.steel.bar))
        addExp(caster, skill, metal.experience)
        return true
    }

    /**
     * Shared by mithril, adamant and rune, with the coal amount coming from the caller's index
     * formula.
     */
    private fun smeltCoal(caster: LivingEntity, inv: InventoryManager, skill: Skill, coal: Int, coalRequired: Int, ore: OreItemKit, metal: MetalItemKit): Boolean {
        if (!checkLevel(caster, skill, metal.level, metal.materialName))
            return false
        if (!checkCoal(caster, coal, coalRequired, metal))
            return false

        inv.addItem(getStack(metal.bar))
        inv.consumeItem(getStack(Ore.coal.item), coalRequired)
        inv.consumeItem(getStack(ore.item))
        addExp(caster, skill, metal.experience)
        return true
    }

    /**
     * The level check uses effectiveLevel. The message fills its placeholders in order with the
     * skill's display name, the required level and the material name.
     */
    private fun checkLevel(caster: LivingEntity, skill: Skill, level: Int, materialName: String): Boolean {
        if (skill.effectiveLevel >= level)
            return true
        if (caster.level.isClientSide)
            caster.sendMessage(TranslatableComponent(
                "You need a %s level of %s to smelt %s!",
                skill.skillBase.displayName,
                level,
                materialName
            ), Util.NIL_UUID)
        return false
    }

    /**
     * The check passes when coal equals coalRequired, e.g. 4 coal against 4 required for mithril.
     */
    private fun checkCoal(caster: LivingEntity, coal: Int, coalRequired: Int, metal: MetalItemKit): Boolean {
        if (coal >= coalRequired)
            return true
        if (caster.level.isClientSide)
            caster.sendMessage(
                TranslatableComponent(
                    "You don't have enough coal ore to smelt %s",
                    metal.materialName
                ), Util.NIL_UUID
            )
        return false
    }

    /**
     * Uses hasItem on a stack from getStack to confirm the ingredient is present. The message
     * names both the ingredient and the bar by their hover names.
     */
    private fun checkItem(caster: LivingEntity, inv: InventoryManager, ore: Item, bar: Item): Boolean {
        val itemStack = getStack(ore)
        if (inv.hasItem(itemStack))
            return true
        if (caster.level.isClientSide)
            caster.sendMessage(
                TranslatableComponent(
                    "You don't have enough %s to smelt %s!",
                    itemStack.hoverName,
                    getStack(bar).hoverName
                ), Util.NIL_UUID
            )
        return false
    }

    /**
     * Experience is added only outside the client side, so the client's run of the spell grants
     * none.
     */
    private fun addExp(caster: LivingEntity, skill: Skill, exp: Double) {
        if (!caster.level.isClientSide)
            skill.addXP(exp, caster)
    }
}
