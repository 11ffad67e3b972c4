/*
 * Handles the scan fragment's location permission. If fine location is already held,
 * requireLocation runs at once; otherwise the user sees a rationale or the system is asked. The
 * result callback then sends a grant to requireLocation and a refusal to the denied or
 * never-ask-again handler.
 */
@file:JvmName("ConnectHelperAidLinkScanFragmentPermissionsDispatcher")

package com.lanrevel.auroratools.ui.connecthelper.scan

import android.Manifest

import permissions.dispatcher.PermissionUtils

/**
 * Request code that matches the system's answer to this request in onRequestPermissionsResult.
 */
internal const val REQUEST_REQUIRELOCATION = 4

internal val PERMISSION_REQUIRELOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun ConnectHelperAidLinkScanFragment.requireLocationWithPermissionCheck() {
    if ((PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_REQUIRELOCATION))) {
        requireLocation()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUIRELOCATION)) {
            onShowRationaleForFineLocation(ConnectHelperAidLinkScanFragmentRequireLocationPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_REQUIRELOCATION, REQUEST_REQUIRELOCATION)
    }
}

fun ConnectHelperAidLinkScanFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUIRELOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requireLocation()
            } else {
                // After a refusal, no rationale being due is read as the user having chosen never
                // ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUIRELOCATION)) {
                    onFineLocationNeverAskAgain()
                } else {
                    onFineLocationDenied()
                }
            }
        }
    }
}
