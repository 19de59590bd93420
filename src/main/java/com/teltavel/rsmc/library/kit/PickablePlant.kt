/*
 * Registers three blocks per plant: a farming patch from ItemFactories.farming, plus a full crop
 * block and a picked drop block, both built by injected creators with the shared properties.
 * postInit, which needs the blocks to exist, attaches the farming requirements to the crop and
 * adds a guide for it.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties

/**
 * A farming patch plus the full and the picked state of the grown plant. Picking the full block
 * needs the farming level and awards the experience.
 */
class PickablePlant(
    val level: Int,
    val experience: Double,
    val pickDrops: List<Drop>,
    val drops: List<Drop>,
    plantName: String,
    cropName: String,
    dropName: String,
    color: PlantColor,
    plantCreator: (PickablePlant, Properties) -> Block,
    dropCreator: (PickablePlant, Properties) -> Block,
    properties: Properties,
    farmingProperties: Properties = ItemFactories.plantProperties,
    colorizer: (Block?, Block?) -> Unit
) {
    val farming = ItemFactories.farming("block_$plantName", color, farmingProperties)
    /**
     * Inside the lambda, this is the plant. The colorizer gets the new crop first with null
     * second, and the drop block the other way round, so each call carries one block in its own
     * position.
     */
    val crop = ItemLibrary.block(cropName, ItemGroups.farming) { plantCreator(this, properties).also { colorizer(it, null) } }
    val drop = ItemLibrary.block(dropName, ItemGroups.farming) { dropCreator(this, properties).also { colorizer(null, it) } }
    /**
     * Built once, at construction, from level and experience.
     */
    val requirements = SkillRequirements().require(Skills.FARMING, level, experience)

    fun postInit() {
        BreakRequirements.builtin {
            // Only the full crop gets requirements; the picked drop has none.
            this[crop.get().m_5456_()] = requirements
        }
        Guides.builtin {
            addGuidesFromRequirements(getStack(crop.get()), requirements, "farming.picking")
        }
    }
}
