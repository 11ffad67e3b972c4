/*
 * Tests the parent checklist screen. The tests cover which checklist a unit's model gets and what
 * the new-checklist card shows with no unit, with no checklist, with another unit's checklist, and
 * when opened from the menu. They also check that the card's cancel button and job name survive a
 * scan and a process recreation, and that clear-all can be undone. Each test sets the global unit
 * with setUnit and then opens the screen in a FragmentHost kept in host, which tearDown closes
 * before closing the database. Views filled from the database are read only after a waitFor.
 */
package com.lanrevel.auroratools.ui.startupchecklist

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.OTHER_MODEL
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.db.UNKNOWN_MODEL
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import com.lanrevel.auroratools.ui.startupchecklist.parentchecklist.UnitStartupChecklistParentFragment
import com.lanrevel.auroratools.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** Starting a startup checklist for the current unit and the parent checklist screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StartupChecklistParentTest {

    private lateinit var app: AuroraToolsApplication
    /**
     * Null until openChecklist runs; tests that close a host themselves either replace it or reset
     * it to null, so tearDown does not close it a second time.
     */
    private var host: FragmentHost? = null

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() {
        host?.close()
        DbTestSupport.close(app)
    }

    /**
     * A second call overwrites host, so an earlier host must be closed by the caller first, as
     * aChecklistOfAnotherUnitMustBeReplaced does.
     */
    private fun openChecklist(): FragmentHost = FragmentHost(R.id.unit_startup_checklist_parent_dest).also { host = it }

    /**
     * single() throws when the id is missing or appears more than once, so this also asserts that
     * exactly one such view exists.
     */
    private fun FragmentHost.visibility(id: Int): Int = screen.findAll(id).single().visibility

    /** A checklist started for the stand-in's unit as "Smith residence", then the menu's new checklist card. */
    private fun openNewChecklistFromTheMenu(): FragmentHost {
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL)
        val host = openChecklist()
        // A checklist must already be running for the menu to offer a new one over it.
        host.startChecklist("Smith residence")
        (host.fragment as UnitStartupChecklistParentFragment)
            .onOptionsItemSelected(RoboMenuItem(R.id.opt_unit_startup_checklist_parent_new))
        // The card is ready once its job name input exists.
        host.waitFor { host.screen.findAll(R.id.startupChecklistCreateNewJobNameInput).isNotEmpty() }
        return host
    }

    @Test
    fun aChecklistStartedForTheStandInsModelShowsItsParents() {
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL)
        val host = openChecklist()
        // The card title is read only after it appears, because the screen first has to load the
        // unit and any checklist.
        host.waitFor { host.screen.findAll(R.id.startupChecklistCreateNewTitle).isNotEmpty() }
        // No checklist yet: the card says why, shows the unit and cannot be cancelled.
        assertEquals(app.getString(R.string.checklist_no_active_start_new), host.screen.textsOf(R.id.startupChecklistCreateNewTitle).single())
        assertEquals(STAND_IN_MODEL, host.screen.textsOf(R.id.startupChecklistCreateNewModelNumber).single())
        assertEquals(STAND_IN_SERIAL, host.screen.textsOf(R.id.startupChecklistCreateNewSerialNumber).single())
        assertEquals(View.GONE, host.visibility(R.id.startupChecklistCreateNewCancelButton))

        host.startChecklist("Smith residence")

        // The 7 Series VS unit gets checklist type 2.
        assertEquals(
            listOf("Pre-Power Inspection 0/4", "Electrical and Controls 0/4", "Water Loop and Pump 0/3", "Variable Speed Operation 0/4"),
            host.parentRows()
        )
        // With every parent at 0, each status icon is INVISIBLE: it is hidden but still takes up
        // its place in the layout.
        assertTrue(host.screen.findAll(R.id.startupChecklistParentStatusIcon).all { it.visibility == View.INVISIBLE })
        assertEquals(listOf("Smith residence"), host.screen.textsOf(R.id.startupChecklistHistoryJobName))
        assertEquals(listOf("7 Series Variable Speed Startup"), host.screen.textsOf(R.id.startupChecklistHistoryChecklistName))
        // The total is the sum of the parents above (4 + 4 + 3 + 4).
        assertEquals(listOf("0/15"), host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus))
        assertEquals(listOf(STAND_IN_MODEL), host.screen.textsOf(R.id.startupChecklistHistoryModelNumber))
    }

    @Test
    fun aModelWithoutItsOwnChecklistTypeGetsTypeOne() {
        // UNKNOWN_MODEL has no checklist type of its own, so it gets the default parents listed
        // below.
        setUnit(app, UNKNOWN_MODEL, "1234")
        val host = openChecklist()
        host.startChecklist("Unknown unit")
        assertEquals(
            listOf("Pre-Power Inspection 0/4", "Electrical 0/4", "Water Loop 0/4", "Operation Checks 0/4"),
            host.parentRows()
        )
        assertEquals(listOf("Water-to-Air Unit Startup"), host.screen.textsOf(R.id.startupChecklistHistoryChecklistName))
    }

    @Test
    fun withoutAUnitTheScreenAsksForOne() {
        // A null model and serial mean no unit is set.
        setUnit(app, null, null)
        val host = openChecklist()
        host.waitFor { host.screen.findAll(R.id.genericMarkdownTextView).isNotEmpty() }
        val message = host.screen.findAll(R.id.genericMarkdownTextView).single() as TextView
        assertTrue(message.text.toString().startsWith("No unit is set"))
        // Without a unit, no submit button is shown, so no checklist can be started.
        assertTrue(host.screen.findAll(R.id.startupChecklistCreateNewSubmitButton).isEmpty())

        // Tapping the message scans the unit's barcodes into the global unit.
        message.performClick()
        val started = shadowOf(host.activity).nextStartedActivity
        assertEquals(BarcodeScannerActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("barcodeScanAction", -1))

        // Back from the scanner with a unit set, the new checklist card follows.
        setUnit(app, OTHER_MODEL, "5678")
        // Pausing and resuming plays the part of coming back from the scanner; only after this
        // does the screen show the newly set unit.
        host.controller.pause().resume()
        host.waitFor { host.screen.findAll(R.id.startupChecklistCreateNewModelNumber).isNotEmpty() }
        assertEquals(OTHER_MODEL, host.screen.textsOf(R.id.startupChecklistCreateNewModelNumber).single())
    }

    @Test
    fun aChecklistOfAnotherUnitMustBeReplaced() {
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL)
        // openChecklist stores the host, which is closed here by hand before the next
        // openChecklist replaces it.
        openChecklist().startChecklist("First job")
        host!!.close()

        setUnit(app, OTHER_MODEL, "5678")
        val host = openChecklist()
        host.waitFor { host.screen.findAll(R.id.startupChecklistCreateNewTitle).isNotEmpty() }
        // The card title gives the reason: the running checklist belongs to a different unit than
        // the one now set.
        assertEquals(app.getString(R.string.checklist_active_checklist_differs_from_guud),
            host.screen.textsOf(R.id.startupChecklistCreateNewTitle).single())
        assertEquals(View.GONE, host.visibility(R.id.startupChecklistCreateNewCancelButton))

        // Runs are told apart by their start time in seconds.
        Thread.sleep(1100)
        host.startChecklist("Second job")
        // OTHER_MODEL gets the same default parents as a model without its own checklist type.
        assertEquals(listOf("Pre-Power Inspection 0/4", "Electrical 0/4", "Water Loop 0/4", "Operation Checks 0/4"), host.parentRows())
        assertEquals(listOf(OTHER_MODEL), host.screen.textsOf(R.id.startupChecklistHistoryModelNumber))
    }

    @Test
    fun anEmptyJobNameStartsAChecklistWithoutAJobLine() {
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL)
        val host = openChecklist()
        host.startChecklist("")
        // The checklist still starts and shows all four parents.
        assertEquals(4, host.parentRows().size)
        // A blank job name leaves its line out of the summary.
        assertEquals(View.GONE, host.visibility(R.id.startupChecklistHistoryJobName))
    }

    @Test
    fun theMenuStartsANewChecklistThatCanBeCancelled() {
        val host = openNewChecklistFromTheMenu()
        // Offered with the current job name; the user chose this, so no reason is given and it can be cancelled.
        assertEquals("Smith residence", host.screen.textsOf(R.id.startupChecklistCreateNewJobNameInput).single())
        // The title is empty because the user asked for the new checklist.
        assertEquals("", host.screen.textsOf(R.id.startupChecklistCreateNewTitle).single())
        assertEquals(View.VISIBLE, host.visibility(R.id.startupChecklistCreateNewCancelButton))

        (host.screen.findAll(R.id.startupChecklistCreateNewCancelButton).single() as Button).performClick()
        host.waitFor { host.screen.findAll(R.id.startupChecklistParentTitle).isNotEmpty() }
        // The running checklist is kept with its job name.
        assertEquals(listOf("Smith residence"), host.screen.textsOf(R.id.startupChecklistHistoryJobName))
    }

    @Test
    fun aNewChecklistKeepsItsCancelAndJobNameAfterAScan() {
        val host = openNewChecklistFromTheMenu()

        // The user scans the unit's labels from the card and comes back with its serial number read.
        (host.screen.findAll(R.id.startupChecklistCreateNewScanBarcodesButton).single() as Button).performClick()
        setUnit(app, STAND_IN_MODEL, "5678")
        // Pausing and resuming plays the part of coming back from the scanner, which makes the
        // card show the new serial.
        host.controller.pause().resume()
        host.waitFor { host.screen.textsOf(R.id.startupChecklistCreateNewSerialNumber) == listOf("5678") }
        // Coming back must not reset the card: the cancel button stays visible and the job name is
        // still there.
        assertEquals(View.VISIBLE, host.visibility(R.id.startupChecklistCreateNewCancelButton))
        assertEquals("Smith residence", host.screen.textsOf(R.id.startupChecklistCreateNewJobNameInput).single())
    }

    @Test
    fun aNewChecklistBeingFilledInSurvivesTheProcessBeingRecreated() {
        val host = openNewChecklistFromTheMenu()
        (host.screen.findAll(R.id.startupChecklistCreateNewJobNameInput).single() as TextInputEditText).setText("Jones basement")

        // The saved state goes through a Parcel into a new activity with new view models.
        val containerId = (host.fragment.requireParentFragment().requireView().parent as View).id
        val saved = Bundle()
        host.controller.saveInstanceState(saved)
        // Writing the saved state into a Parcel and reading it back means every saved value has to
        // survive parcelling, as it must when a real process is recreated.
        val parcel = Parcel.obtain()
        parcel.writeBundle(saved)
        parcel.setDataPosition(0)
        val restored = parcel.readBundle(javaClass.classLoader)!!
        // The Parcel is recycled only after readBundle has copied out its contents.
        parcel.recycle()
        host.close()
        // The old host is already closed, so the field is cleared to keep tearDown from closing it
        // again.
        this.host = null

        // create(restored) hands the saved state to the new activity, which restores its fragments
        // from it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create(restored)
        // The container is attached before start() moves the restored fragments on.
        controller.get().setContentView(FrameLayout(controller.get()).apply { id = containerId })
        controller.start().postCreate(restored).resume().visible()
        val navHost = controller.get().supportFragmentManager.findFragmentById(containerId) as NavHostFragment
        // A plain AppCompatActivity sets no graph, so the same graph and start destination are set
        // here for the restored navigation state to use.
        navHost.navController.graph = navHost.navController.navInflater.inflate(R.navigation.main_aurora_navigation)
            .apply { setStartDestination(R.id.unit_startup_checklist_parent_dest) }
        try {
            var input: List<View> = emptyList()
            waitFor("the job name input", stepMs = 0) {
                // primaryNavigationFragment is the fragment of the current destination; input is
                // read again on each try until the view exists.
                input = navHost.childFragmentManager.primaryNavigationFragment?.view
                    ?.findAll(R.id.startupChecklistCreateNewJobNameInput) ?: emptyList()
                input.isNotEmpty()
            }
            // The text typed before the recreation must come back in the input.
            assertEquals("Jones basement", (input.single() as TextView).text.toString())
        } finally {
            // The activity is torn down in finally, even when the wait or the assert fails.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun clearAllEmptiesTheChecklistAndUndoRestoresIt() {
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL)
        val host = openChecklist()
        host.startChecklist("Smith residence")
        tickItems(host, "Pre-Power Inspection", 2)
        tickItems(host, "Water Loop and Pump", 1)
        // Two items ticked in the first parent plus one in the third give 3/15.
        assertEquals(listOf("3/15"), host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus))

        (host.fragment as UnitStartupChecklistParentFragment)
            .onOptionsItemSelected(RoboMenuItem(R.id.opt_unit_startup_checklist_parent_clear_all))
        // Clear-all resets every parent to 0.
        host.waitFor { host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus) == listOf("0/15") }
        assertEquals(listOf("Pre-Power Inspection 0/4", "Electrical and Controls 0/4", "Water Loop and Pump 0/3", "Variable Speed Operation 0/4"),
            host.parentRows())

        // The snackbar sits in the window's decorView, not in the fragment's screen; its action
        // button is the undo.
        host.activity.window.decorView.findAll(com.google.android.material.R.id.snackbar_action).single().performClick()
        host.waitFor { host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus) == listOf("3/15") }
        // Undo restores the ticks of each parent, not just the total count.
        assertEquals("Pre-Power Inspection 2/4", host.parentRows()[0])
        assertEquals("Water Loop and Pump 1/3", host.parentRows()[2])
    }
}
