/*
 * Pairs a scan status with the message shown for it.
 */
package com.lanrevel.auroratools.ui.connecthelper.scan

data class ConnectHelperScanModel(
    val status: ConnectHelperScanStatus,
    val message: String
)
