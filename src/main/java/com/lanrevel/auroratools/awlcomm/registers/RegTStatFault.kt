package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.data.TStatFaults

// This class overwrites the toText to dynamically change whether we prefix the TStat fault code with
// "Z1-" (IZ2 system connected) or "NZ-" (IZ2 not connected)
abstract class RegTStatFault(inRegisterMap: Map<Int, Register>, registers: List<Int>) :
    RegInteger(inRegisterMap, registers) {

    override fun toText(): String {
        // Builds a fresh FaultCode for each part, and uses getFormattedDate rather than
        // DateTime.toText.
        return "${FaultCode().codeString} ${FaultCode().faultDescription} ${DateTime().getFormattedDate()}"
    }

    /**
     * The code comes from registers[0] and DateTime uses registers[1] and [2], so at least three
     * registers are required.
     */
    inner class FaultCode : RegInteger(inRegisterMap, listOf(registers[0])) {
        val codeString: String
            get() {
                // This is checked on every access, so the prefix follows the current connection.
                // For example, code 12 with IZ2 connected gives "Z1-12". With no ABC info it
                // throws, which makes both toText methods throw.
                val izConnected = iz2Connected
                return (if (izConnected) "Z1-" else "NZ-") + this.value()
            }

        override fun toText(): String {
            return "${this.codeString} ${this.faultDescription}"
        }

        val faultDescription: String
            get() = TStatFaults.getDescription(this.value())

        private val iz2Connected: Boolean
            get() {
                // ABC connection info must be available to determine if IZ2 is connected for code translation
                return ConnectedUnitInfo.connectedAbc?.devices?.iz2?.isConnected
                    ?: throw Exception("No ABC connection info available to determine IZ2/TST connection.")
            }
    }

    inner class DateTime : RegDateTime(
        inRegisterMap,
        listOf(registers[1], registers[2])
    ) {
        override fun toText(): String {
            return "${this.month}/${this.day} ${this.hour}:${this.minute}"
        }
    }
}
