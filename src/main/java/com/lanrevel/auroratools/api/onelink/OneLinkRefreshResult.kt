/*
 * Pairs two boolean flags as a single refresh outcome value.
 */
package com.lanrevel.auroratools.api.onelink

data class OneLinkRefreshResult(
    val autoLoginSuccess: Boolean,
    val tokenNeedsRemovedNeedsUserLogin: Boolean
)
