/*
 * Carries the scan action into the scanner fragment as navigation arguments. toBundle writes it
 * under "scan_action" and fromBundle reads it back, both choosing Parcelable or Serializable
 * storage from BarcodeScanAction's type. fromBundle rejects a missing or null value.
 */
package com.lanrevel.auroratools.ui.barcodescan

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class BarcodeScannerFragmentArgs(
  val scanAction: BarcodeScanAction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(BarcodeScanAction::class.java)) {
      result.putParcelable("scan_action", this.scanAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BarcodeScanAction::class.java)) {
      result.putSerializable("scan_action", this.scanAction as Serializable)
    } else {
      throw UnsupportedOperationException(BarcodeScanAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BarcodeScannerFragmentArgs {
      // Sets the class loader so the bundle can resolve the action's class when reading it back.
      bundle.classLoader = BarcodeScannerFragmentArgs::class.java.classLoader
      val __scanAction : BarcodeScanAction?
      if (bundle.containsKey("scan_action")) {
        if (Parcelable::class.java.isAssignableFrom(BarcodeScanAction::class.java) ||
            Serializable::class.java.isAssignableFrom(BarcodeScanAction::class.java)) {
          // The cast accepts null, so the check below turns a stored null into
          // IllegalArgumentException rather than letting it reach the non-null constructor.
          __scanAction = bundle.get("scan_action") as BarcodeScanAction?
        } else {
          throw UnsupportedOperationException(BarcodeScanAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__scanAction == null) {
          throw IllegalArgumentException("Argument \"scan_action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scan_action\" is missing and does not have an android:defaultValue")
      }
      return BarcodeScannerFragmentArgs(__scanAction)
    }
  }
}
