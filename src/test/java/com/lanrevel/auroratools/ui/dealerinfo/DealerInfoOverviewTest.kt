/*
 * Checks the dealer info screen, which shows the dealer name and phone read from the thermostat's
 * registers next to the copies in PrefUtils. The write button copies the PrefUtils values into the
 * registers. open() sets the preferences and fills ConnectedUnitInfo.connectedAbc before the
 * screen is created. tearDown clears connectedAbc because it is global state that would leak into
 * later tests. text() reads the PairedStandIn device's registers back as characters so each write
 * can be checked at register level.
 */
package com.lanrevel.auroratools.ui.dealerinfo

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.ui.FragmentHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The thermostat's dealer info (stand-in: "Example Dealer", "555-0100") against the app settings' copy. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DealerInfoOverviewTest {
    @get:Rule
    val standIn = PairedStandIn()

    private lateinit var host: FragmentHost

    @After
    fun tearDown() {
        host.close()
        ConnectedUnitInfo.connectedAbc = null
    }

    private fun open(name: String = "Acme Heating") {
        PrefUtils.dealerName = name
        PrefUtils.dealerPhone = "555-0199"
        // runBlocking waits for the suspend fetch, so connectedAbc is set before the FragmentHost
        // is created.
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
        host = FragmentHost(R.id.dealer_info_overview_dest)
    }

    private fun view(id: Int) = host.fragment.requireView().findViewById<TextView>(id)

    /** The text the stand-in holds in [regs], two characters a register. */
    private fun text(regs: IntRange) = regs.joinToString("") {
        // Each register holds two characters, high byte first, so a value of 0x4163 reads as "Ac".
        // trim() then drops the padding spaces.
        val v = standIn.device.register(it)!!
        "${(v shr 8).toChar()}${(v and 0xFF).toChar()}"
    }.trim()

    @Test
    fun appSettingsAreWrittenToTheThermostat() {
        open()
        host.waitFor { view(R.id.dealerInfoOverviewTStatName).text.toString() == "Example Dealer" }
        assertEquals("Acme Heating", view(R.id.dealerInfoOverviewAppSettingsName).text.toString())
        // While the thermostat's name differs from the app settings, the field has a background;
        // once they match after the write, the background is gone.
        assertNotNull(view(R.id.dealerInfoOverviewTStatName).background)

        view(R.id.dealerInfoOverviewAppSettingsWriteButton).performClick()
        host.waitFor { view(R.id.dealerInfoOverviewTStatName).text.toString() == "Acme Heating" }
        // The name spans 13 registers (26 characters) and the phone spans 8 (16 characters). The
        // following 13 registers read back empty after trimming.
        assertEquals("Acme Heating", text(12400..12412))
        assertEquals("555-0199", text(12413..12420))
        assertEquals("", text(12421..12433))
        assertNull(view(R.id.dealerInfoOverviewTStatName).background)
    }

    @Test
    fun aNameLongerThanTheThermostatHoldsEndsTheSaveWithWhatItHolds() {
        // 33 characters; the thermostat's 13 name registers hold 26.
        open("Acme Heating and Cooling Services")
        // The thermostat's own name is shown first; writing before the read has finished would
        // race with it.
        host.waitFor { view(R.id.dealerInfoOverviewTStatName).text.toString() == "Example Dealer" }
        view(R.id.dealerInfoOverviewAppSettingsWriteButton).performClick()
        // Only the first 26 of the 33 characters come back. The button stays enabled, so the save
        // has ended rather than hanging.
        host.waitFor { view(R.id.dealerInfoOverviewTStatName).text.toString() == "Acme Heating and Cooling S" }
        assertTrue(view(R.id.dealerInfoOverviewAppSettingsWriteButton).isEnabled)
    }

    @Test
    fun withAnIntelliZone2TheIz2RegistersAreUsed() {
        // This register is written before open(), so the screen's first read already sees the
        // IntelliZone 2 flag.
        standIn.device.setRegister(812, 1)
        open()
        host.waitFor { view(R.id.dealerInfoOverviewAppSettingsName).text.toString() == "Acme Heating" }
        view(R.id.dealerInfoOverviewAppSettingsWriteButton).performClick()
        host.waitFor { view(R.id.dealerInfoOverviewTStatName).text.toString() == "Acme Heating" }
        assertEquals("Acme Heating", text(21400..21412))
        // The 124xx registers keep their earlier name, so with the flag set the write goes only to
        // the 214xx block.
        assertEquals("Example Dealer", text(12400..12412))
    }
}
