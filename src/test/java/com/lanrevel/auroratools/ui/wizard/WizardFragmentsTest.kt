/*
 * Robolectric tests that open each of two wizard fragments in a FragmentHost. Each host is given a
 * one-destination navigation graph, built in the lambda, whose start destination is the wizard
 * under WIZARD_DEST. assertTitle then needs the fragment resumed, with its root's first child a
 * TextView holding the wizard's title string. Each test closes its own host at its end.
 */
package com.lanrevel.auroratools.ui.wizard

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.communicatingtstat.wizard.CommunicatingTStatWizardFragment
import com.lanrevel.auroratools.ui.intellizone2.wizard.IntelliZone2WizardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The two wizard screens, which have no destination in the app's graph, open as written. */
@RunWith(RobolectricTestRunner::class)
class WizardFragmentsTest {

    @Before
    fun setUp() {
        TestHost.start()
    }

    @Test
    fun theCommunicatingThermostatWizardOpens() {
        // The lambda receives the host's navigation controller and builds the graph in place of
        // the app's graph, with the wizard as its only destination.
        val host = FragmentHost(WIZARD_DEST) { nav ->
            nav.createGraph(startDestination = WIZARD_DEST) { fragment<CommunicatingTStatWizardFragment>(WIZARD_DEST) }
        }
        assertTitle(host.fragment, R.string.communicating_tstat_wizard_title)
        host.close()
    }

    @Test
    fun theIntelliZone2WizardOpens() {
        val host = FragmentHost(WIZARD_DEST) { nav ->
            nav.createGraph(startDestination = WIZARD_DEST) { fragment<IntelliZone2WizardFragment>(WIZARD_DEST) }
        }
        assertTitle(host.fragment, R.string.intellizone2_wizard_title)
        host.close()
    }

    private fun assertTitle(fragment: Fragment, title: Int) {
        // The fragment must already be resumed when the host returns it, so opening it ran the
        // whole lifecycle.
        assertTrue(fragment.isResumed)
        // The casts require the root to be a ViewGroup and its first child a TextView; any other
        // layout fails with a ClassCastException.
        val root = fragment.requireView() as android.view.ViewGroup
        assertEquals(fragment.getString(title), (root.getChildAt(0) as TextView).text.toString())
    }

    companion object {
        /**
         * One id serves as the host's destination, the graph's start destination and the wizard's
         * destination id.
         */
        const val WIZARD_DEST = 1
    }
}
