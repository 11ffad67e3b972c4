/*
 * Every state the customer network screen can show: scan loading, success with its access point
 * list, or error; progress, success and error for connecting the AWL to Wi‑Fi; and an
 * AWL-not-connected error.
 */
package com.lanrevel.auroratools.ui.awlsetup.customernetwork

import com.lanrevel.auroratools.ui.awlsetup.AvailableWifiAp

sealed class CustomerNetworkScreenState {
  object ScanLoading : CustomerNetworkScreenState()

  data class ScanSuccess(
    val data: List<AvailableWifiAp>
  ) : CustomerNetworkScreenState()

  object AwlNotConnectedError : CustomerNetworkScreenState()

  object ScanError : CustomerNetworkScreenState()

  object ConnectingAwlToWifi : CustomerNetworkScreenState()

  object ConnectAwlToWifiSuccess : CustomerNetworkScreenState()

  object ConnectAwlToWifiError : CustomerNetworkScreenState()
}
