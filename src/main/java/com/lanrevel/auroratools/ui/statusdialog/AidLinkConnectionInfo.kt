package com.lanrevel.auroratools.ui.statusdialog

/**
 * Pairs a status message with the AID link state it reports.
 */
data class AidLinkConnectionInfo @JvmOverloads constructor(
        val message: String,
        val state: AidLinkConnectionState
)
