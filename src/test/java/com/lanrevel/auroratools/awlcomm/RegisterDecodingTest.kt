package com.lanrevel.auroratools.awlcomm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/** Register values as the ABC sends them (unsigned 16-bit text), decoded by the AbcRegisters classes. */
class RegisterDecodingTest {

    private fun regs(vararg values: Pair<Int, Int>) =
        AbcRegisters(values.associate { (addr, raw) -> addr to Register(addr, raw.toString(), 0L) }.toMutableMap())

    /** 16-bit words holding [text] two characters each, high byte first, space padded. */
    private fun ascii(first: Int, count: Int, text: String): Array<Pair<Int, Int>> =
        text.padEnd(count * 2).chunked(2).mapIndexed { i, pair -> first + i to pair[0].code * 256 + pair[1].code }.toTypedArray()

    @Test
    fun signedValuesAreTwosComplementAndScaled() {
        val subcooling = regs(909 to 65409).ScHtgClgSubcooling()
        assertEquals(-12.7, subcooling.value(), 1e-9)
        assertEquals("-12.7", subcooling.toText())
        assertEquals(12.5, regs(909 to 125).ScHtgClgSubcooling().value(), 1e-9)
        // Writing scales back and truncates toward zero.
        assertEquals("909,-25", subcooling.getSetQueryString("-2.57"))
    }

    @Test
    fun powerAdjustmentKeysKeepADotInACommaLocale() {
        val given = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val factor = regs(417 to 370).CompLowAdjFactor()
            // The label follows the locale; the key that is matched and written does not.
            assertEquals("0,37", factor.toText())
            assertEquals("417,370", factor.getSetQueryString(factor.possibleValues[37].key))
        } finally {
            Locale.setDefault(given)
        }
    }

    @Test
    fun asciiRegistersDecodeAndEncodeHighByteFirst() {
        val model = regs(*ascii(92, 13, "NVV0601101CTL0KN")).ModelNumber()
        assertEquals("NVV0601101CTL0KN", model.value())
        val written = model.getSetQueryString("AB")
        assertTrue(written.startsWith("92,${'A'.code * 256 + 'B'.code};93,${' '.code * 256 + ' '.code};"))
        assertEquals(13, written.split(";").size)
    }

    @Test
    fun bitFieldsReadAndWriteOnlyTheirOwnBits() {
        val lockout = regs(25 to (0x8000 or 0x0105)).LockoutStatus()
        assertEquals(5u, lockout.FaultCode().value())
        assertTrue(lockout.LockoutFlag().toBoolean())
        assertFalse(regs(25 to 0x0105).LockoutStatus().LockoutFlag().toBoolean())
        // Setting the 8-bit fault code leaves bit 8 and the lockout flag as they were.
        assertEquals(0x8000u or 0x0100u or 0x2au, lockout.FaultCode().setBitPackedValue(0x8105u, 0x2au))
    }

    @Test
    fun firmwareRevisionIsInHundredths() {
        assertEquals("3.05", regs(2 to 305).AbcFirmwareRevision().toText())
        assertEquals("", regs(2 to 0).AbcFirmwareRevision().toText())
    }

    @Test(expected = RegisterRawValueNullException::class)
    fun aMissingRegisterIsAnError() {
        regs().ScHtgClgSubcooling().value()
    }
}
