/*
 * Loads the mod's data in a fixed order. Builtin plugins write default shared properties, then the
 * "properties" of each JSON file in the plugin folder merge over them, and a BuiltinObjectProvider
 * is registered so scripts can be resolved by path. Builtin item values, recipes, guides, shops
 * and mob variants go into their global data managers. Each JSON file then feeds its named
 * sections and drop tables through Section, so a later file sees what the builtins and earlier
 * files stored as an entry's parent. Item values are derived from recipes twice: before the
 * builtin combinations are set up, and again after all JSON data.
 */
package com.teltavel.rsmc.plugins

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.data.recursiveGet
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.api.script.builtin.BuiltinObjectProvider
import com.teltavel.rsmc.plugins.api.script.builtin.ScriptFromClass
import com.teltavel.rsmc.plugins.api.script.builtin.ScriptFromConstructors
import com.teltavel.rsmc.plugins.builtin.BuiltinHunterTraps
import com.teltavel.rsmc.plugins.builtin.SkillRemove
import com.teltavel.rsmc.plugins.builtin.SkillRequired
import com.teltavel.rsmc.plugins.builtin.mobs.nether.WitherSkeletonSetup
import com.teltavel.rsmc.plugins.builtin.mobs.nether.ZombiePiglinSetup
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive.BatSetup
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.plugins.builtin.recipes.*
import com.teltavel.rsmc.plugins.builtin.shops.*
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.SuperheatItem
import com.teltavel.rsmc.plugins.builtin.values.BuiltinValuesSetup
import com.teltavel.rsmc.plugins.json.BreakRequirementDef
import com.teltavel.rsmc.plugins.json.ToolRequirementDef
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.artisan.scripts.*
import com.teltavel.rsmc.recipe.combine.CombinationRecipe
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.combine.scripts.BasicCombination
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.combine.scripts.PotionCombination
import com.teltavel.rsmc.recipe.combine.scripts.ToolCombination
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.recipe.smithing.scripts.AnvilTrimming
import com.teltavel.rsmc.recipe.smithing.scripts.AnvilUntrimming
import com.teltavel.rsmc.recipe.smithing.scripts.SmeltingPotion
import com.teltavel.rsmc.scripts.getScriptType
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.ToolRequirements
import com.teltavel.rsmc.skill.construction.ConstructionData
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.herblore.data.HerbDef
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.LiquidDef
import com.teltavel.rsmc.skill.hunter.HunterTrap
import com.teltavel.rsmc.skill.hunter.HunterTraps
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlin.reflect.KClass

/**
 * Runs the builtin plugins at the mod's setup, then the JSON plugins of the folder named by the
 * system property "rsmc.plugins".
 */
object RSMCPlugins : PluginManager() {
    /**
     * Read again on every access, so each use sees the current system property; the relative
     * default resolves against the working directory, and only files directly inside the folder
     * are listed.
     */
    val folder: Path get() = Paths.get(System.getProperty("rsmc.plugins", "config/rsmc/plugins"))
    /**
     * One Gson shared by the properties merge, the drop tables and every Section.
     */
    private val gson = Gson()

    /**
     * Script classes by script type: a Provider is bound with Gson, any other class through its constructors.
     */
    private val scripts by lazy {
        // Each entry becomes (script type, key class, bound class): a nested Shaped.Provider is
        // keyed by its enclosing Shaped but bound as itself, while a top-level class such as
        // PotionCombination has no enclosing class and fills both places.
        listOf(
            RecipeScript::class to listOf(
                Shaped.Provider::class, Shapeless.Provider::class, Repair.Provider::class,
                ArtisanScrapProcessing.Provider::class, ArtisanSkillCapeTrim.Provider::class,
                AnvilTrimming.Provider::class, AnvilUntrimming.Provider::class, SmeltingPotion.Provider::class,
                ArtisanItemSetAssemble::class, ArtisanItemSetDismantle::class
            ),
            CombinationRecipeScript::class to listOf(
                BasicCombination.Provider::class, ToolCombination.Provider::class, ItemScrapping.Provider::class,
                PotionCombination::class
            ),
            DropScript::class to listOf(SkillRequired.Provider::class, SkillRemove.Provider::class),
            DropProviderScript::class to listOf(DropNote.Provider::class),
            SpellScript::class to listOf(SuperheatItem::class),
        ).flatMap { (type, classes) -> classes.map { Triple(type, it.java.enclosingClass?.kotlin ?: it, it) } }
    }

