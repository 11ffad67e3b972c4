package com.lanrevel.auroratools.ui.statusdialog

/**
 * Which unit the app works on: the ABC behind a connected ACC/AWL, only the ACC/AWL (no ABC
 * answering), none, or none but a model and serial set by hand (overridden).
 */
enum class SystemConnectionState {
    ABC_CONNECTED,
    AIDLINK_CONNECTED,
    DISCONNECTED_OVERRIDDEN,
    DISCONNECTED,
    UNKNOWN,
}
