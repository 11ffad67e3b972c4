package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the OneLink login call returned a OneLink error payload.
 */
class AuthLoginOneLinkException(message: String?) : Exception(message)
