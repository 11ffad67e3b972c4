/*
 * Deferred decision for the fragment's camera rationale: proceed requests CAMERA through the
 * fragment under code 3 so the result returns to its dispatcher, and cancel reports a denial.
 */
package com.lanrevel.auroratools.ui.barcodescan

import android.Manifest

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Same request code and permissions as used by BarcodeScannerFragmentPermissionsDispatcher
private const val REQUEST_STARTCAMERA = 3

private val PERMISSION_STARTCAMERA = arrayOf(Manifest.permission.CAMERA)

internal class BarcodeScannerFragmentStartCameraPermissionRequest(target: BarcodeScannerFragment) :
        PermissionRequest {
    // Weak so a pending request does not retain a destroyed fragment; a collected target makes
    // both calls no-ops.
    private val weakTarget: WeakReference<BarcodeScannerFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraPermissionDenied()
    }
}
