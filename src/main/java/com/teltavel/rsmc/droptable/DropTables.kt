package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

/** Named drop tables, e.g. "clue.hard" or "berry.pick.<name>". */
object DropTables : KeyValueDataManager<String, Drop>()
