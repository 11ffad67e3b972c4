/*
 * Pairs a display title with an AidLinkConnectionState; equality compares both fields.
 */
package com.lanrevel.auroratools.ui.statusdialog

data class AidLinkConnectionInfo @JvmOverloads constructor(
        val title: String,
        val state: AidLinkConnectionState
)
