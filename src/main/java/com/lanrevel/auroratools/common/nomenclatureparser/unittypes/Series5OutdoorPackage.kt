/*
 * Splits a fixed-position model number for an outdoor packaged unit into labelled UnitFeature
 * entries. Each getter makes a new UnitFeature, takes its slot from the inherited modelNumber with
 * an inclusive substring range, and maps the code through a local table, using unk() for codes not
 * in that table. Capacity, vintage and auxiliary heat have no table and copy their code into the
 * value. getFeatures calls all fifteen getters in slot order, covering positions 1 through 18 with
 * no gaps and never reading position 0. No state is shared between getters, so their order of
 * calls does not matter.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

class Series5OutdoorPackage(name: String) : BaseUnit(name) {
    /**
     * Drawable resource id that getUnitImage returns unchanged.
     */
    private val unitImage = R.drawable.ic_wfi_unit_5series_outdoorpackage

    fun getCompressorType(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "D" to "Dual-Stage"
        )

        feature.name = "Compressor Type"
        // The inclusive range 1..1 yields one character. A model number too short for a slot makes
        // that getter throw rather than fall back to unk().
        feature.nomenclatureCode = modelNumber.substring(1..1)
        // A lookup miss returns null from the map, and the elvis operator replaces it with unk().
        // For example, "S" at this slot is shown as Unknown, since only "D" is listed.
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getCabinetConfiguration(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "P" to "Outdoor Packaged"
        )

        feature.name = "Cabinet Configuration"
        feature.nomenclatureCode = modelNumber.substring(2..2)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }


    fun getUnitCapacityMbtuh(): UnitFeature {
        val feature = UnitFeature()

        feature.name = "Unit Capacity (MBTUH)"
        // Three characters, indices 3 to 5, shown as is. For example, "048" becomes the value
        // "048".
        feature.nomenclatureCode = modelNumber.substring(3..5)
        feature.nomenclatureValue = feature.nomenclatureCode

        return feature
    }

    fun getVintage(): UnitFeature {
        val feature = UnitFeature()

        feature.name = "Vintage"
        feature.nomenclatureCode = modelNumber.substring(6..6)
        // No table is used here, so any character passes through and unk() is never reached.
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

    fun getAuxiliaryHeat(): UnitFeature {
        val feature = UnitFeature()

        feature.name = "Auxiliary Heat (Kw)"
        // This is the only getter here that takes two characters, positions 8 and 9. Every later
        // getter starts at 10 or beyond, so changing this range does not move the others. The
        // code is the heater's size in kW ("00" to "20" in the model pattern), so it is also the
        // value, as for the capacity.
        feature.nomenclatureCode = modelNumber.substring(8..9)
        feature.nomenclatureValue = feature.nomenclatureCode

        return feature
    }

    fun getBlowerOptions(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "1" to "Variable Speed ECM",
            "2" to "High Static Variable Speed ECM (038 Only)"
        )

        feature.name = "Blower Options"
        // Both codes are accepted whatever the capacity is. The "038 Only" limit is label text
        // only and is not checked against getUnitCapacityMbtuh.
        feature.nomenclatureCode = modelNumber.substring(10..10)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getWaterCoilOption(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "C" to "Copper",
            "N" to "CuproNickel"
        )

        feature.name = "Water Coil Option"
        feature.nomenclatureCode = modelNumber.substring(11..11)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getDischargeAirConfiguration(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "B" to "Bottom On/off water valve",
            "C" to "Bottom w/FC1-GL Flow Center",
            "D" to "Bottom w/FC2-GL Flow Center",
            "E" to "Side On/off water valve",
            "F" to "Side w/FC1-GL Flow Center",
            "G" to "Side w/FC2-GL Flow Center"
        )

        // The display name differs from the method name. Index 12 combines bottom or side
        // placement with a valve or flow center choice, coded B to D for bottom and E to G for
        // side.
        feature.name = "Water Connections/Flow Center"
        feature.nomenclatureCode = modelNumber.substring(12..12)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getReturnDischargeAirConfiguration(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "B" to "Bottom (Vertical)",
            "S" to "Side (Horizontal)"
        )

        feature.name = "Return/Discharge Air Configuration"
        // Index 13 holds the air path orientation, with two accepted codes, B and S.
        feature.nomenclatureCode = modelNumber.substring(13..13)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getFilterOption(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "2" to "None"
        )

        feature.name = "Filter Option"
        feature.nomenclatureCode = modelNumber.substring(14..14)
        // Only "2" is listed, so any other filter code is shown as Unknown.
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
        // Index 15 here, one position later than in the indoor split layout, because auxiliary
        // heat uses both 8 and 9.
        feature.nomenclatureCode = modelNumber.substring(15..15)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getIntelliStartAndAirCoilOption(): UnitFeature {
        val feature = UnitFeature()
        // One character encodes two yes/no choices, IntelliStart and coil coating, giving four
        // combinations.
        val options = hashMapOf<String, String>(
            "N" to "No IntelliStart, Uncoated Coil",
            "A" to "IntelliStart, Uncoated Coil",
            "B" to "No IntelliStart, AlumiSeal",
            "C" to "IntelliStart, AlumiSeal"
        )

        feature.name = "IntelliStart & Air Coil Option"
        feature.nomenclatureCode = modelNumber.substring(16..16)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getInsulation(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "2" to "1\" Foil Faced Fiberglass",
            "6" to "1\" Closed Cell Foam"
        )

        feature.name = "Insulation"
        // Index 17 maps two insulation codes. The escaped quote keeps the inch mark inside the
        // string literal.
        feature.nomenclatureCode = modelNumber.substring(17..17)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }

    fun getPackaging(): UnitFeature {
        val feature = UnitFeature()
        val options = hashMapOf<String, String>(
            "A" to "Standard"
        )

        feature.name = "Packaging"
        // This is the highest index read, 18, so the model number needs at least 19 characters or
        // this getter throws StringIndexOutOfBoundsException.
        feature.nomenclatureCode = modelNumber.substring(18..18)
        feature.nomenclatureValue = options[feature.nomenclatureCode] ?: unk()

        return feature
    }


    override fun getUnitImage(): Int? {
        return unitImage
    }

    override fun getFeatures(): List<UnitFeature> {
        // The entries follow slot order, so auxiliary heat sits between voltage and blower
        // options. Each call reads modelNumber again when getFeatures runs.
        val list = listOf<UnitFeature>(
            getCompressorType(),
            getCabinetConfiguration(),
            getUnitCapacityMbtuh(),
            getVintage(),
            getVoltage(),
            getAuxiliaryHeat(),
            getBlowerOptions(),
            getWaterCoilOption(),
            getDischargeAirConfiguration(),
            getReturnDischargeAirConfiguration(),
            getFilterOption(),
            getControlOption(),
            getIntelliStartAndAirCoilOption(),
            getInsulation(),
            getPackaging()
        )

        return list
    }

    /**
     * Shared fallback text for every table lookup in this class that finds no entry.
     */
    private fun unk(): String {
        return "Unknown"
    }
}
