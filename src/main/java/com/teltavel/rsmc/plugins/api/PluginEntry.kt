package com.teltavel.rsmc.plugins.api

import java.nio.file.Path

/**
 * One plugin source, a file in the plugin folder.
 */
class PluginEntry(val path: Path)
