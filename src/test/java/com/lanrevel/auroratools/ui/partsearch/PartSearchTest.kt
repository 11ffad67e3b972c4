/*
 * Tests part search against the bundled parts lists for the unit stored in the global unit info
 * table. setUnit writes the model number before open() builds the app's navigation graph with part
 * search as the start destination and a plain Fragment as the status dialog destination. The row
 * helpers read only bound rows, so comparisons with full lists also wait for layout. Three cases
 * are covered: a known model's parts and category filter, an unknown model with its Set Unit
 * button, and a missing model number. tearDown closes the screen and then the database.
 */
package com.lanrevel.auroratools.ui.partsearch

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.unit.PartRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.db.UNKNOWN_MODEL
import com.lanrevel.auroratools.ui.FragmentHost
import kotlinx.coroutines.runBlocking
import org.angmarch.views.NiceSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Part search over the bundled parts lists, for the unit set in the global unit info. */
@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole parts list to be laid out.
@Config(qualifiers = "w360dp-h2400dp")
class PartSearchTest {
    private lateinit var app: AuroraToolsApplication
    private lateinit var db: AuroraToolsDb
    /**
     * Nullable so that tearDown can skip closing when a test fails before opening the screen.
     */
    private var screen: FragmentHost? = null

    @Before
    fun setUp() {
        app = TestHost.start()
        db = AuroraToolsDb.getInstance(app)
    }

    @After
    fun tearDown() {
        screen?.close()
        // Runs after the screen is closed, since the screen reads from this database.
        DbTestSupport.close(app)
    }

    /**
     * Blocks until the row is written, so the screen sees it when it opens. Only the model number
     * changes between tests, and null stands for a unit whose model is not known.
     */
    private fun setUnit(modelNumber: String?) = runBlocking {
        GlobalUnitInfoRepository(db.globalUnitInfoDao()).update(
            GlobalUnitInfoModel(modelNumber = modelNumber, serialNumber = "2406K12345", isAwlConnected = true, isAbcConnected = true, isOverride = false)
        )
    }

    /** The app's graph, with a plain screen standing in for the status dialog (another screen's work). */
    private fun open(): FragmentHost = FragmentHost(R.id.part_search_dest) { nav ->
        nav.navInflater.inflate(R.navigation.main_aurora_navigation).apply {
            setStartDestination(R.id.part_search_dest)
            // Registered under the status dialog's id, so navigating there lands on an empty
            // fragment that can be checked by id.
            addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
                id = R.id.status_dialog_dest
                setClassName(Fragment::class.java.name)
            })
        }
    }.also { screen = it }

    private val FragmentHost.list: RecyclerView get() = fragment.requireView().findViewById(R.id.partSearchRecyclerView)

    /**
     * A missing adapter gives no rows; positions without a bound holder are skipped.
     */
    private fun FragmentHost.rows() = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }

    /**
     * Rows without a name view, such as the error row, are skipped.
     */
    private fun FragmentHost.partNames() = rows().mapNotNull { it.findViewById<TextView>(R.id.partSearchItemName)?.text?.toString() }

    @Test
    fun partSearchListsTheStandInsModelsParts() {
        setUnit(STAND_IN_MODEL)
        // The parts the screen should list, read straight from the repository in the same order.
        val expected = runBlocking { PartRepository(db.partDao()).getPartsListByModelNumber(STAND_IN_MODEL) }
        // Guards the test data, so an empty list cannot make the comparison pass trivially.
        assertEquals(17, expected.size)
        val screen = open()
        screen.waitFor { screen.partNames() == expected.map { it.name } }

        // The category spinner: all categories first, then the model's categories; picking one filters.
        val spinner = screen.fragment.requireView().findViewById<NiceSpinner>(R.id.partSearchComponentSpinner)
        assertTrue(spinner.isShown)
        // Position 0 is the catch-all entry; the model's categories follow it.
        assertEquals("- All Categories -", spinner.getItemAtPosition(0))
        assertEquals("Controls", spinner.getItemAtPosition(1))
        spinner.selectItem(1)
        val controls = expected.filter { it.category.equals("Controls", ignoreCase = true) }.map { it.name }
        screen.waitFor { screen.partNames() == controls }
        // Controls must be a real subset, so that the filter visibly changes the list.
        assertTrue(controls.size in 1 until expected.size)

        // Selecting the catch-all entry brings back the full list.
        spinner.selectItem(0)
        screen.waitFor { screen.partNames() == expected.map { it.name } }
    }

    @Test
    fun anUnknownModelIsReportedAndSetUnitOpensTheStatusDialog() {
        setUnit(UNKNOWN_MODEL)
        val screen = open()
        screen.waitFor { screen.rows().any { it.findViewById<TextView>(R.id.rvItemErrorRetryMessage) != null } }
        // single() also checks that the error row is the only row.
        val row = screen.rows().single()
        assertEquals("No parts list was found for model $UNKNOWN_MODEL.", row.findViewById<TextView>(R.id.rvItemErrorRetryMessage).text.toString())
        // The spinner shows only beside a parts list.
        assertTrue(!screen.fragment.requireView().findViewById<NiceSpinner>(R.id.partSearchComponentSpinner).isShown)
        val setUnit = row.findViewById<Button>(R.id.rvItemErrorRetryButton)
        assertEquals("Set Unit", setUnit.text.toString())
        setUnit.performClick()
        screen.idle()
        // Set Unit navigated to the plain fragment that open() put in the status dialog's place.
        assertEquals(R.id.status_dialog_dest, screen.navController.currentDestination!!.id)
    }

    @Test
    fun withoutAModelNumberTheUserIsAskedToSetTheUnit() {
        // With no model number the message differs from the unknown-model message, and a different
        // check applies.
        setUnit(null)
        val screen = open()
        screen.waitFor { screen.rows().any { it.findViewById<TextView>(R.id.rvItemErrorRetryMessage) != null } }
        assertEquals(
            "The unit's model number is not known. Connect to the unit or set the unit to see its parts.",
            screen.rows().single().findViewById<TextView>(R.id.rvItemErrorRetryMessage).text.toString()
        )
    }
}
