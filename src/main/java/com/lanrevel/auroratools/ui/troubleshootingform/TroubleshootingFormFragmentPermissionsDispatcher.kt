/*
 * Puts the form's save and share actions behind the write-external-storage permission. Each
 * WithPermissionCheck function runs its action at once if the permission is held. If Android says
 * a rationale should be shown, it passes a PermissionRequest to the rationale prompt. Otherwise it
 * asks the system, using a request code for that action. The answer comes back through
 * onRequestPermissionsResult, which matches that code and then runs the action if the permission
 * was granted, or calls one of the two denial callbacks if it was refused.
 */
@file:JvmName("TroubleshootingFormFragmentPermissionsDispatcher")

package com.lanrevel.auroratools.ui.troubleshootingform

import permissions.dispatcher.PermissionUtils

/**
 * These constants are private, so the PermissionRequest classes repeat 6 and 7 as literals, and
 * both places must change together.
 */
private const val REQUEST_DOSAVEFORMTODEVICE = 6

private const val REQUEST_DOSHAREFORM = 7

internal val PERMISSION_DOSAVEFORMTODEVICE =
    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

internal val PERMISSION_DOSHAREFORM =
    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun TroubleshootingFormFragment.doSaveFormToDeviceWithPermissionCheck() {
  val context = requireActivity()
  if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_DOSAVEFORMTODEVICE))
    {
    doSaveFormToDevice()
  } else if (PermissionUtils.shouldShowRequestPermissionRationale(this,
      *PERMISSION_DOSAVEFORMTODEVICE)) {
    showRationaleForWriteExternalStorage(TroubleshootingFormFragmentDoSaveFormToDevicePermissionRequest(this))
  } else {
    requestPermissions(PERMISSION_DOSAVEFORMTODEVICE, REQUEST_DOSAVEFORMTODEVICE)
  }
}

fun TroubleshootingFormFragment.doShareFormWithPermissionCheck() {
  val context = requireActivity()
  if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_DOSHAREFORM)) {
    doShareForm()
  } else if (PermissionUtils.shouldShowRequestPermissionRationale(this,
      *PERMISSION_DOSHAREFORM)) {
    showRationaleForWriteExternalStorage(TroubleshootingFormFragmentDoShareFormPermissionRequest(this))
  } else {
    requestPermissions(PERMISSION_DOSHAREFORM, REQUEST_DOSHAREFORM)
  }
}

fun TroubleshootingFormFragment.onRequestPermissionsResult(requestCode: Int,
    grantResults: IntArray) {
  when (requestCode) {
    REQUEST_DOSAVEFORMTODEVICE -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        doSaveFormToDevice()
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
          *PERMISSION_DOSAVEFORMTODEVICE)) {
        onWriteExternalStorageNeverAskAgain()
      } else {
        onWriteExternalStorageDenied()
      }
    }
    // This branch mirrors the save branch, but it runs doShareForm when the permission is granted.
    REQUEST_DOSHAREFORM -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        doShareForm()
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
          *PERMISSION_DOSHAREFORM)) {
        onWriteExternalStorageNeverAskAgain()
      } else {
        onWriteExternalStorageDenied()
      }
    }
    else -> {
    }
  }
}
