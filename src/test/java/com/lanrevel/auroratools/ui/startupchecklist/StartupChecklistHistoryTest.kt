/*
 * Tests the startup checklist history screen against the application's database. Each test first
 * starts and ticks a checklist on the parent checklist screen, then reads back the history list,
 * the detail destination and the share intent. startChecklistAndTick opens its own FragmentHost
 * for the parent screen and closes it before openHistory opens the one kept in host, so the two
 * screens are never open together. setUp starts the application through TestHost before every
 * test, and tearDown closes host and then the database.
 */
package com.lanrevel.auroratools.ui.startupchecklist

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryRepository
import com.lanrevel.auroratools.ui.startupchecklist.history.detail.StartupChecklistHistoryDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** The checklist history, one checklist's detail, and sharing it as plain text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StartupChecklistHistoryTest {

    private lateinit var app: AuroraToolsApplication
    /**
     * Stays null until openHistory runs, so the ?. in tearDown skips closing when a test never
     * reached the history screen.
     */
    private var host: FragmentHost? = null

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() {
        // The screen is closed before its database, so nothing on it still reads the database
        // after close.
        host?.close()
        DbTestSupport.close(app)
    }

    /**
     * Storing the host in the field lets tearDown close it even when an assertion fails partway
     * through a test.
     */
    private fun openHistory(): FragmentHost = FragmentHost(R.id.startup_checklist_history_dest).also { host = it }

    /** Starts a checklist for the stand-in's unit on the parent screen, then ticks the given items of the first parent. */
    private fun startChecklistAndTick(jobName: String, vararg itemTitles: String) {
        // The unit is set before the parent screen opens, because without a unit that screen shows
        // a prompt instead of the new checklist card.
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL)
        val parent = FragmentHost(R.id.unit_startup_checklist_parent_dest)
        // try/finally closes the parent screen even when a wait times out, so it is not left open
        // when the history screen opens.
        try {
            parent.startChecklist(jobName)
            parent.openParent("Pre-Power Inspection")
            // Clicks each row whose single main text is one of itemTitles; with no titles nothing
            // is clicked, and the wait below expects zero.
            parent.screen.findAll(R.id.startupChecklistConstraintLayout)
                .filter { it.textsOf(R.id.startupChecklistChildMainText).single() in itemTitles }
                .forEach { it.performClick() }
            // With two titles this waits for 2 complete items; a title that matches no row keeps
            // the count short, and the wait never succeeds.
            parent.waitFor { parent.itemsComplete() == itemTitles.size }
        } finally {
            parent.close()
        }
    }

    @Test
    fun theDetailShowsTheTickedItemsAndTheShareTextListsThem() {
        // Ticks two of the 15 items of this model's checklist, which gives the 2/15 checked below.
        startChecklistAndTick("Smith residence", "Unit is level and sits on a vibration pad", "Clean air filter installed")

        val host = openHistory()
        // Rows are read only once at least one exists, because the list is filled after the screen
        // opens.
        host.waitFor { host.screen.findAll(R.id.startupChecklistHistoryConstraintLayout).isNotEmpty() }
        assertEquals(listOf("Smith residence"), host.screen.textsOf(R.id.startupChecklistHistoryJobName))
        assertEquals(listOf("2/15"), host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus))
        host.screen.findAll(R.id.startupChecklistHistoryConstraintLayout).single().performClick()
        host.waitFor {
            host.navController.currentDestination?.id == R.id.startup_checklist_history_detail_dest &&
                host.fragment.view?.findAll(R.id.startupChecklistHistoryDetailTitle)?.isNotEmpty() == true
        }
        // The current checklist's start time, read from the repository, must match the start_time
        // argument that the row passed to the detail destination.
        val startTime = runBlocking {
            StartupChecklistHistoryRepository(AuroraToolsDb.getInstance(app).startupChecklistHistoryDao())
                .getCurrentChecklistSummary()!!.startTime
        }
        assertEquals(startTime, host.navController.currentBackStackEntry!!.arguments!!.getLong("start_time"))

        // Each parent's title, then its items, ticked or not.
        assertEquals(listOf("Pre-Power Inspection", "Electrical and Controls", "Water Loop and Pump", "Variable Speed Operation"),
            host.screen.textsOf(R.id.startupChecklistHistoryDetailHeaderTitle))
        // One title for each item across the four parents (4 + 4 + 3 + 4 = 15).
        val titles = host.screen.textsOf(R.id.startupChecklistHistoryDetailTitle)
        assertEquals(15, titles.size)
        // A checkbox counts as ticked when its drawable was built from ic_wfi_check_square_solid;
        // filterIndexed relies on this list having the same order as titles.
        val ticked = host.screen.findAll(R.id.startupChecklistHistoryDetailCheckbox).map {
            shadowOf((it as ImageView).drawable).createdFromResId == R.drawable.ic_wfi_check_square_solid
        }
        assertEquals(listOf("Unit is level and sits on a vibration pad", "Clean air filter installed"),
            titles.filterIndexed { i, _ -> ticked[i] })

        (host.fragment as StartupChecklistHistoryDetailFragment)
            .onOptionsItemSelected(RoboMenuItem(R.id.opt_startup_checklist_history_detail_share))
        var chooser: Intent? = null
        host.waitFor { shadowOf(host.activity).nextStartedActivity?.also { chooser = it } != null }
        // The share goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The header lines are checked at fixed indices: 0 to 2 give the job, model and serial,
        // and 4 and 5 give the checklist and item count; index 3 is not checked.
        val lines = text.lines()
        assertEquals("Job Name: Smith residence", lines[0])
        assertEquals("Model Number: $STAND_IN_MODEL", lines[1])
        assertEquals("Serial Number: $STAND_IN_SERIAL", lines[2])
        assertEquals("Checklist: 7 Series Variable Speed Startup", lines[4])
        assertEquals("Items Completed: 2/15", lines[5])
        val preServiceBlock = lines.dropWhile { it != "****Pre-Power Inspection****" }.take(5)
        assertEquals(listOf(
            "****Pre-Power Inspection****",
            "\u2611 Unit is level and sits on a vibration pad",
            "\u2610 Shipping brackets and packaging removed",
            "\u2610 Condensate drain trapped and pitched away from the unit",
            "\u2611 Clean air filter installed"
        ), preServiceBlock)
        assertTrue(lines.contains("****Variable Speed Operation****"))
        // Every item line starts with one of the two marks, so this counts all 15 items whether
        // ticked or not.
        assertEquals(15, lines.count { it.startsWith("\u2611 ") || it.startsWith("\u2610 ") })
    }

    @Test
    fun anEmptyJobNameIsLeftOutOfTheHistoryRow() {
        // No titles are passed, so no item is ticked, which gives the 0/15 below.
        startChecklistAndTick("")
        val host = openHistory()
        host.waitFor { host.screen.findAll(R.id.startupChecklistHistoryConstraintLayout).isNotEmpty() }
        // The job name view is still in the layout but set to GONE; single() also requires it to
        // be present exactly once.
        assertEquals(View.GONE, host.screen.findAll(R.id.startupChecklistHistoryJobName).single().visibility)
        assertEquals(listOf(STAND_IN_MODEL), host.screen.textsOf(R.id.startupChecklistHistoryModelNumber))
        assertEquals(listOf("0/15"), host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus))
    }
}
