/*
 * Groups a device's status, firmware revision, beta id and part number registers and exposes them
 * as a single list of generic registers.
 */
package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.registers.RegCommStatus
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareBetaId
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareRevision
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.awlcomm.registers.RegString

data class DeviceRegisters(
	val commStatus : RegCommStatus,
	val firmwareRevision : RegFirmwareRevision? = null,
	val firmwareBetaId : RegFirmwareBetaId? = null,
	val partNumberReg : RegString? = null
) {
	/**
	 * Keeps the declared order and skips null optional registers, so the list always has
	 * commStatus and holds one to four entries.
	 */
	fun asList() : List<RegGeneric> {
		return listOfNotNull(
			commStatus,
			firmwareRevision,
			firmwareBetaId,
			partNumberReg
		)
	}
}
