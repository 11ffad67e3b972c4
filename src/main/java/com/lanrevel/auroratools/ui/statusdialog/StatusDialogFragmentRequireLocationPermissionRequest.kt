/*
 * Lets the rationale UI resume or abandon the location request: proceed asks the system again, and
 * cancel reports a denial. The fragment is held only weakly, so both calls do nothing once it has
 * been collected.
 */
package com.lanrevel.auroratools.ui.statusdialog

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class StatusDialogFragmentRequireLocationPermissionRequest(target: StatusDialogFragment) : PermissionRequest {
    private val weakTarget: WeakReference<StatusDialogFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // same request code as the dispatcher's location permission request
        target.requestPermissions(
            PERMISSION_REQUIRELOCATION,
            5
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onFineLocationDenied()
    }
}
