/*
 * Decodes a Series 7 indoor split model number into a list of labeled features. Each getter reads
 * one fixed slice of the inherited modelNumber, at indices 1 through 15, and index 0 is never
 * read. Most getters map the slice through a small local table and fall back to unk() when it is
 * not a key. Each returns a new UnitFeature holding a label, the decoded text and the raw slice.
 * getFeatures() calls every getter in position order, so modelNumber must hold at least 16
 * characters or substring throws.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

class Series7IndoorSplit(name: String) : BaseUnit(name) {

    /**
     * Compile-time drawable id from R, held per instance and returned unchanged by getUnitImage().
     */
    private val unitImage = R.drawable.ic_wfi_unit_7series_indoorsplit

    override fun getUnitImage() : Int {
        return unitImage
    }

    fun getCompressorType(): UnitFeature {
        // The table is rebuilt on every call, and its keys are case-sensitive, so a lowercase "v"
        // misses and decodes as Unknown.
        val lut = mapOf<String, String>(
                "V" to "Variable Speed"
        )

        val feature = UnitFeature()
        feature.name = "Compressor Type"
        // substring with a closed range includes both ends, so 1..1 yields exactly one character;
        // a modelNumber of length 1 or less throws StringIndexOutOfBoundsException here.
        val nomenclatureCode = modelNumber.substring(1..1)
        // A missing key makes the lookup null, so the elvis operator substitutes "Unknown" while
        // nomenclatureCode keeps the raw character; for example, "X" gives the value Unknown and
        // the code X.
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getCabinetConfiguration(): UnitFeature {
        val lut = mapOf<String, String>(
                "Z" to "Indoor Split"
        )

        val feature = UnitFeature()
        feature.name = "Cabinet Configuration"
        val nomenclatureCode = modelNumber.substring(2..2)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getUnitCapacityMbtuh(): UnitFeature {
        val feature = UnitFeature()
        feature.name = "Unit Capacity (MBTUH)"
        // Reads three characters, indices 3 to 5, with no table or number parsing, so the value
        // equals the code and leading zeros stay; for example, digits 036 give the value "036".
        val nomenclatureCode = modelNumber.substring(3..5)
        feature.nomenclatureValue = nomenclatureCode
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getVintage(): UnitFeature {
        val feature = UnitFeature()
        feature.name = "Vintage"
        // Passed through with no lookup, so any character at index 6 is accepted and this feature
        // never reads Unknown.
        val nomenclatureCode = modelNumber.substring(6..6)
        feature.nomenclatureValue = nomenclatureCode
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getVoltage(): UnitFeature {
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

    fun getHotWaterGeneration(): UnitFeature {
        val lut = mapOf<String, String>(
                "0" to "None",
                "1" to "Hot Water Generation with Factory Installed Pump"
        )

        val feature = UnitFeature()
        feature.name = "Hot Water Generation"
        val nomenclatureCode = modelNumber.substring(8..8)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    /**
     * Five getters, this one and getFutureOptions1 through 4, share the label "Future Option", so
     * labels in getFeatures() are not unique and only list position or the code tells them apart;
     * 0 and 3 accept "0", while 1, 2 and 4 accept "N".
     */
    fun getFutureOptions0(): UnitFeature {
        val lut = mapOf<String, String>(
                "0" to "None"
        )

        val feature = UnitFeature()
        feature.name = "Future Option"
        val nomenclatureCode = modelNumber.substring(9..9)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getWaterCoaxOption(): UnitFeature {
        val lut = mapOf<String, String>(
                "C" to "Copper",
                "N" to "CuproNickel"
        )

        val feature = UnitFeature()
        feature.name = "Water Coax Option"
        val nomenclatureCode = modelNumber.substring(10..10)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getFutureOptions1(): UnitFeature {
        val lut = mapOf<String, String>(
                "N" to "None"
        )

        val feature = UnitFeature()
        feature.name = "Future Option"
        val nomenclatureCode = modelNumber.substring(11..11)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getFutureOptions2(): UnitFeature {
        val lut = mapOf<String, String>(
                "N" to "None"
        )

        val feature = UnitFeature()
        feature.name = "Future Option"
        val nomenclatureCode = modelNumber.substring(12..12)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getFutureOptions3(): UnitFeature {
        val lut = mapOf<String, String>(
                "0" to "None"
        )

        val feature = UnitFeature()
        feature.name = "Future Option"
        val nomenclatureCode = modelNumber.substring(13..13)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getControlOption(): UnitFeature {
        // Only K and M decode at index 14; any other control letter yields Unknown.
        val lut = mapOf<String, String>(
                "K" to "Aurora VS Control w/ Performance Monitoring",
                "M" to "Aurora VS Control w/ Performance Monitoring and UPC"
        )

        val feature = UnitFeature()
        feature.name = "Control Option"
        val nomenclatureCode = modelNumber.substring(14..14)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    fun getFutureOptions4(): UnitFeature {
        val lut = mapOf<String, String>(
                "N" to "None"
        )

        val feature = UnitFeature()
        feature.name = "Future Option"
        val nomenclatureCode = modelNumber.substring(15..15)
        feature.nomenclatureValue = lut[nomenclatureCode] ?: unk()
        feature.nomenclatureCode = nomenclatureCode

        return feature
    }

    /**
     * Builds a fresh list of thirteen features on every call, ordered by ascending index, with
     * capacity covering indices 3 to 5. Each getter reads modelNumber on its own, so a too-short
     * number makes the whole call throw rather than return a partial list.
     */
    override fun getFeatures(): List<UnitFeature> {
        return listOf<UnitFeature>(
            getCompressorType(),
            getCabinetConfiguration(),
            getUnitCapacityMbtuh(),
            getVintage(),
            getVoltage(),
            getHotWaterGeneration(),
            getFutureOptions0(),
            getWaterCoaxOption(),
            getFutureOptions1(),
            getFutureOptions2(),
            getFutureOptions3(),
            getControlOption(),
            getFutureOptions4()
        )
    }

    /**
     * Shared fallback text for unmatched table lookups; the capacity and vintage getters never
     * call it.
     */
    private fun unk(): String {
        return "Unknown"
    }
}
