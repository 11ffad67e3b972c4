/*
 * Gates the start of active charge assist on fine location permission. If the permission is
 * already held, the flow starts at once. If not, the code either shows a rationale or asks the
 * system with request code 0. The fragment must pass its permission result to
 * onRequestPermissionsResult, which then starts the flow, reports a denial or reports
 * never-ask-again.
 */
@file:JvmName("ActiveChargeAssistFragmentPermissionsDispatcher")

package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTACTIVECHARGEASSIST = 0

internal val PERMISSION_STARTACTIVECHARGEASSIST = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun ActiveChargeAssistFragment.startActiveChargeAssistWithPermissionCheck() {
    val permissionCheck = PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTACTIVECHARGEASSIST)

    if (permissionCheck) {
        startActiveChargeAssist()
    } else {
        if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *PERMISSION_STARTACTIVECHARGEASSIST
            )
        ) {
            onShowRationaleForBackgroundLocation(ActiveChargeAssistFragmentStartActiveChargeAssistPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_STARTACTIVECHARGEASSIST, REQUEST_STARTACTIVECHARGEASSIST)
        }
    }
}

fun ActiveChargeAssistFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Any other request code is ignored.
    when (requestCode) {
        REQUEST_STARTACTIVECHARGEASSIST -> {
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(*grantResults)) {
                startActiveChargeAssist()
            } else {
                // When a denial comes with no rationale to show, the user has chosen not to be
                // asked again.
                if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_STARTACTIVECHARGEASSIST
                    )
                ) {
                    onBackgroundLocationNeverAskAgain()
                } else {
                    onBackgroundLocationDenied()
                }
            }
        }
    }
}
