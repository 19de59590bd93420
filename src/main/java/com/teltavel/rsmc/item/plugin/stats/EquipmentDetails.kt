package com.teltavel.rsmc.item.plugin.stats

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail

// Equipment stats by registry name (".trimmed" appended for decorated variants).
object EquipmentDetails : KeyValueDataManager<String, EquipmentDetail>()
