/*
 * Adds nothing to Exception but its type; the message describes the case.
 */
package com.lanrevel.auroratools.awlcomm

class RegisterRawValueNullException(message: String) : Exception(message)
