/*
 * Decodes a 5-series water-to-air model number into labelled features, one character per position
 * from index 1 to 15, with indices 3 to 5 read together as capacity. Every getter slices
 * modelNumber from BaseUnit on each read, maps the slice through its own local table, and returns
 * a new UnitFeature holding the label, the decoded text and the raw code. Unmapped codes become
 * "Unknown". getFeatures evaluates all thirteen getters in position order, so any model number
 * shorter than 16 characters makes it throw. Positions match the outdoor split class, but the
 * tables differ.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

class Series5WaterToAir(
    name: String
): BaseUnit(name) {
    /**
     * The drawable resource id is fixed for this unit type, whatever the model number holds.
     */
    override fun getUnitImage(): Int = R.drawable.ic_wfi_unit_5series_500a11

    /**
     * Index 1 maps "D" or "S"; any other character, including lowercase, yields "Unknown" with the
     * raw character kept as the code.
     */
    val compressorType: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "D" to "Dual-Stage",
                "S" to "Single Stage"
            )
            feature.name = "Compressor Type"
            val subString = modelNumber.substring(IntRange(1,1))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    /**
     * Unlike the outdoor split class, which decodes only "S" here, this table accepts "V" and "H"
     * at index 2.
     */
    val cabinetConfiguration: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "V" to "Vertical",
                "H" to "Horizontal"
            )
            feature.name = "Cabinet Configuration"
            val subString = modelNumber.substring(IntRange(2,2))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val unitCapacityMbtuh: UnitFeature
        get() {
            val feature = UnitFeature()
            feature.name = "Unit Capacity (MBTUH)"
            // The inclusive range covers indices 3, 4 and 5. For example, "036" becomes both value
            // and code without numeric parsing, so non-digit characters pass through too.
            val subString = modelNumber.substring(IntRange(3,5))
            feature.nomenclatureValue = subString
            feature.nomenclatureCode = subString
            return feature
        }

    val vintage: UnitFeature
        get() {
            val feature = UnitFeature()
            feature.name = "Vintage"
            // Index 6 is copied as is; no table or validation applies.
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
                "0" to "No Hot Water Generation",
                "1" to "Hot Water Generation with Factory Installed Pump"
            )
            feature.name = "Hot Water Generation"
            // The same code can decode differently per class: "0" here reads "No Hot Water
            // Generation", but "None" in the outdoor split class.
            val subString = modelNumber.substring(IntRange(8,8))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val blowerOptions: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "0" to "PSC (Single Stage Only)",
                "1" to "Variable Speed ECM",
                "2" to "High Static Variable Speed ECM (036-049 Only)",
                "3" to "High Static PSC (022, 030, 036, 042, 048)",
                "4" to "5-Speed ECM (022-072)"
            )
            feature.name = "Blower Options"
            // The capacity ranges in these labels are text only and are never compared with
            // indices 3 to 5. For example, "2" decodes to the high-static text even if capacity is
            // "060".
            val subString = modelNumber.substring(IntRange(9,9))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val waterCoilOption: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "C" to "Copper",
                "N" to "CuproNickel"
            )
            feature.name = "Water Coil Option"
            val subString = modelNumber.substring(IntRange(10,10))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val dischargeAirConfiguration: UnitFeature
        get() {
            val feature = UnitFeature()
            // Index 11 mixes vertical and horizontal codes. Whether the code fits the cabinet at
            // index 2 is not checked, so "S" with cabinet "V" still decodes.
            val featureMap = mapOf(
                "T" to "Top (Vertical)",
                "B" to "Bottom (Vertical)",
                "R" to "Rear (Vertical)",
                "S" to "Side (Horizontal)",
                "E" to "End (Horizontal)"
            )
            feature.name = "Discharge Air Configuration"
            val subString = modelNumber.substring(IntRange(11,11))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val returnAirConfiguration: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "L" to "Left",
                "R" to "Right"
            )
            feature.name = "Return Air Configuration"
            // Index 12 accepts only uppercase "L" or "R".
            val subString = modelNumber.substring(IntRange(12,12))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val filterOption: UnitFeature
        get() {
            val feature = UnitFeature()
            val featureMap = mapOf(
                "0" to "2 inch MERV11 Filter",
                "1" to "AlpinePure 411 (Vertical Only, 022-072)"
            )
            feature.name = "Filter Option"
            // Index 13 is "0" or "1". Like the blower limits, the "Vertical Only" note is not
            // enforced against the cabinet code.
            val subString = modelNumber.substring(IntRange(13,13))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val controlOption: UnitFeature
        get() {
            val feature = UnitFeature()
            // Eight codes are accepted, A through H. E through H decode as A through D with UPC
            // added to the label, so each letter stays distinct.
            val featureMap = mapOf(
                "A" to "Aurora Base Control (ABC)",
                "B" to "Aurora Advanced Control (ABC & AXB)",
                "C" to "Aurora Performance Package (018-072, ECM Blowers Only)",
                "D" to "Aurora Performance and Refrigeration Package (018-072, ECM Blowers Only)",
                "E" to "Aurora Base Control w UPC",
                "F" to "Aurora Advanced Control w UPC",
                "G" to "Aurora Performance Package w UPC",
                "H" to "Aurora Performance and Refrigeration Package w UPC"
            )
            feature.name = "Control Option"
            val subString = modelNumber.substring(IntRange(14,14))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    val intelliStartAndAirCoilOption: UnitFeature
        get() {
            val feature = UnitFeature()
            // One character at index 15 encodes two choices: IntelliStart yes or no, and uncoated
            // or AlumiSeal coil. For example, "C" means both IntelliStart and AlumiSeal.
            val featureMap = mapOf(
                "N" to "No IntelliStart, Uncoated Coil",
                "A" to "IntelliStart, Uncoated Coil",
                "B" to "No IntelliStart, AlumiSeal",
                "C" to "IntelliStart, AlumiSeal"
            )
            feature.name = "IntelliStart & Air Coil Option"
            val subString = modelNumber.substring(IntRange(15,15))
            feature.nomenclatureValue = featureMap[subString] ?: unk()
            feature.nomenclatureCode = subString
            return feature
        }

    /**
     * Thirteen fresh features are built per call, in index order from 1 to 15. The first slice
     * past the end of a short modelNumber throws before the list exists.
     */
    override fun getFeatures(): List<UnitFeature> =
        listOf(
            compressorType,
            cabinetConfiguration,
            unitCapacityMbtuh,
            vintage,
            voltage,
            hotWaterGeneration,
            blowerOptions,
            waterCoilOption,
            dischargeAirConfiguration,
            returnAirConfiguration,
            filterOption,
            controlOption,
            intelliStartAndAirCoilOption
        )

    /**
     * Fallback text used only by the table-based getters; capacity and vintage never produce it.
     */
    private fun unk(): String {
        return "Unknown"
    }
}
