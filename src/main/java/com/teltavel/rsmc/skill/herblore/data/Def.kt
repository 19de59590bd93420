/*
 * Turns a plugin potion definition into a PotionMixin and stores it against the item named by the
 * entry. Each value comes from this definition if set, then from the parent mixin, then from a
 * default. A child entry therefore only overrides the fields it sets.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries

interface Def : PluginDef<PotionMixin> {
    val skills: Map<String, MapSkillDef>?
    val staticPotency: Int?
    val dynamicPotency: Double?
    val color: String?
    val target: KeyValueDataManager<Item, PotionMixin>

    override fun process(name: String, parent: PotionMixin?, manager: PluginManager) {
        // Entries whose name does not resolve to a registered item are skipped, and nothing is
        // stored for them.
        val item = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(name)) ?: return

        val requirements = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
        val static = staticPotency ?: parent?.staticPotency ?: 0
        val dynamic = dynamicPotency ?: parent?.dynamicPotency ?: 0.0
        // A colour string is parsed by getRgb; with no string here, the parent's colour is used,
        // or 0 if there is no parent.
        val color = color?.getRgb() ?: parent?.color ?: 0
        target.set(
            item,
            PotionMixin(
                requirements,
                static,
                dynamic,
                color
            )
        )
    }
}
