/*
 * Pairs a network exception with register data from one call, either of which may be null.
 */
package com.lanrevel.auroratools.awlcomm

data class AidLinkResponse(val networkException : Exception?, val registerData : AbcRegisters?)