    /**
     * The path "builtin/<scriptType>/<name>" of each script class.
     */
    val scriptPaths: Map<KClass<*>, String> by lazy {
        // Only the first letter of the key class's simple name is lowercased, e.g. Shaped gives
        // "shaped" and ArtisanItemSetAssemble gives "artisanItemSetAssemble"; associate keeps the
        // last pair when two entries share a key class.
        scripts.associate { (type, script) -> script to "builtin/${type.getScriptType()}/${script.simpleName!!.replaceFirstChar(Char::lowercaseChar)}" }
    }

    /**
     * A bound class implementing BuiltinProvider is built by ScriptFromClass, any other by
     * ScriptFromConstructors.
     */
    @Suppress("UNCHECKED_CAST")
    private fun provider(type: KClass<*>) =
        if (BuiltinProvider::class.java.isAssignableFrom(type.java)) ScriptFromClass(type as KClass<out BuiltinProvider<out BaseScript>>)
        else ScriptFromConstructors(type as KClass<out BaseScript>)

    /**
     * Splits the key on dots, so "a.b.c" is looked up through recursiveGet with the path [a, b,
     * c]; the result is untyped and callers cast it themselves.
     */
    fun getInt(key: String): Any? = sharedProperties.recursiveGet(key.split('.'))

    /**
     * Each call appends another BuiltinObjectProvider to objectProviders and reads every JSON file
     * again.
     */
    fun setup() {
        // These five are set up together before the first valuation; the combination recipes are
        // kept apart and set up only after it.
        val plugins = listOf(BuiltinHunterTraps(), BuiltinSmeltingRecipes(), BuiltinAnvilRecipes(), BuiltinArtisanRecipes(), BuiltinCookingRecipes())
        val combinations = BuiltinCombinationRecipes()
        (plugins + combinations).forEach { it.bindSharedProperties(sharedProperties) }
        // Sorted by path, so file names set the order of both the properties merge and section
        // processing; each file must hold a JSON object at top level, since asJsonObject throws
        // otherwise.
        val files = if (Files.isDirectory(folder)) Files.list(folder).use { list ->
            list.filter { it.toString().endsWith(".json") }.sorted().toList()
                .map { path -> Files.newBufferedReader(path).use { JsonParser.parseReader(it).asJsonObject } }
        } else listOf()
        // Shared properties of the JSON plugins override the builtin ones key by key.
        files.forEach { json ->
            json.getAsJsonObject("properties")?.let { gson.fromJson(it, Map::class.java) }?.forEach { (key, value) ->
                sharedProperties[key as String] = merge(sharedProperties[key], value!!)
            }
        }
        // Registered before any builtin or JSON definition is stored, so a script path met during
        // those steps can be resolved; e.g. the path ending in "shaped" builds through
        // Shaped.Provider.
        objectProviders += BuiltinObjectProvider(scripts.associate { (_, script, boundClass) -> scriptPaths.getValue(script) to provider(boundClass) }, this)

        // Base values go in before any recipe is valued, since mapItemValues derives values from
        // recipe inputs.
        ItemValues.builtin(BuiltinValuesSetup)
        ItemLibrary.postInit()
        plugins.forEach { it.setup() }
        // The scrap recipes read the resources each item is made of, known once recipes are mapped.
        mapItemValues()
        combinations.setup()
        Guides.builtin(GemRepairRecipes)
        Guides.builtin(LeatherRepairRecipes)
        listOf(
            BuiltinShopsFarming, BuiltinShopsFish, BuiltinShopsFletcher, BuiltinShopsFood, BuiltinShopsGemscaleArmor,
            BuiltinShopsGeneral, BuiltinShopsLeatherArmor, BuiltinShopsMagic, BuiltinShopsMetalArmor,
            BuiltinShopsTools, BuiltinShopsWeapons
        ).forEach { EntityShops.builtin(it) }
        MobVariants.builtin(WitherSkeletonSetup)
        MobVariants.builtin(ZombiePiglinSetup)
        MobVariants.builtin(BatSetup)

        // Processed in this insertion order for each file; the first six key the parent by the raw
        // entry name, the last five by the registry item of that name.
        val sections = mapOf(
            "artisan" to Section(ArtisanRecipes, RSMCRecipe.ArtisanDef::class.java) { it },
            "smelting" to Section(SmeltingRecipes, RSMCRecipe.SmeltingDef::class.java) { it },
            "anvil" to Section(AnvilRecipes, RSMCRecipe.AnvilDef::class.java) { it },
            "combination" to Section(CombinationRecipes, CombinationRecipe.Def::class.java) { it },
            "fishing" to Section(FishingRecipes, FishingRecipe.Def::class.java) { it },
            "hunterTraps" to Section(HunterTraps, HunterTrap.Def::class.java) { it },
            "construction" to Section(Constructions, ConstructionData.Def::class.java, ::item),
            "breakRequirements" to Section(BreakRequirements, BreakRequirementDef::class.java, ::item),
            "toolRequirements" to Section(ToolRequirements, ToolRequirementDef::class.java, ::item),
            "herbs" to Section(HerbloreData.Herbs, HerbDef::class.java, ::item),
            "liquids" to Section(HerbloreData.Liquids, LiquidDef::class.java, ::item),
        )
        // A whole file, sections then drop tables, is processed before the next starts; an absent
        // section is skipped, and a def whose getDropTableDrop gives null stores no table.
        files.forEach { json ->
            sections.forEach { (name, section) -> json.getAsJsonObject(name)?.entrySet()?.forEach { section.process(it.key, it.value) } }
            // Named drop tables ("clue.hard", "berry.pick.<name>") that table drops roll.
            json.getAsJsonObject("dropTables")?.entrySet()?.forEach { (name, def) ->
                gson.fromJson(def, Drop.Def::class.java).getDropTableDrop(this)?.let { DropTables[name] = it }
            }
        }
        // Values items that only JSON recipes make, or whose inputs gained values from JSON data.
        mapItemValues()
    }

