/*
 * Herb definition data targeting the Herbs manager; every field may be null.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.json.common.MapSkillDef

class HerbDef(
    override val skills: Map<String, MapSkillDef>?,
    override val staticPotency: Int?,
    override val dynamicPotency: Double?,
    override val color: String?
) : Def {
    override val target get() = HerbloreData.Herbs
}
