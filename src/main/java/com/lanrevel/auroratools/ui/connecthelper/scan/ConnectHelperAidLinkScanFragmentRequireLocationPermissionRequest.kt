/*
 * Holds the fragment weakly so a rationale prompt can resume or drop the location request later:
 * proceed asks the system again, cancel reports denial, and both do nothing once the fragment is
 * gone.
 */
package com.lanrevel.auroratools.ui.connecthelper.scan

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class ConnectHelperAidLinkScanFragmentRequireLocationPermissionRequest(target: ConnectHelperAidLinkScanFragment) : PermissionRequest {
    private val weakTarget: WeakReference<ConnectHelperAidLinkScanFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_REQUIRELOCATION, REQUEST_REQUIRELOCATION)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onFineLocationDenied()
    }
}
