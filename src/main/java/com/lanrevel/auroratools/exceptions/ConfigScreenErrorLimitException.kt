package com.lanrevel.auroratools.exceptions

/**
 * Non-fatal: a config screen hit its limit of failed reads from the Aurora.
 */
class ConfigScreenErrorLimitException(message: String?) : Exception(message)
