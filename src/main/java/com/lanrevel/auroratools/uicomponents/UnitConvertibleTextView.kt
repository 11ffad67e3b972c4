/*
 * Shows thermal-system readings that arrive in imperial units (°F, PSI, gpm, Btuh) and converts
 * them to metric at each set call when PrefUtils.getUseImperialUnits() returns false. Each
 * quantity has String, Int, Float and Double setters. The Int and Float setters widen their value
 * to Double. The String setter either parses its text to Double or shows the raw text. Only the
 * Double setter converts the value, picks the unit label and formats through getFormattedString.
 * At inflation, initComponent reads the XML attributes and calls one of these setters;
 * decimalPlaces and displayUnits shape every formatted value after that.
 */
package com.lanrevel.auroratools.uicomponents

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.extensions.btuhToWh
import com.lanrevel.auroratools.extensions.degFAbsToDegCAbs
import com.lanrevel.auroratools.extensions.degFToDegC
import com.lanrevel.auroratools.extensions.gpmToLps
import com.lanrevel.auroratools.extensions.psiToKpa

/**
 * A text view for displaying thermal system data values, converted to display units as specified in
 * app settings.
 *
 * Use exactly one of the following methods to set the display value:
 * 1. Set the `android:text`, `app:textTemperature`, `app:textTemperatureAbs`, `app:textPressure`,
 * `app:textFlowRate` or `app:textHeHr` XML attribute. These are also used for the preview in
 * the layout designer.
 * 2. Call one of the `setValue` functions in Kotlin, where Value is appropriately either
 * Temperature, TemperatureAbs, Pressure, FlowRate or HeHr.
 */
class UnitConvertibleTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    /**
     * Layout inflation uses this two-argument form. AppCompatTextView has already handled the
     * standard attributes such as android:text by the time initComponent runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initComponent(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initComponent(attrs: AttributeSet?) {
        if (attrs != null) {
            // Handle incoming attributes
            val a = context.obtainStyledAttributes(attrs, R.styleable.UnitConvertibleTextView)
            // An absent attribute becomes an empty string, so every check below only needs
            // isNotBlank.
            val textSuper = a.getString(R.styleable.UnitConvertibleTextView_android_text).orEmpty()
            val textTemp = a.getString(R.styleable.UnitConvertibleTextView_textTemperature).orEmpty()
            val textTempAbs = a.getString(R.styleable.UnitConvertibleTextView_textTemperatureAbs).orEmpty()
            val textPressure = a.getString(R.styleable.UnitConvertibleTextView_textPressure).orEmpty()
            val textFlowRate = a.getString(R.styleable.UnitConvertibleTextView_textFlowRate).orEmpty()
            val textHeHr = a.getString(R.styleable.UnitConvertibleTextView_textHeHr).orEmpty()

            // These defaults are one decimal place and no unit suffix. They are read before any
            // setter below runs, so the first formatted text already uses them.
            decimalPlaces = a.getInteger(R.styleable.UnitConvertibleTextView_displayDecimalPlaces, 1)
            displayUnits = a.getBoolean(R.styleable.UnitConvertibleTextView_displayUnits, false)

            // Detect conflicting text attributes
            val textSources = listOf(textSuper, textTemp, textTempAbs, textPressure, textFlowRate, textHeHr)
            // More than one non-blank source throws during inflation. For example, android:text
            // plus app:textPressure gives a count of 2.
            if (textSources.count { source -> source.isNotBlank() } > 1) throw Exception("Conflicting XML attributes of android:text and" +
                    " app:textXXXXXXX in UnitConvertibleTextView. Use only one.")
            a.recycle()

            // Set the text, choosing one of the styled set methods
            when {
                // Setting android:text alone matches no branch, so the text TextView already set
                // from it stays as written, with no conversion.
                textTemp.isNotBlank() -> setTemperature(textTemp)
                textPressure.isNotBlank() -> setPressure(textPressure)
                textTempAbs.isNotBlank() -> setTemperatureAbs(textTempAbs)
                textFlowRate.isNotBlank() -> setFlowRate(textFlowRate)
                textHeHr.isNotBlank() -> setHeHr(textHeHr)
            }
        }
    }

    /** TRUE to display units suffix. */
    var displayUnits = false
        set(value) {
            // invalidate and requestLayout redraw and remeasure the view, but the current text
            // string is not rebuilt; the new flag shows up from the next set call.
            field = value
            invalidate()
            requestLayout()
        }

    /** Number of decimal places to display in measurements that contain numbers after the decimal. */
    var decimalPlaces = 1
        set(value) {
            // This is the N in the %.Nf pattern of getFormattedString; for example, 2 turns 72.456
            // into "72.46".
            field = value
            invalidate()
            requestLayout()
        }


    // Overloads to support various numeric types that might need to be set.


    fun setTemperature(tempF: String?) {
        // Null or blank input clears the text. Input that is not a number, such as "--", is shown
        // verbatim with no unit. Anything else is parsed and passed to the Double overload.
        when {
            tempF.isNullOrBlank() -> super.setText("")
            else -> {
                try {
                    setTemperature(tempF.toDouble())
                } catch (e: NumberFormatException) {
                    super.setText(tempF)
                }
            }
        }
    }

    /**
     * A null value stays null through ?. so the Double overload clears the text.
     */
    fun setTemperature(tempF: Int?) {
        setTemperature(tempF?.toDouble())
    }

    fun setTemperature(tempF: Float?) {
        setTemperature(tempF?.toDouble())
    }

    /**
     * The input is taken as °F. For example, with metric selected, decimalPlaces 1 and
     * displayUnits true, the value goes through degFToDegC and is shown as one decimal place
     * followed by " °C".
     */
    fun setTemperature(tempF: Double?) {
        when {
            tempF == null -> super.setText("")
            else -> {
                // The unit preference is read on each call, so a changed setting applies only to
                // values set after the change.
                val useImperial = PrefUtils.getUseImperialUnits()
                val value = if (useImperial) tempF else degFToDegC(tempF)
                val unit = if (useImperial) "°F" else "°C"
                super.setText(getFormattedString(value, unit))
            }
        }
    }

    /**
     * The String overload handles blank, non-numeric and numeric input the same way as the String
     * setTemperature.
     */
    fun setTemperatureAbs(tempFAbs: String?) {
        when {
            tempFAbs.isNullOrBlank() -> super.setText("")
            else -> {
                try {
                    setTemperatureAbs(tempFAbs.toDouble())
                } catch (e: NumberFormatException) {
                    super.setText(tempFAbs)
                }
            }
        }
    }

    fun setTemperatureAbs(tempFAbs: Int?) {
        setTemperatureAbs(tempFAbs?.toDouble())
    }

    fun setTemperatureAbs(tempFAbs: Float?) {
        setTemperatureAbs(tempFAbs?.toDouble())
    }

    /**
     * Works like setTemperature(Double?), but converts through degFAbsToDegCAbs instead; the
     * labels are still °F or °C.
     */
    fun setTemperatureAbs(tempFAbs: Double?) {
        when {
            tempFAbs == null -> super.setText("")
            else -> {
                val useImperial = PrefUtils.getUseImperialUnits()
                val value = if (useImperial) tempFAbs else degFAbsToDegCAbs(tempFAbs)
                val unit = if (useImperial) "°F" else "°C"
                super.setText(getFormattedString(value, unit))
            }
        }
    }

    /**
     * A null, blank or unparsable string is handled as in setTemperature(String?).
     */
    fun setPressure(pressurePsi: String?) {
        when {
            pressurePsi.isNullOrBlank() -> super.setText("")
            else -> {
                try {
                    setPressure(pressurePsi.toDouble())
                } catch (e: NumberFormatException) {
                    super.setText(pressurePsi)
                }
            }
        }
    }

    fun setPressure(pressurePsi: Int?) {
        setPressure(pressurePsi?.toDouble())
    }

    fun setPressure(pressurePsi: Float?) {
        setPressure(pressurePsi?.toDouble())
    }

    /**
     * The input is PSI. It is converted with psiToKpa when metric is selected and labelled PSI or
     * kPa.
     */
    fun setPressure(pressurePsi: Double?) {
        when {
            pressurePsi == null -> super.setText("")
            else -> {
                val useImperial = PrefUtils.getUseImperialUnits()
                val value = if (useImperial) pressurePsi else psiToKpa(pressurePsi)
                val unit = if (useImperial) "PSI" else "kPa"
                super.setText(getFormattedString(value, unit))
            }
        }
    }

    fun setFlowRate(flowRateGpm: String?) {
        when {
            flowRateGpm.isNullOrBlank() -> super.setText("")
            else -> {
                try {
                    setFlowRate(flowRateGpm.toDouble())
                } catch (e: NumberFormatException) {
                    super.setText(flowRateGpm)
                }
            }
        }
    }

    fun setFlowRate(flowRateGpm: Int?) {
        setFlowRate(flowRateGpm?.toDouble())
    }

    fun setFlowRate(flowRateGpm: Float?) {
        setFlowRate(flowRateGpm?.toDouble())
    }

    /**
     * The input is gpm. It is converted with gpmToLps when metric is selected and labelled gpm or
     * lps.
     */
    fun setFlowRate(flowRateGpm: Double?) {
        when {
            flowRateGpm == null -> super.setText("")
            else -> {
                val useImperial = PrefUtils.getUseImperialUnits()
                val value = if (useImperial) flowRateGpm else gpmToLps(flowRateGpm)
                val units = if (useImperial) "gpm" else "lps"
                super.setText(getFormattedString(value, units))
            }
        }
    }

    fun setHeHr(heHrBtuh: String?) {
        when {
            heHrBtuh.isNullOrBlank() -> super.setText("")
            else -> {
                try {
                    setHeHr(heHrBtuh.toDouble())
                } catch (e: NumberFormatException) {
                    super.setText(heHrBtuh)
                }
            }
        }
    }

    fun setHeHr(heHrBtuh: Int?) {
        setHeHr(heHrBtuh?.toDouble())
    }

    fun setHeHr(heHrBtuh: Float?) {
        setHeHr(heHrBtuh?.toDouble())
    }

    /**
     * The input is Btuh. It is converted with btuhToWh when metric is selected and labelled Btuh
     * or Wh.
     */
    fun setHeHr(heHrBtuh: Double?) {
        when {
            heHrBtuh == null -> super.setText("")
            else -> {
                val useImperial = PrefUtils.getUseImperialUnits()
                val value = if (useImperial) heHrBtuh else btuhToWh(heHrBtuh)
                val units = if (useImperial) "Btuh" else "Wh"
                super.setText(getFormattedString(value, units))
            }
        }
    }

    /**
     * String.format uses the default locale here, so the decimal separator follows the device. For
     * example, decimalPlaces 1 with 12.345 and PSI gives "12.3 PSI" when displayUnits is true, and
     * "12.3" when it is false.
     */
    private fun getFormattedString(dataValue: Double, unitsLabel: String): String {
        val numOnly = "%.${decimalPlaces}f".format(dataValue)
        return numOnly + if (displayUnits) " $unitsLabel" else ""
    }
}
