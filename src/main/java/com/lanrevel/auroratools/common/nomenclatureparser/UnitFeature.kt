/*
 * Holds one decoded model-number field: its label, raw code and readable meaning.
 */
package com.lanrevel.auroratools.common.nomenclatureparser

data class UnitFeature(
        var name: String? = null,
        var nomenclatureCode: String? = null,
        var nomenclatureValue: String? = null,
        var abcCode: Int? = null
)
