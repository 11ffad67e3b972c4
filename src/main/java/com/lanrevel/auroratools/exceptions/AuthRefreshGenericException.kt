package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the token refresh call failed without a OneLink error payload, or returned no body.
 */
class AuthRefreshGenericException(message: String?) : Exception(message)
