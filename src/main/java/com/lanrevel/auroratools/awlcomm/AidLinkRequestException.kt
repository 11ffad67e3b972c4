/*
 * An Exception with only a message, so it can be caught by type.
 */
package com.lanrevel.auroratools.awlcomm

class AidLinkRequestException(message: String) : Exception(message)
