package com.lanrevel.auroratools.data

import android.net.Network

/**
 * Defines Wi-Fi connection details for a currently connected Wi-Fi network.
 *
 */
data class AccAwlWifiConnectionModel(
    val network: Network,
    val isConnected: Boolean,
    val deviceType: WifiDeviceType,
    val bssid: String?,
    val ssid: String?
) {

    /**
     * Whether the ACC is connected or not.
     *
     */
    fun isAccConnected() = isConnected && deviceType == WifiDeviceType.PAIRED_ACC

    /**
     * Whether either the ACC or AWL devices are connected.
     *
     */
    fun isAccOrAwlConnected() =  isConnected && (
            deviceType == WifiDeviceType.PAIRED_ACC || deviceType == WifiDeviceType.AWL)
}
