/*
 * Builds the AXB outputs screen during construction from digital output states read through reg's
 * DigitalOutputs. The entries are added in display order, followed by an optional pump-speed
 * reading. Nothing is added when abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class AxbOutputs : ConfigScreenModel() {
	override val title = "AXB Outputs"
	override val reqSrcTag = ReqSrcTag.AdTlAxbOutputs
	override val components = mutableListOf<ConfigComponent>().apply {
		if (abc != null) {
			add(ConfigDataDisplayComponent("Diverting Valve K1", reg.DigitalOutputs().K1DivertingValveOutput()))
			add(ConfigDataDisplayComponent("Dehumidification/Reheat K2", reg.DigitalOutputs().K2DehumidificationOutput()))
			add(ConfigDataDisplayComponent("Accessory 2 K3", reg.DigitalOutputs().K3Accessory2Output()))
			add(ConfigDataDisplayComponent("Loop Pump K5", reg.DigitalOutputs().K5InternalExternalLoopPumpOutput()))
			add(ConfigDataDisplayComponent("DHW Pump K6", reg.DigitalOutputs().K6DomesticHotWaterOutput()))

			// The VS pump reading is added only when abc's axbFeatures report
			// supportsVsPumpOutputRead. Otherwise the list ends at the DHW Pump K6 entry.
			if (abc.axbFeatures.supportsVsPumpOutputRead)
				add(ConfigDataDisplayComponent("VS Pump Output", reg.VarSpdPumpActualSpeedPercentOutput()))
		}
	}
}