    /**
     * Items made by recipes take their value from the inputs, bars before what is smithed from them;
     * repeated while it values more items, since a combination output (leather, gemscale) feeds artisan recipes.
     */
    private fun mapItemValues() {
        // Stops on the first pass that adds no entry to ItemValues: if the size goes 100, 104,
        // 106, 106, three passes run, each valuing smelting, anvil and artisan before combinations
        // and cooking.
        do {
            val valued = ItemValues.values.size
            listOf(SmeltingRecipes, AnvilRecipes, ArtisanRecipes).forEach { it.values.forEach(RSMCRecipe::mapItemValues) }
            CombinationRecipes.values.forEach(CombinationRecipe::mapItemValues)
            CookingRecipes.mapItemValues()
        } while (ItemValues.values.size > valued)
    }

    /**
     * Null for an id the item registry lacks, so Section then finds no parent.
     */
    private fun item(name: String) = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(name))

    /**
     * Maps merge key by key, recursively, and any non-map side is replaced whole by the new value:
     * old {a: {x: 1, y: 2}} with new {a: {y: 3}} gives {a: {x: 1, y: 3}}. Gson reads untyped JSON
     * numbers as Double, so a 3 arrives as 3.0.
     */
    private fun merge(old: Any?, new: Any): Any =
        if (old is Map<*, *> && new is Map<*, *>) old + new.mapValues { merge(old[it.key], it.value!!) } else new

    /**
     * One data manager's section: entry name to def; the parent is the value already stored under that name.
     */
    private class Section<K, V>(val manager: KeyValueDataManager<K, V>, val def: Class<out PluginDef<V>>, val key: (String) -> K?) {
        /**
         * Gson builds a fresh def from the entry's JSON, which stores itself through process; the
         * parent comes from a builtin or an earlier file, and is null when key gives null or
         * nothing is stored yet.
         */
        fun process(name: String, json: JsonElement) =
            gson.fromJson(json, def).process(name, key(name)?.let { manager[it] }, RSMCPlugins)
    }
}
