package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.scripts.toDef
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

/**
 * A drop rolls with probability [chance] when every script is valid; [weight] is its share when a
 * table picks one drop of several.
 */
abstract class Drop(val scripts: List<DropScript>, val weight: Float, val chance: Float) {
    protected abstract fun generate(context: DropTableContext): List<ItemStack>
    protected abstract fun def(scripts: List<ScriptDef>?, weight: Float?, chance: Float?): Def

    fun getDrops(context: DropTableContext): List<ItemStack> {
        // The chance roll comes first, so scripts are checked only after it passes; with chance 1
        // the roll always passes.
        if (context.random.nextFloat() >= chance || scripts.any { !it.isValid(context) }) return listOf()
        // Each script's onUse sees the generated stacks before they are returned.
        return generate(context).also { items -> scripts.forEach { it.onUse(context, items) } }
    }

    /** The JSON form; each factor multiplies this drop's weight or chance, null leaves it unset. */
    fun toDef(weightFactor: Float?, chanceFactor: Float?): Def =
        def(scripts.map { it.toDef() }.takeIf { it.isNotEmpty() }, weightFactor?.times(weight), chanceFactor?.times(chance))

    class Def(
        val item: String? = null, val min: Int? = null, val max: Int? = null,
        val table: String? = null, val all: List<Def>? = null, val pick: List<Def>? = null,
        val provider: ScriptDef? = null, val scripts: List<ScriptDef>? = null,
        val weight: Float? = null, val chance: Float? = null
    ) {
        /** Null when an item id is unknown, a provider does not resolve, or no kind is given. */
        fun getDropTableDrop(manager: PluginManager): Drop? {
            // Missing scripts, weight or chance default to none, 1 and 1.
            val s = scripts?.let { manager.resolve<DropScript>(it) } ?: listOf()
            val w = weight ?: 1f
            val c = chance ?: 1f
            // The kinds are tried in the order item, table, all, pick, provider, and only the
            // first one present is used.
            return when {
                // max falls back to min and then to 1, so giving only min 3 yields exactly 3.
                item != null -> ForgeRegistries.ITEMS.getOrNull(ResourceLocation(item))?.let { ItemDrop(it, min ?: 1, max ?: min ?: 1, s, w, c) }
                table != null -> TableDrop(table, s, w, c)
                // Sub-drops that fail to resolve are left out rather than failing the whole list.
                all != null -> ListDrop(all.mapNotNull { it.getDropTableDrop(manager) }, s, w, c)
                pick != null -> PickDrop(pick.mapNotNull { it.getDropTableDrop(manager) }, s, w, c)
                provider != null -> manager.resolve<DropProviderScript>(provider)?.let { ProviderDrop(it, s, w, c) }
                else -> null
            }
        }
    }
}

/**
 * A list with no drops, so it always yields nothing.
 */
val EMPTY_DROP: Drop = ListDrop(listOf())

fun Item.drops(min: Int = 1, max: Int = min): Drop = ItemDrop(this, min, max)

fun List<Drop>.drops(scripts: List<DropScript> = listOf()): Drop = ListDrop(this, scripts)

fun pick(name: String): Drop = TableDrop(name)
