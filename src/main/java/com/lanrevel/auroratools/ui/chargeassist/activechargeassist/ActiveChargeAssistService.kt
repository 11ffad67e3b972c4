/*
 * Runs one step of an active charge assist procedure as a foreground service. A start intent
 * carries the unit details and a step action, and a background coroutine then drives the connected
 * unit through a fixed sequence of states. setupNewStep picks the step number and its heating or
 * cooling mode from the stored status. The unit is then stopped if it runs the other mode,
 * started, awaited until it runs at spec, timed, and finally sampled or shut down. Each state
 * writes status records whose goal ranges are looked up by model, mode and a determined entering
 * water temperature. A status notification tracks progress, and a bound client can set
 * isUserStopped to cut the run short.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkRegisterSetException
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterReadRequest
import com.lanrevel.auroratools.awlcomm.RegisterWriteRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.common.Utils
import com.lanrevel.auroratools.data.ChargeAssistScShParamsModel
import com.lanrevel.auroratools.data.ChargeAssistScShParamsRepository
import com.lanrevel.auroratools.data.ChargeAssistStatusModel
import com.lanrevel.auroratools.data.ChargeAssistStatusRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.receivers.ActiveChargeAssistStopReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.bundle.BundleSpec
import splitties.bundle.bundle
import splitties.bundle.bundleOrDefault
import splitties.bundle.bundleOrNull
import splitties.bundle.putExtras
import splitties.bundle.with
import splitties.init.appCtx
import splitties.intents.ServiceIntentSpec
import splitties.intents.serviceSpec
import splitties.resources.appStr
import splitties.systemservices.notificationManager
import splitties.systemservices.powerManager
import timber.log.Timber

class ActiveChargeAssistService : Service() {

    /**
     * Values of inStepAction that setupNewStep uses to choose runningStep: RESTART clears stored
     * status and runs step 1, REPEAT reruns the stored step, and CONTINUE runs specificStepToRun
     * or the stored step plus one.
     */
    object StepAction {
        const val RESTART = 0
        const val REPEAT = 1
        const val CONTINUE = 2
    }

    /**
     * Through serviceSpec the companion gives callers an intent spec whose extras are typed by
     * ExtrasSpec. The two ACTION values go in inServiceAction and are dispatched in
     * onStartCommand.
     */
    companion object : ServiceIntentSpec<ActiveChargeAssistService, ExtrasSpec> by serviceSpec(ExtrasSpec) {
        const val ACTION_START_SERVICE = 0
        const val ACTION_STOP_SERVICE = 1

        // Notification IDs
        const val NOTIFICATION_STATUS_ID = 2
        /**
         * The completion and warning notifications use IDs apart from the status one, so
         * cancelling the status notification in stopAcaService leaves the completion notice shown.
         */
        const val NOTIFICATION_PROCESS_COMPLETE_ID = 3
        const val NOTIFICATION_TIME_WARNING_ID = 4

        /**
         * On Android O and later each channel ID is registered with its NAME constant as the
         * visible channel name, by the channel functions near the end just before first use.
         */
        const val NOTIFICATION_STATUS_CHANNEL_ID = "notification_channel_aca_running"
        const val NOTIFICATION_STATUS_CHANNEL_NAME = "Active Charge Assist Running"

        const val NOTIFICATION_PROCESS_COMPLETE_CHANNEL_ID = "notification_channel_aca_complete"
        const val NOTIFICATION_PROCESS_COMPLETE_CHANNEL_NAME = "Active Charge Assist Process Complete"

        const val NOTIFICATION_TIME_WARNING_CHANNEL_ID = "notification_channel_aca_time_warning"
        const val NOTIFICATION_TIME_WARNING_CHANNEL_NAME = "Active Charge Assist Time Warning"

        // Pending intent request codes
        const val PENDING_INTENT_STOP_ID = 0
    }

    // Intent extras properties definitions
    object ExtrasSpec : BundleSpec() {
        /**
         * Every field here is copied into the service on each start command, stop commands
         * included. inSpecificStepToRun may be absent, and CONTINUE then falls back to the stored
         * step plus one.
         */
        var inServiceAction by bundle<Int>()
        var inStepAction by bundle<Int>()
        var inSpecificStepToRun by bundleOrNull<Int>()
        var inModelNumber by bundle<String>()
        var inSerialNumber by bundleOrDefault("")
        var inIsVariableSpeedUnit by bundle<Boolean>()
    }

    private val activeChargeAssistBinder = ActiveChargeAssistBinder()

    private lateinit var scShParamsRepo: ChargeAssistScShParamsRepository
    private lateinit var statusRepo: ChargeAssistStatusRepository

    private var isServiceStarted = false
    private var isVariableSpeedUnit = false
    /**
     * Public so a client that reaches the service through ActiveChargeAssistBinder can set it. The
     * initializing and timer loops check it on each pass, and once set the run shuts the unit down
     * instead of sampling data.
     */
    var isUserStopped = false
    /**
     * Acquired in startAcaService with a timeout and released in stopAcaService only if still
     * held.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var serviceJob: Job? = null

    /**
     * Starts at -1, which matches no StepAction, until an intent supplies a value.
     */
    private var stepAction = -1
    private var specificStepToRun : Int? = null

    private lateinit var modelNumber: String
    private lateinit var serialNumber: String
    private lateinit var acaTime: ActiveChargeAssistTime
    private lateinit var runningMode: String // "heating" or "cooling"
    /**
     * Zero until setupNewStep assigns it. It decides the mode, the command set in startUnit and
     * whether getGoalData looks up goals.
     */
    private var runningStep = 0
    /**
     * Never reset in the shown code, so the time warning appears at most once per service
     * instance.
     */
    private var hasTimeWarningNotificationDisplayed = false

    /**
     * Used only for the sounds of the completion and warning channels on Android O and later.
     */
    private val notificationAudioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()

    /**
     * Built from appCtx during field initialization, so they are ready before onCreate. Before
     * Android O the same URIs go straight onto the notifications.
     */
    private val notificationProcessCompleteSoundUri = getNotificationSoundUri(R.raw.aca_notification_two_beep)
    private val notificationTimeWarningSoundUri = getNotificationSoundUri(R.raw.aca_notification_one_beep)

    // Registers to read sampled data
    private val unitPerformanceRegisters = with(AbcRegisters()) {
        // doSampleData reads these once per step. ModeOfOperation sets actualMode, and the other
        // three fill the actual entering water temperature, subcooling and superheat.
        mutableListOf<RegGeneric>(
            ModeOfOperation(),
            EnteringWaterTemp(),
            ScHtgClgSubcooling(),
            Superheat()
        )
    }

    /**
     * Shared by the mode check, the at-spec check and the stopped check: output relays, mode and
     * measured compressor speed.
     */
    private val unitRunModeRegisters = with(AbcRegisters()) {
        mutableListOf<RegGeneric>(
            AuroraOutputs(),
            ModeOfOperation(),
            VspControlCompSpeedActual()
        )
    }

    // Used for the notification that appears when running the process
    private val openAcaScreenPendingIntent: PendingIntent

    /**
     * Runs in declaration order after the fields above. It gives openAcaScreenPendingIntent a deep
     * link to the charge assist destination with start_tab set to 2, and every notification here
     * uses it as its tap action.
     */
    init {
        val arguments = Bundle()
        arguments.putInt("start_tab", 2)

        openAcaScreenPendingIntent = NavDeepLinkBuilder(appCtx)
            .setGraph(R.navigation.main_aurora_navigation)
            .setDestination(R.id.charge_assist_dest)
            .setArguments(arguments)
            .createPendingIntent()
    }

    // Used for the notification that appears when running the process
    private val stopPendingIntent =
        PendingIntent.getBroadcast(
            appCtx,
            PENDING_INTENT_STOP_ID,
            Intent(appCtx, ActiveChargeAssistStopReceiver.klass).apply {
                // The extra stopUnit = true is delivered to ActiveChargeAssistStopReceiver when
                // the Stop action on the status notification is tapped.
                putExtras(ActiveChargeAssistStopReceiver.ExtrasSpec) { stopUnit = true }
            },
            PendingIntent.FLAG_CANCEL_CURRENT
        )

    /**
     * Returns the same binder each time. Its getService hands back this instance, through which a
     * client can reach isUserStopped.
     */
    override fun onBind(intent: Intent): IBinder {
        return activeChargeAssistBinder
    }

    /**
     * Copies the extras into fields before dispatching, so a stop intent also overwrites the unit
     * and step fields. START_STICKY means that after a system restart the intent is null: only a
     * warning is logged and no step is resumed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand executed with startId: $startId")

        if (intent != null) {
            // With no extras bundle, nothing is read or dispatched.
            intent.extras?.with(ExtrasSpec) {
                isVariableSpeedUnit = inIsVariableSpeedUnit
                modelNumber = inModelNumber
                serialNumber = inSerialNumber
                stepAction = inStepAction
                specificStepToRun = inSpecificStepToRun
                val action = inServiceAction

                when (action) {
                    ACTION_START_SERVICE -> startAcaService()
                    ACTION_STOP_SERVICE -> stopAcaService()
                    else -> Timber.e("No serviceAction was received in intent.")
                }
            }
        } else {
            Timber.w("Service started with a null intent. It has been probably restarted by the system.")
        }

        return START_STICKY
    }

    /**
     * Enters the foreground as soon as the service is created, with an indeterminate Initializing
     * notification. On Android Q and later the service type is declared as location.
     */
    override fun onCreate() {
        super.onCreate()

        Timber.d("The service has been created")
        val notification = createStatusNotification("0", "Initializing")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NOTIFICATION_STATUS_ID, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(NOTIFICATION_STATUS_ID, notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling serviceJob stops the step coroutine at its next delay or other cancellable
        // suspension.
        serviceJob?.cancel()
        Timber.d("The Active Charge Assist Service has been destroyed")
    }

    /**
     * Launches the step sequence at most once per service instance. isServiceStarted is never
     * cleared, so later start commands are ignored while this instance lives.
     */
    private fun startAcaService() {
        if (isServiceStarted) {
            Timber.d("Service is already started. Not restarting")
            return
        }

        Timber.d("Starting the Active Charge Assist foreground service")
        isServiceStarted = true
        wakeLock = powerManager
            .run {
                newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ActiveChargeAssistService::lock")
                    .apply {
                        // The wake lock times out after 20 * 60 * 1000 = 1,200,000 ms (20
                        // minutes), even if stopAcaService never releases it.
                        acquire(20 * 60L * 1000L)
                    }
            }

        // The whole step runs on the IO dispatcher. The repositories are created inside this
        // coroutine, so they stay uninitialized until it reaches this point, and every later state
        // relies on them.
        serviceJob = CoroutineScope(Dispatchers.IO).launch {
            val db = AuroraToolsDb.getInstance(appCtx)
            scShParamsRepo = ChargeAssistScShParamsRepository(db.chargeAssistScShParamsDao())
            statusRepo = ChargeAssistStatusRepository(db.chargeAssistStatusDao())
            cancelAllAcaNotifications()
            // Must come first: it sets runningStep, runningMode and acaTime, which the mode check
            // and every record insert read.
            setupNewStep()

            // If the unit runs the other mode, or its state can't be read, it is stopped and
            // allowed to wind down before the new mode is commanded.
            if (isUnitAlreadyRunningAnotherMode()) {
                runUnitShutdown()
                runRampingDownState()
                runRestartDelayState()
            }

            startUnit()
            runUnitInitializingState()
            runTimerState()

            // Without a user stop, the step ends with one data sample. After a user stop, the unit
            // is shut down and waited on instead, and the final record's state tells the two cases
            // apart.
            val finalRecordState =
                if (!isUserStopped) {
                    runDataSampleState()
                    "STEP_COMPLETE"
                } else {
                    runUnitShutdown()
                    runRampingDownState()
                    runRestartDelayState()
                    "STEP_COMPLETE_USER_STOPPED"
                }

            // This is the only record written with stepComplete set to true.
            insertStateOnlyRecord(finalRecordState, true)
            stopAcaService()
        }
    }

    /**
     * Reached at the end of the coroutine and from a stop intent. It always posts the completion
     * notification, releases the wake lock if held and calls stopSelf. Exceptions from the release
     * or stopSelf are logged, not thrown.
     */
    private fun stopAcaService() {
        Timber.d("Stopping the foreground service")
        notificationManager.cancel(NOTIFICATION_STATUS_ID)

        displayProcessCompleteNotification()

        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
            stopSelf()
        } catch (e: Exception) {
            Timber.e("Service stopped without being started: ${e.message}")
        }
    }

    /**
     * Chooses runningStep from stepAction and the newest stored status. With no stored status,
     * CONTINUE runs 1 + 1 = 2. With stored step 3, REPEAT runs 3. RESTART deletes all records and
     * runs 1. Any other stepAction leaves runningStep unchanged.
     */
    private suspend fun setupNewStep() {
        val currentStatus = statusRepo.getCurrent()
        val currentStepNumber = currentStatus?.stepNumber ?: 1 // Run step 1 if db is empty

        when (stepAction) {
            StepAction.RESTART -> {
                statusRepo.deleteAll()
                runningStep = 1
            }
            StepAction.REPEAT -> {
                runningStep = currentStepNumber
            }
            StepAction.CONTINUE -> {
                runningStep = specificStepToRun ?: currentStepNumber + 1
            }
        }

        // Steps 1, 2 and 4 run in cooling, every other step runs in heating.
        runningMode = if (runningStep == 1 || runningStep == 2 || runningStep == 4) {
            "cooling"
        } else {
            "heating"
        }

        // acaTime is rebuilt for the chosen step. Its stepRunTimeMillis drives the timer state and
        // the maximum of the status notification's progress bar.
        acaTime =
            ActiveChargeAssistTime(
                runningStep
            )
    }

    /**
     * Checks if the unit is already running in a mode other than the one this step needs.
     * Reports true when the unit state can't be read.
     */
    private suspend fun isUnitAlreadyRunningAnotherMode(): Boolean {
        updateStatusNotification("0", "Checking unit state")

        val readOptions = RegisterReadRequest(
            registersToRead = unitRunModeRegisters,
            retryAttempts = 5,
            srcList = ReqSrcTagMutableList(ReqSrcTag.AcaIsRunningAnotherMode),
            abc = ConnectedUnitInfo.connectedAbc
        )
        val fetchResults = AwlComm.fetchRegisters(readOptions)
        val registerData = fetchResults.registerData

        // An unreadable unit therefore still goes through shutdown and ramp-down before being
        // started.
        if (fetchResults.networkException != null || registerData == null) {
            return true
        }

        val modeOfOperation = registerData.ModeOfOperation()
        val currentMode = modeOfOperation.textHeatingCoolingOrNull

        // Standby never counts as another mode. For a cooling step, a unit reading heating returns
        // true, and a unit in standby returns false.
        return currentMode != runningMode && !modeOfOperation.isStandby()
    }

    /**
     * Writes a UNIT_INIT record, then polls once a second until the unit runs at spec or the user
     * stops. A failed read counts as not yet at spec, so the loop keeps waiting.
     */
    private suspend fun runUnitInitializingState() {
        insertStateOnlyRecord("UNIT_INIT")

        while (!isUnitRunningAtSpec() && !isUserStopped) {
            delay(1000)
        }
    }

    // Update ActiveChargeAssistTime object time variables, db and notifications
    private suspend fun runTimerState() {
        // The end time is set from stepRunTimeMillis only after the unit reached spec. The loop
        // then runs until acaTime reports no remaining time or the user stops.
        acaTime.updateJobEndTime(acaTime.stepRunTimeMillis)

        while (acaTime.remainingTimeMillis > 0 && !isUserStopped) {
            val remainingTimeMillis = acaTime.remainingTimeMillis

            // Display Time Warning Notification once when less than 30 seconds remaining
            if (remainingTimeMillis < 30000 && !hasTimeWarningNotificationDisplayed) {
                hasTimeWarningNotificationDisplayed = true
                displayTimeWarningNotification()
            }

            // Progress is passed as completed milliseconds in text, which createStatusNotification
            // parses back to Int against stepRunTimeMillis. The Stop action is left off while
            // timing.
            updateStatusNotification(acaTime.completedTimeMillis.toString(), Utils.millisToMinSec(remainingTimeMillis), false)

            // A STEP_TIMER record is written on every 500 ms pass, about two per second.
            doPeriodicTimerUpdate("STEP_TIMER")
            delay(500)
        }
    }

    private suspend fun runDataSampleState() {
        doSampleData()
    }

    /**
     * Callers follow this with runRampingDownState, which polls until a read shows the unit
     * stopped.
     */
    private suspend fun runUnitShutdown() {
        stopUnit()
    }

    /**
     * Polls once a second and does not exit on a user stop. A failed read counts as not stopped,
     * so the loop waits for a successful read showing the unit off.
     */
    private suspend fun runRampingDownState() {
        insertStateOnlyRecord("RAMPING_DOWN")
        updateStatusNotification("0", "Waiting", false)

        while (!isUnitStopped()) {
            delay(1000)
        }
    }

    /**
     * Only variable speed units wait here. The delay is a fixed 60000 ms (one minute), counted
     * down with RESTART_DELAY records every 800 ms.
     */
    private suspend fun runRestartDelayState() {
        if (!isVariableSpeedUnit) return

        acaTime.updateJobEndTime(60000L)

        while (acaTime.remainingTimeMillis > 0) {
            updateStatusNotification(acaTime.completedTimeMillis.toString(), Utils.millisToMinSec(acaTime.remainingTimeMillis), false)
            doPeriodicTimerUpdate("RESTART_DELAY")
            delay(800)
        }
    }

    /**
     * Records a state change with no measurements: stepEndTime 0, actualMode n/a, zero actual
     * values and hasDataForEval false. Goal ranges are included whenever getGoalData finds them.
     */
    private suspend fun insertStateOnlyRecord(state: String, stepComplete: Boolean = false) {
        val goalData = getGoalData()
        statusRepo.insert(
            ChargeAssistStatusModel(
                timestamp = acaTime.timeNowMillis,
                stepEndTime = 0,
                stepNumber = runningStep,
                stepState = state,
                stepComplete = stepComplete,
                hasDataForEval = false,
                modelNumber = modelNumber,
                serialNumber = serialNumber,
                isVsUnit = isVariableSpeedUnit,
                actualMode = "n/a",
                actualEwtF = 0.0,
                actualSh = 0.0,
                actualSc = 0.0,
                baseLineMode = runningMode,
                baselineEwtF = goalData?.enteringWaterTempF,
                goalShMin = goalData?.shMin,
                goalShMax = goalData?.shMax,
                goalScMin = goalData?.scMin,
                goalScMax = goalData?.scMax,
                goalShTarget = goalData?.shTarget,
                goalScTarget = goalData?.scTarget
            )
        )
    }

    /**
     * Same fields as insertStateOnlyRecord, except it carries acaTime's job end time and never
     * marks the step complete.
     */
    private suspend fun doPeriodicTimerUpdate(stepState: String) {
        val goalData = getGoalData()
        statusRepo.insert(
            ChargeAssistStatusModel(
                timestamp = acaTime.timeNowMillis,
                stepEndTime = acaTime.jobEndTimeMillis,
                stepNumber = runningStep,
                stepState = stepState,
                stepComplete = false,
                hasDataForEval = false,
                modelNumber = modelNumber,
                serialNumber = serialNumber,
                isVsUnit = isVariableSpeedUnit,
                actualMode = "n/a",
                actualEwtF = 0.0,
                actualSh = 0.0,
                actualSc = 0.0,
                baseLineMode = runningMode,
                baselineEwtF = goalData?.enteringWaterTempF,
                goalShMin = goalData?.shMin,
                goalShMax = goalData?.shMax,
                goalScMin = goalData?.scMin,
                goalScMax = goalData?.scMax,
                goalShTarget = goalData?.shTarget,
                goalScTarget = goalData?.scTarget

            )
        )
    }

    /**
     * Makes one read of the performance registers, with up to 4 retries 100 ms apart, and writes a
     * single DATA_SAMPLE record.
     */
    private suspend fun doSampleData() {
        val readOptions = RegisterReadRequest(
            registersToRead = unitPerformanceRegisters,
            srcList = ReqSrcTagMutableList(ReqSrcTag.AcaSampleData),
            retryAttempts = 4,
            retryDelayMs = 100,
            abc = ConnectedUnitInfo.connectedAbc
        )

        val fetchResults = AwlComm.fetchRegisters(readOptions)
        // A network error discards any returned data, so the record then has hasDataForEval false
        // and zero values.
        val registerData: AbcRegisters? = fetchResults.takeIf { it.networkException == null }?.registerData

        // Values that could not be read are stored as 0.0
        val ewtToDo = registerData?.EnteringWaterTemp()?.value() ?: 0.0
        val shToDo = registerData?.Superheat()?.value() ?: 0.0
        val scToDo = registerData?.ScHtgClgSubcooling()?.value() ?: 0.0

        val mode = registerData?.ModeOfOperation()
        // Checks run in the order cooling, heating, standby. A mode matching none of them is
        // recorded as unknown.
        val modeText = when {
            mode == null -> "unknown"
            mode.isCooling() -> "cooling"
            mode.isHeating() -> "heating"
            mode.isStandby() -> "standby"
            else -> "unknown"
        }

        val goalData = getGoalData()
        statusRepo.insert(
            ChargeAssistStatusModel(
                timestamp = acaTime.timeNowMillis,
                stepEndTime = acaTime.jobEndTimeMillis,
                stepNumber = runningStep,
                stepState = "DATA_SAMPLE",
                stepComplete = false,
                hasDataForEval = registerData != null,
                modelNumber = modelNumber,
                serialNumber = serialNumber,
                isVsUnit = isVariableSpeedUnit,
                actualMode = modeText,
                actualEwtF = ewtToDo,
                actualSh = shToDo,
                actualSc = scToDo,
                baseLineMode = runningMode,
                baselineEwtF = goalData?.enteringWaterTempF,
                goalShMin = goalData?.shMin,
                goalShMax = goalData?.shMax,
                goalScMin = goalData?.scMin,
                goalScMax = goalData?.scMax,
                goalShTarget = goalData?.shTarget,
                goalScTarget = goalData?.scTarget
            )
        )

        // The status notification keeps this text until stopAcaService cancels it.
        updateStatusNotification("0", "Sampling data")
    }

    /**
     * Goals exist only from step 2 on, so step 0 or 1 returns null. From then on, the entering
     * water temperature determined from stored status, together with modelNumber and runningMode,
     * selects the parameters. A missing temperature or a missing match logs an error and returns
     * null, leaving the goal columns null.
     */
    private suspend fun getGoalData(): ChargeAssistScShParamsModel? {
        if (runningStep <= 1) return null

        val ewt = statusRepo.getDeterminedEwt()
        if (ewt == null) {
            Timber.e("Unable to determine Active Charge Assist Goal Data")
            return null
        }

        val valueToDo = ewt.toDouble()
        val goalData = scShParamsRepo.getGoalData(modelNumber, runningMode, valueToDo)

        return if (goalData != null) {
            goalData
        } else {
            Timber.e("Unable to determine Active Charge Assist Goal Data")
            return null
        }
    }

    // The unit must run in the step's mode; variable speed units must also reach the expected compressor speed.
    private suspend fun isUnitRunningAtSpec(): Boolean {
        updateStatusNotification("0", "Waiting for unit startup")

        val readOptions = RegisterReadRequest(
            registersToRead = unitRunModeRegisters,
            srcList = ReqSrcTagMutableList(ReqSrcTag.AcaIsRunningAtSpec),
            abc = ConnectedUnitInfo.connectedAbc
        )
        val fetchResults = AwlComm.fetchRegisters(readOptions)
        val registerData = fetchResults.registerData

        // A failed read means not at spec, so runUnitInitializingState keeps polling.
        if (fetchResults.networkException != null || registerData == null) {
            return false
        }

        val modeOfOperation = registerData.ModeOfOperation()
        val loadMotorSpeedActual = registerData.VspControlCompSpeedActual().value()
        val compressorContactorEnabled = registerData.AuroraOutputs().CcCompressorContactorEnable().toBoolean()
        val compressorSpeedOutputOn = registerData.AuroraOutputs().Cc2CompressorSpeedOutput().toBoolean()
        // Either the contactor output or the speed output counts as the load relay being on.
        val loadRelayIsOn = compressorContactorEnabled || compressorSpeedOutputOn
        val modeIsCorrect = modeOfOperation.textHeatingCoolingOrNull == runningMode
        // A variable speed unit cooling with a relay on and speed 9 passes, but speed 12 while
        // cooling fails. A fixed speed unit passes on the speed output alone, whatever the
        // contactor reads.
        val motorSpeedIsCorrect = if (isVariableSpeedUnit) {
            (loadRelayIsOn && modeOfOperation.isCooling() && loadMotorSpeedActual == 9) ||
                    (loadRelayIsOn && modeOfOperation.isHeating() && loadMotorSpeedActual == 12)
        } else {
            compressorSpeedOutputOn
        }

        return modeIsCorrect && motorSpeedIsCorrect
    }

    /**
     * Reports stopped only after a successful read. Any unit must have both relay outputs off, and
     * a variable speed unit must also show speed 0. Relays off with speed 3 still counts as
     * running on a variable speed unit but as stopped on a fixed speed one.
     */
    private suspend fun isUnitStopped(): Boolean {
        val readOptions = RegisterReadRequest(
            registersToRead = unitRunModeRegisters,
            srcList = ReqSrcTagMutableList(ReqSrcTag.AcaIsUnitStopped),
            abc = ConnectedUnitInfo.connectedAbc
        )
        val fetchResults = AwlComm.fetchRegisters(readOptions)
        val registerData = fetchResults.registerData

        if (fetchResults.networkException != null || registerData == null) {
            return false
        }

        val loadMotorSpeedActual = registerData.VspControlCompSpeedActual().value()
        val compressorContactorEnabled = registerData.AuroraOutputs().CcCompressorContactorEnable().toBoolean()
        val compressorSpeedOutputOn = registerData.AuroraOutputs().Cc2CompressorSpeedOutput().toBoolean()
        val loadRelayIsOn = compressorContactorEnabled || compressorSpeedOutputOn
        val unitIsOff =  ! if (isVariableSpeedUnit) {
            loadRelayIsOn || loadMotorSpeedActual != 0
        } else {
            loadRelayIsOn
        }

        return unitIsOff
    }

    /**
     * Writes the stop command set to the unit. Returns false if the write fails.
     */
    private suspend fun stopUnit(): Boolean {
        try {
            val writeOptions = RegisterWriteRequest(
                dataToWrite = ActiveChargeAssistCommands(isVariableSpeedUnit).stop,
                srcList = ReqSrcTagMutableList(ReqSrcTag.AcaStopUnit),
                abc = ConnectedUnitInfo.connectedAbc
            )

            return AwlComm.setRegisters(writeOptions)
        } catch (e: AidLinkRegisterSetException) {
            return false
        }
    }

    /**
     * Writes the run command set matching the step's mode to the unit.
     */
    private suspend fun startUnit(): Boolean {
        val commands = ActiveChargeAssistCommands(isVariableSpeedUnit)
        // Uses the same step-to-mode rule as setupNewStep: steps 1, 2 and 4 get runCooling and all
        // others get runHeating. Changing one rule means changing both.
        val registerSet = if (runningStep == 1 || runningStep == 2 || runningStep == 4) {
            commands.runCooling
        } else {
            commands.runHeating
        }

        val writeOptions = RegisterWriteRequest(
            dataToWrite = registerSet,
            srcList = ReqSrcTagMutableList(ReqSrcTag.AcaStartUnit),
            abc = ConnectedUnitInfo.connectedAbc
        )

        return try {
            AwlComm.setRegisters(writeOptions)
        } catch (e: AidLinkRegisterSetException) {
            false
        }
    }

    /**
     * Reposting under NOTIFICATION_STATUS_ID replaces the foreground notification in place.
     */
    private fun updateStatusNotification(progress: String, notificationContentText: String, showActions: Boolean = true) {
        val notification = createStatusNotification(progress, notificationContentText, showActions)
        notificationManager.notify(NOTIFICATION_STATUS_ID, notification)
    }

    /**
     * A progress of 0 gives an indeterminate bar. Any other value must parse as an Int and is
     * shown against stepRunTimeMillis as the maximum. When shown, the Stop action fires
     * stopPendingIntent.
     */
    private fun createStatusNotification(progress: String, notificationContentText: String, showActions: Boolean = true): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every call makes sure it exists before posting. Recreating
            // an existing channel does not change its importance or sound.
            createAcaStatusNotificationChannel()
        }

        return NotificationCompat.Builder(appCtx, NOTIFICATION_STATUS_CHANNEL_ID)
            .apply {
                setContentTitle(appStr(R.string.charge_assist_active_charge_assist_label))
                setTicker(appStr(R.string.charge_assist_active_charge_assist_label))
                if (progress == "0") {
                    setProgress(0, 0, true)
                } else {
                    setProgress(acaTime.stepRunTimeMillis.toInt(), progress.toInt(), false)
                }
                setContentText(notificationContentText)
                priority = NotificationCompat.PRIORITY_MAX
                setSmallIcon(R.drawable.ic_wfi_refrigerant)
                setOngoing(true)
                // Keeps the frequent timer updates from alerting again.
                setOnlyAlertOnce(true)
                setContentIntent(openAcaScreenPendingIntent)
                if (showActions) {
                    addAction(R.drawable.ic_clear_black_24dp, appStr(R.string.stop), stopPendingIntent)
                }
            }
            .build()
    }

    /**
     * Clears any time warning first so that only the completion notice remains. Its sound comes
     * from the channel on Android O and later, and from setSound before that.
     */
    private fun displayProcessCompleteNotification() {
        notificationManager.cancel(NOTIFICATION_TIME_WARNING_ID)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createAcaCompleteNotificationChannel()
        }

        val title = appStr(R.string.notification_aca_complete_title)
        val message = appStr(R.string.notification_aca_complete_content_text)

        val notification = NotificationCompat.Builder(appCtx, NOTIFICATION_PROCESS_COMPLETE_CHANNEL_ID)
            .apply {
                setContentTitle(title)
                setTicker(title)
                setContentText(message)
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_MAX
                setSmallIcon(R.drawable.ic_wfi_refrigerant)
                setContentIntent(openAcaScreenPendingIntent)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    setSound(notificationProcessCompleteSoundUri)
                }
            }
            .build()

        notificationManager.notify(NOTIFICATION_PROCESS_COMPLETE_ID, notification)
    }

    /**
     * Called once from runTimerState when under 30 seconds remain. It cancels itself when tapped
     * and is also cleared by the completion notification.
     */
    private fun displayTimeWarningNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createAcaTimeWarningNotificationChannel()
        }

        val title = appStr(R.string.notification_aca_time_warning_title)
        val contentText = appStr(R.string.notification_aca_time_warning_content_text)

        val notification = NotificationCompat.Builder(appCtx, NOTIFICATION_TIME_WARNING_CHANNEL_ID)
            .apply {
                setContentTitle(title)
                setTicker(title)
                setContentText(contentText)
                setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_MAX
                setSmallIcon(R.drawable.ic_wfi_refrigerant)
                setContentIntent(openAcaScreenPendingIntent)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    setSound(notificationTimeWarningSoundUri)
                }
            }
            .build()

        notificationManager.notify(
            NOTIFICATION_TIME_WARNING_ID,
            notification
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createAcaStatusNotificationChannel() {
        val channel = NotificationChannel(
            NOTIFICATION_STATUS_CHANNEL_ID,
            NOTIFICATION_STATUS_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = appStr(R.string.notification_channel_desc_active_charge_assist)
        }

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * The sound and audio attributes given here are fixed once the channel exists, so later calls
     * don't alter them.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createAcaCompleteNotificationChannel() {
        val channel = NotificationChannel(
            NOTIFICATION_PROCESS_COMPLETE_CHANNEL_ID,
            NOTIFICATION_PROCESS_COMPLETE_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = appStr(R.string.notification_channel_desc_active_charge_assist_complete)
            setSound(notificationProcessCompleteSoundUri, notificationAudioAttributes)
        }

        notificationManager.createNotificationChannel(channel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createAcaTimeWarningNotificationChannel() {
        val channel = NotificationChannel(
            NOTIFICATION_TIME_WARNING_CHANNEL_ID,
            NOTIFICATION_TIME_WARNING_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = appStr(R.string.notification_channel_desc_active_charge_assist_time_warning)
            setSound(notificationTimeWarningSoundUri, notificationAudioAttributes)
        }

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Called at the start of each run so notifications from an earlier run don't linger.
     */
    private fun cancelAllAcaNotifications() {
        listOf(
            NOTIFICATION_STATUS_ID,
            NOTIFICATION_PROCESS_COMPLETE_ID,
            NOTIFICATION_TIME_WARNING_ID
        ).forEach {
            notificationManager.cancel(it)
        }
    }

    /**
     * Returned by onBind. getService exposes this service instance to the bound client.
     */
    inner class ActiveChargeAssistBinder : Binder() {
        fun getService(): ActiveChargeAssistService = this@ActiveChargeAssistService
    }

    /**
     * Builds an android.resource URI from the resource's package, type and entry name, so channels
     * and notifications can play a raw resource as their sound.
     */
    private fun getNotificationSoundUri(resId: Int): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(appCtx.resources.getResourcePackageName(resId))
            .appendPath(appCtx.resources.getResourceTypeName(resId))
            .appendPath(appCtx.resources.getResourceEntryName(resId))
            .build()
    }
}
