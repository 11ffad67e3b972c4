/*
 * Gates the activity's camera start behind the CAMERA permission. startCameraWithPermissionCheck
 * starts at once when the permission is held, hands the activity a request object when a rationale
 * should be shown, and otherwise asks the system. The system's answer must be forwarded to
 * onRequestPermissionsResult, which starts the camera or reports a denial.
 */
@file:JvmName("BarcodeScannerActivityPermissionsDispatcher")

package com.lanrevel.auroratools.ui.barcodescan

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Must equal the code in BarcodeScannerActivityStartCameraPermissionRequest, or results from
 * proceed() fall through the when below.
 */
private const val REQUEST_STARTCAMERA = 2

private val PERMISSION_STARTCAMERA = arrayOf(Manifest.permission.CAMERA)

fun BarcodeScannerActivity.startCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTCAMERA)) {
        startCamera()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this,
                    *PERMISSION_STARTCAMERA)) {
        onShowRationaleForCameraPermission(
                BarcodeScannerActivityStartCameraPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA)
    }
}

fun BarcodeScannerActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startCamera()
            } else {
                // Once the permission is denied, a false rationale flag is treated as the user
                // having chosen not to be asked again.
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
