package com.teltavel.rsmc.plugins.api

/**
 * One plugin source, a file in the plugin folder.
 */
class PluginEntry
