package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.extensions.getHighByteAscii
import com.lanrevel.auroratools.extensions.getLowByteAscii

object ModbusUtils
{
    /**
     * Given an input string, this encodes to a list of encoded [UShort]s.  This does the opposite
     * of the [decodeString] function.
     * @param registerCount How many registers worth of data should be encoded.
     * @return A list of [UShort] encoded values.
    */
    fun encodeString (toEncode: String, registerCount: Int): List<UShort>
    {
        // Always yields exactly registerCount values, cutting longer input and padding shorter
        // with spaces. For example, "ABC" with 2 registers gives 0x4142, 0x4320. A negative count
        // throws.
        val toEncodePadded = toEncode.take(2 * registerCount).padEnd(2 * registerCount, ' ')

        // Each character is truncated to one byte; the first of each pair becomes the high byte.
        return toEncodePadded.chunked(2).map {
            ( (it[0].code.toByte().toUByte().toUInt() shl 8) or (it[1].code.toByte().toUByte().toUInt())).toUShort()
        }
    }

    /**
     * Given a set of modbus register objects, use the high and low bytes of the raw value to construct a string from
     * the sequence of ascii values of those bytes.  Registers or raw values that are null add nothing.  Then
     * we clean up the resulting string by removing null characters and trimming it.
     *
     * @return Returns the combined string, empty if the list of [Register]s was empty.
     */
    fun decodeString (registers: List<Register?>) : String
    {
        val sb = StringBuilder()

        for (reg in registers)
        {
            // A non-null rawValue that is not an unsigned 16-bit number throws rather than being
            // skipped.
            sb.append(reg?.rawValue?.toUShort()?.let { getHighByteAscii(it) } ?: "")
            sb.append(reg?.rawValue?.toUShort()?.let { getLowByteAscii(it) } ?: "")
        }

        // Trimming also drops the space padding added by encodeString.
        return sb.toString().replace(0x00.toChar().toString(), "").trim()
    }
}
