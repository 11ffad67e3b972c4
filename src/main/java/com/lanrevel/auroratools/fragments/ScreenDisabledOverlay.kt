package com.lanrevel.auroratools.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.extensions.addScreenDisabledOverlay
import com.lanrevel.auroratools.extensions.removeScreenDisabledOverlay

/**
 * Disables a screen that needs a unit while there is none: on each [update] with the global unit
 * info and the connected [Abc] it covers [parentLayout] with an overlay that tells why, or takes
 * the overlay off, then calls the callbacks with (overlay shown, global unit info, abc).
 *
 * @param screenDisabledOnOff disable while no unit is connected; when false, a unit chosen by hand
 * (override) keeps the screen enabled.
 * @param disableSpinner hide the overlay's progress spinner.
 * @param disableUnitInfo hide the overlay's unit line (model and serial number).
 * @param showHelp show how to connect a unit.
 * @param showCode show the ID of the paired ACC.
 * @param screenDisabledOnError disable while the ACC answers but the unit's ABC does not.
 * @param pauseAutoRefreshEnabled [updateCallback] is not called while the overlay is shown.
 * @param getDataOnceEnabled [successCallback] is called once each time the screen turns enabled,
 * not on every update.
 * @param enableIfEnabledInstalled the screen is enabled only when the connected unit has a
 * communicating thermostat or IntelliZone 2 installed.
 * @param successCallback called on updates that leave the screen enabled.
 * @param updateCallback called on every update.
 */
class ScreenDisabledOverlay(
    private val parentLayout: ViewGroup,
    private val screenDisabledOnOff: Boolean = true,
    private val disableSpinner: Boolean = false,
    private val disableUnitInfo: Boolean = false,
    private val showHelp: Boolean = false,
    private val showCode: Boolean = false,
    private val screenDisabledOnError: Boolean = true,
    private val pauseAutoRefreshEnabled: Boolean = false,
    private val getDataOnceEnabled: Boolean = false,
    private val enableIfEnabledInstalled: Boolean = false,
    private val successCallback: ((Boolean, GlobalUnitInfoModel, Abc?) -> Unit)? = null,
    private val updateCallback: ((Boolean, GlobalUnitInfoModel, Abc?) -> Unit)? = null
) {
    /** Whether the overlay was shown by the last update; null before the first one. */
    private var isShown: Boolean? = null

    fun update(globalUnitInfo: GlobalUnitInfoModel, abc: Abc?) {
        val messageResId = getDisabledMessage(globalUnitInfo, abc)
        val wasShown = isShown
        val shown = messageResId != null
        isShown = shown

        if (messageResId != null) {
            showOverlay(parentLayout.context.getString(messageResId), globalUnitInfo)
        } else {
            parentLayout.removeScreenDisabledOverlay()
        }

        if (!shown && (!getDataOnceEnabled || wasShown != false)) {
            successCallback?.invoke(false, globalUnitInfo, abc)
        }
        if (!(shown && pauseAutoRefreshEnabled)) {
            updateCallback?.invoke(shown, globalUnitInfo, abc)
        }
    }

    /**
     * Why the screen is disabled, or null when it is enabled.
     */
    private fun getDisabledMessage(globalUnitInfo: GlobalUnitInfoModel, abc: Abc?): Int? = when {
        abc != null && globalUnitInfo.isUnitConnected() ->
            if (enableIfEnabledInstalled && !abc.devices.tst.isConnected && !abc.devices.iz2.isConnected)
                R.string.screen_disabled_no_tstat
            else null
        globalUnitInfo.isOverride && !globalUnitInfo.modelNumber.isNullOrBlank() ->
            if (screenDisabledOnOff) R.string.screen_disabled_unit_overridden else null
        globalUnitInfo.isAwlConnected ->
            if (screenDisabledOnError) R.string.screen_disabled_abc_not_connected else null
        else -> R.string.screen_disabled_not_connected
    }

    private fun showOverlay(message: String, globalUnitInfo: GlobalUnitInfoModel) {
        val overlay = parentLayout.addScreenDisabledOverlay(message)

        overlay.findViewById<View>(R.id.screenDisabledOverlayProgressBar).visibility =
            if (disableSpinner) View.GONE else View.VISIBLE

        overlay.findViewById<TextView>(R.id.screenDisabledOverlayUnitInfo).apply {
            val modelNumber = globalUnitInfo.modelNumber
            visibility = if (disableUnitInfo || modelNumber.isNullOrBlank()) View.GONE else View.VISIBLE
            text = context.getString(R.string.screen_disabled_unit_info, modelNumber, globalUnitInfo.serialNumber ?: "")
        }

        overlay.findViewById<TextView>(R.id.screenDisabledOverlayCode).apply {
            val accId = PrefUtils.getAidLinkIdUserView()
            visibility = if (showCode && accId != null) View.VISIBLE else View.GONE
            text = context.getString(R.string.screen_disabled_acc_id, accId)
        }

        overlay.findViewById<TextView>(R.id.screenDisabledOverlayHelp).visibility =
            if (showHelp) View.VISIBLE else View.GONE
    }
}
