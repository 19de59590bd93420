/*
 * Covers the JSON plugin path and script resolution. The first test writes a plugin file to a
 * temporary folder, points the rsmc.plugins system property at it and calls Fresh.run inside a new
 * URLClassLoader built from the class path. Because of that loader, the mod's classes and static
 * state load again and read the folder. The property, context class loader and folder are restored
 * or deleted afterwards. The second test resolves ScriptDefs in the current loader and checks
 * shared property substitution, and both tests capture warnings from the "rsmc" logger.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.builtin.SkillRemove
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import com.teltavel.rsmc.skill.hunter.HunterTraps
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.apache.logging.log4j.Level.WARN
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.core.LogEvent
import org.apache.logging.log4j.core.Logger
import org.apache.logging.log4j.core.appender.AbstractAppender
import org.apache.logging.log4j.core.config.Property
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.URLClassLoader
import java.nio.file.Files

/**
 * Attaches a capturing appender to the "rsmc" logger and returns the list it fills, so the list
 * holds the formatted text of every message logged after the call.
 */
private fun warnings() = mutableListOf<String>().also { list ->
    (LogManager.getLogger("rsmc") as Logger).apply {
        addAppender(object : AbstractAppender("t", null, null, true, Property.EMPTY_ARRAY) {
            override fun append(event: LogEvent) { list += event.message.formattedMessage }
        }.apply { start() })
        level = WARN
    }
}

class PluginsTest {
    @Test
    fun jsonPluginOverridesATrapFieldByFieldAndAddsARecipe() {
        val dir = Files.createTempDirectory("rsmc-plugins")
        // The count field holds the literal text $t.n, which refers to properties t.n and gives
        // the recipe output a count of 3. The trap entry sets only weight and hunter level, and
        // Fresh.run expects the trap's other fields to keep values not given here.
        Files.writeString(dir.resolve("test.json"), """{"properties": {"t": {"n": 3}},
            "hunterTraps": {"red": {"weight": 7, "skills": {"hunter": {"level": 3}}}},
            "dropTables": {"clue.hard": {"item": "minecraft:bone", "min": 2}},
            "herbs": {"minecraft:bone": {"skills": {"herblore": {"level": 3}}, "color": "#FF0000"}},
            "liquids": {"rsmc:item_liquid_apple": {"color": "#00FF00"}},
            "artisan": {"t": {"skills": {"crafting": {"level": 2}}, "mainScript": {"name": "builtin/shaped", "properties": {
              "items": {"b": {"item": "minecraft:bone"}}, "rows": ["bb"], "output": [{"item": "rsmc:item_bones", "count": "${'$'}t.n"}], "type": "ARTISAN"}}}}}""")
        // setProperty returns the previous value, or null if there was none, and the finally block
        // uses it to restore or clear the property.
        val setting = System.setProperty("rsmc.plugins", dir.toString())
        val thread = Thread.currentThread()
        val loader = thread.contextClassLoader
        // The folder is read once, at setup: load the mod afresh in a class loader of its own.
        val fresh = URLClassLoader(System.getProperty("java.class.path").split(File.pathSeparator)
            .map { File(it).toURI().toURL() }.toTypedArray(), ClassLoader.getPlatformClassLoader())
        try {
            thread.contextClassLoader = fresh
            fresh.loadClass(Fresh::class.java.name).getMethod("run").invoke(null)
        } catch (e: InvocationTargetException) {
            // Reflection wraps whatever run throws, and rethrowing the cause lets an assertion
            // failure inside report as itself.
            throw e.cause!!
        } finally {
            thread.contextClassLoader = loader
            if (setting == null) System.clearProperty("rsmc.plugins") else System.setProperty("rsmc.plugins", setting)
            dir.toFile().deleteRecursively()
        }
    }

