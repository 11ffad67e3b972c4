package com.lanrevel.auroratools.configscreens.interfaces

/**
 * A config screen entry that can be left off the list: when [isHidden] is set, or when the value
 * read from the unit is one of [hideIfEqualTo].
 */
interface Hideable {
    var isHidden: Boolean
    var hideIfEqualTo: List<String>
}
