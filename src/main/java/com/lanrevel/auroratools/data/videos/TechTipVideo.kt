/*
 * Makes one tech tip video entry, which adds a WFI ID to its video fields, transferable between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order. CREATOR rebuilds instances through that constructor.
 */
package com.lanrevel.auroratools.data.videos

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for Tech Tip Videos with WFI ID support
 */
data class TechTipVideo(
    override val title: String,
    override val duration: String,
    override val hlsUri: String,
    override val thumbnailId: String? = null,
    val wfiId: String
) : VideoData(title, duration, hlsUri, thumbnailId), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Only thumbnailId may be null; a
     * null in any other slot throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(duration)
        parcel.writeString(hlsUri)
        parcel.writeString(thumbnailId)
        parcel.writeString(wfiId)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the rebuild factory through the static field named CREATOR. newArray returns a
     * null-filled array for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<TechTipVideo> {
        override fun createFromParcel(parcel: Parcel): TechTipVideo {
            return TechTipVideo(parcel)
        }

        override fun newArray(size: Int): Array<TechTipVideo?> {
            return arrayOfNulls(size)
        }
    }
}
