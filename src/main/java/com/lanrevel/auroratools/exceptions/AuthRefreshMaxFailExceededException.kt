package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: token refreshes have kept failing for longer than the allowed time since the last
 * saved token.
 */
class AuthRefreshMaxFailExceededException : Exception()
