/*
 * Carries the column and water flow rate passed to the table dialog, and converts them to and from
 * a Bundle under the keys display_column and water_flow_gpm_per_ton. toBundle writes the enum
 * through the Serializable branch, since the enum does not implement Parcelable. fromBundle reads
 * both keys back and throws when either is missing or the column is null.
 */
package com.lanrevel.auroratools.ui.opparamstable

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OpParamsTableFragmentArgs(
  val displayColumn: OpParamColumn,
  val waterFlowGpmPerTon: Float
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(OpParamColumn::class.java)) {
      result.putParcelable("display_column", this.displayColumn as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpParamColumn::class.java)) {
      result.putSerializable("display_column", this.displayColumn as Serializable)
    } else {
      throw UnsupportedOperationException(OpParamColumn::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putFloat("water_flow_gpm_per_ton", this.waterFlowGpmPerTon)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OpParamsTableFragmentArgs {
      // Set before reading, so the enum value can be resolved when the bundle is unparcelled.
      bundle.classLoader = OpParamsTableFragmentArgs::class.java.classLoader
      val __displayColumn : OpParamColumn?
      if (bundle.containsKey("display_column")) {
        if (Parcelable::class.java.isAssignableFrom(OpParamColumn::class.java) ||
            Serializable::class.java.isAssignableFrom(OpParamColumn::class.java)) {
          // The cast throws if the stored value is not an OpParamColumn.
          __displayColumn = bundle.get("display_column") as OpParamColumn?
          if (__displayColumn == null) {
            throw IllegalArgumentException("Argument \"display_column\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OpParamColumn::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"display_column\" is missing and does not have an android:defaultValue")
      }
      val __waterFlowGpmPerTon : Float
      if (bundle.containsKey("water_flow_gpm_per_ton")) {
        // containsKey is checked first because getFloat returns 0 for an absent key, which would
        // otherwise pass as a real flow value.
        __waterFlowGpmPerTon = bundle.getFloat("water_flow_gpm_per_ton")
      } else {
        throw IllegalArgumentException("Required argument \"water_flow_gpm_per_ton\" is missing and does not have an android:defaultValue")
      }
      return OpParamsTableFragmentArgs(__displayColumn, __waterFlowGpmPerTon)
    }
  }
}
