/*
 * Builds the NavDirections for two global actions of the main graph. Each private data class pairs
 * an action id with a Bundle of its arguments, and the companion's factory methods are the only
 * way to create them, since both the outer and the inner constructors are private. The Bundle keys
 * are the names under which the destination reads the arguments back.
 */
package com.lanrevel.auroratools

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import java.io.Serializable

/**
 * The global actions of the main navigation graph; every screen's Directions class forwards to
 * these.
 */
class MainAuroraNavigationDirections private constructor() {
  private data class ActionNavToTshootFlow(
    val tshootScreenResId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_to_tshoot_flow

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The resource id travels as a plain Int under "tshoot_screen_res_id".
      result.putInt("tshoot_screen_res_id", this.tshootScreenResId)
      return result
    }
  }

  private data class BarcodeScan(
    val scanAction: BarcodeScanAction
  ) : NavDirections {
    override fun getActionId(): Int = R.id.barcode_scan

    /**
     * The checks below run at run time, so each cast only executes in the branch whose
     * isAssignableFrom test passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // An enum is Serializable, not Parcelable, so it takes the second branch.
      if (Parcelable::class.java.isAssignableFrom(BarcodeScanAction::class.java)) {
        result.putParcelable("scan_action", this.scanAction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BarcodeScanAction::class.java)) {
        result.putSerializable("scan_action", this.scanAction as Serializable)
      } else {
        // Reached only if BarcodeScanAction implements neither interface, so building the Bundle
        // fails instead of sending the argument untyped.
        throw UnsupportedOperationException(BarcodeScanAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        ActionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections = BarcodeScan(scanAction)
  }
}
