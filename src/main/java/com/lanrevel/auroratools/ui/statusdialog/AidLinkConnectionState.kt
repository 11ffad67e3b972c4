/*
 * Enumerates the AidLink connection states, from not paired through disconnecting, plus UNKNOWN.
 */
package com.lanrevel.auroratools.ui.statusdialog

enum class AidLinkConnectionState {
    NOT_PAIRED,
    PAIRED_WITH_UNSUPPORTED_DEVICE,
    NOT_FOUND,
    READY_TO_CONNECT,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    UNKNOWN,
}
