/*
 * Runs the fine-location permission flow for the AWL list fragment.
 * requireLocationWithPermissionCheck calls requireLocation at once when access is already held;
 * otherwise it shows a rationale or asks the system. onRequestPermissionsResult then routes the
 * answer to requireLocation, onFineLocationDenied or onFineLocationNeverAskAgain.
 */
@file:JvmName("AwlsToConnectFragmentPermissionsDispatcher")

package com.lanrevel.auroratools.ui.awlsetup.awlstoconnect

import android.Manifest

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_REQUIRELOCATION = 1


internal val PERMISSION_REQUIRELOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun AwlsToConnectFragment.requireLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUIRELOCATION)) {
        requireLocation()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUIRELOCATION)) {
            // The request object lets the rationale UI go on to the system prompt later, or
            // cancel, which counts as a denial.
            onShowRationaleForFineLocation(AwlsToConnectFragmentRequireLocationPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUIRELOCATION, REQUEST_REQUIRELOCATION)
        }
    }
}

fun AwlsToConnectFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for other request codes are ignored.
    when (requestCode) {
        REQUEST_REQUIRELOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requireLocation()
            } else {
                // A refusal with no rationale due is treated as never-ask-again, and a refusal
                // with a rationale due is a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUIRELOCATION)) {
                    onFineLocationNeverAskAgain()
                } else {
                    onFineLocationDenied()
                }
            }
        }
    }
}
