/*
 * Lets a rationale prompt continue or drop the share permission request for a weakly held
 * fragment; both calls do nothing once it is gone.
 */
package com.lanrevel.auroratools.ui.troubleshootingform

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class TroubleshootingFormFragmentDoShareFormPermissionRequest(target: TroubleshootingFormFragment) : PermissionRequest {
  private val weakTarget: WeakReference<TroubleshootingFormFragment> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    // Code 7 has to match REQUEST_DOSHAREFORM, or the result will not reach the share branch.
    target.requestPermissions(PERMISSION_DOSHAREFORM, 7)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.onWriteExternalStorageDenied()
  }
}
