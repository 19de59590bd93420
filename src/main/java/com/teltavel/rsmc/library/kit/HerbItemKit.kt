/*
 * Describes one herb tier. From a single tierValue and color it derives skill levels, experience
 * and spawn rarity, and builds a HerbItemKitRegister for its blocks and items. In postInit it
 * feeds those objects into break requirements, herblore mixing, guides and item values. Registered
 * objects are read through getters that resolve the register entries on every access.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.HerbData
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

class HerbItemKit(
    name: String,
    val tierValue: Double,
    val color: Int
) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * Tier 2.0 gives level 8, experience 16.0 and featureChance 16. The Int values are truncated,
     * so tier 2.3 gives level 10.
     */
    val level = ((tierValue - 1) * 8).toInt()
    val experience = (tierValue * 8)
    val featureChance = (tierValue * 8).toInt()
    /**
     * This must stay after featureChance, because the register reads kit.featureChance while it is
     * being built. If the register came first, that uninitialized Int property would still be 0.
     */
    private val register = HerbItemKitRegister(this, name)

    val farming: Block get() = register.farming.get()
    val plant: BlockCrop get() = register.plant.get()
    override val seed: Item get() = register.seed.get()
    val clean: ItemHerb get() = register.clean.get()
    override val harvest: ItemHerbGrimy get() = register.harvest.get()
    val feature = register.feature

    /**
     * A new HerbData is built on every access.
     */
    val plantData: HerbData get() = HerbData(this)

    val firemakingRequirements = SkillRequirements()
        .require(Skills.FIREMAKING, level, experience)

    override fun postInit() {
        BreakRequirements.builtin {
            this[plant.m_5456_()] = SkillRequirements().require(Skills.FARMING, level, experience)
        }

        // Herblore experience is tierValue * 50 and dynamicPotency tierValue / 100: tier 2.0 gives
        // 100.0 and 0.02.
        HerbloreData.addHerb(
            clean, PotionMixin(
                requirements = SkillRequirements().require(Skills.HERBLORE, level, tierValue * 50),
                staticPotency = 0,
                dynamicPotency = tierValue * 0.01,
                color = color,
            )
        )

        Guides.builtin {
            addGuidesFromRequirements(
                getStack(harvest), harvest.requirements, "herblore.cleaning"
            )

            addGuidesFromRequirements(
                getStack(clean), firemakingRequirements, "firemaking.herbs"
            )
        }

        // Each value builds on the one before it, so seed must be set before harvest and harvest
        // before clean. Tier 2.0 puts 32 on the seed.
        ItemValues.builtin {
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
            clean += (harvest * 9) / 10
        }

    }

}
