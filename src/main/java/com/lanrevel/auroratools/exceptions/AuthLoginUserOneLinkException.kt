package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the user info call after login returned a OneLink error payload.
 */
class AuthLoginUserOneLinkException(message: String?) : Exception(message)
