/*
 * Checks how NomenclatureData maps a model number string to a unit family and its decoded
 * features. The string picks a unit type, such as Series7WaterToAir or Series5WaterToAir, whose
 * name, series checks, image and feature list are then read. Strings that no pattern accepts leave
 * unit null, and a family with no decoder still gives a named unit with no features.
 */
package com.lanrevel.auroratools.common.nomenclatureparser

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series5WaterToAir
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series7WaterToAir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NomenclatureDataTest {

    @Test
    fun aSevenSeriesModelDecodesItsFeatures() {
        val unit = NomenclatureData("NVV0601101CTL0KN").unit
        assertTrue(unit is Series7WaterToAir)
        assertEquals("7 Series Water-to-Air", unit!!.name)
        assertTrue(unit.is7Series())
        assertEquals(R.drawable.ic_wfi_unit_7series_700a11, unit.getUnitImage())
        // Features are keyed by their display name, so each assertion looks up one decoded field
        // of the model string.
        val features = unit.getFeatures().associate { it.name to it.nomenclatureValue }
        assertEquals("Variable Speed", features["Compressor Type"])
        assertEquals("Vertical", features["Cabinet Configuration"])
        assertEquals("060", features["Unit Capacity (MBTUH)"])
    }

    @Test
    fun anOutdoorPackageShowsItsAuxiliaryHeatInKw() {
        val features = NomenclatureData("NDP038A1101CBB2AN2A").unit!!.getFeatures().associate { it.name to it.nomenclatureValue }
        assertEquals("10", features["Auxiliary Heat (Kw)"])
        assertEquals("Variable Speed ECM", features["Blower Options"])
    }

    @Test
    fun theFirstMatchingPatternDecides() {
        val unit = NomenclatureData("NDV036A111CTL0DN").unit
        assertTrue(unit is Series5WaterToAir)
        assertTrue(unit!!.is5Series())
    }

    @Test
    fun unknownLowerCaseAndEmptyModelsFindNoFamily() {
        assertNull(NomenclatureData("nvv0601101ctl0kn").unit)
        assertNull(NomenclatureData("").unit)
        // A trailing space alone is enough for no family to match, just as lower case is.
        assertNull(NomenclatureData("NVV0601101CTL0KN ").unit)
    }

    @Test
    fun patternsForFamiliesWithoutADecoderGiveAnUnknownUnit() {
        val unit = NomenclatureData("SRAA036C1").unit!!
        assertEquals("5 Series Air Coil", unit.name)
        assertTrue(unit.getFeatures().isEmpty())
    }
}
