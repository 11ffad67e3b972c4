/*
 * Checks that each of the four Accessory Setup menu buttons opens its screen, and that back
 * returns to the menu. For each button and fragment pair, the test clicks inside the menu hosted
 * by FragmentHost. It then idles, checks the fragment type, pops the back stack and idles again,
 * so every click starts from the menu. The host is closed before DbTestSupport closes the
 * database.
 */
package com.lanrevel.auroratools.ui.submenus

import android.Manifest
import android.view.View
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.antifreezelevel.AntifreezeLevelFragment
import com.lanrevel.auroratools.ui.awlsetup.awlstoconnect.AwlsToConnectFragment
import com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc.LoopVolFreezeProtectionCalcFragment
import com.lanrevel.auroratools.ui.tstatwiring.TStatWiringFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Accessory Setup menu opens the wiring, loop volume, AWL setup and antifreeze screens. */
@RunWith(RobolectricTestRunner::class)
class AccessorySetupMenuTest {

    @Test
    fun eachEntryOpensItsScreen() {
        val app = TestHost.start()
        // The permission is granted on the application's shadow before any screen is opened, so it
        // is already held for every click in the loop.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The loop relies on host.fragment being the menu again after each pop, since the next
        // button is looked up in its view.
        val host = FragmentHost(R.id.accessory_setup_dest)
        listOf(
            R.id.allTStatWiringNavButton to TStatWiringFragment::class.java,
            R.id.LoopVolAndFreezeProtectionCalcNavButton to LoopVolFreezeProtectionCalcFragment::class.java,
            R.id.awlSetupNavButton to AwlsToConnectFragment::class.java,
            R.id.antifreezeLevelNavButton to AntifreezeLevelFragment::class.java
        ).forEach { (button, screen) ->
            host.fragment.requireView().findViewById<View>(button).performClick()
            // Idling lets the navigation queued by the click run, so host.fragment is the new
            // screen when its type is checked.
            host.idle()
            assertTrue(screen.isInstance(host.fragment))
            host.navController.popBackStack()
            // The second idle settles the pop, so the next findViewById searches the menu's view
            // and not the screen just left.
            host.idle()
            // The destination is checked after every screen, so a screen that navigated on by
            // itself fails here and not at the next click.
            assertEquals(R.id.accessory_setup_dest, host.navController.currentDestination!!.id)
        }
        // The host is torn down first, and only then is the database closed.
        host.close()
        // The antifreeze screen opened the database.
        DbTestSupport.close(app)
    }
}
