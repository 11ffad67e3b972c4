/*
 * Shows the camera, runs each frame through the Firebase barcode detector and passes the results,
 * tagged with the scan action from the extras, to BarcodeScannerViewModel. The view model decides
 * the outcome: scanSuccess shows a toast and closes the screen, and errorDialogLiveEvent shows a
 * dialog whose dismiss button closes it. The camera starts only through
 * startCameraWithPermissionCheck, which PermissionsDispatcher routes to startCamera once CAMERA is
 * granted. For ACC scans a manual text entry is also offered, checked by the same view model.
 */
package com.lanrevel.auroratools.ui.barcodescan

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.showPermissionRationale
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import splitties.bundle.BundleSpec
import splitties.bundle.bundle
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras
import splitties.intents.ActivityIntentSpec
import splitties.intents.activitySpec
import splitties.toast.longToast
import standin.camera.CameraStandInView

/**
 * The barcode scanner started as an activity (from Settings, the connect helper, the status dialog
 * and the problems tab): what it scans for comes with the extras. It finishes once a scan is taken.
 */
@RuntimePermissions
class BarcodeScannerActivity : AppCompatActivity() {

    /**
     * The companion provides an intent spec, so callers start this screen with the ExtrasSpec
     * fields filled in.
     */
    companion object : ActivityIntentSpec<BarcodeScannerActivity, ExtrasSpec> by activitySpec(ExtrasSpec)

    object ExtrasSpec : BundleSpec() {
        /** [BarcodeScanAction] ordinal: 0 pairs an ACC, 1 sets the global unit, 2 writes model and serial. */
        var barcodeScanAction: Int by bundle()
        /**
         * Read once in onCreate to set the toggle; startCamera then copies the toggle state to the
         * camera.
         */
        var torchEnabledOnStart: Boolean by bundleOrDefault(false)
    }

    private val viewModel: BarcodeScannerViewModel by viewModels()
    /**
     * One detector serves every frame and is closed in onDestroy.
     */
    private val barcodeDetector = FirebaseVision.getInstance().visionBarcodeDetector
    private lateinit var scanAction: BarcodeScanAction
    private lateinit var cameraView: CameraStandInView
    private lateinit var torchToggle: ToggleButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_barcode_scanner)
        cameraView = findViewById(R.id.barcodeScannerCameraView)
        torchToggle = findViewById(R.id.barcodeScannerTorchToggle)
        withExtras(ExtrasSpec) {
            // Maps the Int extra by ordinal. A value outside 0 to 2 throws here before any
            // listener is set up, and reordering the enum changes what each caller's number means.
            scanAction = BarcodeScanAction.values()[barcodeScanAction]
            torchToggle.isChecked = torchEnabledOnStart
        }
        findViewById<TextView>(R.id.barcodeScannerInstructions).setText(scanAction.instructions)
        torchToggle.setOnCheckedChangeListener { _, isChecked -> cameraView.torchEnabled = isChecked }

        if (scanAction == BarcodeScanAction.ACC_ID) {
            findViewById<View>(R.id.barcodeScannerManualInputGroup).visibility = View.VISIBLE
            val inputLayout = findViewById<TextInputLayout>(R.id.barcodeScannerManualInputLayout)
            findViewById<Button>(R.id.barcodeScannerManualSaveButton).setOnClickListener {
                val input = findViewById<TextInputEditText>(R.id.barcodeScannerManualInput).text.toString()
                // validateAccIdManualInput returns null for bad input, and then the error text
                // shows and nothing is saved. A non-null result clears the error after the raw
                // input is saved.
                inputLayout.error = if (viewModel.validateAccIdManualInput(input) == null) {
                    getString(R.string.barcode_scan_acc_id_invalid)
                } else {
                    viewModel.saveAccIdManualInput(input)
                    null
                }
            }
        }

        viewModel.scanSuccess.observe(this) {
            longToast(getString(scanAction.successMessage))
            finish()
        }
        viewModel.errorDialogLiveEvent.observe(this) { message ->
            MaterialDialog(this).show {
                title(R.string.error)
                message(text = message)
                positiveButton(R.string.dismiss) { finish() }
            }
        }

        startCameraWithPermissionCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the frames and releases the detector when the activity goes away for good.
        cameraView.stop()
        barcodeDetector.close()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant result to the PermissionsDispatcher helper, which calls startCamera on
        // grant or one of the CAMERA handlers below otherwise.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun startCamera() {
        // Copies the toggle before starting, so the torch matches the extra or a change made while
        // permission was pending.
        cameraView.torchEnabled = torchToggle.isChecked
        cameraView.start(::onFrame)
    }

    private fun onFrame(frame: Bitmap) {
        // Detection runs asynchronously and only successful results reach the view model. No
        // failure listener is attached, so a frame whose detection fails produces no call.
        barcodeDetector.detectInImage(FirebaseVisionImage.fromBitmap(frame))
            .addOnSuccessListener { barcodes -> viewModel.processBarcodes(scanAction, barcodes) }
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun onShowRationaleForCameraPermission(request: PermissionRequest) {
        showPermissionRationale(request, R.string.barcode_scan_camera_permission_title, R.string.barcode_scan_camera_permission_rationale)
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraPermissionDenied() {
        longToast(getString(R.string.barcode_scan_camera_permission_denied))
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraPermissionNeverAskAgain() {
        longToast(getString(R.string.barcode_scan_camera_permission_never_ask_again))
    }
}
