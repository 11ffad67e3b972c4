/*
 * Lets the rationale UI resume the location request with the same permissions and code, or report
 * a denial. The fragment is held weakly, so both calls do nothing once it is gone.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ActiveChargeAssistFragmentStartActiveChargeAssistPermissionRequest(target: ActiveChargeAssistFragment) :
    PermissionRequest {
    private val weakTarget: WeakReference<ActiveChargeAssistFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // 0 is the request code used by startActiveChargeAssistWithPermissionCheck
        target.requestPermissions(PERMISSION_STARTACTIVECHARGEASSIST, 0)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onBackgroundLocationDenied()
    }
}
