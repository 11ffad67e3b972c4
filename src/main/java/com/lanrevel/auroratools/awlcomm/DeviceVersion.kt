/*
 * Stores a device's raw version, optional raw beta id, and display text.
 */
package com.lanrevel.auroratools.awlcomm

data class DeviceVersion(
	val versionRaw : Int,
	val betaIdRaw : Int?,
	val versionDisplay : String
)