    object Fresh {
        @JvmStatic
        fun run() {
            // The appender goes in before load, so the two path warnings raised while loading the
            // plugin's builtin/shaped script are captured.
            val warned = warnings()
            LoadedMod.load()
            val red = HunterTraps["red"]!!
            assertEquals(7f, red.weight)
            assertEquals(3, red.requirements.getRequirement(Skills.HUNTER)!!.level)
            assertEquals(HunterTrapType.BIRD_SNARE to 4, red.trapType to red.biomes.size)
            assertEquals(ItemLibrary.item_feather_red.get() to 3, (red.guide as TitledItemGuide).let { it.stack.item to it.level })
            val recipe = ArtisanRecipes["t"]!!
            val bone = ItemStack(Items.f_42500_)
            val grid = SimpleContainer(bone, bone, *Array(8) { ItemStack.EMPTY })
            assertEquals(listOf(ItemLibrary.common_bones to 3), recipe.getResult(Player(Level(false)), grid)!!.output.map { it.item to it.count })
            assertEquals(2, recipe.requirements.getRequirement(Skills.CRAFTING)!!.level)
            assertEquals(listOf("using incorrect path for script; paths should contain the script type: builtin/shaped",
                "this will be removed in the future, please use the appropriate path: builtin/shaped should be builtin/recipe/shaped"), warned)
            val clue = pick("clue.hard").getDrops(DropTableContext(Player(Level(false)), DropSource.COMBAT))
            assertEquals(listOf(Items.f_42500_ to 2), clue.map { it.item to it.count })
            val herb = HerbloreData.Herbs[Items.f_42500_]!!
            assertEquals(listOf(3, 0, 0xFF0000), listOf(herb.requirements.getRequirement(Skills.HERBLORE)!!.level, herb.staticPotency, herb.color))
            val liquid = HerbloreData.Liquids[ItemLibrary.Fruit.apple.liquid]!!
            // The plugin sets only the color for this liquid, so the expected static potency of 2
            // does not come from the JSON.
            assertEquals(2 to 0x00FF00, liquid.staticPotency to liquid.color)
        }
    }

    @Test
    fun resolveCorrectsAWrongTypeAndReplacesSharedProperties() {
        // Loading comes before warnings here, so nothing logged during load is in the list, which
        // starts empty.
        LoadedMod.load()
        val warned = warnings()
        val skills = mapOf("skills" to mapOf("hunter" to mapOf("level" to 2)))
        assertTrue(RSMCPlugins.resolve<DropScript>(ScriptDef("builtin/drop/skillRemove", skills)) is SkillRemove)
        assertEquals(listOf<String>(), warned)
        // A path with the wrong script type still resolves to SkillRemove, with two warnings
        // naming the drop path.
        assertTrue(RSMCPlugins.resolve<DropScript>(ScriptDef("builtin/recipe/skillRemove", skills)) is SkillRemove)
        assertEquals(listOf("using incorrect path for script; path might be misspelled: builtin/recipe/skillRemove",
            "please use the appropriate path: builtin/recipe/skillRemove should be builtin/drop/skillRemove"), warned)
        // The next four cases fail: a dropprovider script asked for as a DropScript, an unknown
        // skill name, an unknown script name and an unknown namespace. Each logs one "could not
        // resolve" warning, which gives the count of four.
        assertNull(RSMCPlugins.resolve<DropScript>(ScriptDef("builtin/dropprovider/dropNote", mapOf("item" to mapOf("item" to "minecraft:bone")))))
        assertNull(RSMCPlugins.resolve<DropScript>(ScriptDef("builtin/drop/skillRemove", mapOf("skills" to mapOf("nope" to mapOf<String, Any>())))))
        assertNull(RSMCPlugins.resolve<DropScript>(ScriptDef("builtin/drop/none", skills)))
        assertEquals(listOf("no script found for path builtin/drop/none", "could not resolve script builtin/drop/none as DropScript"), warned.takeLast(2))
        assertNull(RSMCPlugins.resolve<DropScript>(ScriptDef("other/drop/skillRemove", skills)))
        assertEquals(4, warned.count { it.startsWith("could not resolve") })

        val manager = PluginManager().apply { sharedProperties["a"] = mapOf("b" to 8) }
        val unit = "${'$'}a.b"
        // $a.b becomes 8 at any depth, inside maps and lists. A reference with an unknown root
        // such as $c.d stays as text, and so does text without a $. $a.q, whose key is missing
        // under a, is expected to become the whole map of a.
        assertEquals(
            mapOf("x" to 8, "y" to listOf(mapOf("z" to 8)), "n" to "${'$'}c.d", "p" to "a.b", "m" to mapOf("b" to 8)),
            manager.replaceSharedProperties(mapOf("x" to unit, "y" to listOf(mapOf("z" to unit)), "n" to "${'$'}c.d", "p" to "a.b", "m" to "${'$'}a.q"))
        )
    }
}
