/*
 * Carries the pager's starting tab index to ChargeAssistFragment, stored in a Bundle under
 * "start_tab" with a default of 0.
 */
package com.lanrevel.auroratools.ui.chargeassist

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChargeAssistFragmentArgs(
  val startTab: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("start_tab", this.startTab)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChargeAssistFragmentArgs {
      bundle.classLoader = ChargeAssistFragmentArgs::class.java.classLoader
      val __startTab : Int
      // A missing key yields 0, the same as the default, so an empty bundle opens the first tab.
      if (bundle.containsKey("start_tab")) {
        __startTab = bundle.getInt("start_tab")
      } else {
        __startTab = 0
      }
      return ChargeAssistFragmentArgs(__startTab)
    }
  }
}
