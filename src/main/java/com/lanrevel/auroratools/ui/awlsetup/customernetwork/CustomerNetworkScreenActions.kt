/*
 * Screen requests: fetch scan results for the connected AWL's BSSID, or connect that AWL to a
 * chosen access point.
 */
package com.lanrevel.auroratools.ui.awlsetup.customernetwork

import com.lanrevel.auroratools.ui.awlsetup.AvailableWifiAp

sealed class CustomerNetworkScreenActions {
  data class FetchScanData(val connectedAwlBssid: String) : CustomerNetworkScreenActions()

  data class ConnectAwlToWifi(val ap: AvailableWifiAp) : CustomerNetworkScreenActions()
}
