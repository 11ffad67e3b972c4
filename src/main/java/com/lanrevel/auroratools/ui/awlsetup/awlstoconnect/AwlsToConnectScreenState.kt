/*
 * Models the AWL list screen: loading, scanning Wi-Fi, or showing AWLs that came from a fresh scan
 * or from existing data.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlstoconnect

import com.lanrevel.auroratools.ui.awlsetup.AvailableAwl

sealed class AwlsToConnectScreenState {
    object Loading : AwlsToConnectScreenState()
    object ScanningWifi : AwlsToConnectScreenState()
    data class ScanDataAvailable(val awls: List<AvailableAwl>) : AwlsToConnectScreenState()
    data class ExistingDataAvailable(val awls: List<AvailableAwl>) : AwlsToConnectScreenState()
}
