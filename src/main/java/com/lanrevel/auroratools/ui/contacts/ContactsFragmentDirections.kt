/*
 * Builds navigation actions for ContactsFragment by forwarding each call to the same-named
 * MainAuroraNavigationDirections function. The private constructor leaves the companion functions
 * as the only entry.
 */
package com.lanrevel.auroratools.ui.contacts

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class ContactsFragmentDirections private constructor() {
  companion object {
    /**
     * The screen resource id is passed through unchanged.
     */
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
