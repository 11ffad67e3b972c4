/*
 * Exception holding a message alone, with no fields beyond those of Exception.
 */
package com.lanrevel.auroratools.awlcomm

class ModbusException(message: String) : Exception(message)
