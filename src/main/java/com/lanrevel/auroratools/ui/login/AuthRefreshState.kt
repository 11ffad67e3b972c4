/*
 * An auth refresh is either still loading or has succeeded with its resulting status.
 */
package com.lanrevel.auroratools.ui.login

import com.lanrevel.auroratools.api.onelink.OneLinkRefreshStatus

sealed class AuthRefreshState {
    object Loading : AuthRefreshState()
    data class Success(val refreshStatus: OneLinkRefreshStatus) : AuthRefreshState()
}
