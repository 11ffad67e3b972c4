/*
 * Decodes a Series3WaterToAir model number into thirteen labelled features. Each getter reads
 * fixed positions of the inherited modelNumber, looks single characters up in a local code table
 * and returns a fresh UnitFeature. getFeatures calls them in positional order, so modelNumber must
 * be set and hold at least 16 characters first. Index 0 is never read.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

class Series3WaterToAir(name: String) : BaseUnit(name) {

    /**
     * Fallback meaning for any character missing from a getter's table; the raw character is still
     * kept as the code.
     */
    private fun unk() = "Unknown"

    fun getCompressorType(): UnitFeature {
        // A new UnitFeature is built on each call, so a caller can change the result without
        // affecting later calls.
        val feature = UnitFeature()
        val dict = mapOf("D" to "Dual-Capacity")

        feature.name = "Compressor Type"

        // The IntRange form is inclusive, so 1..1 takes exactly the character at index 1; a
        // shorter model number throws StringIndexOutOfBoundsException.
        val nomenclatureValue = modelNumber.substring(1..1)

        // A code absent from the table, e.g. "S" here, yields "Unknown" while nomenclatureCode
        // still records "S".
        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getCabinetConfiguration(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("V" to "Vertical", "H" to "Horizontal")

        feature.name = "Cabinet Configuration"

        val nomenclatureValue = modelNumber.substring(2..2)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getUnitCapacityMbtuh(): UnitFeature {
        val feature = UnitFeature()

        feature.name = "Unit Capacity (MBTUH)"

        // Three characters, indices 3 to 5, are passed through unmapped, so e.g. "036" keeps its
        // leading zero and is never checked to be numeric.
        val nomenclatureValue = modelNumber.substring(3..5)

        feature.nomenclatureValue = nomenclatureValue
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getVintage(): UnitFeature {
        val feature = UnitFeature()

        feature.name = "Vintage"

        // Vintage has no table; whatever character sits at index 6 becomes both the code and the
        // displayed value.
        val nomenclatureValue = modelNumber.substring(6..6)

        feature.nomenclatureValue = nomenclatureValue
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

    fun getHotWaterGeneration(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("0" to "No Hot Water Generation", "1" to "Hot Water Generation with Factory Installed Pump")

        feature.name = "Hot Water Generation"

        // Index 8 is a digit flag: only "0" and "1" map, and anything else shows as "Unknown".
        val nomenclatureValue = modelNumber.substring(8..8)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getBlowerOptions(): UnitFeature {
        val feature = UnitFeature()
        // Only "4" is known; any other blower digit shows as "Unknown".
        val dict = mapOf("4" to "5 Speed ECM")

        feature.name = "Blower Options"

        val nomenclatureValue = modelNumber.substring(9..9)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getWaterCoilOption(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("C" to "Copper", "N" to "CuproNickel")

        feature.name = "Water Coil Option"

        val nomenclatureValue = modelNumber.substring(10..10)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getDischargeAirConfiguration(): UnitFeature {
        val feature = UnitFeature()
        // Three letters map here; the lookup is case-sensitive, so a lowercase letter falls back
        // to "Unknown".
        val dict = mapOf("T" to "Top (Vertical)", "S" to "Side (Horizontal)", "E" to "End (Horizontal)")

        feature.name = "Discharge Air Configuration"

        val nomenclatureValue = modelNumber.substring(11..11)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getReturnAirConfiguration(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("L" to "Left", "R" to "Right")

        feature.name = "Return Air Configuration"

        val nomenclatureValue = modelNumber.substring(12..12)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getFilterOption(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("2" to "Duct Flanges, No Filter", "0" to "1\" Filter Rack with 1\" MERV 8 Filter", "1" to "1\" Filter Rails with 1\" MERV 8 Filter")

        feature.name = "Filter Option"

        val nomenclatureValue = modelNumber.substring(13..13)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getControlOption(): UnitFeature {
        val feature = UnitFeature()

        val dict = mapOf("A" to "Aurora Base Controls")

        feature.name = "Control Option"

        val nomenclatureValue = modelNumber.substring(14..14)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    fun getIntelliStartAndAirCoilOption(): UnitFeature {
        val feature = UnitFeature()
        val dict = mapOf("N" to "No IntelliStart, Uncoated Coil", "A" to "IntelliStart, Uncoated Coil", "B" to "No IntelliStart, AlumiSeal", "C" to "IntelliStart, AlumiSeal")

        feature.name = "IntelliStart & Air Coil Option"

        // Index 15 is the last position read, which is why the model number needs at least 16
        // characters.
        val nomenclatureValue = modelNumber.substring(15..15)

        feature.nomenclatureValue = dict[nomenclatureValue] ?: unk()
        feature.nomenclatureCode = nomenclatureValue

        return feature
    }

    /**
     * Builds a new list on each call, invoking every getter once in index order from 1 to 15; the
     * first getter that finds the string too short throws, and the whole list is lost.
     */
    override fun getFeatures() = listOf(
            this.getCompressorType(),
            this.getCabinetConfiguration(),
            this.getUnitCapacityMbtuh(),
            this.getVintage(),
            this.getVoltage(),
            this.getHotWaterGeneration(),
            this.getBlowerOptions(),
            this.getWaterCoilOption(),
            this.getDischargeAirConfiguration(),
            this.getReturnAirConfiguration(),
            this.getFilterOption(),
            this.getControlOption(),
            this.getIntelliStartAndAirCoilOption())

    /**
     * Returns a drawable resource id, overriding the null default from BaseUnit.
     */
    override fun getUnitImage() = R.drawable.ic_wfi_unit_3series_300a11
}
