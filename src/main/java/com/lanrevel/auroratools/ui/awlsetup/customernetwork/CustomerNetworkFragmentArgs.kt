/*
 * Converts the screen's single navigation argument, connectedAwl, to and from a Bundle under the
 * key "connected_awl". Storage depends on which interface AvailableAwl implements, checked at
 * runtime; fromBundle reverses toBundle and rejects absent or null values.
 */
package com.lanrevel.auroratools.ui.awlsetup.customernetwork

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanrevel.auroratools.ui.awlsetup.AvailableAwl
import java.io.Serializable

data class CustomerNetworkFragmentArgs(
  val connectedAwl: AvailableAwl
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as a
    // Parcelable, while one implementing neither throws instead of returning a bundle.
    if (Parcelable::class.java.isAssignableFrom(AvailableAwl::class.java)) {
      result.putParcelable("connected_awl", this.connectedAwl as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AvailableAwl::class.java)) {
      result.putSerializable("connected_awl", this.connectedAwl as Serializable)
    } else {
      throw UnsupportedOperationException(AvailableAwl::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CustomerNetworkFragmentArgs {
      // Setting the class loader before reading lets the stored AvailableAwl be rebuilt from the
      // bundle.
      bundle.classLoader = CustomerNetworkFragmentArgs::class.java.classLoader
      val __connectedAwl : AvailableAwl?
      if (bundle.containsKey("connected_awl")) {
        if (Parcelable::class.java.isAssignableFrom(AvailableAwl::class.java) ||
            Serializable::class.java.isAssignableFrom(AvailableAwl::class.java)) {
          // A plain get reads either stored form, so one cast covers both branches.
          __connectedAwl = bundle.get("connected_awl") as AvailableAwl?
        } else {
          throw UnsupportedOperationException(AvailableAwl::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected here, and an absent key below, so the returned
        // args never hold null.
        if (__connectedAwl == null) {
          throw IllegalArgumentException("Argument \"connected_awl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"connected_awl\" is missing and does not have an android:defaultValue")
      }
      return CustomerNetworkFragmentArgs(__connectedAwl)
    }
  }
}
