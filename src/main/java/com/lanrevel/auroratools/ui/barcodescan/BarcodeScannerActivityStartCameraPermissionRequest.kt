/*
 * Lets the rationale UI resume or abandon the activity's camera permission flow later: proceed
 * asks the system for CAMERA under the dispatcher's code, and cancel reports a denial.
 */
package com.lanrevel.auroratools.ui.barcodescan

import android.Manifest

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Same request code and permissions as used by BarcodeScannerActivityPermissionsDispatcher
private const val REQUEST_STARTCAMERA = 2

private val PERMISSION_STARTCAMERA = arrayOf(Manifest.permission.CAMERA)

internal class BarcodeScannerActivityStartCameraPermissionRequest(target: BarcodeScannerActivity) :
        PermissionRequest {
    // Held weakly so a pending request does not keep a finished activity alive; both methods do
    // nothing once it is collected.
    private val weakTarget: WeakReference<BarcodeScannerActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraPermissionDenied()
    }
}
