/*
 * Reads an integer register as a device connection state. It offers a predicate for each state and
 * a text label. The removable and addable flags are only stored here.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

abstract class RegCommStatus(
        inRegisterMap: Map<Int, Register>,
        registers: List<Int>,
    val isDeviceRemovable: Boolean = true,
    val isDeviceAddable: Boolean = true)
    : RegInteger(inRegisterMap, registers) {

        companion object {
            const val NOT_CONNECTED = 0
            const val CONNECTED = 1
            const val COMMUNICATIONS_LOST = 2
            const val IGNORED = 3
            const val IGNORED_2 = 0xFFFF
        }

        val isNotConnected
            get() = value() == NOT_CONNECTED

        val isConnected
            get() = value() == CONNECTED

        val isCommunicationsLost
            get() = value() == COMMUNICATIONS_LOST

        /**
         * Both 3 and 0xFFFF (65535) count as ignored. Each call to value() reads the register map
         * again.
         */
        val isIgnored
            get() = value() == IGNORED || value() == IGNORED_2

        /**
         * True only for raw values 1 and 2; 0, 3, 65535 and any other value give false.
         */
        val isConnectedOrCommLost get() = isConnected || isCommunicationsLost

        /**
         * Values outside the five constants give Unknown, not an exception, while a missing raw
         * value still throws from value().
         */
        override fun toText(): String {
            return when(value()) {
                NOT_CONNECTED -> {
                    "Not Connected"
                }
                CONNECTED -> {
                    "Connected"
                }
                COMMUNICATIONS_LOST -> {
                    "Communications Lost"
                }
                IGNORED, IGNORED_2 -> {
                    " Ignored"
                }
                else -> {
                    "Unknown"
                }
            }
        }
}
