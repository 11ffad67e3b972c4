/*
 * Covers a parent checklist's child screen. setUp starts the app and sets the global unit to
 * STAND_IN_MODEL with STAND_IN_SERIAL. It then opens the parent checklist screen and starts a new
 * job, so every test begins on a fresh checklist. Tests tick toggles through the ChecklistScreens
 * helpers and poll itemsComplete from the database until each write lands. They also pop back to
 * read the progress, and check each item's help, which is an image dialog, a Markdown text dialog,
 * or a chooser that opens a video link. tearDown closes the host and then the database through
 * DbTestSupport.
 */
package com.lanrevel.auroratools.ui.startupchecklist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.afollestad.materialdialogs.list.getListAdapter
import com.afollestad.materialdialogs.list.getRecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.startupchecklist.childchecklist.UnitStartupChecklistChildFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Ticking the items of one parent checklist, clearing them, and the items' help. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StartupChecklistChildTest {

    private lateinit var app: AuroraToolsApplication
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        app = TestHost.start()
        // The unit is set before the host is built, so the parent screen opens on it.
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL)
        host = FragmentHost(R.id.unit_startup_checklist_parent_dest)
        // Returns once a parent title is shown.
        host.startChecklist("Smith residence")
    }

    @After
    fun tearDown() {
        host.close()
        // Runs after host.close, so the screen is gone before its database closes.
        DbTestSupport.close(app)
    }

    /**
     * Item titles in layout order, one per row.
     */
    private fun itemTitles() = host.screen.textsOf(R.id.startupChecklistChildMainText)

    /**
     * Matches the row title exactly; first throws if no row matches, and single requires exactly
     * one title and one button in that row.
     */
    private fun moreInfoButton(title: String): View =
        host.screen.findAll(R.id.startupChecklistConstraintLayout)
            .first { it.textsOf(R.id.startupChecklistChildMainText).single() == title }
            .findAll(R.id.startupChecklistChildMoreInfoButton).single()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun tickingItemsUpdatesTheProgressAndTheHistory() {
        host.openParent("Pre-Power Inspection")
        // The navigation argument carries the parent's id, which is 5 for this parent.
        assertEquals(5, host.navController.currentBackStackEntry!!.arguments!!.getInt("parentChecklistId"))
        assertEquals(
            listOf("Unit is level and sits on a vibration pad", "Shipping brackets and packaging removed",
                "Condensate drain trapped and pitched away from the unit", "Clean air filter installed"),
            itemTitles()
        )
        // A new job starts with no item ticked.
        assertTrue(host.checkboxes().none { it.isChecked })

        host.checkboxes()[0].performClick()
        // A tap on the row ticks its box too.
        host.screen.findAll(R.id.startupChecklistConstraintLayout)[2].performClick()
        // Two writes in all: row 0 by its toggle, and row 2 by a tap on the row.
        host.waitFor { host.itemsComplete() == 2 }
        assertEquals(listOf(true, false, true, false), host.checkboxes().map { it.isChecked })

        // Unticking counts too.
        host.checkboxes()[2].performClick()
        // 2 - 1 = 1.
        host.waitFor { host.itemsComplete() == 1 }

        host.navController.popBackStack()
        // The history status reads ticked items over all items of the job, and this job has 15
        // items.
        host.waitFor { host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus) == listOf("1/15") }
        // The rows read "title progress", and this parent has 1 of its 4 items ticked.
        assertEquals("Pre-Power Inspection 1/4", host.parentRows()[0])
        // The icon is INVISIBLE, not GONE, while the parent is incomplete.
        assertEquals(View.INVISIBLE, host.screen.findAll(R.id.startupChecklistParentStatusIcon)[0].visibility)

        // All four ticked: the parent is complete.
        host.openParent("Pre-Power Inspection")
        // Index 0 is still ticked from before, so clicking the other three brings the count to 4.
        host.checkboxes().drop(1).forEach { it.performClick() }
        host.waitFor { host.itemsComplete() == 4 }
        host.navController.popBackStack()
        // 4/15: this parent's four items and none elsewhere.
        host.waitFor { host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus) == listOf("4/15") }
        assertEquals("Pre-Power Inspection 4/4", host.parentRows()[0])
        assertEquals(View.VISIBLE, host.screen.findAll(R.id.startupChecklistParentStatusIcon)[0].visibility)

        // The history lists the run with the same count.
        host.navController.navigate(R.id.startup_checklist_history_dest)
        // Navigates straight to the history and waits until its rows are bound.
        host.waitFor { host.fragment.view?.findAll(R.id.startupChecklistHistoryCompleteStatus)?.isNotEmpty() == true }
        assertEquals(listOf("4/15"), host.screen.textsOf(R.id.startupChecklistHistoryCompleteStatus))
        assertEquals(listOf("Smith residence"), host.screen.textsOf(R.id.startupChecklistHistoryJobName))
    }

    @Test
    fun resetClearsThisParentOnlyAndUndoBringsItBack() {
        // One item of another parent is ticked first, so the reset must leave it: a baseline of 1.
        tickItems(host, "Electrical and Controls", 1)
        host.openParent("Pre-Power Inspection")
        host.checkboxes()[1].performClick()
        host.checkboxes()[3].performClick()
        // 1 + 2 = 3.
        host.waitFor { host.itemsComplete() == 3 }

        (host.fragment as UnitStartupChecklistChildFragment)
            .onOptionsItemSelected(RoboMenuItem(R.id.opt_unit_startup_checklist_child_reset))
        // Back to 1: only the other parent's item remains, and every toggle here is cleared.
        host.waitFor { host.itemsComplete() == 1 && host.checkboxes().none { it.isChecked } }

        // The undo action of the Snackbar, found among the window's views; single requires exactly
        // one.
        host.activity.window.decorView.findAll(com.google.android.material.R.id.snackbar_action).single().performClick()
        // The restored toggles match those set before the reset, at indices 1 and 3.
        host.waitFor { host.itemsComplete() == 3 && host.checkboxes().map { it.isChecked } == listOf(false, true, false, true) }
    }

    @Test
    fun itemsWithHelpOfferIt() {
        host.openParent("Pre-Power Inspection")
        // The help buttons turn visible only after the items load, hence the wait.
        host.waitFor { moreInfoButton("Condensate drain trapped and pitched away from the unit").visibility == View.VISIBLE }
        // Short titles without help have no button.
        assertEquals(View.INVISIBLE, moreInfoButton("Unit is level and sits on a vibration pad").visibility)

        // One image: it opens at once, from the assets.
        moreInfoButton("Condensate drain trapped and pitched away from the unit").performClick()
        // Lets the dialog show.
        host.idle()
        val imageDialog = latestDialog()
        assertTrue(imageDialog.isShowing)
        // Image help is shown in a SubsamplingScaleImageView inside the dialog.
        assertTrue(imageDialog.getCustomView().findViewById<SubsamplingScaleImageView>(R.id.dialogChecklistHelpImage) != null)
        imageDialog.dismiss()

        host.navController.popBackStack()
        // Waits for the parent rows to be bound again, so that openParent can find its title.
        host.waitFor { host.fragment.view?.findAll(R.id.startupChecklistParentTitle)?.isNotEmpty() == true }
        host.openParent("Electrical and Controls")
        host.waitFor { moreInfoButton("VS drive communicating with the ABC").visibility == View.VISIBLE }

        // One text: shown as Markdown.
        moreInfoButton("VS drive communicating with the ABC").performClick()
        host.idle()
        val textDialog = latestDialog()
        assertEquals("Check VS Drive Details in the AID Tool.",
            textDialog.getCustomView().findViewById<TextView>(R.id.dialogChecklistMarkdownTextView).text.toString())
        textDialog.dismiss()

        host.navController.popBackStack()
        host.waitFor { host.fragment.view?.findAll(R.id.startupChecklistParentTitle)?.isNotEmpty() == true }
        host.openParent("Water Loop and Pump")
        host.waitFor { moreInfoButton("Loop flushed and purged of air").visibility == View.VISIBLE }

        // Text and a video: a chooser; the video opens as a link.
        moreInfoButton("Loop flushed and purged of air").performClick()
        host.idle()
        val chooser = latestDialog()
        val list: RecyclerView = chooser.getRecyclerView()
        assertEquals(2, list.adapter!!.itemCount)
        // Reads the titles of the chooser's bound rows in order.
        assertEquals(listOf("More Info", "Video"), (0 until list.childCount).map { (list.getChildAt(it).findAll(com.afollestad.materialdialogs.R.id.md_title)
            .single() as TextView).text.toString() })
        (chooser.getListAdapter() as PlainListDialogAdapter).itemClicked(1)
        host.idle()
        // Choosing an entry dismisses the chooser.
        assertFalse(chooser.isShowing)
        val video = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        // The video opens as a view intent for its address rather than in VideoActivity.
        assertEquals(Uri.parse("https://www.example.com/videos/loop-flush-and-purge.mp4"), video.data)
    }
}
