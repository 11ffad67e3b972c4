package com.lanrevel.auroratools.awlcomm

import org.junit.Assert.assertEquals
import org.junit.Test

/** The request strings sent to the device and the parsing of its answers. */
class RegisterRequestTest {

    private val regs = AbcRegisters()

    private fun abcWithFirmware(revision: Int) =
        Abc(AbcRegisters(mutableMapOf(2 to Register(2, revision.toString(), 0L))))

    @Test
    fun readsGroupConsecutiveRegistersIntoBlocks() {
        // 55, 56, 57 (CFM speeds), 909 (subcooling) and 92-104 (model number), asked out of order.
        val toRead = listOf(regs.ScHtgClgSubcooling(), regs.CfmSpeed2(), regs.CfmSpeed1(), regs.CfmSpeed3(), regs.ModelNumber())
        assertEquals(listOf("55,3", "92,13", "909,1"), RegisterReadRequest(toRead).readRequestStringList)
        // From firmware 2.00 every block goes in one readregsex string.
        val ex = RegisterReadRequest(toRead, abc = abcWithFirmware(305))
        assertEquals("readregsex", ex.regReadCommand)
        assertEquals(listOf("55,3;92,13;909,1;"), ex.readRequestStringList)
    }

    @Test
    fun answersPairWithTheRegistersInAscendingOrder() {
        val request = RegisterReadRequest(listOf(regs.ScHtgClgSubcooling(), regs.CfmSpeed1(), regs.CfmSpeed2()))
        val parsed = request.parseAccResponse("400,500,65409")
        assertEquals(400, parsed.CfmSpeed1().value())
        assertEquals(500, parsed.CfmSpeed2().value())
        assertEquals(-12.7, parsed.ScHtgClgSubcooling().value(), 1e-9)
    }

    @Test(expected = AidLinkResponseParseException::class)
    fun aCountMismatchIsRejected() {
        RegisterReadRequest(listOf(regs.CfmSpeed1(), regs.CfmSpeed2())).parseAccResponse("400")
    }

    private fun writeOf(abc: Abc?, vararg data: Pair<com.lanrevel.auroratools.awlcomm.registers.RegGeneric, String>): List<String> {
        val map = linkedMapOf(*data)
        return RegisterWriteRequest(map, transformedDataToWrite = map, abc = abc).getAdaptiveRegisterWriteStringList()
    }

    @Test
    fun legacyWritesGroupConsecutiveAddresses() {
        val cfm = listOf(regs.CfmSpeed1(), regs.CfmSpeed2(), regs.CfmSpeed3(), regs.CfmSpeed4(), regs.CfmSpeed5(), regs.CfmSpeed6())
        val data = cfm.mapIndexed { i, reg -> reg to "${10 + i}" }.toTypedArray()
        // No ABC: writeregs, one group per run of consecutive addresses.
        assertEquals(listOf("55,10,11,12,13,14,15", "909,-25"), writeOf(null, *data, regs.ScHtgClgSubcooling() to "-2.5"))
        // Firmware below 2.00 takes at most five registers a request.
        assertEquals(listOf("55,10,11,12,13,14", "60,15"), writeOf(abcWithFirmware(150), *data))
        // A gap starts a new group.
        assertEquals(listOf("55,1", "57,3"), writeOf(null, regs.CfmSpeed1() to "1", regs.CfmSpeed3() to "3"))
    }

    @Test
    fun extendedWritesSendAddressValuePairs() {
        val abc = abcWithFirmware(305)
        assertEquals(listOf("55,1;57,3;909,-25"),
            writeOf(abc, regs.CfmSpeed1() to "1", regs.CfmSpeed3() to "3", regs.ScHtgClgSubcooling() to "-2.5"))
    }
}
