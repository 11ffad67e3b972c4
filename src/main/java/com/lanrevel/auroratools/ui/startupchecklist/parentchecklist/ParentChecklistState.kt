/*
 * Models each state of the parent startup checklist screen as a sealed hierarchy, from loading or
 * having no unit set, through starting a new checklist, to showing loaded parent data. Only
 * UserInitiatedNewChecklist is Parcelable, carrying just an optional default job name.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import android.os.Parcel
import android.os.Parcelable
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import kotlinx.android.parcel.Parcelize
import splitties.init.appCtx

sealed class ParentChecklistState {
    object Loading :
        ParentChecklistState()
    object NoUnitIsSet :
        ParentChecklistState() //the user has not set a unit

    object LoadParentData :
        ParentChecklistState()

    @Parcelize
    data class UserInitiatedNewChecklist(var defaultJobName: String?) :
        ParentChecklistState(), Parcelable {
        // Written by hand: the parcelize compiler plugin that would generate these does not run
        // under Maven.
        override fun describeContents(): Int = 0

        /**
         * Writes the single field; createFromParcel reads it back with readString, so both sides
         * must keep the same order and types if fields are added.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(defaultJobName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserInitiatedNewChecklist> {
                override fun createFromParcel(parcel: Parcel) = UserInitiatedNewChecklist(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<UserInitiatedNewChecklist>(size)
            }
        }
    }

    /**
     * reasonText defaults to a string resource looked up through appCtx at construction time, so
     * the application context must already be initialized; cancelable defaults to false and
     * defaultJobName to null.
     */
    data class StartNewChecklist constructor(
        val globalUnitInfo: GlobalUnitInfoModel,
        val reasonText: String? = appCtx.resources.getString(R.string.start_a_new_checklist),
        val cancelable: Boolean = false,
        val defaultJobName: String? = null
    ) :
        ParentChecklistState()

    data class DisplayParentData constructor(val parentChecklistData: ParentChecklistModel) :
        ParentChecklistState()
}
