package com.teltavel.rsmc.plugins.json.common

/**
 * One skill requirement in JSON, under the skill's name.
 */
class MapSkillDef(val level: Int?, val experience: Double?)
