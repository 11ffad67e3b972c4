/*
 * Parcelable record of a scanned access point, with RSSI, frequency and a numeric security code
 * kept as strings, plus an optional mutable passphrase; the parcel round trip relies on matching
 * field order, and getSecurityName maps the code to a label.
 */
package com.lanrevel.auroratools.ui.awlsetup

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a Wi-Fi access point
 */
data class AvailableWifiAp(
        val ssid: String,
        val bssid: String,
        val wlan: String,
        val rssi: String,
        val frequency: String,
        val security: String,
        var passphrase: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(ssid)
        writeString(bssid)
        writeString(wlan)
        writeString(rssi)
        writeString(frequency)
        writeString(security)
        writeString(passphrase)
    }

    override fun describeContents() = 0

    fun getSecurityName(): String {
        // toInt throws NumberFormatException if security is not a decimal integer; for example "9"
        // gives WPA2, while "3" falls to Unknown.
        return when (security.toInt()) {
            0 -> "OPEN"
            1 -> "WEP"
            5 -> "WPA"
            9 -> "WPA2"
            13 -> "WPA_WPA2"
            else -> "Unknown"
        }
    }

    companion object CREATOR : Parcelable.Creator<AvailableWifiAp> {
        /**
         * Only passphrase may come back null, matching its nullable write.
         */
        override fun createFromParcel(parcel: Parcel): AvailableWifiAp = with(parcel) {
            AvailableWifiAp(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()
            )
        }

        override fun newArray(size: Int): Array<AvailableWifiAp?> = arrayOfNulls(size)
    }
}
