/*
 * Decodes a Series5 water-to-water model number into labelled features for display, reading one
 * fixed character position at a time. Each getter slices a fixed part of the inherited modelNumber
 * and looks the slice up in a small local table when it has one. It then returns a new UnitFeature
 * that holds the label, the decoded text and the raw code. Nothing is cached, so each call
 * rebuilds its table and feature, and no getter depends on another. Position 0 is never read, and
 * getFeatures needs at least 16 characters because its last getter reads index 15.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

/**
 * Nomenclature parser for Series5 WaterToWater heat pump model numbers
 */
class Series5WaterToWater(name: String) : BaseUnit(name) {

    /**
     * Every model number gets this same drawable, because nothing in the parsed code changes the
     * image.
     */
    private val unitImage: Int = R.drawable.ic_wfi_unit_5series_500w11

    override fun getUnitImage(): Int = unitImage

    /**
     * The table has a single entry, so any other letter at index 1, for example "V", gives the
     * value "Unknown" while nomenclatureCode still keeps "V".
     */
    fun getCompressorType(): UnitFeature {
        val m = mapOf(
            "S" to "Single Speed"
        )
        // with runs the block on a fresh UnitFeature and returns the block's last expression, so
        // the trailing this makes the function return the filled feature rather than Unit.
        return with(UnitFeature()) {
            name = "Compressor Type"
            // A range in substring includes both ends, so 1..1 yields one character; a model
            // number shorter than 2 characters throws here instead of falling back to Unknown.
            val v = modelNumber.substring(1..1)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    fun getCabinetConfiguration(): UnitFeature {
        val m = mapOf(
            "W" to "Water-to-Water"
        )
        return with(UnitFeature()) {
            name = "Cabinet Configuration"
            val v = modelNumber.substring(2..2)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    /**
     * Indices 3 through 5 give three characters that are copied unchanged into both value and
     * code, with no table and no Unknown fallback; a slice "036" is shown as "036".
     */
    fun getUnitCapacityMbtuh(): UnitFeature {
        return with(UnitFeature()) {
            name = "Unit Capacity (MBTUH)"
            val v = modelNumber.substring(3..5)
            nomenclatureValue = v
            nomenclatureCode = v
            this
        }
    }

    /**
     * The character at index 6 is passed through unchecked, so any character is accepted.
     */
    fun getVintage(): UnitFeature {
        return with(UnitFeature()) {
            name = "Vintage"
            val v = modelNumber.substring(6..6)
            nomenclatureValue = v
            nomenclatureCode = v
            this
        }
    }

    fun getVoltage(): UnitFeature {
        val m = mapOf(
                "1" to "208-230/60/1"
        )
        return with(UnitFeature()) {
            name = "Voltage"
            val v = modelNumber.substring(7..7)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    /**
     * Only "0" and "2" are recognized at index 8; a "1" would show as Unknown.
     */
    fun getHotWaterGeneration(): UnitFeature {
        val m = mapOf(
            "0" to "No Hot Water Generation",
            "2" to "Hot Water Generation"
        )
        return with(UnitFeature()) {
            name = "Hot Water Generation"
            val v = modelNumber.substring(8..8)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    fun getReversibleOption(): UnitFeature {
        val m = mapOf(
            "H" to "Heating Only",
            "R" to "Reversible"
        )
        return with(UnitFeature()) {
            name = "Reversible Option"
            val v = modelNumber.substring(9..9)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    /**
     * Index 10 tells apart four coil choices, including two mixed ones in which the source and
     * load sides use different metals.
     */
    fun getWaterCoilOption(): UnitFeature {
        val m = mapOf(
                "C" to "Copper",
                "N" to "CuproNickel",
                "L" to "Source CuproNickel & Load Copper",
                "S" to "Source Copper & Load CuproNickel"
        )
        return with(UnitFeature()) {
            name = "Water Coil Option"
            val v = modelNumber.substring(10..10)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    /**
     * Three getters read indices 11, 12 and 13, and all use the label "Future Option", so in the
     * feature list they differ only by position; index 13 expects "0" where the other two expect
     * "S".
     */
    fun getFutureOption0(): UnitFeature {
        val m = mapOf(
                "S" to "Standard"
        )
        return with(UnitFeature()) {
            name = "Future Option"
            val v = modelNumber.substring(11..11)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    fun getFutureOption1(): UnitFeature {
        val m = mapOf(
                "S" to "Standard"
        )
        return with(UnitFeature()) {
            name = "Future Option"
            val v = modelNumber.substring(12..12)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    fun getFutureOption2(): UnitFeature {
        val m = mapOf(
                "0" to "Standard"
        )
        return with(UnitFeature()) {
            name = "Future Option"
            val v = modelNumber.substring(13..13)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    /**
     * Index 14 maps five letters; any letter other than A to D or S falls back to Unknown.
     */
    fun getControlOption(): UnitFeature {
        val m = mapOf(
                "A" to "Aurora Base Control (ABC)",
                "B" to "Aurora Advanced Control (ABC & AXB)",
                "C" to "Aurora Performance Package",
                "D" to "Aurora Performance and Refrigeration Package",
                "S" to "Microprocessor"
        )
        return with(UnitFeature()) {
            name = "Control Option"
            val v = modelNumber.substring(14..14)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    /**
     * Index 15 is the last position read; its table covers only N and A, and the feature is
     * labelled "IntelliStart".
     */
    fun getIntelliStartAndAirCoilOption(): UnitFeature {
        val m = mapOf(
                "N" to "None",
                "A" to "IntelliStart"
        )
        return with(UnitFeature()) {
            name = "IntelliStart"
            val v = modelNumber.substring(15..15)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    /**
     * Fallback text for every table lookup that misses; capacity and vintage never use it.
     */
    private fun unk(): String = "Unknown"

    /**
     * The list follows character positions 1 through 15, so callers see features in the order they
     * appear in the model number; building it runs every getter, so a single index past the end
     * makes the whole call throw.
     */
    override fun getFeatures(): List<UnitFeature> = listOf(
            getCompressorType(),
            getCabinetConfiguration(),
            getUnitCapacityMbtuh(),
            getVintage(),
            getVoltage(),
            getHotWaterGeneration(),
            getReversibleOption(),
            getWaterCoilOption(),
            getFutureOption0(),
            getFutureOption1(),
            getFutureOption2(),
            getControlOption(),
            getIntelliStartAndAirCoilOption()
    )

}
