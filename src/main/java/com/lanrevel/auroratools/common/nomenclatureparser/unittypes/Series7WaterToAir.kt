/*
 * Decodes a Series 7 water-to-air model number into a list of labeled features, using the same
 * index layout as the indoor split decoder. Each getter slices the inherited modelNumber at a
 * fixed position from 1 to 15 and maps the slice through a local table. When no key matches, it
 * falls back to unk(). It returns a new UnitFeature with label, decoded text and raw slice.
 * getFeatures() collects all thirteen getters in position order and getUnitImage() returns a fixed
 * drawable id. A model number shorter than 16 characters makes the getter reading past its end
 * throw.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

class Series7WaterToAir(name: String) : BaseUnit(name) {

    /**
     * Compile-time drawable id, returned as-is by getUnitImage().
     */
    private val unitImage = R.drawable.ic_wfi_unit_7series_700a11

    override fun getUnitImage() : Int {
        return unitImage
    }

    fun getCompressorType() : UnitFeature {
        val lut = mapOf<String, String>(
            "V" to "Variable Speed"
        )

        val feature = UnitFeature()
        feature.name = "Compressor Type"
        // Index 1 only; a closed range 1..1 yields one character, and a modelNumber of length 1 or
        // less throws StringIndexOutOfBoundsException.
        val nomenclatureCode = modelNumber.substring(1..1)
        // An absent key yields null, so the elvis operator substitutes "Unknown" while
        // nomenclatureCode keeps the raw character; lookups are case-sensitive, so "v" gives
        // Unknown with code v.
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getCabinetConfiguration() : UnitFeature {
        // "V" means Vertical here at index 2, while the same letter at index 1 means Variable
        // Speed, because each getter has its own table.
        val lut = mapOf<String, String>(
            "V" to "Vertical",
            "H" to "Horizontal"
        )

        val feature = UnitFeature()
        feature.name = "Cabinet Configuration"
        val nomenclatureCode = modelNumber.substring(2..2)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getUnitCapacityMbtuh() : UnitFeature {
        val feature = UnitFeature()
        feature.name = "Unit Capacity (MBTUH)"
        // Three characters, indices 3 to 5, are copied without parsing, so the value equals the
        // code and keeps leading zeros, for example "036".
        val nomenclatureCode = modelNumber.substring(3..5)
        feature.nomenclatureValue = nomenclatureCode
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getVintage() : UnitFeature {
        val feature = UnitFeature()
        feature.name = "Vintage"
        val nomenclatureCode = modelNumber.substring(6..6)
        // Copied raw with no lookup, so index 6 never decodes to Unknown.
        feature.nomenclatureValue = nomenclatureCode
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getVoltage() : UnitFeature {
        val lut = mapOf<String, String>(
            "1" to "208-230/60/1"
        )

        val feature = UnitFeature()
        feature.name = "Voltage"
        val nomenclatureCode = modelNumber.substring(7..7)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getHotWaterGeneration() : UnitFeature {
        val lut = mapOf<String, String>(
            "0" to "No Hot Water Generation",
            "1" to "Hot Water Generation with Factory Installed Pump"
        )

        val feature = UnitFeature()
        feature.name = "Hot Water Generation"
        val nomenclatureCode = modelNumber.substring(8..8)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getBlowerOptions() : UnitFeature {
        // The "036 Only" text is label text only; the getter never compares it with the capacity
        // digits at indices 3 to 5, so code "2" decodes the same for any capacity.
        val lut = mapOf<String, String>(
            "1" to "Variable Speed ECM Blower",
            "2" to "High Static Variable Speed ECM (036 Only)"
        )

        val feature = UnitFeature()
        feature.name = "Blower Options"
        val nomenclatureCode = modelNumber.substring(9..9)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getWaterCoilOption() : UnitFeature {
        val lut = mapOf<String, String>(
            "C" to "Copper",
            "N" to "CuproNickel"
        )

        val feature = UnitFeature()
        feature.name = "Water Coil Option"
        val nomenclatureCode = modelNumber.substring(10..10)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getDischargeAirConfiguration() : UnitFeature {
        // Decoded independently of getCabinetConfiguration(); for example, H at index 2 with T at
        // index 11 yields Horizontal and Top (Vertical), with no cross-check.
        val lut = mapOf<String, String>(
            "T" to "Top (Vertical)",
            "B" to "Bottom (Vertical)",
            "R" to "Rear (Vertical)",
            "S" to "Side (Horizontal)",
            "E" to "End (Horizontal)"
        )

        val feature = UnitFeature()
        feature.name = "Discharge Air Configuration"
        val nomenclatureCode = modelNumber.substring(11..11)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getReturnAirConfiguration() : UnitFeature {
        val lut = mapOf<String, String>(
            "L" to "Left",
            "R" to "Right"
        )

        val feature = UnitFeature()
        feature.name = "Return Air Configuration"
        val nomenclatureCode = modelNumber.substring(12..12)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getFilterOption() : UnitFeature {
        // "Vertical Only" is likewise not checked against index 2; code "1" decodes whatever the
        // cabinet letter.
        val lut = mapOf<String, String>(
            "0" to "2 inch MERV11 Filter",
            "1" to "AlpinePure 411 (Vertical Only)"
        )

        val feature = UnitFeature()
        feature.name = "Filter Option"
        val nomenclatureCode = modelNumber.substring(13..13)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getControlOption() : UnitFeature {
        // Four control letters, J through M, decode at index 14; any other character yields
        // Unknown with its raw code kept.
        val lut = mapOf<String, String>(
            "J" to "Aurora Variable Speed Control",
            "K" to "Aurora VS Control w/ Performance Monitoring",
            "L" to "Aurora Variable Speed Control with UPC",
            "M" to "Aurora VS Control w/ Performance Monitoring and UPC"
        )

        val feature = UnitFeature()
        feature.name = "Control Option"
        val nomenclatureCode = modelNumber.substring(14..14)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getAirCoilCoatingOption() : UnitFeature {
        val lut = mapOf<String, String>(
            "N" to "None",
            "C" to "Coated"
        )

        val feature = UnitFeature()
        feature.name = "Air Coil Coating Option"
        val nomenclatureCode = modelNumber.substring(15..15)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    /**
     * Returns a new list on every call, ordered by ascending index from 1 to 15, with capacity
     * spanning 3 to 5. Each entry recomputes its slice, so one failing substring aborts the whole
     * list. Labels here are all distinct, unlike the indoor split's repeated "Future Option".
     */
    override fun getFeatures() : List<UnitFeature> {
        return listOf<UnitFeature>(
            getCompressorType(),
            getCabinetConfiguration(),
            getUnitCapacityMbtuh(),
            getVintage(),
            getVoltage(),
            getHotWaterGeneration(),
            getBlowerOptions(),
            getWaterCoilOption(),
            getDischargeAirConfiguration(),
            getReturnAirConfiguration(),
            getFilterOption(),
            getControlOption(),
            getAirCoilCoatingOption()
        )
    }

    /**
     * Shared fallback text for table misses; the capacity and vintage pass-through getters never
     * use it.
     */
    private fun unk () : String {
        return "Unknown"
    }
}
