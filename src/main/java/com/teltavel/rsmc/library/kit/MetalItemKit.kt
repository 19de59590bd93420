/*
 * Registers a smithing metal's parts, all tinted the kit colour: plain crafting pieces, durable
 * tools, weapons and armour built on the bar, an axe hatchet, a crossbow, ammo, thrown weapons,
 * nails and a storage block. After registration, postInit records Ranged requirements for the
 * crossbow and the thrown weapons. The getters and arrays read items back by part name.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.AxeItem
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * Resolves the projectile entity type only when called, not when the kit is built.
 */
private val projectile: () -> EntityType<EntityProjectile> = { EntityLibrary.projectile.get() }

class MetalItemKit(name: String, tierValue: Double, color: Int) : MaterialItemKit(name, tierValue, color, ItemGroups.smithing) {
    /**
     * Tier 2 gives level 13 and 25 experience; black and white share tier 4.
     */
    val level = ((tierValue - 1) * 13).toInt()
    val experience = tierValue * 12.5

    init {
        // Plain tinted items come first; the next statement adds every tool, weapon and armour
        // name, plus defender, as durable items on the bar, leaving out hatchet.
        listOf("bar", "links", "scrap", "unstrung_crossbow", "limbs", "arrowhead", "unfinished_bolt", "dart_tip",
            "javelin_head", "burner", "statuette", "range").forEach { add(it) }
        (TOOLS + WEAPONS + ARMOR + "defender" - "hatchet").forEach { add(it, durable(ItemGroups.smithing, "bar")) }
        // Hatchet is registered once, here, as an AxeItem with the kit durability instead of a
        // decorated item.
        add("hatchet") { AxeItem(getProps(ItemGroups.smithing).m_41503_(durability)) }
        // Fires bolts, has the kit durability and sits in the ranged weapons tab.
        add("crossbow") { ItemProjectileLauncher(getProps(ItemGroups.rangedWeapons).m_41503_(durability), ProjectileType.BOLT, 3f, 30) }
        // Arrows and bolts carry the kit colour and the shared projectile lambda.
        add("arrow") { ItemAmmo(getProps(ItemGroups.rangedWeapons), ProjectileType.ARROW, color, projectile) }
        add("bolt") { ItemAmmo(getProps(ItemGroups.rangedWeapons), ProjectileType.BOLT, color, projectile) }
        // Dart, javelin and throwing knife each get their own ItemThrown, built with the same
        // arguments.
        listOf("dart", "javelin", "throwing_knife").forEach { add(it) { ItemThrown(getProps(ItemGroups.rangedWeapons), color, 10, projectile) } }
        // The tier is truncated, so 2.0 and 2.9 both pass 2.
        add("nails") { ItemNail(getProps(ItemGroups.smithing), tierValue.toInt()) }
    }

    /**
     * Runs after the init block, so the storage block is requested after all the parts.
     */
    private val storage = storage()
    val storage_block: Block get() = storage.get()

    /**
     * The crossbow and the thrown weapons are ranged weapons needing the kit's level in Ranged, as a wood kit's bows.
     */
    override fun postInit() {
        // Calls part for four items, so it must run after they are registered.
        EquipmentDetails.builtin {
            // All four entries share one detail object.
            val detail = EquipmentDetail(SkillRequirements().require(Skills.RANGED, level))
            // Keyed by each item's registry name as a string.
            CombatTypes.ranged(listOf(crossbow, dart, javelin, throwing_knife).associate { it.registryName.toString() to detail })
        }
    }

    /**
     * The arrays follow the name order of the lists below; tools includes the hatchet AxeItem
     * because lookup is by name.
     */
    val tools: Array<Item> get() = parts(TOOLS)
    val weapons: Array<Item> get() = parts(WEAPONS)
    /**
     * Defender is not in ARMOR, so it is left out here.
     */
    val armorItems: Array<Item> get() = parts(ARMOR)

    /**
     * Each getter resolves its registry entry on every call.
     */
    val bar get() = part("bar")
    val links get() = part("links")
    val scrap get() = part("scrap")
    val crossbow get() = part("crossbow")
    val defender get() = part("defender")
    val unstrung_crossbow get() = part("unstrung_crossbow")
    val limbs get() = part("limbs")
    val arrowhead get() = part("arrowhead")
    val arrow get() = part("arrow")
    val unfinished_bolt get() = part("unfinished_bolt")
    val bolt get() = part("bolt")
    val dart_tip get() = part("dart_tip")
    val dart get() = part("dart")
    val javelin_head get() = part("javelin_head")
    val javelin get() = part("javelin")
    val throwing_knife get() = part("throwing_knife")
    val nails get() = part("nails")
    val burner get() = part("burner")
    val statuette get() = part("statuette")
    val range get() = part("range")
    val dagger get() = part("dagger")
    val spade get() = part("spade")
    val mace get() = part("mace")
    val hoe get() = part("hoe")
    val sword get() = part("sword")
    val scimitar get() = part("scimitar")
    val pickaxe get() = part("pickaxe")
    val hatchet get() = part("hatchet")
    val hammer get() = part("hammer")
    val claw get() = part("claw")
    val battleaxe get() = part("battleaxe")
    val warhammer get() = part("warhammer")
    val greatsword get() = part("greatsword")
    val gauntlets get() = part("gauntlets")
    val boots get() = part("boots")
    val helmet get() = part("helmet")
    val shield get() = part("shield")
    val full_helmet get() = part("full_helmet")
    val platecape get() = part("platecape")
    val platelegs get() = part("platelegs")
    val plateskirt get() = part("plateskirt")
    val chainmail get() = part("chainmail")
    val chestplate get() = part("chestplate")

    /**
     * These names also form the item names, so renaming one changes the registered item name.
     */
    private companion object {
        val TOOLS = listOf("pickaxe", "hatchet", "spade", "hoe", "hammer")
        val WEAPONS = listOf("dagger", "sword", "scimitar", "mace", "claw", "battleaxe", "warhammer", "greatsword")
        val ARMOR = listOf("gauntlets", "boots", "helmet", "full_helmet", "shield", "platecape", "chainmail",
            "chestplate", "platelegs", "plateskirt")
    }
}
