/*
 * Converts the child checklist screen's single navigation argument, the parent checklist id, to a
 * Bundle and back.
 */
package com.lanrevel.auroratools.ui.startupchecklist.childchecklist

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnitStartupChecklistChildFragmentArgs(
    val parentChecklistId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Uses the key that fromBundle looks up, so toBundle followed by fromBundle gives an equal
        // object.
        result.putInt("parentChecklistId", this.parentChecklistId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnitStartupChecklistChildFragmentArgs {
            bundle.classLoader = UnitStartupChecklistChildFragmentArgs::class.java.classLoader
            val __parentChecklistId : Int
            // A missing key yields -1, the constructor default, so an absent id reads the same
            // either way.
            if (bundle.containsKey("parentChecklistId")) {
                __parentChecklistId = bundle.getInt("parentChecklistId")
            } else {
                __parentChecklistId = -1
            }
            return UnitStartupChecklistChildFragmentArgs(__parentChecklistId)
        }
    }
}
