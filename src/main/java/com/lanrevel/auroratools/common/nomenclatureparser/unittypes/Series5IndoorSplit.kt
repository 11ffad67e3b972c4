/*
 * Splits a fixed-position model number for an indoor split unit into labelled UnitFeature entries.
 * The model number is the modelNumber value inherited from BaseUnit. Each getter builds a new
 * UnitFeature, cuts its character slot out with substring over an inclusive IntRange, and looks
 * that code up in a local table, falling back to unk() when the code is not listed. getFeatures
 * calls all thirteen getters in slot order, covering positions 1 through 15, and no getter here
 * reads position 0. The getters keep no state between calls, so they can run in any order.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

class Series5IndoorSplit(name: String) : BaseUnit(name) {
    /**
     * Drawable resource id that getUnitImage returns unchanged.
     */
    private val unitImage = R.drawable.ic_wfi_unit_5series_indoorsplit

    fun getStage(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "D" to "Dual-Capacity",
            "S" to "Single Capacity"
        )

        feature.name = "Stage"
        // substring with an IntRange includes both ends, so 1..1 gives only the character at index
        // 1. If the model number is too short for a slot, that getter throws
        // StringIndexOutOfBoundsException rather than returning unk().
        feature.nomenclatureCode = modelNumber.substring(1..1)
        // A code missing from the table, such as "X", makes the map lookup return null, and the
        // elvis operator then stores unk(). So nameless codes still get a non-null value.
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getCabinetConfiguration(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "Z" to "Indoor Split"
        )

        feature.name = "Cabinet Configuration"
        feature.nomenclatureCode = modelNumber.substring(2..2)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }


    fun getUnitCapacityMbtuh(): UnitFeature {
        val feature = UnitFeature()

        feature.name = "Unit Capacity (MBTUH)"
        // Reads three characters, indices 3 to 5, and shows them as they are with no table. For
        // example, a slot reading "036" gives the value "036".
        feature.nomenclatureCode = modelNumber.substring(3..5)
        feature.nomenclatureValue = feature.nomenclatureCode

        return feature
    }

    fun getVintage(): UnitFeature {
        val feature = UnitFeature()

        feature.name = "Vintage"
        // Passed through untouched like the capacity, so any character is accepted and unk() is
        // never used here.
        feature.nomenclatureCode = modelNumber.substring(6..6)
        feature.nomenclatureValue = feature.nomenclatureCode

        return feature
    }

    fun getVoltage(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "1" to "208-230/60/1"
        )

        feature.name = "Voltage"
        feature.nomenclatureCode = modelNumber.substring(7..7)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getHotWaterGeneration(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "0" to "None",
            "1" to "Hot Water Generation with Factory Installed Pump"
        )

        feature.name = "Hot Water Generation"
        feature.nomenclatureCode = modelNumber.substring(8..8)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getFutureOptions0(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "0" to "None"
        )

        feature.name = "Future Options"
        // The four Future Options getters share one display name and differ only in slot and
        // accepted code. Slots 9 and 13 accept "0", and slots 11 and 12 accept "N".
        feature.nomenclatureCode = modelNumber.substring(9..9)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getWaterCoaxOption(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "C" to "Copper",
            "N" to "CuproNickel"
        )

        feature.name = "Water Coax Option"
        feature.nomenclatureCode = modelNumber.substring(10..10)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getFutureOptions1(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "N" to "None"
        )

        feature.name = "Future Options"
        feature.nomenclatureCode = modelNumber.substring(11..11)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getFutureOptions2(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "N" to "None"
        )

        feature.name = "Future Options"
        feature.nomenclatureCode = modelNumber.substring(12..12)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getFutureOptions3(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "0" to "None"
        )

        feature.name = "Future Options"
        feature.nomenclatureCode = modelNumber.substring(13..13)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getControlOption(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "A" to "Aurora Base Control (ABC)",
            "B" to "Aurora Advanced Control (ABC & AXB)",
            "C" to "Aurora Performance Package",
            "D" to "Aurora Performance and Refrigeration Package"
        )

        feature.name = "Control Option"
        // Read from index 14 here. The outdoor package reads its control option from index 15
        // because its auxiliary heat takes two characters.
        feature.nomenclatureCode = modelNumber.substring(14..14)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getIntelliStartAndAirCoilOption(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "N" to "None",
            "A" to "IntelliStart"
        )

        feature.name = "IntelliStart & Air Coil Option"
        // This is the highest index read, 15, so the model number needs at least 16 characters for
        // getFeatures to finish without throwing.
        feature.nomenclatureCode = modelNumber.substring(15..15)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    override fun getUnitImage(): Int? {
        return unitImage
    }

    override fun getFeatures(): List<UnitFeature> {
        // The list order is the slot order. Because the four Future Options entries share a name,
        // they can only be told apart by their position in the list.
        val list = listOf<UnitFeature>(
            getStage(),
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
            getIntelliStartAndAirCoilOption()
        )

        return list
    }

    /**
     * Shared fallback text for every table lookup here that finds no entry.
     */
    private fun unk(): String {
        return "Unknown"
    }
}
