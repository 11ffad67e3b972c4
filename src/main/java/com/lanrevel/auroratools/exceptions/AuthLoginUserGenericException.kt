package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the user info call after login failed without a OneLink error payload, or returned no
 * body.
 */
class AuthLoginUserGenericException(message: String?) : Exception(message)
