/*
 * Hosts the same barcode scanner as a Fragment. The scan action comes from navigation arguments,
 * each camera frame goes through the Firebase detector, and the barcodes go to
 * BarcodeScannerViewModel via processBarcodes. A success toast or a dismissed error dialog pops
 * the back stack, and the camera starts only after PermissionsDispatcher confirms CAMERA. The file
 * also holds the extensions shared with BarcodeScannerActivity: processBarcodes picks the view
 * model method for the action, and instructions and successMessage map each action to its string
 * resource.
 */
package com.lanrevel.auroratools.ui.barcodescan

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.showPermissionRationale
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import splitties.toast.longToast
import standin.camera.CameraStandInView

/**
 * The barcode scanner as a screen of the navigation graph (global action barcode_scan, argument
 * scan_action). It goes back once a scan is taken.
 */
@RuntimePermissions
class BarcodeScannerFragment : Fragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state is cleared when the
     * fragment is popped.
     */
    private val viewModel: BarcodeScannerViewModel by viewModels()
    /**
     * Created with the fragment rather than the view, so it outlives view recreation and is closed
     * in onDestroy.
     */
    private val barcodeDetector = FirebaseVision.getInstance().visionBarcodeDetector
    private lateinit var scanAction: BarcodeScanAction
    private lateinit var cameraView: CameraStandInView
    private lateinit var torchToggle: ToggleButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_barcode_scanner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the arguments on every view creation. The enum arrives directly, so no ordinal
        // mapping is needed here.
        scanAction = BarcodeScannerFragmentArgs.fromBundle(requireArguments()).scanAction
        cameraView = view.findViewById(R.id.barcodeScannerCameraView)
        torchToggle = view.findViewById(R.id.barcodeScannerTorchToggle)
        view.findViewById<TextView>(R.id.barcodeScannerInstructions).setText(scanAction.instructions)
        torchToggle.setOnCheckedChangeListener { _, isChecked -> cameraView.torchEnabled = isChecked }

        if (scanAction == BarcodeScanAction.ACC_ID) {
            view.findViewById<View>(R.id.barcodeScannerManualInputGroup).visibility = View.VISIBLE
            val inputLayout = view.findViewById<TextInputLayout>(R.id.barcodeScannerManualInputLayout)
            view.findViewById<Button>(R.id.barcodeScannerManualSaveButton).setOnClickListener {
                val input = view.findViewById<TextInputEditText>(R.id.barcodeScannerManualInput).text.toString()
                // Same rule as the activity: a null from validateAccIdManualInput shows the error
                // and saves nothing.
                inputLayout.error = if (viewModel.validateAccIdManualInput(input) == null) {
                    getString(R.string.barcode_scan_acc_id_invalid)
                } else {
                    viewModel.saveAccIdManualInput(input)
                    null
                }
            }
        }

        // viewLifecycleOwner stops these observers when the view is destroyed, so a recreated view
        // does not get duplicate callbacks.
        viewModel.scanSuccess.observe(viewLifecycleOwner) {
            longToast(getString(scanAction.successMessage))
            findNavController().popBackStack()
        }
        viewModel.errorDialogLiveEvent.observe(viewLifecycleOwner) { message ->
            MaterialDialog(requireContext()).show {
                title(R.string.error)
                message(text = message)
                positiveButton(R.string.dismiss) { findNavController().popBackStack() }
            }
        }

        startCameraWithPermissionCheck()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is a view of this layout, so it is stopped with the view, while the detector
        // waits for onDestroy.
        cameraView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        barcodeDetector.close()
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun startCamera() {
        // Applies the current toggle state before the first frame.
        cameraView.torchEnabled = torchToggle.isChecked
        cameraView.start(::onFrame)
    }

    private fun onFrame(frame: Bitmap) {
        // Each frame is detected asynchronously, and with no failure listener a failed frame leads
        // to no call.
        barcodeDetector.detectInImage(FirebaseVisionImage.fromBitmap(frame))
            .addOnSuccessListener { barcodes -> viewModel.processBarcodes(scanAction, barcodes) }
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun onShowRationaleForCameraPermission(request: PermissionRequest) {
        requireContext().showPermissionRationale(request, R.string.barcode_scan_camera_permission_title, R.string.barcode_scan_camera_permission_rationale)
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

/** Hands the barcodes of one camera frame to the job the scan is for. */
internal fun BarcodeScannerViewModel.processBarcodes(scanAction: BarcodeScanAction, barcodes: List<FirebaseVisionBarcode>) =
    when (scanAction) {
        // The when is an expression, so it must cover every enum value. Adding an action will not
        // compile until it is handled here and in the two maps below.
        BarcodeScanAction.ACC_ID -> processAccId(barcodes)
        BarcodeScanAction.GLOBAL_UNIT -> processGlobalUnit(barcodes)
        BarcodeScanAction.ABC_MODEL_SERIAL_WRITE -> processAbcModelSerialWrite(barcodes)
    }

@get:StringRes
internal val BarcodeScanAction.instructions: Int
    get() = when (this) {
        // Each action needs a string here for the instruction text that both screens set.
        BarcodeScanAction.ACC_ID -> R.string.barcode_scan_instructions_acc_id
        BarcodeScanAction.GLOBAL_UNIT -> R.string.barcode_scan_instructions_global_unit
        BarcodeScanAction.ABC_MODEL_SERIAL_WRITE -> R.string.barcode_scan_instructions_abc_model_serial_write
    }

@get:StringRes
internal val BarcodeScanAction.successMessage: Int
    get() = when (this) {
        // Shown as a long toast just before the screen closes on success.
        BarcodeScanAction.ACC_ID -> R.string.barcode_scan_success_acc_id
        BarcodeScanAction.GLOBAL_UNIT -> R.string.barcode_scan_success_global_unit
        BarcodeScanAction.ABC_MODEL_SERIAL_WRITE -> R.string.barcode_scan_success_abc_model_serial_write
    }
