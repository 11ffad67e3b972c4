/*
 * Plain Exception with a message and nothing more, distinguishable by type.
 */
package com.lanrevel.auroratools.awlcomm

class AidLinkAuthenticationException(message: String) : Exception(message)
