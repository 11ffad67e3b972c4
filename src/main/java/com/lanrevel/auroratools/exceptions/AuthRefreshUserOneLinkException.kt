package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the user info call after a token refresh returned a OneLink error payload.
 */
class AuthRefreshUserOneLinkException(message: String?) : Exception(message)
