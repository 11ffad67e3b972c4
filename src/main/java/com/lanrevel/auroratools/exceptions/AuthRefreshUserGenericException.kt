package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the user info call after a token refresh failed without a OneLink error payload, or
 * returned no body.
 */
class AuthRefreshUserGenericException(message: String?) : Exception(message)
