/*
 * Stores charge-assist progress in the preferences file named activeChargeAssistProgress, so the
 * step, the countdown and the latest readings outlast the process.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import splitties.preferences.Preferences

object ActiveChargeAssistProgress: Preferences("activeChargeAssistProgress") {
    /**
     * Each numeric default of -1 is what is read back when nothing has been stored yet.
     */
    var lastUpdateTime by longPref("lastUpdateTime", -1)
    var currentStep by stringPref("currentStep", "")
    var secondsRemaining by intPref("secondsRemaining", -1)
    /**
     * The stored key is enteringWaterTemp, not the property name.
     */
    var currentEnteringWaterTemp by floatPref("enteringWaterTemp", -1f)
    var currentSubcooling by floatPref("currentSubcooling", -1f)
    var currentSuperheat by floatPref("currentSuperheat", -1f)
    var isVariableSpeedUnit by boolPref("isVariableSpeedUnit", false)
}
