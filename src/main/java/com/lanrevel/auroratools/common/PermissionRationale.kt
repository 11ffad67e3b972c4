package com.lanrevel.auroratools.common

import android.content.Context
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.lanrevel.auroratools.R
import permissions.dispatcher.PermissionRequest

/** Says why a permission is needed: Continue asks for it, Cancel gives it up. */
fun Context.showPermissionRationale(request: PermissionRequest, @StringRes titleRes: Int, @StringRes messageRes: Int) {
    MaterialDialog(this).show {
        title(titleRes)
        message(messageRes)
        positiveButton(R.string.do_continue) { request.proceed() }
        negativeButton(R.string.cancel) { request.cancel() }
    }
}
