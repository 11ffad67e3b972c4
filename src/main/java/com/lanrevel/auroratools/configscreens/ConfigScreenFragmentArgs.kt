/*
 * Carries a config screen's two navigation arguments, the subscreen resource id and its label, to
 * and from a Bundle. toBundle writes them under fixed keys. fromBundle reads those keys back and
 * falls back to the constructor default for any key that is absent, so a round trip gives an equal
 * object.
 */
package com.lanrevel.auroratools.configscreens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lanrevel.auroratools.R

data class ConfigScreenFragmentArgs(
  val configSubscreenResId: Int = R.id.aid_tool_main_menu,
  val subscreenLabel: String = "AID Tool"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("config_subscreen_res_id", this.configSubscreenResId)
    result.putString("subscreen_label", this.subscreenLabel)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfigScreenFragmentArgs {
      bundle.setClassLoader(ConfigScreenFragmentArgs::class.java.classLoader)
      val __configSubscreenResId : Int
      if (bundle.containsKey("config_subscreen_res_id")) {
        __configSubscreenResId = bundle.getInt("config_subscreen_res_id")
      } else {
        __configSubscreenResId = R.id.aid_tool_main_menu
      }
      val __subscreenLabel : String?
      if (bundle.containsKey("subscreen_label")) {
        __subscreenLabel = bundle.getString("subscreen_label")
        // Only a missing key gets the default label; a key that is present but holds null is
        // rejected.
        if (__subscreenLabel == null) {
          throw IllegalArgumentException("Argument \"subscreen_label\" is marked as non-null but was passed a null value.")
        }
      } else {
        __subscreenLabel = "AID Tool"
      }
      return ConfigScreenFragmentArgs(__configSubscreenResId, __subscreenLabel)
    }
  }
}
