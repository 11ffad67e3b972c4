/*
 * Builds the register writes, as maps from register to string value, that start cooling, start
 * heating or stop the unit. The flag given at construction picks which register set every getter
 * uses. Each access creates a new AbcRegisters and a new map, so no state is kept between calls.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric

class ActiveChargeAssistCommands(private val isVariableSpeedUnit: Boolean) {
    /**
     * The casts type each key as RegGeneric so the map matches the declared Map<RegGeneric,
     * String>.
     */
    val runCooling: Map<RegGeneric, String> get() {
        val abcRegisters = AbcRegisters()
        return if (isVariableSpeedUnit) {
            val vspRegs = abcRegisters.ManualModeOverrideControl()
            mapOf(
                vspRegs.CompressorSpeed() as RegGeneric to "9",
                vspRegs.BlowerSpeed() as RegGeneric to "15",
                vspRegs.Mode() as RegGeneric to "1")
        } else {
            // For units that are not variable speed, cooling raises stage 2 and sets the reversing
            // valve input to "1".
            val auroraRegs = abcRegisters.AuroraInputs()
            mapOf(
                auroraRegs.Y2HeatCoolStage2() as RegGeneric to "1",
                auroraRegs.OReversingValve() as RegGeneric to "1")
        }
    }

    val runHeating: Map<RegGeneric, String> get() {
        val abcRegisters = AbcRegisters()
        return if (isVariableSpeedUnit) {
            val vspRegs = abcRegisters.ManualModeOverrideControl()
            // Heating differs from cooling only in compressor speed ("12" instead of "9") and Mode
            // ("0" instead of "1"); blower speed stays "15".
            mapOf(
                vspRegs.CompressorSpeed() as RegGeneric to "12",
                vspRegs.BlowerSpeed() as RegGeneric to "15",
                vspRegs.Mode() as RegGeneric to "0")
        } else {
            val auroraRegs = abcRegisters.AuroraInputs()
            mapOf(
                auroraRegs.Y2HeatCoolStage2() as RegGeneric to "1",
                auroraRegs.OReversingValve() as RegGeneric to "0")
        }
    }

    /**
     * Stop writes one register with its own actionValue; the variable-speed branch uses
     * VspManualOverrideControl, not the ManualModeOverrideControl registers that the run commands
     * write.
     */
    val stop: Map<RegGeneric, String> get() {
        val abcRegisters = AbcRegisters()
        return if (isVariableSpeedUnit) {
            val vspRegs = abcRegisters.VspManualOverrideControl()
            // The stop value comes from the register's own actionValue.
            mapOf(vspRegs as RegGeneric to vspRegs.actionValue)
        } else {
            val tstatRegs = abcRegisters.TStatOverride()
            mapOf(tstatRegs as RegGeneric to tstatRegs.actionValue)
        }
    }
}
