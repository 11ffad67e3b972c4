/*
 * Maps the integer value of a mode-of-operation register to a display label and to coarse heating,
 * cooling, standby and stage checks. Each check calls value() afresh, so its result reflects the
 * register map at the time of the call.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * Abstract class for capability and status register containing a value relating to the
 * product's mode of operation.
 *
 * valid range: 0-10 (enumerated values)
 */
abstract class RegModeOfOperation (
    inRegisterMap:Map<Int,Register>,
    registers:List<Int>
) : RegInteger(inRegisterMap,registers) {
    companion object {
        const val STANDBY = 0
        const val BLOWER_ONLY = 1
        const val COOL_STAGE_1 = 2
        const val COOL_STAGE_2 = 3
        const val HOT_GAS_REHEAT = 4
        const val HEAT_STAGE_1 = 5
        const val HEAT_STAGE_2 = 6
        const val EMERGENCY_HEAT = 7
        const val AUXILIARY_HEAT = 8
        const val OPERATION_LOCKOUT = 9
        const val INVALID = 10
    }

    /**
     * Any value outside the eleven named constants, including negatives, falls to "Unknown" rather
     * than "Invalid".
     */
    override fun toText(): String {
        return when (value()) {
            STANDBY -> "Standby"
            BLOWER_ONLY -> "Blower Only"
            COOL_STAGE_1 -> "Cool Stage 1"
            COOL_STAGE_2 -> "Cool Stage 2"
            HOT_GAS_REHEAT -> "Hot Gas Reheat"
            HEAT_STAGE_1 -> "Heat Stage 1"
            HEAT_STAGE_2 -> "Heat Stage 2"
            EMERGENCY_HEAT -> "Emergency Heat"
            AUXILIARY_HEAT -> "Auxiliary Heat"

            OPERATION_LOCKOUT -> "Operation Lockout"
            INVALID -> "Invalid"
            else -> "Unknown"
        }
    }

    /**
     * Blower only and lockout count as standby here, so a running blower reports neither heating
     * nor cooling.
     */
    fun isStandby(): Boolean {
        val intValue = value()
        return (intValue == STANDBY || intValue == BLOWER_ONLY || intValue == OPERATION_LOCKOUT)
    }

    fun isCooling(): Boolean {
        val intValue = value()
        return (intValue == COOL_STAGE_1 || intValue == COOL_STAGE_2)
    }

    fun isHeating(): Boolean {
        val intValue = value()
        // Hot gas reheat counts as heating even though its number sits between the cooling and
        // heating stages.
        return (intValue == HOT_GAS_REHEAT
                || intValue == HEAT_STAGE_1
                || intValue == HEAT_STAGE_2
                || intValue == EMERGENCY_HEAT
                || intValue == AUXILIARY_HEAT)
    }

    /**
     * Emergency and auxiliary heat are neither stage 1 nor stage 2, so both checks return false
     * for them.
     */
    fun isStage1() = (value() == COOL_STAGE_1) || (value() == HEAT_STAGE_1)
    fun isStage2() = (value() == COOL_STAGE_2) || (value() == HEAT_STAGE_2)

    /**
     * Heating is tested before cooling. Standby, blower only, lockout, invalid and unknown values
     * all yield null.
     */
    val textHeatingCoolingOrNull: String? get() {
        return when {
            isHeating() -> "heating"
            isCooling() -> "cooling"
            else -> null
        }
    }
}
