/*
 * Describes one device by its registers, version and part number, and reports it connected only
 * when commStatus is 1 or 2.
 */
package com.lanrevel.auroratools.awlcomm

data class Device(
	var shortName : String,
	val registers : DeviceRegisters,
	var isSupported : Boolean = false,
	var commStatus : Int = 0,
	var version : DeviceVersion? = null,
	var partNumber : String? = null,
	val isLoggingDevice : Boolean = false
) {
	val isConnected : Boolean get() {
		return commStatus == 1 || commStatus == 2
	}
}
