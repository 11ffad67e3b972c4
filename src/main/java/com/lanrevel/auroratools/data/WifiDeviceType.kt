package com.lanrevel.auroratools.data

/**
 * Kind of device behind a Wi-Fi network: the paired ACC (matched by its saved BSSID), an AWL
 * (matched by its SSID), or anything else.
 */
enum class WifiDeviceType {
    PAIRED_ACC,
    AWL,
    UNKNOWN
}
