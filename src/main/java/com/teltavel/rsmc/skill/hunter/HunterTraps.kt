/*
 * Hunter traps keyed by string in a key-value data manager.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

object HunterTraps : KeyValueDataManager<String, HunterTrap>()
