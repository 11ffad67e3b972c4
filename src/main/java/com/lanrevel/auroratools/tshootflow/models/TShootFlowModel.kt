package com.lanrevel.auroratools.tshootflow.models

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.tshootflow.interfaces.TShootComponent

/**
 * One screen of a troubleshooting flow, keyed by its id ([nextPageId], an R.id.ts_flow_* value).
 * A screen without [registers] asks the user through [positiveDest] and [negativeDest], or moves
 * on through [neutralDest]. A screen with registers has them read from the unit; the register
 * check components then show the values and [onRegisterEvaluationListener] picks [neutralDest].
 *
 * The flow data sets these both as properties and through the set functions.
 */
class TShootFlowModel(nextPageId: Int) {
    val resId: Int = nextPageId

    @set:JvmName("assignRegisters")
    var registers: MutableList<RegGeneric> = mutableListOf()

    @set:JvmName("assignComponents")
    var components: List<TShootComponent> = listOf()

    @set:JvmName("assignPositiveDest")
    var positiveDest: TShootFlowNextDest? = null

    @set:JvmName("assignNegativeDest")
    var negativeDest: TShootFlowNextDest? = null

    @set:JvmName("assignNeutralDest")
    var neutralDest: TShootFlowNextDest? = null

    @set:JvmName("assignOnRegisterEvaluationListener")
    var onRegisterEvaluationListener: ((AbcRegisters) -> Unit)? = null

    fun setRegisters(registers: MutableList<RegGeneric>) {
        this.registers = registers
    }

    fun setComponents(components: List<TShootComponent>) {
        this.components = components
    }

    fun setPositiveDest(positiveDest: TShootFlowNextDest) {
        this.positiveDest = positiveDest
    }

    fun setNegativeDest(negativeDest: TShootFlowNextDest) {
        this.negativeDest = negativeDest
    }

    fun setNeutralDest(neutralDest: TShootFlowNextDest) {
        this.neutralDest = neutralDest
    }

    fun setOnRegisterEvaluationListener(listener: (AbcRegisters) -> Unit) {
        onRegisterEvaluationListener = listener
    }
}
