/*
 * Opens DebugTestingFragment in a FragmentHost built on a hand-made navigation graph, so the
 * fragment's button can navigate through a real NavController. The graph holds the debug screen, a
 * plain Fragment with an integer argument, and the global action between them. One test follows
 * the button through the back stack, and one counts the images the fragment adds to its layout.
 * The last runs DebugTestingViewModel's load of checklist types and checks that AuroraToolsDb
 * holds some.
 */
package com.lanrevel.auroratools.ui.debugtesting

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.FragmentHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The three actions of the Debug Testing screen. */
@RunWith(RobolectricTestRunner::class)
class DebugTestingTest {

    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        TestHost.start()
        // The troubleshooting flow screen and its global action are not in the app's graph yet:
        // this graph has a plain screen in its place, with the action's argument.
        host = FragmentHost(R.id.debug_testing_fragment_dest) { nav ->
            nav.createGraph(startDestination = R.id.debug_testing_fragment_dest) {
                // The debug screen is the start destination, so the host opens on it.
                fragment<DebugTestingFragment>(R.id.debug_testing_fragment_dest)
                fragment<Fragment>(R.id.tshoot_flow_dest) {
                    argument("tshoot_screen_res_id") { type = NavType.IntType }
                }
                // NavController throws IllegalArgumentException for an action id it cannot find,
                // so the fragment's navigate needs this action present.
                action(R.id.action_nav_to_tshoot_flow) { destinationId = R.id.tshoot_flow_dest }
            }
        }
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun theButtonOpensTheConfigAuroraSystemFlow() {
        host.fragment.requireView().findViewById<Button>(R.id.debugTestingButton).performClick()
        host.idle()
        val entry = host.navController.currentBackStackEntry!!
        assertEquals(R.id.tshoot_flow_dest, entry.destination.id)
        // The argument carries the Config Aurora System screen's resource id, which tells the flow
        // which screen to show.
        assertEquals(R.id.ts_flow_config_aurora, entry.arguments!!.getInt("tshoot_screen_res_id"))
    }

    @Test
    fun twoAssetImagesAreAddedBelowTheButton() {
        val layout = host.fragment.requireView().findViewById<LinearLayout>(R.id.debugTestLinearLayout)
        // The first child is the button, and the two added ImageViews follow it.
        assertEquals(3, layout.childCount)
        assertTrue(layout.getChildAt(1) is ImageView && layout.getChildAt(2) is ImageView)
    }

    @Test
    fun theChecklistTypesAreReadFromTheDatabase() = runBlocking {
        val viewModel = DebugTestingViewModel(host.activity.application)
        // getChecklistTypes returns its Job; join waits for it, and a job that is not cancelled
        // has finished normally.
        val job = viewModel.getChecklistTypes()
        job.join()
        assertFalse(job.isCancelled)
        // The database is read directly through the DAO, so this checks stored rows, not any state
        // held by the view model.
        assertTrue(AuroraToolsDb.getInstance(host.activity).checklistTypeDao().getChecklistTypes().isNotEmpty())
    }
}
