/*
 * Runs the Active Charge Assist screen. It starts, repeats, continues and stops a background
 * service run, and shows that run's progress from LiveData streams. Register readings feed two
 * pressure gauges and the temperature fields, goal data fills the target ranges and timer, and
 * charge data fills the total and additional charge. Each evaluation state wipes the bottom sheet
 * and rebuilds its title, instructions and buttons; those buttons send intents to
 * ActiveChargeAssistService or a stop broadcast to ActiveChargeAssistStopReceiver. Start goes
 * through a background-location check generated by PermissionsDispatcher, and an overlay blocks
 * the screen when the connected unit lacks support.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.github.anastr.speedviewlib.ImageSpeedometer
import com.github.anastr.speedviewlib.components.indicators.ImageIndicator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrevel.auroratools.BuildConfig
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.lanrevel.auroratools.data.UnitInfoData
import com.lanrevel.auroratools.extensions.addScreenDisabledOverlay
import com.lanrevel.auroratools.extensions.toPx
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay
import com.lanrevel.auroratools.receivers.ActiveChargeAssistStopReceiver
import com.lanrevel.auroratools.ui.chargeassist.ChargeAssistViewModel
import com.lanrevel.auroratools.ui.chargeassist.setChargeData
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView
import com.zhuinden.livedatacombinetuplekt.combineTuple
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import splitties.init.appCtx
import splitties.intents.intent
import splitties.resources.color
import splitties.toast.longToast
import timber.log.Timber

@SuppressLint("UnsafeCallOnNullableType")
@RuntimePermissions
class ActiveChargeAssistFragment : Fragment() {

    /**
     * Activity-scoped and shared with the host activity; its global unit info and unit info drive
     * the unsupported-unit overlay.
     */
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It owns the evaluation, goal, register, help and share-log streams,
     * plus exitProcess.
     */
    private val viewModel: ActiveChargeAssistViewModel by viewModels()
    /**
     * Activity-scoped rather than recreated with this fragment; supplies chargeData and the
     * showUnitsLbs choice.
     */
    private val chargeAssistViewModel: ChargeAssistViewModel by activityViewModels() //Charge Assist State

    /**
     * Assigned in setupBottomSheet. showBottomSheet and onDestroyView throw
     * UninitializedPropertyAccessException if they run before that assignment.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Keeps the expand toggle in step with the sheet when the user drags it. Setting isChecked to
     * the value it already holds does not fire the toggle's listener again, so the loop toggle,
     * sheet state, callback, toggle stops after one round.
     */
    private val bottomSheetCallback = object: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the settled expanded and collapsed states touch the toggle; dragging, settling
            // and any other state leave it as it is.
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    requireView().findViewById<ToggleButton>(R.id.acAssistSheetExpandToggle).isChecked = true
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    requireView().findViewById<ToggleButton>(R.id.acAssistSheetExpandToggle).isChecked = false
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val layout = requireView().findViewById<ConstraintLayout>(R.id.acAsstConstraintLayout)
            // An offset of 0 (collapsed) gives alpha 1, 1 (expanded) gives alpha 0, and halfway
            // 0.5 gives 0.5. The content under the sheet fades as the sheet covers it.
            layout.alpha = 1 - slideOffset
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so onCreateOptionsMenu and onOptionsItemSelected below are called for this
        // fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_active_charge_assist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: gauges get their indicator before the register observer animates them,
        // and setupBottomSheet assigns bottomSheetBehavior before any evaluation state can call
        // showBottomSheet.
        setupPressureGauges()
        setupBottomSheet(view)
        setupScreenDisabledOverlay()
        setupGoalDataListener()
        setupChargeAssistDataListener()
        setupEvaluationDataListener()
        setupRegisterDataListener()
        setupHelpDialogObserver()
        setupShareLogsObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback calls requireView(), which throws once the view is gone, so the callback is
        // detached together with the view.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    private fun setupScreenDisabledOverlay() {
        // The boolean flags configure ScreenDisabledOverlay as its constructor defines them. The
        // trailing lambda gets whether that overlay is shown and the connected Abc.
        val acaSv = ScreenDisabledOverlay(
            requireView().findViewById<CoordinatorLayout>(R.id.acAsstCoordinatorLayout),
            true,
            false,
            false,
            true,
            false) { shouldBeShown, _, connectedAbc: Abc? ->

            // Disable the screen when the connected unit does not support Active Charge Assist
            if (!shouldBeShown && (connectedAbc == null || !connectedAbc.supportsActiveChargeAssist)) {
                // Runs only when the overlay reports it is not shown; a null Abc counts as
                // unsupported here.
                val layout = requireView().findViewById<CoordinatorLayout>(R.id.acAsstCoordinatorLayout)
                layout.addScreenDisabledOverlay(appCtx.resources.getString(R.string.aca_not_supported))
            }
        }

        // combineTuple emits the latest pair whenever either source changes. Nothing updates until
        // global info is non-null, and a null unitInfo passes a null Abc.
        combineTuple(mainActivityViewModel.globalUnitInfo, mainActivityViewModel.unitInfoLiveData).observe(viewLifecycleOwner) { (globalUnitInfo: GlobalUnitInfoModel?, unitInfo: UnitInfoData?) ->
            if (globalUnitInfo == null) return@observe

            acaSv.update(globalUnitInfo, unitInfo?.abc)
        }
    }

    /**
     * Each evaluation state rebuilds the sheet from scratch: everything is hidden and cleared
     * first, then the matching branch shows only what that state needs.
     */
    private fun setupEvaluationDataListener() {

        // Hides the subcooling/superheat group and all six action buttons; each branch below
        // re-shows its own.
        fun hideAll() {
            requireView().findViewById<Group>(R.id.acAssistSheetEvaluationScShDisplayGroup).visibility = View.GONE
            requireView().findViewById<Button>(R.id.acAssistSheetStartButton).visibility = View.GONE
            requireView().findViewById<Button>(R.id.acAssistSheetStopButton).visibility = View.GONE
            requireView().findViewById<Button>(R.id.acAssistSheetRepeatButton).visibility = View.GONE
            requireView().findViewById<Button>(R.id.acAssistSheetContinueButton).visibility = View.GONE
            requireView().findViewById<Button>(R.id.acAssistSheetExitButton).visibility = View.GONE
            requireView().findViewById<Button>(R.id.acAssistSheetViewResultsButton).visibility = View.GONE

        }

        fun clearEvaluationTextFields(){
            requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).text = ""
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAssistSheetEvaluationSuperheat).setTemperature("")
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAssistSheetEvaluationSubcooling).setTemperature("")
            requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationInstructions).text = ""
        }

        viewModel.evaluationLiveData.observe(viewLifecycleOwner) { sta ->

            hideAll()
            clearEvaluationTextFields()
            // The title colour is reset to grey every time because ProcessComplete turns it green.
            // Without the reset, later states would keep the green title.
            requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).setTextColor(appCtx.color(R.color.wfi_gondola_grey))
            requireView().findViewById<ImageView>(R.id.acAssistSheetEvaluationTitleIcon).visibility = View.GONE
            requireView().findViewById<View>(R.id.acAsstDhwNotice).visibility = View.GONE

            // Default Continue action is step action 2 with no specific step. It is reassigned on
            // every emission, so a listener carrying an older StepComplete's nextStep does not
            // linger; StepComplete replaces it below.
            requireView().findViewById<Button>(R.id.acAssistSheetContinueButton).setOnClickListener {
                startAcaService(2, null)
            }

            // States without a branch fall to else and leave the sheet fully hidden and cleared
            // from the reset above.
            when(sta) {
                is ActiveChargeAssistProcessState.Error -> {
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).text = sta.message
                    requireView().findViewById<Button>(R.id.acAssistSheetRepeatButton).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.acAssistSheetExitButton).visibility = View.VISIBLE
                    showBottomSheet()
                }
                is ActiveChargeAssistProcessState.StepRunning -> {
                    // The timer is only overwritten when the state carries text; null keeps the
                    // previous value, which the goal observer also writes.
                    if (sta.timerText != null)
                        requireView().findViewById<TextView>(R.id.acAssistSheetTimer).text = sta.timerText
                    // The title reads "Running <stepName> (<stepNumber>)". Only Stop is offered,
                    // and the sheet is not forced open, so the user's expand choice stays.
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).text = "Running ${sta.status.stepName} (${sta.status.stepNumber})"
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationInstructions).text = sta.status.stepDescription
                    requireView().findViewById<Button>(R.id.acAssistSheetStopButton).visibility = View.VISIBLE
                }
                is ActiveChargeAssistProcessState.RampingDown -> {
                    if (sta.timerText != null)
                        requireView().findViewById<TextView>(R.id.acAssistSheetTimer).text = sta.timerText
                    // Ramping down shows a message and timer but no buttons.
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).text = sta.message
                }
                is ActiveChargeAssistProcessState.ProcessNotStarted -> {
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).text = "Active Charge Assist"
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationInstructions).text = "Tap Start to begin the Active Charge Assist process."
                    requireView().findViewById<Button>(R.id.acAssistSheetStartButton).visibility = View.VISIBLE
                    // This is the only state that shows the DHW notice; the reset above hides it
                    // for all others.
                    requireView().findViewById<View>(R.id.acAsstDhwNotice).visibility = View.VISIBLE
                }
                is ActiveChargeAssistProcessState.StepCompleteUserStopped -> {
                    // User-stopped step: Repeat (step action 1) and Exit are offered, and the
                    // sheet is not forced open.
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).text = "Process Was Stopped Prematurely"
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationInstructions).text = "Repeat the step to determine Subcooling and Superheat ranges."
                    requireView().findViewById<Button>(R.id.acAssistSheetRepeatButton).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.acAssistSheetExitButton).visibility = View.VISIBLE
                }
                is ActiveChargeAssistProcessState.ProcessComplete -> {

                    // Completion: the title turns green with its icon, Exit and View Results are
                    // offered, and the sheet is expanded.
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).text = "Process Complete"
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).setTextColor(appCtx.color(R.color.wfi_caribbean_green))
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationInstructions).text = "The system is now charged."
                    requireView().findViewById<ImageView>(R.id.acAssistSheetEvaluationTitleIcon).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.acAssistSheetExitButton).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.acAssistSheetViewResultsButton).visibility = View.VISIBLE
                    showBottomSheet()
                }
                is ActiveChargeAssistProcessState.StepComplete -> {

                    // This is the only state that shows the actual superheat and subcooling
                    // values, taken from the step's evaluation data.
                    val evd = sta.data
                    //Put evaluationData information on view.
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationTitle).text = evd.evaluationTitle
                    requireView().findViewById<UnitConvertibleTextView>(R.id.acAssistSheetEvaluationSuperheat).setTemperatureAbs(evd.actualSh)
                    requireView().findViewById<UnitConvertibleTextView>(R.id.acAssistSheetEvaluationSubcooling).setTemperatureAbs(evd.actualSc)
                    requireView().findViewById<TextView>(R.id.acAssistSheetEvaluationInstructions).text = evd.evaluationInstruction

                    //set Visibility of groups/buttons
                    requireView().findViewById<Group>(R.id.acAssistSheetEvaluationScShDisplayGroup).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.acAssistSheetRepeatButton).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.acAssistSheetContinueButton).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.acAssistSheetExitButton).visibility = View.VISIBLE

                    //set action for continue to next step
                    requireView().findViewById<Button>(R.id.acAssistSheetContinueButton).setOnClickListener {
                        // Captures this state's nextStep, so Continue asks the service to run
                        // exactly that step with step action 2.
                        startAcaService(2, evd.nextStep)
                    }
                    //show the sheet
                    showBottomSheet()
                }
                else -> {}
            }
        }
    }

    private fun setupPressureGauges() {
        val discharge = requireView().findViewById<ImageSpeedometer>(R.id.acAsstDischargePressureSpeedView)
        val suction = requireView().findViewById<ImageSpeedometer>(R.id.acAsstSuctionPressureSpeedView)

        // One ImageIndicator instance, sized 120 converted by toPx, is assigned to both gauges.
        val imgIndicator = ImageIndicator(appCtx, R.drawable.img_wfi_gauge_indicator, 120.toPx().toInt(), 120.toPx().toInt())
        discharge.indicator =imgIndicator
        suction.indicator = imgIndicator
    }

    private fun setupGoalDataListener(){

        // Every goal emission overwrites the timer, which may replace timer text set by an
        // evaluation state.
        viewModel.goalLiveData.observe(viewLifecycleOwner) { gl ->
            requireView().findViewById<TextView>(R.id.acAssistSheetTimer).text = gl.timerRemaining
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstScTarget).setTemperatureAbs(gl.scTarget)

            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstScRangeMin).setTemperatureAbs(gl.scRangeMin)
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstScRangeMax).setTemperatureAbs(gl.scRangeMax)

            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstSuperheatRangeMin).setTemperatureAbs(gl.shRangeMin)
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstSuperheatRangeMax).setTemperatureAbs(gl.shRangeMax)

        }
    }

    private fun setupRegisterDataListener() {

        // A null register snapshot is ignored, so the last readings stay on screen.
        viewModel.registerData.observe(viewLifecycleOwner) { reg ->
            if (reg == null) { return@observe}

            // A null pressure leaves its gauge where it was; a non-null one is converted to Float
            // and animated over 500 ms.
            reg.dischargePressure?.toFloat()?.let { requireView().findViewById<ImageSpeedometer>(R.id.acAsstDischargePressureSpeedView).speedTo(it, 500L) }
            reg.suctionPressure?.toFloat()?.let { requireView().findViewById<ImageSpeedometer>(R.id.acAsstSuctionPressureSpeedView).speedTo(it, 500L) }

            requireView().findViewById<TextView>(R.id.acAssistSheetMode).text = reg.mode
            requireView().findViewById<TextView>(R.id.acAssistSheetFanSpeed).text = reg.fanSpeed

            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstEwt).setTemperature(reg.enteringWaterTemp)
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstSatDischargeTemp).setTemperature(reg.satDischargeTemp)
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstLiquidLineTemp).setTemperature(reg.liquidLineTemp)
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstSubcooling).setTemperatureAbs(reg.subcooling)

            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstSuctionTemp).setTemperature(reg.suctionTemp)
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstSatSuctionTemp).setTemperature(reg.satSuctionTemp)
            requireView().findViewById<UnitConvertibleTextView>(R.id.acAsstSuperheat).setTemperatureAbs(reg.superheat)
        }

    }

    private fun setupChargeAssistDataListener() {

        // showUnitsLbs is read at each chargeData emission, not observed. Changing only the unit
        // choice does not redraw until chargeData emits again, and a null cda passes null to both
        // fields.
        chargeAssistViewModel.chargeData.observe(viewLifecycleOwner) { cda ->
            val yes = chargeAssistViewModel.showUnitsLbs.value == true

            setChargeData(requireView().findViewById(R.id.acAsstTotalCharge), cda?.outputTotalCharge, yes)
            setChargeData(requireView().findViewById(R.id.acAsstAdditionalChargeToAdd), cda?.outputAdditionalCharge, yes)
        }
    }

    private fun setupBottomSheet(view: View) {

        // BottomSheetBehavior.from throws IllegalArgumentException if this layout is not a
        // CoordinatorLayout child carrying a bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.acAssistSheetBottomSheet))
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // The toggle drives the sheet here; the opposite direction is handled by
        // bottomSheetCallback.
        requireView().findViewById<ToggleButton>(R.id.acAssistSheetExpandToggle).setOnCheckedChangeListener { _, isChecked ->
            bottomSheetBehavior.state = if (isChecked) { BottomSheetBehavior.STATE_EXPANDED} else { BottomSheetBehavior.STATE_COLLAPSED }
        }

        requireView().findViewById<Button>(R.id.acAssistSheetStartButton).setOnClickListener {
            // The generated check requests background location, possibly via the rationale dialog,
            // and calls startActiveChargeAssist only when it is granted.
            startActiveChargeAssistWithPermissionCheck()
        }

        requireView().findViewById<Button>(R.id.acAssistSheetRepeatButton).setOnClickListener {
            // Repeat sends step action 1 with no specific step.
            startAcaService(1, null)
        }

        requireView().findViewById<Button>(R.id.acAssistSheetStopButton).setOnClickListener {
            // Stop asks for confirmation first; the stop broadcast is sent only from the positive
            // button.
            val dialog = MaterialDialog(view.context)
            dialog.title(R.string.stop_active_charge_assist_dialog_title)
            dialog.message(R.string.stop_active_charge_assist_dialog_msg)
            dialog.negativeButton(R.string.cancel)
            dialog.positiveButton(R.string.stop) {
                //Creates an explicit intent for the broadcast receiver.
                val intent = ActiveChargeAssistStopReceiver.intent { _, extrasSpec ->
                    extrasSpec.stopUnit = true
                }
                appCtx.sendBroadcast(intent)
                dialog.dismiss()
            }
            dialog.show()
        }

        requireView().findViewById<Button>(R.id.acAssistSheetViewResultsButton).setOnClickListener {
            // Opens the results destination, the same one the Show Report menu item uses.
            findNavController().navigate(R.id.active_charge_assist_results_dest)
        }

        requireView().findViewById<Button>(R.id.acAssistSheetExitButton).setOnClickListener{
            // Exit also goes through a confirmation dialog before the view model clears the
            // process.
            exitProcessAndClearProgress()
        }
    }

    @Suppress("SameParameterValue")
    private fun showBottomSheet() {
        // Writes the state only when the sheet is not already expanded.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    @Suppress("SameParameterValue")
    private fun hideBottomSheet() {
        if (bottomSheetBehavior.state!= BottomSheetBehavior.STATE_COLLAPSED) { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
    }

    /**
     * Callers pass step action 0 for start, 1 for repeat and 2 for continue. specificStepToRun is
     * non-null only for Continue after a StepComplete. With no connected unit it shows a toast and
     * returns false without sending anything.
     */
    private fun startAcaService(stepAction: Int, specificStepToRun: Int?) :Boolean {
        // The unit is read at click time; its model number, serial number and 7-series flag go
        // into the intent extras.
        val connectedAbc = ConnectedUnitInfo.connectedAbc
        if(connectedAbc == null) {
            longToast("Error: Could not determine connected unit type.")
            return false
        }

        //Will start the ACA service if it is not running
        val intent = ActiveChargeAssistService.intent { _, extrasSpec ->
            extrasSpec.inServiceAction = 0
            extrasSpec.inStepAction = stepAction
            extrasSpec.inModelNumber = connectedAbc.modelNumber
            extrasSpec.inSerialNumber = connectedAbc.serialNumber
            extrasSpec.inSpecificStepToRun = specificStepToRun
            extrasSpec.inIsVariableSpeedUnit = connectedAbc.is7SeriesUnit
        }
        //Start the ACA service / Bind to service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0, startForegroundService is used, and the started service must then
            // call startForeground within the system's time limit. Both branches then do the short
            // bind.
            requireContext().startForegroundService(intent)
            bindAndUnbindAcaService()
        }
        else {
            requireContext().startService(intent)//A foreground service on a "lower version"
            bindAndUnbindAcaService()
        }
        return true
    }

    /**
     * Binds with BIND_AUTO_CREATE, reads isUserStopped once connected, logs, and unbinds right
     * away, so the binding lasts only until the first connection. Bind and unbind use the same
     * application context, so neither depends on this fragment's activity.
     */
    private fun bindAndUnbindAcaService(){
        val context = requireContext().applicationContext
        val connection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
                // The cast assumes the service returns an ActiveChargeAssistBinder; any other
                // binder throws ClassCastException.
                val binder = service as ActiveChargeAssistService.ActiveChargeAssistBinder
                binder.getService().isUserStopped
                Timber.d("Service Connection bind/unbind has been bound.")
                context.unbindService(this)
            }
            override fun onServiceDisconnected(arg0: ComponentName?) {}
        }
        //Get Active Charge Assist Service
        Intent(context, ActiveChargeAssistService::class.java).also { intent ->
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun setupHelpDialogObserver() {
        // true hides the 5-series text, false hides the 7-series text, and null leaves both groups
        // visible.
        viewModel.helpDialogEvent.observe(viewLifecycleOwner) { show7SeriesContent ->

            val d = MaterialDialog(requireContext())
            d.title(R.string.active_charge_assist_overview)
            d.negativeButton(R.string.dismiss)
            d.customView(R.layout.dialog_active_charge_assist_info_help)

            // getCustomView returns the layout set by customView just above, so the two calls must
            // stay in this order.
            val customView = d.getCustomView()

            val seriesFiveGroup = customView.findViewById<Group>(R.id.acaInfoHelpDialog5SeriesTextGroup)
            val seriesSevenGroup = customView.findViewById<Group>(R.id.acaInfoHelpDialog7SeriesTextGroup)

            if (show7SeriesContent == true) { seriesFiveGroup.visibility = View.GONE }
            else if(show7SeriesContent == false ){ seriesSevenGroup.visibility = View.GONE }

            d.show()
        }
    }

    /**
     * Shared by the Exit button and the clear-progress menu item; exitProcess runs only after the
     * user confirms.
     */
    private fun exitProcessAndClearProgress() {
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.exit_active_charge_assist_dialog_title)
        dialog.message(R.string.exit_active_charge_assist_dialog_msg)
        dialog.negativeButton(R.string.cancel)
        dialog.positiveButton(R.string.exit) {
            viewModel.exitProcess()
            dialog.dismiss()
        }
        dialog.show()
    }

    @SuppressLint("ResourceType")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.active_charge_assist_opts_menu, menu)
        // The share-logs item is made visible only for qa and debug build types; otherwise it
        // keeps whatever visibility the menu resource gives it.
        if (listOf("qa", "debug").contains(BuildConfig.BUILD_TYPE)) {
            menu.findItem(R.id.active_charge_assist_menu_opt_share_logs).isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.active_charge_assist_clear_progress -> { exitProcessAndClearProgress() }
            R.id.active_charge_assist_menu_opt_help -> { viewModel.showHelpDialog() }
            R.id.active_charge_assist_menu_opt_show_report -> { findNavController().navigate(R.id.active_charge_assist_results_dest) }
            R.id.active_charge_assist_menu_opt_share_logs -> { viewModel.shareLogs() }
        }
        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun setupShareLogsObserver() {
        // Builds a chooser for the CSV log URI. FLAG_GRANT_READ_URI_PERMISSION lets the chosen app
        // read that content URI.
        viewModel.shareLogsEvent.observe(viewLifecycleOwner) { uri ->
            val i = ShareCompat.IntentBuilder.from(requireActivity())
                .setType("text/csv")
                .setStream(uri)
                .setChooserTitle("Share Active Charge Assist Log Data")
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(i)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to PermissionsDispatcher's generated handler, which calls the granted,
        // denied or never-ask-again method below.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Reached only through the generated check once background location is granted; sends step
     * action 0.
     */
    @NeedsPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    fun startActiveChargeAssist() {
        startAcaService(0, null)
    }

    @OnShowRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    fun onShowRationaleForBackgroundLocation(request: PermissionRequest) {
        val dialog = MaterialDialog(requireContext())
        dialog.title(text = "Location Permission")
        dialog.message(R.string.permission_background_location_rationale)
        dialog.positiveButton(text = "OK") {
            request.proceed()
        }
        dialog.show()
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    fun onBackgroundLocationDenied() {
        val dialog = MaterialDialog(requireContext())
        dialog.title(text = "Active Charge Assist Is Not Available")
        dialog.message(text = "Active Charge Assist will not function due to denial of the background location setting.")
        dialog.positiveButton(R.string.dismiss)
        dialog.show()
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    fun onBackgroundLocationNeverAskAgain() {
        val dialog = MaterialDialog(requireContext())
        dialog.title(text = "Active Charge Assist Is Not Available")
        dialog.message(text = "Active Charge Assist will not function due to denial of the background location setting. The permission will not be requested again.")
        dialog.positiveButton(R.string.dismiss)
        dialog.show()
    }
}
