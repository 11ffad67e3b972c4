/*
 * Decodes a Series5HighTempWaterToWater model number into nine labelled features. Each getter
 * slices fixed positions of the inherited modelNumber, maps them through a local table with
 * "Unknown" as the fallback, and returns a new UnitFeature. Indices 0 to 2 are never read and
 * index 14 is the last, so the string must hold at least 15 characters before getFeatures is
 * called.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

class Series5HighTempWaterToWater(name: String) : BaseUnit(name) {

    /**
     * Fallback meaning when a code is not in a getter's table.
     */
    private fun unk() = "Unknown"

    fun getUnitCapacityMbtuh(): UnitFeature {
        val feature = UnitFeature()

        feature.name = "Unit Capacity (MBTUH)"

        // The inclusive range 3..5 yields three characters kept verbatim, e.g. "048", with no
        // numeric check.
        val nomenclatureValue = modelNumber.substring(3..5)

        feature.nomenclatureValue = nomenclatureValue
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getOperation(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("H" to "Heating Only", "R" to "Reversible")

        feature.name = "Operation"

        // "H" and "R" are the only mapped letters; the comparison is case-sensitive, so "h" reads
        // as "Unknown".
        val nomenclatureValue = modelNumber.substring(6..6)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getVoltage(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("1" to "208-230/60/1")

        feature.name = "Voltage"

        val nomenclatureValue = modelNumber.substring(7..7)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getControlOption(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("8" to "FX10 std. no communication, with MUI")

        feature.name = "Control Option"

        val nomenclatureValue = modelNumber.substring(8..8)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getIntelliStartAndAirCoilOption(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("0" to "None", "3" to "IntelliStart")

        // The label shown is "IntelliStart" alone; this position reads a single digit, where "0"
        // maps to none and "3" to IntelliStart.
        feature.name = "IntelliStart"

        val nomenclatureValue = modelNumber.substring(9..9)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getHeatExchangerOption(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("A" to "Brazed Plate")

        feature.name = "Heat Exchanger Option"

        val nomenclatureValue = modelNumber.substring(10..10)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getWaterConnections(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("B" to "Back mounted connections", "T" to "Top mounted connections")

        feature.name = "Water Connections"

        val nomenclatureValue = modelNumber.substring(11..11)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getNonStandardOption(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("SS" to "Standard")

        feature.name = "Future Option"

        // The only two-character field: 12..13 takes indices 12 and 13 together, so the table key
        // must be the pair, e.g. "SS", while "S1" gives "Unknown".
        val nomenclatureValue = modelNumber.substring(12..13)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getVintage(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("A" to "Residential Cabinet")

        feature.name = "Vintage"

        // In this unit type, vintage sits at index 14 and is mapped through a table, unlike the
        // raw passthrough in Series3WaterToAir.
        val nomenclatureValue = modelNumber.substring(14..14)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    /**
     * Builds the list fresh on each call in ascending index order; any getter that hits a
     * too-short model number throws, and no partial list is returned.
     */
    override fun getFeatures() = listOf(
            this.getUnitCapacityMbtuh(),
            this.getOperation(),
            this.getVoltage(),
            this.getControlOption(),
            this.getIntelliStartAndAirCoilOption(),
            this.getHeatExchangerOption(),
            this.getWaterConnections(),
            this.getNonStandardOption(),
            this.getVintage())

    /**
     * Drawable resource id for this unit type's picture.
     */
    override fun getUnitImage() = R.drawable.ic_wfi_unit_5series_ndw
}
