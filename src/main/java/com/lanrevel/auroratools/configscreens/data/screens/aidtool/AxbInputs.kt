/*
 * Builds the AXB inputs screen during construction: a hot water reading, loop pressure, digital
 * input states, then a DIP switch section. Components are added in display order. Several attach
 * listeners that recompute their text from the register data passed in after a read. When abc is
 * null the list stays empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDipSwitchComponent
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class AxbInputs : ConfigScreenModel() {
	override val title = "AXB Inputs"
	override val reqSrcTag = ReqSrcTag.AdTlAxbInputs
	override val components = mutableListOf<ConfigComponent>().apply {
		if (abc != null) {
			add(ConfigDataDisplayComponent("Hot Water", reg.HotWaterTemp(), dataType = ConfigDataType.TEMP))

			// The listener runs on each data arrival. It sets the text shown before the value to
			// the pressure register's overPressureIndicatorOrNull, which replaces any earlier
			// prefix, possibly with null.
			ConfigDataDisplayComponent("Loop Pressure", reg.LoopPumpPressure()).let { component ->
				component.dataType = ConfigDataType.PRESSURE
				component.onDataRetrievedListener = { regData: AbcRegisters ->
					component.textBeforeDataValue = regData.LoopPumpPressure().overPressureIndicatorOrNull
				}
				add(component)
			}

			add(ConfigDataDisplayComponent("Pump Slave", reg.AxbDigitalInputs().PumpSlaveInput()))

			add(ConfigDataDisplayComponent("Smart Grid", reg.AxbDigitalInputs().SmartGrid()))

			add(ConfigDataDisplayComponent("Home Automation 1", reg.AxbDigitalInputs().HomeAutomationInput1()))
			add(ConfigDataDisplayComponent("Home Automation 2", reg.AxbDigitalInputs().HomeAutomationInput2()))

			add(ConfigInfoTextComponent(""))
			add(ConfigInfoTextComponent("AXB DIP Switch"))

			add(ConfigDipSwitchComponent("SW1-1", "", reg.AxbDigitalInputs().DipSwitch1()))
			add(ConfigDipSwitchComponent("SW1-2", "", reg.AxbDigitalInputs().DipSwitch2()))
			add(ConfigDipSwitchComponent("SW1-3", "", reg.AxbDigitalInputs().DipSwitch3()))

			ConfigDipSwitchComponent("SW1-4", "", reg.AxbDigitalInputs().DipSwitch4()).let { component ->
				component.onDataRetrievedListener = { regData: AbcRegisters ->
					val sw4Value = regData.AxbDigitalInputs().DipSwitch4().value()
					component.displayValue = "Cycle With"
				}
				add(component)
			}

			// DipSwitch4 is listed as an additional register so SW1-4 is read together with SW1-5,
			// because the mode label depends on both switches.
			ConfigDipSwitchComponent("SW1-5", "", reg.AxbDigitalInputs().DipSwitch5()).let { component ->
				component.additionalRegisters = listOf(reg.AxbDigitalInputs().DipSwitch4())
				component.onDataRetrievedListener = { regData: AbcRegisters ->
					val sw4Value = regData.AxbDigitalInputs().DipSwitch4().toBoolean()
					val sw5Value = regData.AxbDigitalInputs().DipSwitch5().toBoolean()

					component.displayValue = when {
						!sw4Value && !sw5Value -> "T-Stat Dehumidification"
						!sw4Value && sw5Value -> "Low Speed Compressor"
						sw4Value && !sw5Value -> "High Speed Compressor"
						else -> "Blower"
					}
				}
				add(component)
			}
		}
	}
}
