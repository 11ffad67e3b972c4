/*
 * Carries just a message; its class is what separates it from others.
 */
package com.lanrevel.auroratools.awlcomm

class AidLinkRegisterSetException(message: String) : Exception(message)
