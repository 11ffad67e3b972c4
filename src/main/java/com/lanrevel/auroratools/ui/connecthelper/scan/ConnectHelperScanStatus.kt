package com.lanrevel.auroratools.ui.connecthelper.scan

/**
 * Where the search for the paired ACC stands: still scanning, found, or given up.
 */
enum class ConnectHelperScanStatus {
    SCANNING,
    SUCCESS,
    FAILURE
}
