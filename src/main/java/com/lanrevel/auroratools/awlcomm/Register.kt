package com.lanrevel.auroratools.awlcomm

/**
 * rawValue is kept as the received text; readers parse it when needed.
 */
data class Register
(
    val number: Int?,
    val rawValue: String?,
    val updateTimeMs: Long?     //Wall clock time when value was updated.
)
