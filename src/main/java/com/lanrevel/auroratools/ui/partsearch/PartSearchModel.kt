/*
 * Holds one part's category, name and number as immutable values.
 */
package com.lanrevel.auroratools.ui.partsearch

data class PartSearchModel(
    val category: String,
    val name: String,
    val number: String
)
