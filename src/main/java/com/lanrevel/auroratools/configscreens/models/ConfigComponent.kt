package com.lanrevel.auroratools.configscreens.models

/**
 * One entry of a config screen. The title may change after the screen is built (a listener can
 * rename an entry from the data read).
 */
abstract class ConfigComponent {
    abstract var title: String
}
