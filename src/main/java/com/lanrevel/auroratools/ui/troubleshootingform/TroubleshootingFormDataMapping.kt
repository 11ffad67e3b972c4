/*
 * Builds the printable pieces of a troubleshooting form: for each field it reads live register
 * values from regVals and unit facts from abc, turns them into display text, and pairs that text
 * with a pixel position, a Paint and a string key in a PointInfo. Most getters choose among three
 * layouts: water-to-water without EVP, EVP, or the default layout. getBaseImageResource picks the
 * background drawable with the same three-way split plus the operating mode, so positions and
 * image always follow the same unit flags. The three Paint objects are built once per instance and
 * handed to every PointInfo the getters create. Nothing is cached, so every getter call reads its
 * registers again.
 */
package com.lanrevel.auroratools.ui.troubleshootingform

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.extensions.toPx

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * abc supplies the model and serial strings and the unit-type flags (is7SeriesUnit,
 * isWaterToWaterUnit, isEvpUnit). regVals supplies every measured value. The instance itself holds
 * no state except the three paints.
 */
class TroubleshootingFormDataMapping(val abc: Abc, private val regVals: AbcRegisters) {

    /**
     * Property initializers run in declaration order, but these only call private factory
     * functions that touch no other field, so their order among themselves does not matter.
     */
    private val headerPaint = headerPaint()
    private val pointPaint = getGeneralValuesPaint()
    /**
     * Centered paint is used for values whose Coords mark the middle of the text rather than its
     * left edge.
     */
    private val pointPaintCenter = getGeneralValuesPaint(Paint.Align.CENTER)

