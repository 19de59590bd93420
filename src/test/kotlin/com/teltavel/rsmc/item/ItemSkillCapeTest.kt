/*
 * Checks that a mining skill cape's equipment details follow its decoration layers. The second
 * init block registers a plain and a trimmed detail object under the cape's registry keys, the
 * trimmed one under the key with a ".trimmed" suffix. The tests then decorate stacks and assert by
 * identity which registered object getEquipmentDetails returns.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ItemSkillCapeTest {
    /**
     * Kotlin runs init blocks and property initializers in textual order, so this load happens
     * before the cape lookup below.
     */
    init { LoadedMod.load() }

    private val cape = ItemLibrary.getSkillCape(Skills.MINING)!!
    private val plain = EquipmentDetail(SkillRequirements().require(Skills.MINING, 99))
    private val trimmed = EquipmentDetail(SkillRequirements().require(Skills.MINING, 99).require(Skills.SMITHING, 99))

    init {
        EquipmentDetails["rsmc:item_skill_cape_mining"] = plain
        EquipmentDetails["rsmc:item_skill_cape_mining.trimmed"] = trimmed
        // The smithing cape gets a plain entry but no ".trimmed" one, and the null case in
        // capeDetailsFollowItsTrim depends on that.
        EquipmentDetails["rsmc:item_skill_cape_smithing"] = plain
    }

    @Test
    fun capeDetailsFollowItsTrim() {
        val stack = cape.stack
        assertSame(plain, stack.getEquipmentDetails())
        stack.applyDecoration(DecorationLayer.TRIM, 0xFFD700)
        assertSame(trimmed, stack.getEquipmentDetails())
        // the cape's own answer stands: a trimmed cape with no trimmed details has none
        val smithing = ItemLibrary.getSkillCape(Skills.SMITHING)!!.stack.apply { applyDecoration(DecorationLayer.TRIM, 1) }
        assertNull(smithing.getEquipmentDetails())
    }

    @Test
    fun decorationLayers() {
        val stack = cape.stack
        assertNull(stack.removeDecoration(DecorationLayer.CREST))
        // a crest alone counts as trimmed; the crest keeps one copy of its item and returns it
        stack.applyDecoration(DecorationLayer.CREST, 0x1020FF, ItemLibrary.item_bowstring.get().stack(5))
        assertTrue(stack.hasDecoration(DecorationLayer.CREST) && !stack.hasDecoration(DecorationLayer.TRIM))
        assertSame(trimmed, stack.getEquipmentDetails())
        val back = stack.removeDecoration(DecorationLayer.CREST)!!
        assertEquals(ItemLibrary.item_bowstring.get() to 1, back.m_41720_() to back.m_41613_())
        // an emptied decor tag is plain again
        assertSame(plain, stack.getEquipmentDetails())
        stack.applyDecoration(DecorationLayer.TRIM, 1)
        // A trim applied without an item stack stores nothing to hand back, so removing it yields
        // null even though the layer was present.
        assertNull(stack.removeDecoration(DecorationLayer.TRIM))
    }
}
