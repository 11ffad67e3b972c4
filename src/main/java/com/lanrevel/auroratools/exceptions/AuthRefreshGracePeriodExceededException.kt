package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: the grace period after a failing token refresh ran out and the user is signed out.
 */
class AuthRefreshGracePeriodExceededException : Exception()