    /**
     * Header text is bold, black and anti-aliased, with a size of 20 passed through toPx. It is
     * shared by the model, serial and date/time lines.
     */
    private fun headerPaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            textSize = 20.toPx()
            color = Color.BLACK
            textAlign = Paint.Align.LEFT
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    /**
     * Same styling as the header paint but with size 15, and an alignment chosen by the caller;
     * LEFT by default.
     */
    private fun getGeneralValuesPaint(getAlignment: Paint.Align = Paint.Align.LEFT): Paint {
        return Paint().apply {
            isAntiAlias = true
            textSize = 15.toPx()
            color = Color.BLACK
            textAlign = getAlignment
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    fun getModelNumber() =
        PointInfo(abc.modelNumber, Coords(16, 28), headerPaint, "modelNumber")

    fun getSerialNumber() =
        PointInfo(abc.serialNumber, Coords(16, 52), headerPaint, "serialNumber")

    /**
     * Builds the text from two formatters in the device default locale: an abbreviated month, a
     * two-digit day and a four-digit year, then " @ ", then a 12-hour clock time with seconds and
     * an AM/PM marker. Each formatter formats its own new Date().
     */
    fun getDateTime() = PointInfo(
        SimpleDateFormat(
            "MMM dd, yyyy",
            Locale.getDefault()
        ).format(Date()) + " @ " + SimpleDateFormat("h:mm:ss aaa", Locale.getDefault()).format(
            Date()
        ),
        Coords(16, 75),
        headerPaint,
        "dateTime"
    )

    /**
     * Turns the numeric mode register into a label. For 7-series units, modes 2/3 and 5/6 show the
     * compressor speed in place of the stage. Example: operation 3 gives "Cool Spd " plus the
     * speed register's toString() on a 7-series unit, and "Cool Stg 2" on any other unit.
     */
    fun getStatusMode(): PointInfo {
        val operation = regVals.ModeOfOperation().value()
        // The speed string is read on every call, even for modes that do not use it. It comes from
        // the register's toString(), not from value(), so its format depends on that register
        // class.
        val speed = regVals.VspControlCompSpeedActual().toString()
        val text = when (operation) {
            0 -> "Standby"
            1 -> "Fan Only"
            2 -> if (abc.is7SeriesUnit) "Cool Spd $speed" else "Cool Stg 1"
            3 -> if (abc.is7SeriesUnit) "Cool Spd $speed" else "Cool Stg 2"
            4 -> "Hot Gas Reheat"
            5 -> if (abc.is7SeriesUnit) "Heat Spd $speed" else "Heat Stg 1"
            6 -> if (abc.is7SeriesUnit) "Heat Spd $speed" else "Heat Stg 2"
            7 -> "Emergency Heat"
            8 -> "Auxiliary Heat"
            9 -> "Operation Lockout"
            10 -> "Invalid"
            else -> {
                Timber.e("Unable to determine value for modeOfOperation=$operation")
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Unable to determine value for modeOfOperation=$operation"))
                "Unknown"
            }
        }

        // The water-to-water branch requires that the unit is not EVP, and the EVP branch is
        // checked second. So a unit with both flags set uses the EVP position, and only units with
        // neither flag fall to the default.
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(452, 164)
        else if (abc.isEvpUnit) Coords(444, 94)
        else Coords(451, 165)
        return PointInfo(text, coords, pointPaint, "statusMode")
    }

    fun getStatusFault(): PointInfo {
        // The fault code is compared as a string. "0" shows "N/A", and any other code is shown
        // with an "E" prefix, so a code of 12 shows "E12".
        val faultCode = regVals.LockoutStatus().FaultCode().value().toString()
        val faultText = if (faultCode == "0") "N/A" else "E$faultCode"
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(452, 184)
        else if (abc.isEvpUnit) Coords(444, 118)
        else Coords(451, 185)
        return PointInfo(faultText, coords, pointPaint, "statusFault")
    }

    /**
     * Y1, Y2, O, G and W thermostat inputs are rendered with toBooleanString and stacked in one
     * column. Y positions step by 24 pixels in the water-to-water and default layouts; the EVP
     * column steps by 24 except 22 between O and G and between G and W.
     */
    fun getY1State(): PointInfo {
        val state = regVals.AuroraInputs().Y1HeatCoolStage1().toBooleanString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(58, 516)
        else if (abc.isEvpUnit) Coords(60, 500)
        else Coords(57, 517)
        return PointInfo(state, coords, pointPaint, "y1State")
    }

    fun getY2State(): PointInfo {
        val state = regVals.AuroraInputs().Y2HeatCoolStage2().toBooleanString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(58, 540)
        else if (abc.isEvpUnit) Coords(60, 524)
        else Coords(57, 541)
        return PointInfo(state, coords, pointPaint, "y2State")
    }

    fun getOState(): PointInfo {
        val state = regVals.AuroraInputs().OReversingValve().toBooleanString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(58, 564)
        else if (abc.isEvpUnit) Coords(60, 548)
        else Coords(57, 565)
        return PointInfo(state, coords, pointPaint, "oState")
    }

    fun getGState(): PointInfo {
        val state = regVals.AuroraInputs().GFan().toBooleanString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(58, 588)
        else if (abc.isEvpUnit) Coords(60, 570)
        else Coords(57, 589)
        return PointInfo(state, coords, pointPaint, "gState")
    }

    fun getWState(): PointInfo {
        val state =
            regVals.AuroraInputs().WHeatStage3orEmergencyHeat().toBooleanString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(58, 612)
        else if (abc.isEvpUnit) Coords(60, 594)
        else Coords(57, 613)
        return PointInfo(state, coords, pointPaint, "wState")
    }

    /**
     * Uses one fixed position for every unit type. The airflow level value goes through toInt()
     * before it becomes text.
     */
    fun getW2aFanSpeed() =
        PointInfo(
            regVals.AirflowCurrentSpeedLevel().value().toInt().toString(),
            Coords(210, 517),
            pointPaint,
            "w2aFanSpeed"
        )

    /**
     * Reads GenTStatRoomTemp, the same register used for the entering-air temperature, with one
     * decimal (72.46 gives "72.5"). EVP and default units share one position. String.format
     * without a Locale uses the default locale, so the decimal separator may be a comma.
     */
    fun getW2wTankTemp(): PointInfo {
        val text = String.format("%.1f", regVals.GenTStatRoomTemp().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(211, 516)
        else Coords(247, 500)
        return PointInfo(text, coords, pointPaint, "w2wTankTemp")
    }

    fun getCompressorSpeed(): PointInfo {
        // toInt() on the speed value keeps only the integer part, so 3450.9 would print "3450".
        val text = regVals.VspControlCompSpeedActual().value().toInt().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(211, 540)
        else if (abc.isEvpUnit) Coords(247, 524)
        else Coords(210, 541)
        return PointInfo(text, coords, pointPaint, "compressorSpeed")
    }

    /**
     * Text for the loop pump relay output comes from that output bit's toText().
     */
    fun getPumpOutput(): PointInfo {
        val text = regVals.DigitalOutputs().K5InternalExternalLoopPumpOutput().toText()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(211, 564)
        else if (abc.isEvpUnit) Coords(247, 548)
        else Coords(210, 565)
        return PointInfo(text, coords, pointPaint, "pumpOutput")
    }

    fun getPumpPwmPercent(): PointInfo {
        val text = regVals.VarSpdPumpSpeedPercentOutput().value().toInt().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(211, 588)
        else if (abc.isEvpUnit) Coords(247, 570)
        else Coords(210, 589)
        return PointInfo(text, coords, pointPaint, "pumpPwmPercent")
    }

    fun getAuxState(): PointInfo {
        val state = regVals.AuroraOutputs().Eh2ElectricHeat2().toBooleanString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(211, 612)
        else if (abc.isEvpUnit) Coords(247, 594)
        else Coords(210, 613)
        return PointInfo(state, coords, pointPaint, "auxState")
    }

    /**
     * Only the EVP layout gives this value a real position; both other layouts place it at
     * Coords(0, 0).
     */
    fun getViEevOpenPercent(): PointInfo {
        val text = regVals.Eev2OpeningPercent().value().toInt().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(0, 0)
        else if (abc.isEvpUnit) Coords(247, 620)
        else Coords(0, 0)
        return PointInfo(text, coords, pointPaint, "viEevOpenPercent")
    }

    /**
     * Entering-air temperature and humidity use fixed, centered positions whatever the unit type.
     */
    fun getW2aEnteringAirTemp(): PointInfo {
        val text = String.format("%.1f", regVals.GenTStatRoomTemp().value())
        return PointInfo(text, Coords(38, 230), pointPaintCenter, "w2aEnteringAirTemp")
    }

    /**
     * Only two layouts here: water-to-water without EVP, and everything else, EVP included. The
     * text is the outdoor-air register's toString().
     */
    fun getW2wEnteringLoadTemp() = PointInfo(
        regVals.GenTStatOutdoorAirTemp().toString(),
        if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(127, 452) else Coords(26, 326),
        pointPaintCenter,
        "w2aEnteringAirTemp"
    )

    fun getW2wLeavingLoadTemp(): PointInfo {
        return PointInfo(
            regVals.LeavingAirTemp().toString(),
            if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(279, 452) else Coords(26, 187),
            pointPaintCenter,
            "w2wLeavingLoadTemp"
        )
    }

    /**
     * The delta is only computed when both registers report isEnabled; otherwise "N/A". The result
     * is outdoor-air value minus leaving-air value, so 110.0 and 95.5 give "14.5". A warmer
     * leaving value gives a negative number.
     */
    fun getW2wLeavingLoadTempDt(): PointInfo {
        val text =
            if (regVals.GenTStatOutdoorAirTemp().isEnabled && regVals.LeavingAirTemp().isEnabled) {
                String.format(
                    "%.1f",
                    regVals.GenTStatOutdoorAirTemp()
                        .value() - regVals.LeavingAirTemp().value()
                )
            } else "N/A"
        return PointInfo(
            text,
            if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(198, 452) else Coords(26, 253),
            pointPaintCenter,
            "w2aLeavingAirTempDt"
        )
    }

    fun getW2aEnteringAirHumidity(): PointInfo {
        val text = String.format("%.1f", regVals.GenTStatRelativeHumidity().value())
        return PointInfo(text, Coords(38, 278), pointPaintCenter, "w2aEnteringAirHumidity")
    }

    fun getW2aLeavingAirTemp(): PointInfo {
        val text = regVals.LeavingAirTemp().toString()
        return PointInfo(text, Coords(222, 230), pointPaintCenter, "w2aLeavingAirTemp")
    }

    /**
     * Room temperature minus leaving-air temperature, one decimal. The guard checks only that
     * LeavingAirTemp is enabled. Example: 72.0 and 55.0 give "17.0", while 70.0 and 95.0 give
     * "-25.0".
     */
    fun getW2aLeavingAirTempDt(): PointInfo {
        val text = if (regVals.LeavingAirTemp().isEnabled) {
            String.format(
                "%.1f",
                regVals.GenTStatRoomTemp().value() - regVals.LeavingAirTemp().value()
            )
        } else "N/A"
        return PointInfo(text, Coords(222, 278), pointPaintCenter, "w2aLeavingAirTempDt")
    }

    /**
     * Discharge temperature, discharge pressure and the first saturation temperature share one
     * column 42 pixels apart. The water-to-water and default positions differ by one pixel in x
     * and y.
     */
    fun getDischargeTemp(): PointInfo {
        val text = regVals.DischargeTemp().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(859, 135)
        else if (abc.isEvpUnit) Coords(909, 41)
        else Coords(858, 136)
        return PointInfo(text, coords, pointPaintCenter, "dischargeTemp")
    }

    fun getDischargePressure(): PointInfo {
        val text = regVals.DischargePressure().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(859, 177)
        else if (abc.isEvpUnit) Coords(909, 78)
        else Coords(858, 178)
        return PointInfo(text, coords, pointPaintCenter, "dischargePressure")
    }

    fun getSaturationTemp1(): PointInfo {
        val text = regVals.CondenserTemp().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(859, 219)
        else if (abc.isEvpUnit) Coords(909, 115)
        else Coords(858, 220)
        return PointInfo(text, coords, pointPaintCenter, "saturationTemp1")
    }

    /**
     * Suction temperature, suction pressure and the second saturation temperature form a second
     * column with the same 42-pixel spacing. The EVP layout puts this column on the other side of
     * the image (x 360).
     */
    fun getSuctionLineTemp(): PointInfo {
        val text = regVals.SuctionLineTemp().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(840, 354)
        else if (abc.isEvpUnit) Coords(360, 381)
        else Coords(839, 355)
        return PointInfo(text, coords, pointPaintCenter, "suctionLineTemp")
    }

    fun getSuctionPressure(): PointInfo {
        val text = regVals.SuctionPressure().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(840, 396)
        else if (abc.isEvpUnit) Coords(360, 423)
        else Coords(839, 397)
        return PointInfo(text, coords, pointPaintCenter, "suctionPressure")
    }

    fun getSaturationTemp2(): PointInfo {
        val text = regVals.EvaporatorTemp().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(840, 438)
        else if (abc.isEvpUnit) Coords(360, 465)
        else Coords(839, 439)
        return PointInfo(text, coords, pointPaintCenter, "saturationTemp2")
    }

    /**
     * Superheat and subcooling are formatted from value() with one decimal, unlike the
     * neighbouring readings, which use the register's toString().
     */
    fun getSuperheat(): PointInfo {
        val text = String.format("%.1f", regVals.Superheat().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(740, 385)
        else if (abc.isEvpUnit) Coords(360, 507)
        else Coords(739, 386)
        return PointInfo(text, coords, pointPaintCenter, "superheat")
    }

    fun getSubcooling(): PointInfo {
        val text = String.format("%.1f", regVals.ScHtgClgSubcooling().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(740, 434)
        else if (abc.isEvpUnit) Coords(909, 152)
        else Coords(739, 435)
        return PointInfo(text, coords, pointPaintCenter, "subcooling")
    }

    /**
     * Currents are left-aligned with pointPaint and shown with one decimal. The four rows are 24
     * pixels apart in every layout.
     */
    fun getFanLoadPumpCurrent(): PointInfo {
        val text = String.format("%.1f", regVals.BlowerCurrent().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(784, 540)
        else if (abc.isEvpUnit) Coords(828, 554)
        else Coords(756, 541)
        return PointInfo(text, coords, pointPaint, "fanLoadPumpCurrent")
    }

    fun getCompressor1Current(): PointInfo {
        val text = String.format("%.1f", regVals.Compressor1Current().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(784, 564)
        else if (abc.isEvpUnit) Coords(828, 578)
        else Coords(756, 565)
        return PointInfo(text, coords, pointPaint, "compressor1Current")
    }

    fun getCompressor2Current(): PointInfo {
        val text = String.format("%.1f", regVals.Compressor2Current().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(784, 588)
        else if (abc.isEvpUnit) Coords(828, 602)
        else Coords(756, 589)
        return PointInfo(text, coords, pointPaint, "compressor2Current")
    }

    fun getAuxiliaryCurrent(): PointInfo {
        val text = String.format("%.1f", regVals.AuxiliaryCurrent().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(784, 612)
        else if (abc.isEvpUnit) Coords(828, 626)
        else Coords(756, 613)
        return PointInfo(text, coords, pointPaint, "auxiliaryCurrent")
    }

    /**
     * Power readings go through toInt() and are left-aligned in a column to the right of the
     * currents, on the same row spacing.
     */
    fun getFanLoadPumpPower(): PointInfo {
        val text = regVals.BlowerPower().value().toInt().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(951, 540)
        else if (abc.isEvpUnit) Coords(954, 552)
        else Coords(914, 541)
        return PointInfo(text, coords, pointPaint, "fanLoadPumpPower")
    }

    fun getCompressorPower(): PointInfo {
        val text = regVals.CompressorPower().value().toInt().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(951, 564)
        else if (abc.isEvpUnit) Coords(954, 576)
        else Coords(914, 565)
        return PointInfo(text, coords, pointPaint, "compressorPower")
    }

    fun getAuxiliaryPower(): PointInfo {
        val text = regVals.AuxiliaryPower().value().toInt().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(951, 588)
        else if (abc.isEvpUnit) Coords(954, 600)
        else Coords(914, 589)
        return PointInfo(text, coords, pointPaint, "auxiliaryPower")
    }

    fun getLoopPumpPower(): PointInfo {
        val text = regVals.LoopPumpPower().value().toInt().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(951, 612)
        else if (abc.isEvpUnit) Coords(954, 624)
        else Coords(914, 613)
        return PointInfo(text, coords, pointPaint, "loopPumpPower")
    }

    /**
     * Entering and leaving water-source temperatures sit on one row, with their delta placed
     * between them by getEwstLwstDt.
     */
    fun getEnteringWaterSourceTemp(): PointInfo {
        val text = regVals.EnteringWaterTemp().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(443, 571)
        else if (abc.isEvpUnit) Coords(563, 462)
        else Coords(442, 572)
        return PointInfo(text, coords, pointPaintCenter, "enteringWaterSourceTemp")
    }

    fun getLeavingWaterSourceTemp(): PointInfo {
        val text = regVals.LeavingWaterTemp().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(595, 571)
        else if (abc.isEvpUnit) Coords(720, 462)
        else Coords(594, 572)
        return PointInfo(text, coords, pointPaintCenter, "enteringWaterSourceTemp")
    }

    /**
     * Entering minus leaving, one decimal, computed only when both water registers are enabled;
     * otherwise "N/A". Example: 45.0 and 40.2 give "4.8". A leaving value above the entering one
     * yields a negative delta.
     */
    fun getEwstLwstDt(): PointInfo {
        val enteringWaterSourceTemp = regVals.EnteringWaterTemp()
        val leavingWaterSourceTemp = regVals.LeavingWaterTemp()
        val deltaT =
            if (enteringWaterSourceTemp.isEnabled && leavingWaterSourceTemp.isEnabled) {
                String.format(
                    "%.1f",
                    enteringWaterSourceTemp.value() - leavingWaterSourceTemp.value()
                )
            } else "N/A"
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(516, 571)
        else if (abc.isEvpUnit) Coords(642, 462)
        else Coords(515, 572)
        return PointInfo(deltaT, coords, pointPaintCenter, "ewstLwstDt")
    }

    fun getWaterFlowRate(): PointInfo {
        val text = String.format("%.1f", regVals.WaterFlowRate().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(443, 610)
        else if (abc.isEvpUnit) Coords(563, 507)
        else Coords(442, 611)
        return PointInfo(text, coords, pointPaintCenter, "waterFlowRate")
    }

    fun getHeatOfExtractionRejection(): PointInfo {
        // This is the only value formatted with three decimals, so 12.34567 prints "12.346".
        val text = String.format("%.3f", regVals.HeatOfExtractionRejection().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(595, 610)
        else if (abc.isEvpUnit) Coords(720, 507)
        else Coords(594, 611)
        return PointInfo(text, coords, pointPaintCenter, "he/hr")
    }

    /**
     * Heating liquid-line text comes from the register's toString(). The cooling liquid-line value
     * below is read from CoaxTemp and formatted to one decimal.
     */
    fun getHeatingLiquidLineTemp(): PointInfo {
        val text = regVals.HeatingLiquidLineTemp().toString()
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(172, 374)
        else if (abc.isEvpUnit) Coords(456, 396)
        else Coords(134, 425)
        return PointInfo(text, coords, pointPaintCenter, "heatingLLTemp")
    }

    fun getCoolingLiquidLineTemp(): PointInfo {
        val text = String.format("%.1f", regVals.CoaxTemp().value())
        val coords = if (abc.isWaterToWaterUnit && !abc.isEvpUnit) Coords(352, 435)
        else if (abc.isEvpUnit) Coords(521, 396)
        else Coords(284, 425)
        return PointInfo(text, coords, pointPaintCenter, "coolingLLTemp")
    }

    /**
     * The mode checks run in order: standby, then cooling, then heating, so a mode matching more
     * than one test takes the first match. Within each mode the drawable follows the same
     * unit-type precedence as the coordinates.
     */
    fun getBaseImageResource(): Int {
        val operation = regVals.ModeOfOperation()
        return when {
            operation.isStandby() -> {
                val image =
                    if (abc.isWaterToWaterUnit && !abc.isEvpUnit) R.drawable.img_troubleshooting_w2w_standby
                    else if (abc.isEvpUnit) R.drawable.img_troubleshooting_optiheat_standby
                    else R.drawable.img_troubleshooting_w2a_standby
                image
            }

            operation.isCooling() -> {
                val image =
                    if (abc.isWaterToWaterUnit && !abc.isEvpUnit) R.drawable.img_troubleshooting_w2w_cooling
                    else if (abc.isEvpUnit) R.drawable.img_troubleshooting_optiheat_cooling
                    else R.drawable.img_troubleshooting_w2a_cooling
                image
            }

            operation.isHeating() -> {
                val image =
                    if (abc.isWaterToWaterUnit && !abc.isEvpUnit) R.drawable.img_troubleshooting_w2w_heating
                    else if (abc.isEvpUnit) R.drawable.img_troubleshooting_optiheat_heating
                    else R.drawable.img_troubleshooting_w2a_heating
                image
            }

            else -> {
                Timber.e("Unable to determine baseImageResource for modeOfOperation=$operation")
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Unable to determine baseImageResource for modeOfOperation=$operation"))
                R.drawable.img_troubleshooting_w2a_standby
            }
        }
    }
}
