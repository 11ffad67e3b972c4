package com.lanrevel.auroratools.ui.intellizone2

import com.evrencoskun.tableview.TableView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.ui.AppOnStandIn.Companion.texts
import com.lanrevel.auroratools.ui.FragmentHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class Iz2ZoneStatusTest {
    @get:Rule
    val standIn = PairedStandIn()

    private lateinit var host: FragmentHost

    @After
    fun tearDown() {
        host.close()
        // Reset here because it is process-wide, and a later test would otherwise see this test's
        // board.
        ConnectedUnitInfo.connectedAbc = null
    }

    @Test
    fun theConfiguredZonesAreShown() {
        standIn.device.apply {
            setRegister(31101, 2 shl 8)  // two zones
            // Zone 1: 45 % size, economy, 45 % normal; calling H1, damper open, 75 / 68 °F; 70.5 °F.
            setRegister(31200, (2 shl 3) + (1 shl 5) + (45 shl 8))
            // Cooling 75 and heating 68 are stored less 36, as 39 at bit 17 and 32 at bit 11,
            // which is why zone 2's all-zero register reads back as "36 / 36". Worked: 4 + 16 +
            // 65536 + 5111808 = 5177364.
            val settings = (2 shl 1) + (1 shl 4) + ((68 - 36) shl 11) + ((75 - 36) shl 17)
            // The 32-bit value is split over two registers with the high word first: 5177364 shr
            // 16 = 79 here, and the low 16 bits, 20, go to the next register.
            setRegister(31008, settings shr 16)
            setRegister(31009, settings and 0xFFFF)
            // Temperature in tenths: 705 shows as "70.5".
            setRegister(31007, 705)
        }
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
        host = FragmentHost(R.id.iz2_zone_status_dest)
        val table = host.fragment.requireView().findViewById<TableView>(R.id.zoneStatusTableView)
        // The row count is polled because the table fills in asynchronously; two rows match the
        // two zones set above.
        host.waitFor { table.cellRecyclerView.childCount == 2 }

        assertEquals(listOf("Size", "Priority", "Norm", "Cl / Ht", "Temp", "Call", "Damper"), texts(table.columnHeaderRecyclerView))
        assertEquals(listOf("Z1", "Z2"), texts(table.rowHeaderRecyclerView))
        assertEquals(listOf("45%", "Economy", "45%", "75 / 68", "70.5", "H1", "Open"), texts(table.cellRecyclerView.getChildAt(0)))
        // Zone 2's registers are never set, so this row is what zeros decode to in each column.
        assertEquals(listOf("Off", "Comfort", "0%", "36 / 36", "0.0", "Standby", "Closed"), texts(table.cellRecyclerView.getChildAt(1)))
    }
}
