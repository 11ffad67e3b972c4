/*
 * Assembles the About Unit screen's components once, during construction: labeled displays bound
 * to registers read through reg, added in the order they appear on screen. If abc is null the list
 * stays empty and the screen shows nothing.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class AboutUnit : ConfigScreenModel() {
	override val title = "About Unit"
	override val reqSrcTag = ReqSrcTag.AdTlAboutUnit
	override val components = mutableListOf<ConfigComponent>().apply {
		if (abc != null) {
			add(ConfigDataDisplayComponent("Model Number", reg.ModelNumber()))
			add(ConfigDataDisplayComponent("Serial Number", reg.SerialNumber()))
			add(ConfigDataDisplayComponent("ABC Program", reg.AbcPartNumber()))

			// The beta ID register is listed as an additional register so it is fetched with the
			// revision. When data arrives, the listener joins both texts with no separator into
			// the shown value.
			ConfigDataDisplayComponent("ABC Program Version", reg.AbcFirmwareRevision()).let { component ->
				component.additionalRegisters = listOf(reg.AbcFirmwareBetaId())
				component.onDataRetrievedListener = { regData: AbcRegisters ->
					component.displayValue = regData.AbcFirmwareRevision().toText() + regData.AbcFirmwareBetaId().toText()
				}
				add(component)
			}

			add(ConfigDataDisplayComponent("ABC Board Rev", reg.AbcBoardRevisionLevel()))
		}
	}
}
