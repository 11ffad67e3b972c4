/*
 * Lets the rationale UI resume or drop the location request: proceed asks the system for the
 * permission, and cancel reports a denial.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlstoconnect

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class AwlsToConnectFragmentRequireLocationPermissionRequest(target: AwlsToConnectFragment) :
        PermissionRequest {
    /**
     * The fragment is held weakly. If it has been collected, both calls return without doing
     * anything.
     */
    private val weakTarget: WeakReference<AwlsToConnectFragment> = WeakReference(target)

    override fun proceed() {
        val target: AwlsToConnectFragment? = weakTarget.get() ?: return
        target!!.requestPermissions(PERMISSION_REQUIRELOCATION, REQUEST_REQUIRELOCATION)
    }

    override fun cancel() {
        val target: AwlsToConnectFragment? = weakTarget.get() ?: return
        target!!.onFineLocationDenied()
    }
}
