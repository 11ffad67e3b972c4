/*
 * Decodes a Series5 water-to-water OPTI-HEAT model number into labelled features, using the same
 * position layout as Series5WaterToWater but with narrower code tables. Each getter slices a fixed
 * index range of the inherited modelNumber and maps the slice through a local table when it has
 * one. It wraps the label, the decoded text and the raw code in a new UnitFeature. The getters
 * share no state beyond modelNumber and can be called in any order, but getFeatures needs at least
 * 16 characters because its last getter reads index 15.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

/**
 * Nomenclature parser for Series5 Water-to-Water OPTI-HEAT model numbers
 */
class Series5WaterToWaterOptiHeat(name: String) : BaseUnit(name) {

    /**
     * This is the same drawable as Series5WaterToWater uses, and it stays fixed whatever the model
     * number.
     */
    private val unitImage: Int = R.drawable.ic_wfi_unit_5series_500w11

    override fun getUnitImage(): Int = unitImage

    /**
     * Index 1 is recognized only as "E"; an "S", which Series5WaterToWater accepts, decodes here
     * as Unknown while the raw code "S" is kept.
     */
    fun getCompressorType(): UnitFeature {
        val m = mapOf(
                "E" to "Vapor Injection"
        )
        return with(UnitFeature()) {
            name = "Compressor Type"
            // The inclusive range 1..1 takes one character; a model number that is too short makes
            // substring throw rather than fall back to Unknown.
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
     * Three raw characters from indices 3 through 5 become both value and code, with no lookup and
     * no Unknown fallback.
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
     * The character at index 6 is passed through unchecked.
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
     * Only "0" is recognized at index 8, so a "2", which Series5WaterToWater accepts, reads as
     * Unknown here.
     */
    fun getHotWaterGeneration(): UnitFeature {
        val m = mapOf(
                "0" to "None"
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
        // The order of entries in mapOf has no effect on lookup, so listing R before H changes
        // nothing.
        val m = mapOf(
                "R" to "Reversible",
                "H" to "Heating Only"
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
     * Only copper is recognized at index 10; "N", "L" and "S" all fall back to Unknown.
     */
    fun getWaterCoilOption(): UnitFeature {
        val m = mapOf(
            "C" to "Copper"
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
     * Three getters share the label "Future Options" and read indices 11, 12 and 13; the last of
     * them expects "0" instead of "S".
     */
    fun getFutureOptions0(): UnitFeature {
        val m = mapOf(
                "S" to "Standard"
        )
        return with(UnitFeature()) {
            name = "Future Options"
            val v = modelNumber.substring(11..11)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    fun getFutureOptions1(): UnitFeature {
        val m = mapOf(
                "S" to "Standard"
        )
        return with(UnitFeature()) {
            name = "Future Options"
            val v = modelNumber.substring(12..12)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    fun getFutureOptions2(): UnitFeature {
        val m = mapOf(
                "0" to "Standard"
        )
        return with(UnitFeature()) {
            name = "Future Options"
            val v = modelNumber.substring(13..13)
            nomenclatureValue = m[v] ?: unk()
            nomenclatureCode = v
            this
        }
    }

    /**
     * Index 14 accepts only B and D, so A, C and S decode as Unknown here.
     */
    fun getControlOption(): UnitFeature {
        val m = mapOf(
                "B" to "Aurora Advanced Control (ABC & AXB)",
                "D" to "Aurora Performance and Refrigeration Package"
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
     * Reads the last position, index 15, and maps only N and A.
     */
    fun getIntelliStartOption(): UnitFeature {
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
     * Fallback text for failed lookups; capacity and vintage never reach it.
     */
    private fun unk(): String = "Unknown"

    /**
     * Features follow character-position order; evaluating the list runs every getter, so one
     * out-of-range index makes the whole call throw.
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
            getFutureOptions0(),
            getFutureOptions1(),
            getFutureOptions2(),
            getControlOption(),
            getIntelliStartOption()
    )
}
