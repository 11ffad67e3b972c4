/*
 * Carries the history detail screen's one required argument, startTime, to and from a Bundle under
 * the "start_time" key. toBundle and fromBundle must use the same key.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class StartupChecklistHistoryDetailFragmentArgs(
    val startTime: Long
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The value is stored as a Long, so fromBundle reads it back with getLong.
        result.putLong("start_time", this.startTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartupChecklistHistoryDetailFragmentArgs {
            bundle.classLoader = StartupChecklistHistoryDetailFragmentArgs::class.java.classLoader
            val __startTime : Long
            // A bundle without the key is rejected with IllegalArgumentException, because this
            // argument has no default.
            if (bundle.containsKey("start_time")) {
                __startTime = bundle.getLong("start_time")
            } else {
                throw IllegalArgumentException("Required argument \"start_time\" is missing and does not have an android:defaultValue")
            }
            return StartupChecklistHistoryDetailFragmentArgs(__startTime)
        }
    }
}
