/*
 * Sets up the ECM blower speed screen with up to four spinners whose registers depend on the unit
 * series. 5- and 7-series units use the Airflow level registers and also get an Aux Heat spinner;
 * other units use the Blower speed registers and have no Aux Heat spinner. The validate listener
 * checks that speeds do not drop from low compressor to high compressor to aux heat, and it
 * returns an error string id for the first rule that fails.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

class EcmSpeedSetup : ConfigScreenModel() {
    override val title = "ECM Setup"
    override val reqSrcTag = ReqSrcTag.AdTlEcmSpeedSetup

    /**
     * These spinners are declared above components because properties initialize top to bottom; if
     * they were declared below it, they would still be null when buildList runs and only the video
     * would be listed.
     */
    private val blowerOnlyComponent = (abc?.let {
        if (abc.is7SeriesUnit || abc.is5SeriesUnit) {
            reg.AirflowBlowerOnlySpeedLevel()
        } else {
            reg.BlowerLowSpeed()
        }
    })?.let {
        ConfigSpinnerComponent("Blower Only", it)
    }

    private val compressorLowComponent = (abc?.let {
        if (abc.is7SeriesUnit || abc.is5SeriesUnit) {
            reg.AirflowLowSpeedLevel()
        } else {
            reg.BlowerMediumSpeed()
        }
    })?.let {
        ConfigSpinnerComponent("Low Compressor", it)
    }

    private val compressorHighComponent = (abc?.let {
        if (abc.is7SeriesUnit || abc.is5SeriesUnit) {
            reg.AirflowHighSpeedLevel()
        } else {
            reg.BlowerHighSpeed()
        }
    })?.let {
        ConfigSpinnerComponent("High Compressor", it)
    }

    /**
     * For units outside the 5 and 7 series the inner let yields null, so auxHeatComponent stays
     * null and the aux check is skipped.
     */
    private val auxHeatComponent = (abc?.let {
        if (abc.is7SeriesUnit || abc.is5SeriesUnit) {
            reg.AirflowEhBlowerSpeedLevel()
        } else {
            null
        }
    })?.let {
        ConfigSpinnerComponent("Aux Heat", it)
    }

    override val components: List<ConfigComponent> = buildList {
        abc?.also {
            add(ConfigVideoComponent("", TechTipVideosData.getVideoByWfiId("0108")))
            blowerOnlyComponent?.also { add(it) }
            compressorLowComponent?.also { add(it) }
            compressorHighComponent?.also { add(it) }
            auxHeatComponent?.also { add(it) }
        }
    }

    init {
        // Aux is tested before high/low, so when both rules fail only the aux error id is
        // returned; null means the inputs pass.
        onValidateInputsListener = {
            when {
                !auxHighInputsValid -> R.string.error_ecm_speed_aux_high_sub
                !highLowInputsValid -> R.string.error_ecm_speed_high_low_sub
                else -> null
            }
        }
    }

    /**
     * Uses the edited value and falls back to the value as read, so an untouched spinner still
     * takes part in validation.
     */
    private fun getAuxHeatSpeed(): String? {
        return auxHeatComponent?.let {
            it.currentValue ?: it.originalValue
        }
    }

    private fun getCompHighSpeed(): String? {
        return compressorHighComponent?.let {
            it.currentValue ?: it.originalValue
        }
    }

    private fun getCompLowSpeed(): String? {
        return compressorLowComponent?.let {
            it.currentValue ?: it.originalValue
        }
    }

    // Aux heat speed may not be lower than the high compressor speed
    private val auxHighInputsValid: Boolean
        get() {
            if (auxHeatComponent == null) {
                return true
            }
            var invalid = false
            // If either value is null or not a number, the comparison is skipped and the inputs
            // count as valid. For example, high "60" with aux "55" is invalid, while aux "60"
            // passes because equal speeds are allowed.
            getCompHighSpeed()?.also { compHigh ->
                getAuxHeatSpeed()?.also { auxHigh ->
                    if (compHigh.toDoubleOrNull() != null
                            && auxHigh.toDoubleOrNull() != null
                            && auxHigh.toDouble() < compHigh.toDouble()) {
                        invalid = true
                    }
                }
            }
            return !invalid
        }

    // High compressor speed may not be lower than the low compressor speed
    private val highLowInputsValid: Boolean
        get() {
            var invalid = false
            // For example, low "70" with high "65" fails, and high "70" passes.
            getCompLowSpeed()?.also { compLow ->
                getCompHighSpeed()?.also { compHigh ->
                    if (compLow.toDoubleOrNull() != null
                        && compHigh.toDoubleOrNull() != null
                        && compHigh.toDouble() < compLow.toDouble()) {
                        invalid = true
                    }
                }
            }
            return !invalid
        }
}
