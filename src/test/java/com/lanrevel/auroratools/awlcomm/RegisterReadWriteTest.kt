package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Register reads and bit-field writes through AwlComm against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegisterReadWriteTest {

    @get:Rule
    val standIn = PairedStandIn()

    private val regs = AbcRegisters()

    @Test
    fun aReadOfHeldRegistersGivesTheirValues() = runBlocking {
        val abc = AwlComm.fetchAbcInfo()!!
        val response = AwlComm.fetchRegisters(RegisterReadRequest(
            listOf(regs.EnteringWaterTemp(), regs.CfmSpeed3(), regs.ModelNumber()), abc = abc))
        assertNull(response.networkException)
        val data = response.registerData!!
        assertEquals(50.0, data.EnteringWaterTemp().value(), 1e-9)
        assertEquals(750, data.CfmSpeed3().value())
        assertEquals("NVV0601101CTL0KN", data.ModelNumber().value())
    }

    @Test
    fun anErrorAnswerIsRetriedThenReported() = runBlocking {
        val abc = AwlComm.fetchAbcInfo()!!
        // Register 3 is not in the stand-in's table: every read answers "Exception 2".
        val unheld = object : RegInteger(emptyMap(), listOf(3)) {}
        val before = standIn.device.requestCount()
        val response = AwlComm.fetchRegisters(RegisterReadRequest(
            listOf(unheld, regs.CfmSpeed1()), retryAttempts = 2, retryDelayMs = 10, abc = abc))
        // The three requests are one first attempt plus the two retries, each answered with the
        // error; after that the error is reported in place of any data.
        assertEquals(3, standIn.device.requestCount() - before)
        assertNull(response.registerData)
        val e = response.networkException
        assertTrue("$e", e is ModbusException && e.message!!.contains("Exception 2"))
    }

    @Test
    fun aBitFieldWriteChangesOnlyItsOwnBits() = runBlocking {
        val abc = AwlComm.fetchAbcInfo()!!
        // TestMode is one bit of register 0. Writing "1" turns 0x04A1 into 0x06A1, adding 0x0200,
        // and writing "0" takes that bit away again, while the other set bits stay as they were.
        standIn.device.setRegister(0, 0x04A1)
        assertTrue(AwlComm.setRegisters(RegisterWriteRequest(mapOf(regs.SoftwareConfigOptions().TestMode() to "1"), abc = abc)))
        assertEquals(0x06A1, standIn.device.register(0))
        assertTrue(AwlComm.setRegisters(RegisterWriteRequest(mapOf(regs.SoftwareConfigOptions().TestMode() to "0"), abc = abc)))
        assertEquals(0x04A1, standIn.device.register(0))
    }

    @Test
    fun twoFieldsOfOneRegisterAreWrittenTogether() = runBlocking {
        val abc = AwlComm.fetchAbcInfo()!!
        val dip = regs.DipSwitchSettings()
        // SW2-1 (bit 0) and SW2-6 (bit 5) off; the other switches (255 = all on) stay on.
        assertTrue(AwlComm.setRegisters(RegisterWriteRequest(
            mapOf(dip.Sw2_1Fp1FreezeDetection() to "0", dip.Sw2_6CcOperation() to "0"), abc = abc)))
        // 255 - 1 - 32 = 222 shows both bits cleared in the one register by a single write, while
        // the other six switches keep their values.
        assertEquals(255 - 1 - 32, standIn.device.register(33))
    }
}
