/*
 * Fruit item carrying a Herblore requirement at its kit's level, paired with the kit's experience.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item

class ItemFruit(properties: Properties, kit: FruitItemKit) : Item(properties) {
    val requirements = SkillRequirements().require(Skills.HERBLORE, kit.level, kit.experience)
}
