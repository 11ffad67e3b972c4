/*
 * Defines the AXB setup screen. When abc is non-null, it lists the DHW spinners. If
 * abc.axbFeatures.supportsLoopPressureSensor is also true, it adds a loop pressure spinner, three
 * VS pump spinners and a water flow readout. A DHW note always comes last. The VS pump control
 * spinner works in Off/Min/Max terms: the read listener derives that mode from register values,
 * and the write listener turns it back into a register value and attaches HMI and airflow override
 * writes. Validation blocks a VS pump max below the min.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.awlcomm.registers.RegOverride
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import timber.log.Timber

class AxbSetup : ConfigScreenModel() {

    // -------------------------------------------------------------------------------------------
    // Screen Data
    override val title = "AXB Setup"
    override val reqSrcTag = ReqSrcTag.AdTlAxbSetup

    // Components
    private val vsPumpControlComponent = ConfigSpinnerComponent(
        title = "VS Pump Control",
        register = reg.VarSpdPumpOverride()
    )

    private val vsPumpMinComponent = ConfigSpinnerComponent(
        title = "VS Pump Min",
        register = reg.VarSpdPumpMinimumOperatingPwmPercent()
    )

    private val vsPumpMaxComponent = ConfigSpinnerComponent(
        title = "VS Pump Max",
        register = reg.VarSpdPumpMaximumOperatingPwmPercent()
    )

    /**
     * The list is built once while the object is constructed, so it reflects abc as it was then;
     * with abc null it stays empty. The three VS pump fields must stay declared above this
     * property, because Kotlin runs initializers in declaration order and they would still be null
     * here otherwise.
     */
    override val components: List<ConfigComponent> = buildList {
        // No components if abc data is null
        if (abc != null) {

            // DHW config
            add(ConfigSpinnerComponent(
                title = "DHW Enabled",
                register = reg.DhwEnabled()
            ))

            add(ConfigSpinnerComponent(
                title = "DHW Setpoint",
                register = reg.DhwSetpoint()
            ))


            // Show the loop pressure trip and VS pump config if system supports a loop pressure sensor
            if (abc.axbFeatures.supportsLoopPressureSensor) {
                add(ConfigSpinnerComponent(
                    title = "Loop Pressure Trip",
                    register = reg.LoopPressureSetting()
                ))

                // The same instances held in fields are added here, so the read and write
                // listeners in init change the very components shown on the screen.
                add(vsPumpControlComponent)

                add(vsPumpMinComponent)

                add(vsPumpMaxComponent)

                add(ConfigDataDisplayComponent(
                    title = "WaterFlow",
                    register = reg.WaterFlowRate()
                ).apply {
                    // Shows "N/A" when the flow rate truncates to zero: 0.7 gives "N/A", while 2.5
                    // gives "2.5".
                    this.onDataRetrievedListener = {
                        displayValue = if (it.WaterFlowRate().value().toDouble().toInt() == 0) {
                            "N/A"
                        } else {
                            it.WaterFlowRate().value().toDouble().toString()
                        }
                        dataType = ConfigDataType.FLOW_RATE
                    }
                })
            }

            // Added whenever abc is non-null, after the sensor block, so it is always the last
            // component.
            add(ConfigInfoTextComponent("Note: Also check the physical DHW switch for DHW operation."))
        }
    }

    init {
        // Returns an error string resource when the min/max check fails, and null otherwise.
        onValidateInputsListener = {
            if (!vsPumpMinMaxIsValid) {
                R.string.error_vs_pump_min_max
            } else {
                null
            }
        }

        // When writing is not allowed, the listener returns before touching any component, so
        // currentValue and the extra write data keep their previous contents.
        onWriteToAuroraClickListener = write@{ isWriteAllowed ->
            if (!isWriteAllowed) return@write

            // Check if pump control mode should override the air flow or t-stat override sliders
            val isPumpOverride = vsPumpControlValue in listOf("Min", "Max")

            // Replaces the mode label with the value to write: the chosen min or max percentage,
            // or the override register's disabledValue for Off or no value. Labels outside these
            // leave currentValue as it is, and the cast throws if the register is not a
            // RegOverride.
            when (vsPumpControlValue) {
                "Off", null -> vsPumpControlComponent.currentValue =
                    (vsPumpControlComponent.register as RegOverride).disabledValue.toString()

                "Min" -> vsPumpControlComponent.currentValue = vsPumpMinValue
                "Max" -> vsPumpControlComponent.currentValue = vsPumpMaxValue
            }

            // Add/ensure additional regs are included in the write data
            vsPumpControlComponent.additionalWriteData.apply {
                // Clearing first ensures nothing from an earlier write remains, for example when
                // abc is now null and the map below is empty.
                clear()
                putAll(getAdditionalWriteRegsMap(isPumpOverride))
            }
        }

        // Derives the mode by comparing string forms: with override 40, min 40 and max 90, the
        // mode is Min. If min and max are equal, Min wins because it is checked first. Only
        // originalValue is set, so a pending user choice in currentValue still takes precedence.
        onReadFromAuroraListener = {
            val mode = when (it.VarSpdPumpOverride().toString()) {
                it.VarSpdPumpMinimumOperatingPwmPercent().toString() -> "Min"
                it.VarSpdPumpMaximumOperatingPwmPercent().toString() -> "Max"
                else -> "Off"
            }

            vsPumpControlComponent.originalValue = mode

            Timber.d("setOnReadFromAuroraListener -> ${mode}")
        }
    }

    /**
     * Each getter prefers the user's pending currentValue and falls back to the value read from
     * the device; both may be null.
     */
    private val vsPumpControlValue get() = vsPumpControlComponent.currentValue ?: vsPumpControlComponent.originalValue
    private val vsPumpMinValue get() = vsPumpMinComponent.currentValue ?: vsPumpMinComponent.originalValue
    private val vsPumpMaxValue get() = vsPumpMaxComponent.currentValue ?: vsPumpMaxComponent.originalValue

    /**
     * Picks ManualModeOverrideControl for 7 series units and TStatOverride otherwise. During a
     * pump override it writes "0" to that register and to AirFlowOverride; otherwise it writes
     * each register's disabledValue. Returns an empty map when abc is null.
     */
    private fun getAdditionalWriteRegsMap(isPumpOverride: Boolean): Map<RegGeneric, String> {
        return if (abc != null) {
            val hmiOverrideReg: RegBitPacked = if (abc.is7SeriesUnit)
                reg.ManualModeOverrideControl()
            else
                reg.TStatOverride()

            val overrideValue = if (isPumpOverride) "0" else hmiOverrideReg.disabledValue.toString()

            mapOf(
                hmiOverrideReg to overrideValue,

                reg.AirFlowOverride() to if (!isPumpOverride)
                    reg.AirFlowOverride().disabledValue.toString()
                else
                    "0"
            )
        } else
            emptyMap()
    }

    // Only invalid when both values are numbers and max is not at least min
    private val vsPumpMinMaxIsValid: Boolean
        get() {
            val max = vsPumpMaxValue?.toDoubleOrNull() ?: return true
            val min = vsPumpMinValue?.toDoubleOrNull() ?: return true

            // For example, min "60" with max "50" is invalid, while max "50" with a non-numeric
            // min passes.
            return max >= min
        }
}
