/*
 * Parcelable record of an access point's SSID, BSSID and computed signal level; writeToParcel and
 * createFromParcel must keep the same field order for the round trip to work.
 */
package com.lanrevel.auroratools.ui.awlsetup

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an AWL seen as a Wi-Fi access point
 */
data class AvailableAwl(
        val ssid: String,
        val bssid: String,
        val calculatedSignalLevel: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(ssid)
        writeString(bssid)
        writeInt(calculatedSignalLevel)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AvailableAwl> {
        /**
         * Reads fields back in write order; the !! asserts that both strings were written
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): AvailableAwl = with(parcel) {
            AvailableAwl(
                readString()!!,
                readString()!!,
                readInt()
            )
        }

        override fun newArray(size: Int): Array<AvailableAwl?> = arrayOfNulls(size)
    }
}
