/*
 * Carries the flow screen's single required integer argument, a screen resource id, in and out of
 * a Bundle under the key "tshoot_screen_res_id".
 */
package com.lanrevel.auroratools.ui.tshootflow

import android.os.Bundle

import androidx.navigation.NavArgs

data class TShootFlowFragmentArgs(
    val tshootScreenResId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("tshoot_screen_res_id", this.tshootScreenResId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TShootFlowFragmentArgs {
            bundle.setClassLoader(TShootFlowFragmentArgs::class.java.classLoader)
            val __tshootScreenResId : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would silently select the wrong screen; a missing key throws instead.
            if (bundle.containsKey("tshoot_screen_res_id")) {
                __tshootScreenResId = bundle.getInt("tshoot_screen_res_id")
            } else {
                throw IllegalArgumentException("Required argument \"tshoot_screen_res_id\" is missing and does not have an android:defaultValue")
            }
            return TShootFlowFragmentArgs(__tshootScreenResId)
        }
    }
}
