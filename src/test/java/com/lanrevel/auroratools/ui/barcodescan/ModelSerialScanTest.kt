/*
 * Checks how the barcode scanner handles a unit label carrying a model and a serial barcode.
 * BarcodeImages draws the label into a temporary PNG and hands its path to the camera through a
 * preference. Then either the GLOBAL_UNIT scan is driven by navigation, or BarcodeScannerActivity
 * is launched with ABC_MODEL_SERIAL_WRITE. Write tests first set ConnectedUnitInfo.connectedAbc
 * from AwlComm and read the result back from the PairedStandIn device's registers. tearDown resets
 * the camera preference, that static field and the database, so state does not leak into the next
 * test.
 */
package com.lanrevel.auroratools.ui.barcodescan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.unit.PartRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.OTHER_MODEL
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.waitFor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import splitties.bundle.putExtras

/** The model and serial barcodes of a unit's label: the unit set by hand, or written into the ABC. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModelSerialScanTest {

    /**
     * The rule's device answers AwlComm, and its registers show what a write stored.
     */
    @get:Rule
    val standIn = PairedStandIn()

    /**
     * Holds the label PNGs, which are removed after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both are nullable because each test creates only one of them, and tearDown closes whichever
     * exists.
     */
    private var host: FragmentHost? = null
    private var scanner: ActivityController<BarcodeScannerActivity>? = null

    @Before
    fun setUp() {
        // Camera permission is granted up front, so the scanner starts the camera rather than
        // asking for access.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        host?.close()
        scanner?.pause()?.stop()?.destroy()
        // Clearing the preference leaves the camera with no image for the next test.
        BarcodeImages.showToCamera(null)
        // connectedAbc is static, so it is reset here; the write tests set it themselves.
        ConnectedUnitInfo.connectedAbc = null
        DbTestSupport.close(app as AuroraToolsApplication)
    }

    /**
     * Polls the condition in steps of 100 ms until it holds.
     */
    private fun runUntil(condition: () -> Boolean) = waitFor("the condition", stepMs = 100, done = condition)

    private fun openScanner(action: BarcodeScanAction): BarcodeScannerActivity {
        val intent = Intent(app, BarcodeScannerActivity::class.java)
        // The action travels as its ordinal in the activity's extras.
        intent.putExtras(BarcodeScannerActivity.extrasSpec) { barcodeScanAction = action.ordinal }
        scanner = Robolectric.buildActivity(BarcodeScannerActivity::class.java, intent).setup()
        return scanner!!.get()
    }

    /** The text held in registers [first]..[last], two ASCII characters each. */
    private fun registerText(first: Int, last: Int): String = (first..last).joinToString("") {
        // Each register packs two characters, high byte first: for example, 0x4142 becomes "AB".
        // trim drops the padding around the text.
        val value = standIn.device.register(it)!!
        "${(value shr 8).toChar()}${(value and 0xff).toChar()}"
    }.trim()

    @Test
    fun scannedModelAndSerialSetTheUnit() {
        BarcodeImages.showToCamera(BarcodeImages.label(folder.root, STAND_IN_MODEL, "2406K12345"))
        host = FragmentHost(R.id.connect_helper_dest)
        // The scan is opened by navigation with GLOBAL_UNIT; once it succeeds, it returns to the
        // connect helper.
        host!!.navController.navigate(MainAuroraNavigationDirections.barcodeScan(BarcodeScanAction.GLOBAL_UNIT))
        host!!.idle()
        assertTrue(host!!.fragment is BarcodeScannerFragment)
        host!!.waitFor { host!!.navController.currentDestination?.id == R.id.connect_helper_dest }

        val db = AuroraToolsDb.getInstance(app)
        // The unit that the scan stored is read back through the repository.
        val unit = runBlocking { GlobalUnitInfoRepository(db.globalUnitInfoDao()).fetchGlobalUnitInfo() }!!
        assertEquals(STAND_IN_MODEL, unit.modelNumber)
        assertEquals("2406K12345", unit.serialNumber)
        // A unit set by scanning is flagged as an override, with neither an AWL nor an ABC
        // connected.
        assertTrue(unit.isOverride)
        assertFalse(unit.isAwlConnected || unit.isAbcConnected)
        // The jobs that look the unit up in the database find it.
        assertTrue(runBlocking { PartRepository(db.partDao()).getPartCategoriesByModelNumber(unit.modelNumber!!) }.isNotEmpty())
    }

    @Test
    fun scannedModelAndSerialAreWrittenIntoTheAbc() {
        // The write needs a connected ABC, which is fetched from the device before the scanner
        // opens.
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
        BarcodeImages.showToCamera(BarcodeImages.label(folder.root, OTHER_MODEL, "2511K99999"))
        val scanner = openScanner(BarcodeScanAction.ABC_MODEL_SERIAL_WRITE)
        runUntil { scanner.isFinishing }
        // The model text lies in registers 92 to 104; the serial fills registers 105 to 109, and
        // five registers of two characters each hold the ten characters of "2511K99999".
        assertEquals(OTHER_MODEL, registerText(92, 104))
        assertEquals("2511K99999", registerText(105, 109))
    }

    @Test
    fun aSingleBarcodeIsNotWritten() {
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
        BarcodeImages.showToCamera(BarcodeImages.label(folder.root, OTHER_MODEL))
        val scanner = openScanner(BarcodeScanAction.ABC_MODEL_SERIAL_WRITE)
        // Twenty rounds of 100 ms on the main looper, with short real sleeps, let frames go
        // through detection on other threads; a single barcode must not end the scan.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertFalse(scanner.isFinishing)
        // The registers still hold the model they started with, so nothing was written.
        assertEquals(STAND_IN_MODEL, registerText(92, 104))
    }

    @Test
    fun aFailedWriteIsReported() {
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
        // With the device stopped, the write cannot reach it, and an error dialog is expected
        // instead.
        standIn.device.stop()
        BarcodeImages.showToCamera(BarcodeImages.label(folder.root, OTHER_MODEL, "2511K99999"))
        val scanner = openScanner(BarcodeScanAction.ABC_MODEL_SERIAL_WRITE)
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(app.getString(R.string.model_serial_number_abc_write_error),
            dialog.view.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString())
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming the error dialog closes the scanner.
        assertTrue(scanner.isFinishing)
    }
}
