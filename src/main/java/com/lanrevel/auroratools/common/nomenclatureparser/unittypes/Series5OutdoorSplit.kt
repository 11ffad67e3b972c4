/*
 * Decodes a 5-series outdoor split model number into a list of labelled features, reading one
 * character per feature except capacity, which reads three. Each property getter slices
 * modelNumber from BaseUnit, looks the slice up in a small local map, and fills a new UnitFeature
 * with a label, the decoded text and the raw slice. Codes missing from a map read as "Unknown".
 * getFeatures gathers thirteen getters covering indices 1 through 15, so modelNumber needs at
 * least 16 characters or slicing throws; index 0 is never read.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

class Series5OutdoorSplit(
    name: String
): BaseUnit(name) {

    /**
     * The drawable resource id depends only on the unit type, not on any character of the model
     * number.
     */
    override fun getUnitImage(): Int = R.drawable.ic_wfi_unit_5series_outdoorsplit

    /**
     * Recomputed on every read: a new map and UnitFeature are built each time, so callers never
     * share a feature object. IntRange(1,1) is inclusive, so the slice is the single character at
     * index 1. Only "D" decodes; any other character becomes "Unknown" while the raw character is
     * still kept as the code.
     */
    val stage: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "D" to "Dual-Capacity"
            )
            feature.name = "Stage"
            val subString = modelNumber.substring(IntRange(1,1))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val cabinetConfiguration: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "S" to "Outdoor Split"
            )
            feature.name = "Cabinet Configuration"
            // Lookups are case-sensitive, so a lowercase "s" at index 2 reads as "Unknown" even
            // though "S" decodes.
            val subString = modelNumber.substring(IntRange(2,2))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val unitCapacityMbtuh: UnitFeature
        get() {
            val feature = UnitFeature()
            feature.name = "Unit Capacity (MBTUH)"
            // IntRange(3,5) is inclusive at both ends, giving three characters. With no map, the
            // slice is both value and code as is. For example, "036" is stored unparsed and
            // unchecked, and "Unknown" can never appear here.
            val subString = modelNumber.substring(IntRange(3,5))
            feature.nomenclatureValue = subString
            feature.nomenclatureCode = subString
            return feature
        }

    val vintage: UnitFeature
        get() {
            val feature = UnitFeature()
            feature.name = "Vintage"
            // Index 6 is passed through unchanged like capacity, so any character is accepted as
            // the vintage.
            val subString = modelNumber.substring(IntRange(6,6))
            feature.nomenclatureValue = subString
            feature.nomenclatureCode = subString
            return feature
        }
    val voltage: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "1" to "208-230/60/1"
            )
            feature.name = "Voltage"
            val subString = modelNumber.substring(IntRange(7,7))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val hotWaterGeneration: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "0" to "None"
            )
            feature.name = "Hot Water Generation"
            val subString = modelNumber.substring(IntRange(8,8))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val flowCenter: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "A" to "None",
                "B" to "FC1-GL Flow Center",
                "C" to "FC2-GL Flow Center"
            )
            feature.name = "Flow Center"
            // For example, "B" at index 9 gives value "FC1-GL Flow Center" and code "B". "A" maps
            // to the text "None", which is a decoded value distinct from the "Unknown" fallback.
            val subString = modelNumber.substring(IntRange(9,9))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val waterCoaxOption: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "C" to "Copper",
                "N" to "CuproNickel"
            )
            feature.name = "Water Coax Option"
            val subString = modelNumber.substring(IntRange(10,10))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    /**
     * All three future-option getters use the same label "Future Options", so only their position
     * in getFeatures tells them apart. Indices 11 and 12 expect "N", while index 13 expects "0".
     */
    val futureOptions0: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "N" to "None"
            )
            feature.name = "Future Options"
            val subString = modelNumber.substring(IntRange(11,11))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val futureOptions1: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "N" to "None"
            )
            feature.name = "Future Options"
            val subString = modelNumber.substring(IntRange(12,12))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val futureOptions2: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "0" to "None"
            )
            feature.name = "Future Options"
            val subString = modelNumber.substring(IntRange(13,13))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val controlOption: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "A" to "Aurora Base Control (ABC)",
                "B" to "Aurora Advanced Control (ABC & AXB)",
                "C" to "Aurora Performance Package",
                "D" to "Aurora Performance and Refrigeration Package"
            )
            feature.name = "Control Option"
            // Index 14 holds one of four control codes, A through D. The highest index this class
            // reads is 15, in the next getter.
            val subString = modelNumber.substring(IntRange(14,14))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val intelliStartAndAirCoilOption: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "N" to "None",
                "A" to "IntelliStart"
            )
            feature.name = "IntelliStart & Air Coil Option"
            val subString = modelNumber.substring(IntRange(15,15))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }
    /**
     * Each property is evaluated once here, building thirteen fresh features in model-number
     * order. If modelNumber is too short, the first out-of-range slice throws and no list is
     * returned.
     */
    override fun getFeatures(): List<UnitFeature> =
        listOf(
            stage,
            cabinetConfiguration,
            unitCapacityMbtuh,
            vintage,
            voltage,
            hotWaterGeneration,
            flowCenter,
            waterCoaxOption,
            futureOptions0,
            futureOptions1,
            futureOptions2,
            controlOption,
            intelliStartAndAirCoilOption
        )

    /**
     * Fallback text shared by every mapped getter for a code absent from its map. Capacity and
     * vintage never call it.
     */
    private fun unk(): String {
        return "Unknown"
    }
}
