package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the OneLink login call failed without a OneLink error payload (network, HTTP or parse
 * error).
 */
class AuthLoginGenericException(message: String?) : Exception(message)
