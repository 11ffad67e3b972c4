package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the token refresh call returned a OneLink error payload.
 */
class AuthRefreshOneLinkException(message: String?) : Exception(message)
