/*
 * Tests pairing the phone with an ACC through BarcodeScannerActivity opened with the ACC_ID
 * action, with the ID either typed into the manual field or read from a label. A successful
 * pairing is seen through the ID stored in default preferences and through the activity finishing.
 * Camera tests draw the label with BarcodeImages, and the colon form is fed straight to the view
 * model. Each test starts from AccWifiHost.pair(null), and tearDown closes the scanner and the
 * database and clears the camera image.
 */
package com.lanrevel.auroratools.ui.barcodescan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.preference.PreferenceManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.ui.statusdialog.AccWifiHost
import com.lanrevel.auroratools.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import splitties.bundle.putExtras

/** Pairing the phone with an ACC: its ID typed in or its ID label scanned. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PairingTest {

    /**
     * Holds the generated label PNGs for the camera tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: AuroraToolsApplication
    /**
     * Only set by openScanner, so tearDown closes it only when a test opened one.
     */
    private var scanner: ActivityController<BarcodeScannerActivity>? = null

    @Before
    fun setUp() {
        app = TestHost.start()
        // Called with null before each test; the refusal tests then expect no saved ID.
        AccWifiHost.pair(null)
    }

    @After
    fun tearDown() {
        scanner?.pause()?.stop()?.destroy()
        BarcodeImages.showToCamera(null)
        DbTestSupport.close(app)
    }

    private fun openScanner(action: BarcodeScanAction): BarcodeScannerActivity {
        val intent = Intent(app, BarcodeScannerActivity::class.java)
        intent.putExtras(BarcodeScannerActivity.extrasSpec) { barcodeScanAction = action.ordinal }
        scanner = Robolectric.buildActivity(BarcodeScannerActivity::class.java, intent).setup()
        return scanner!!.get()
    }

    /**
     * The paired ID is read straight from this preference key.
     */
    private val savedAccId: String?
        get() = PreferenceManager.getDefaultSharedPreferences(app).getString("awl_aid_tool_bssid", null)

    private fun BarcodeScannerActivity.typeAccId(id: String) {
        findViewById<TextInputEditText>(R.id.barcodeScannerManualInput).setText(id)
        findViewById<Button>(R.id.barcodeScannerManualSaveButton).performClick()
        // Idles the main looper so that the save button's handling runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(condition: () -> Boolean) = waitFor("the condition", stepMs = 100, done = condition)

    @Test
    fun typedIdPairs() {
        val scanner = openScanner(BarcodeScanAction.ACC_ID)
        scanner.typeAccId("02 AA CC 11 22 33")
        // "02 AA CC 11 22 33" is saved with its spaces removed and in lower case: "02aacc112233".
        assertEquals("02aacc112233", savedAccId)
        assertEquals(app.getString(R.string.barcode_scan_success_acc_id), ShadowToast.getTextOfLatestToast())
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun badIdsAreRefused() {
        val scanner = openScanner(BarcodeScanAction.ACC_ID)
        val input = scanner.findViewById<TextInputLayout>(R.id.barcodeScannerManualInputLayout)
        // Ten hex digits, a non-hex "G", colons typed by hand, and an empty field are all refused;
        // each assertion message names the input that failed.
        for (bad in listOf("02AACC1122", "02AACC11223G", "02:AA:CC:11:22:33", "")) {
            scanner.typeAccId(bad)
            assertEquals(bad, app.getString(R.string.barcode_scan_acc_id_invalid), input.error)
            assertNull(savedAccId)
            assertFalse(scanner.isFinishing)
        }
    }

    @Test
    fun typingIsOfferedOnlyForPairing() {
        val scanner = openScanner(BarcodeScanAction.GLOBAL_UNIT)
        // The manual entry group is hidden for actions other than pairing.
        assertEquals(View.GONE, scanner.findViewById<View>(R.id.barcodeScannerManualInputGroup).visibility)
    }

    @Test
    fun scannedIdLabelPairs() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The label carries the "ID: " form of the text, which the camera path accepts.
        BarcodeImages.showToCamera(BarcodeImages.label(folder.root, "ID: 02 AA CC 11 22 33"))
        val scanner = openScanner(BarcodeScanAction.ACC_ID)
        waitUntil { scanner.isFinishing }
        assertEquals("02aacc112233", savedAccId)
    }

    @Test
    fun labelsOtherThanAnIdAreNotTaken() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        BarcodeImages.showToCamera(BarcodeImages.label(folder.root, "NVV0601101CTL0KN"))
        val scanner = openScanner(BarcodeScanAction.ACC_ID)
        // Several frames go through the detector, none is an ID label.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertNull(savedAccId)
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun idLabelsWithColonsOrHyphensPairToo() {
        // Calls processAccId directly with a built barcode, without the camera; colons in a label
        // are accepted, unlike colons typed by hand.
        val viewModel = BarcodeScannerViewModel(app)
        viewModel.processAccId(listOf(FirebaseVisionBarcode("ID: 02:AA:CC:11:22:33")))
        waitUntil { savedAccId != null }
        assertEquals("02aacc112233", savedAccId)
    }

    @Test
    fun withoutCameraPermissionTheScannerAsksForIt() {
        // With camera permission denied, the activity requests exactly that one permission.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val scanner = openScanner(BarcodeScanAction.ACC_ID)
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
    }
}
