package com.lanrevel.auroratools.ui.chargeassist

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.navigation.NavigationView
import com.lanrevel.auroratools.MainActivity
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.data.ChargeAssistStatusModel
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.receivers.ActiveChargeAssistStopReceiver
import com.lanrevel.auroratools.ui.chargeassist.activechargeassist.ActiveChargeAssistFragment
import com.lanrevel.auroratools.ui.chargeassist.activechargeassist.ActiveChargeAssistService
import com.lanrevel.auroratools.ui.chargeassist.activechargeassist.ActiveChargeAssistTime
import com.lanrevel.auroratools.ui.chargeassist.activechargeassist.results.ActiveChargeAssistResultsFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import splitties.intents.intent

/**
 * Active Charge Assist on the device stand-in's unit (7 Series VS, heating at speed 6 at the
 * start). The test plays the unit's part: a manual-mode command in register 3002 runs the
 * compressor at the commanded speed and mode, the manual-override stop (3040 = 32767) stops it.
 *
 * The service times its steps with ActiveChargeAssistTime's clock, which [ShadowReadingClock] puts
 * on Robolectric's and moves on with each reading, so the service's minutes pass with its own passes
 * whatever the machine's speed; the service's own minutes are unchanged. While it runs, the test's
 * waits leave the clock to it and are bounded in those minutes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "h2000dp",
    instrumentedPackages = ["com.lanrevel.auroratools.ui.chargeassist.activechargeassist"],
    shadows = [ShadowPeekableActivityManager::class, ShadowReadingClock::class])
class ActiveChargeAssistTest {

    @get:Rule
    val standIn = PairedStandIn()

    private lateinit var controller: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    private val services = mutableListOf<ServiceController<ActiveChargeAssistService>>()

    /** The manual-mode commands (register 3002) the unit received, in order. */
    private val commands = mutableListOf<Int>()
    private var stops = 0

    @Before
    fun signIn() {
        OneLinkRepository(OneLinkApiFactory.oneLinkApi).persistOAuthToken(OAuthToken("access", "Bearer", "refresh"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The database outlives each test's application in this process.
        runBlocking { AuroraToolsDb.getInstance(app).chargeAssistStatusDao().deleteAll() }
    }

    @After
    fun closeApp() {
        services.forEach { it.destroy() }
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ConnectedUnitInfo.connectedAbc = null
    }

    private fun openAca(): View {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("home") { navHost.navController.currentDestination?.id == R.id.home_dest }
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.charge_assist_dest, 0)
        waitFor("charge assist") { navHost.navController.currentDestination?.id == R.id.charge_assist_dest }
        activity.findViewById<ViewPager>(R.id.chargeAssistViewPager).currentItem = 2
        val chargeAssist = navHost.childFragmentManager.primaryNavigationFragment as ChargeAssistFragment
        return chargeAssist.childFragmentManager.fragments.filterIsInstance<ActiveChargeAssistFragment>().single().requireView()
    }

    /**
     * The unit's side: runs a new manual-mode command (compressor speed in bits 0-3, cooling when
     * bit 8 is set) with the compressor contactor on, or stops on the override stop.
     */
    private fun unitFollowsCommands() {
        val device = standIn.device
        val command = device.register(3002)!!
        if (command != 0) {
            commands += command
            device.setRegister(3002, 0)
            device.setRegister(35, if (command and 0x100 != 0) 3 else 6)
            device.setRegister(3027, command and 0xF)
            device.setRegister(30, 73)
        }
        if (device.register(3040) == 32767) {
            stops++
            device.setRegister(3040, 0)
            device.setRegister(30, 72)
            device.setRegister(3027, 0)
            device.setRegister(35, 0)
        }
    }

    /** Runs the app and the unit, [stepMs] of Robolectric's clock a round, until [done] holds. */
    private fun waitFor(what: String, stepMs: Long = 50, withinMs: Long = 1_800_000, done: () -> Boolean) =
        com.lanrevel.auroratools.waitFor(what, stepMs, withinMs, ::unitFollowsCommands, {
            "; last records: " + records().takeLast(3).map { "${it.stepNumber} ${it.stepState} ${it.timestamp} ${it.stepEndTime}" }
        }, done)

    /** Waits while the service runs: its clock readings alone move the clock, and [minutes] of it bound the wait. */
    private fun waitForService(what: String, minutes: Long, done: () -> Boolean) = waitFor(what, 0, minutes * 60_000, done)

    /**
     * What Android does for the fragment's start-and-bind: a new service instance, bound (the
     * fragment binds right after starting it), then the start command of the button's intent.
     */
    private fun pressAndRunService(button: View) {
        val service = Robolectric.buildService(ActiveChargeAssistService::class.java).create()
        services += service
        val binder = service.get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ActiveChargeAssistService::class.java), binder)
        ShadowPeekableActivityManager.boundService = binder
        // Robolectric lists the fragment's binds among the started services too; the start comes first.
        shadowOf(app).clearStartedServices()
        button.performClick()
        val intent = shadowOf(app).nextStartedService
        assertEquals(ActiveChargeAssistService::class.java.name, intent.component?.className)
        service.withIntent(intent).startCommand(0, services.size)
    }

    private fun records(): List<ChargeAssistStatusModel> = runBlocking {
        AuroraToolsDb.getInstance(app).chargeAssistStatusDao().fetchAllStatusRecords()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun aFullRunWritesTheModeCommandsRecordsEachStepAndEndsInTheResults() {
        val aca = openAca()
        val title = aca.findViewById<TextView>(R.id.acAssistSheetEvaluationTitle)
        waitFor("not started") { aca.findViewById<View>(R.id.acAssistSheetStartButton).visibility == View.VISIBLE }
        assertEquals("Active Charge Assist", title.text.toString())

        // Step 1 (EWT, cooling, 5 min). The unit heats: it is stopped first, and as a VS unit
        // waits the one-minute restart delay, then runs cooling at speed 9, blower 15.
        pressAndRunService(aca.findViewById(R.id.acAssistSheetStartButton))
        waitForService("step 1 running", 3) { title.text.toString() == "Running EWT Evaluation (1)" }
        assertNotNull(notifications.getNotification(ActiveChargeAssistService.NOTIFICATION_STATUS_ID))
        // Less than 30 s before the end of the step, the time warning.
        waitForService("the time warning", 6) {
            notifications.getNotification(ActiveChargeAssistService.NOTIFICATION_TIME_WARNING_ID) != null
        }
        waitForService("step 1", 2) { title.text.toString() == "Entering Water Temperature Evaluation Complete" }
        assertEquals(1, stops)
        assertEquals(listOf(9 or (15 shl 4) or 0x100), commands)
        assertTrue(shadowOf(services[0].get()).isStoppedBySelf)
        val step1 = records().filter { it.stepNumber == 1 }.map { it.stepState }.distinct()
        assertEquals(listOf("RAMPING_DOWN", "RESTART_DELAY", "UNIT_INIT", "STEP_TIMER", "DATA_SAMPLE", "STEP_COMPLETE"), step1)
        // The step ran its five minutes from the unit being at speed.
        val timer1 = records().filter { it.stepNumber == 1 && it.stepState == "STEP_TIMER" }
        val rampUp = records().first { it.stepState == "UNIT_INIT" }.timestamp
        assertTrue(timer1.first().stepEndTime - rampUp in 5 * 60_000L..5 * 60_000L + 30_000L)
        val sample1 = records().single { it.stepState == "DATA_SAMPLE" }
        assertEquals(listOf(50.0, 9.0, 15.0), listOf(sample1.actualEwtF, sample1.actualSh, sample1.actualSc))
        assertEquals("cooling", sample1.actualMode)
        // At the end: the status and the warning are taken down, the completion is posted.
        assertNull(notifications.getNotification(ActiveChargeAssistService.NOTIFICATION_TIME_WARNING_ID))
        assertNotNull(notifications.getNotification(ActiveChargeAssistService.NOTIFICATION_PROCESS_COMPLETE_ID))

        // Step 2 (cooling, 10 min): the unit already cools, so it is not stopped; the cooling
        // command is written again. Subcooling 15.0 lies above
        // the app's negated range (-7 to -14): add charge.
        pressAndRunService(aca.findViewById(R.id.acAssistSheetContinueButton))
        waitForService("step 2", 12) { title.text.toString() == "Cooling Charge Evaluation" }
        assertEquals(1, stops)
        assertEquals("Subcooling is low. Please add 4 oz and repeat step.", aca.text(R.id.acAssistSheetEvaluationInstructions))
        val goal2 = records().last { it.stepNumber == 2 && it.stepState == "DATA_SAMPLE" }
        assertEquals(listOf(8.0, 14.0, -7.0, -14.0), listOf(goal2.goalShMin, goal2.goalShMax, goal2.goalScMin, goal2.goalScMax))

        // Step 3 (heating, 10 min): stop, restart delay, heating at speed 12.
        pressAndRunService(aca.findViewById(R.id.acAssistSheetContinueButton))
        waitForService("step 3", 14) { title.text.toString() == "Heating Charge Evaluation" }
        assertEquals(2, stops)
        assertEquals(12 or (15 shl 4), commands.last())

        // Step 4 (cooling re-verification) with the subcooling in the range the app compares
        // against (-10.0 F) and superheat 9.0 F: the process is complete.
        standIn.device.setRegister(909, 65536 - 100)
        pressAndRunService(aca.findViewById(R.id.acAssistSheetContinueButton))
        waitForService("step 4", 14) { title.text.toString() == "Process Complete" }
        assertEquals(3, stops)
        assertEquals(listOf(505, 505, 252, 505), commands)
        assertEquals(listOf(1, 2, 3, 4), records().filter { it.stepState == "STEP_COMPLETE" }.map { it.stepNumber })

        // View Results: one row per step, from the sampled records.
        aca.findViewById<Button>(R.id.acAssistSheetViewResultsButton).performClick()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("results") { navHost.navController.currentDestination?.id == R.id.active_charge_assist_results_dest }
        val list = (navHost.childFragmentManager.primaryNavigationFragment as ActiveChargeAssistResultsFragment)
            .requireView().findViewById<RecyclerView>(R.id.acaResultsRecyclerView)
        waitFor("result rows") { list.childCount == 4 }
        assertEquals(listOf("EWT Evaluation", "Cooling Evaluation", "Heating Evaluation", "Cooling Re-Verification"),
            (0 until 4).map { list.getChildAt(it).text(R.id.acaResultTitle) })
        assertEquals("-10.0 °F", list.getChildAt(3).text(R.id.acaResultScActual))
    }

    @Test
    fun stopEndsTheStepAndStopsTheUnit() {
        val aca = openAca()
        val title = aca.findViewById<TextView>(R.id.acAssistSheetEvaluationTitle)
        waitFor("not started") { aca.findViewById<View>(R.id.acAssistSheetStartButton).visibility == View.VISIBLE }
        pressAndRunService(aca.findViewById(R.id.acAssistSheetStartButton))
        waitForService("step 1 timer", 3) { records().lastOrNull()?.stepState == "STEP_TIMER" }
        assertEquals(1, stops)
        val openAca = notifications.getNotification(ActiveChargeAssistService.NOTIFICATION_STATUS_ID).contentIntent

        aca.findViewById<Button>(R.id.acAssistSheetStopButton).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitForService("stopped", 3) { title.text.toString() == "Process Was Stopped Prematurely" }
        // The stop command (3040 = 32767) went to the unit, which stopped; no data was sampled.
        assertEquals(2, stops)
        assertEquals(listOf(0, 0), listOf(standIn.device.register(3027), standIn.device.register(35)))
        assertTrue(shadowOf(services.single().get()).isStoppedBySelf)
        assertTrue(records().none { it.stepState == "DATA_SAMPLE" })
        assertEquals("STEP_COMPLETE_USER_STOPPED", records().last().stepState)
        assertEquals(View.VISIBLE, aca.findViewById<View>(R.id.acAssistSheetRepeatButton).visibility)

        // The running notification's tap opens charge assist on its Active Charge Assist tab.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(openAca).savedIntent).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("the deep link") { navHost.navController.currentDestination?.id == R.id.charge_assist_dest }
        waitFor("tab 2") { controller.get().findViewById<ViewPager>(R.id.chargeAssistViewPager)?.currentItem == 2 }
    }

    @Test
    fun aStopWithNoBoundServiceIsDropped() {
        ShadowPeekableActivityManager.boundService = null
        app.sendBroadcast(ActiveChargeAssistStopReceiver.intent { _, extrasSpec -> extrasSpec.stopUnit = true })
        // The receiver runs on the main looper; without a bound service it has nothing to stop.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * ActiveChargeAssistTime's clock on Robolectric's: each reading moves it on five seconds, so a step
 * takes as many of the service's passes on any machine, and no two of its records (keyed by their
 * time) share a millisecond.
 */
@Implements(ActiveChargeAssistTime::class)
class ShadowReadingClock {
    @Implementation
    protected fun getTimeNowMillis(): Long {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        return ShadowSystem.currentTimeMillis()
    }
}
