/*
 * Exception subclass carrying only a message; it adds no fields or behaviour.
 */
package com.lanrevel.auroratools.awlcomm

class AbcInfoFetchException(message: String) : Exception(message)
