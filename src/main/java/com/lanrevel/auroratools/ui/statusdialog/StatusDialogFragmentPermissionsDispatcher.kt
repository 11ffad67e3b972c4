/*
 * Gates the fragment's requireLocation call behind the fine location permission.
 * requireLocationWithPermissionCheck runs it at once when the permission is granted, shows a
 * rationale first when the system asks for one, and otherwise requests the permission. The
 * fragment must forward its results to onRequestPermissionsResult, which runs requireLocation on a
 * grant or reports denial or never-ask-again.
 */
@file:JvmName("StatusDialogFragmentPermissionsDispatcher")

package com.lanrevel.auroratools.ui.statusdialog

import permissions.dispatcher.PermissionUtils

/**
 * Routes results back to this dispatcher; the rationale request's proceed passes the literal 5, so
 * the two values must stay equal.
 */
private const val REQUEST_REQUIRELOCATION = 5

internal val PERMISSION_REQUIRELOCATION = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun StatusDialogFragment.requireLocationWithPermissionCheck() {
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_REQUIRELOCATION)) {
        requireLocation()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this,
                        *PERMISSION_REQUIRELOCATION)) {
            onShowRationaleForFineLocation(StatusDialogFragmentRequireLocationPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUIRELOCATION, REQUEST_REQUIRELOCATION)
        }
    }
}

fun StatusDialogFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUIRELOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requireLocation()
            } else {
                // If a refusal comes with no rationale due, the user has chosen never ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                                *PERMISSION_REQUIRELOCATION)) {
                    onFineLocationNeverAskAgain()
                } else {
                    onFineLocationDenied()
                }
            }
        }
        else -> {
        }
    }
}
