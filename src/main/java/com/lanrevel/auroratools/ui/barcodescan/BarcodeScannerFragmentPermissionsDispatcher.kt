/*
 * Fragment counterpart of the activity's camera permission gate. It checks CAMERA against the host
 * activity and either shows a rationale through a request object or asks through the fragment's
 * own requestPermissions. It then acts on the results forwarded to onRequestPermissionsResult.
 */
@file:JvmName("BarcodeScannerFragmentPermissionsDispatcher")

package com.lanrevel.auroratools.ui.barcodescan

import android.Manifest

import permissions.dispatcher.PermissionUtils

/**
 * Code 3 differs from the activity's 2 and must match
 * BarcodeScannerFragmentStartCameraPermissionRequest; the when below ignores any other code.
 */
private const val REQUEST_STARTCAMERA = 3

private val PERMISSION_STARTCAMERA = arrayOf(Manifest.permission.CAMERA)

fun BarcodeScannerFragment.startCameraWithPermissionCheck() {
    // requireActivity throws when the fragment is detached, so call this only while it is
    // attached.
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTCAMERA)) {
        startCamera()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this,
                    *PERMISSION_STARTCAMERA)) {
        onShowRationaleForCameraPermission(BarcodeScannerFragmentStartCameraPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA)
    }
}

fun BarcodeScannerFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startCamera()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                                *PERMISSION_STARTCAMERA)) {
                    onCameraPermissionNeverAskAgain()
                } else {
                    onCameraPermissionDenied()
                }
            }
        }
    }
}
