/*
 * Builds a video's playback and thumbnail URLs by joining a host prefix with per-video path parts,
 * and moves the video's four fields across Android parcels. The host prefix is read from the
 * default shared preferences on every URL access, with a fixed fallback, so a changed setting
 * applies to the next URL built.
 */
package com.lanrevel.auroratools.data.videos

import android.os.Parcel
import android.os.Parcelable
import androidx.preference.PreferenceManager
import splitties.init.appCtx

/**
 * Settings that point the videos and their thumbnails at other hosts (tests, stand-ins); each must
 * end with "/". Without them the videos' own hosts serve.
 */
const val PREF_VIDEO_BASE_URL = "pref_video_base_url"
const val DEFAULT_VIDEO_BASE_URL = "https://player.vimeo.com/external/"
const val PREF_VIDEO_THUMBNAIL_BASE_URL = "pref_video_thumbnail_base_url"
const val DEFAULT_VIDEO_THUMBNAIL_BASE_URL = "https://i.vimeocdn.com/video/"

/**
 * Only a missing setting (null from getString) falls back to the default; any stored value is used
 * exactly as stored.
 */
private fun videoHostSetting(key: String, default: String): String =
    PreferenceManager.getDefaultSharedPreferences(appCtx).getString(key, null) ?: default

open class VideoData(open val title: String, open val duration: String, open val hlsUri: String, open val thumbnailId: String? = null) : Parcelable {

    /**
     * Recomputed on each read, so with no setting and an hlsUri of "a.m3u8" it yields
     * DEFAULT_VIDEO_BASE_URL followed by "a.m3u8".
     */
    val hlsUrl: String get() = "${videoHostSetting(PREF_VIDEO_BASE_URL, DEFAULT_VIDEO_BASE_URL)}$hlsUri"

    val thumbnailUrl: String?
        get() = if (thumbnailId != null) {
            "${videoHostSetting(PREF_VIDEO_THUMBNAIL_BASE_URL, DEFAULT_VIDEO_THUMBNAIL_BASE_URL)}${thumbnailId}_640x360.jpg?r=pad"
        } else {
            null
        }

    /**
     * Field order here must match the read order in createFromParcel: title, duration, hlsUri,
     * thumbnailId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(duration)
        parcel.writeString(hlsUri)
        parcel.writeString(thumbnailId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoData> {
        /**
         * The first three strings come from non-null properties and are read with !!, which throws
         * if a parcel holds null there; thumbnailId may be null. The result is always a plain
         * VideoData.
         */
        override fun createFromParcel(parcel: Parcel): VideoData {
            return VideoData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }
}
