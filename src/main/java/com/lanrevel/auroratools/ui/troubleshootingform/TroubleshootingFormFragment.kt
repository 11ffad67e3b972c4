/*
 * Shows a troubleshooting form as a zoomable image, with the connected unit's register values
 * drawn on top, and lets the user save or share it. updateTroubleshootingFormImage builds the
 * picture on a background dispatcher from a base form resource and a
 * TroubleshootingFormDataMapping. It keeps the result in cachedTsFormBitmap and posts it to the
 * photo view on the UI thread. A touch listener records the view's center and scale on every
 * event, so each refresh restores the user's pan and zoom, and it feeds a gesture detector that
 * reports tapped form coordinates. Save and share go through generated permission-check wrappers,
 * and both write the cached bitmap into the MediaStore.
 */
package com.lanrevel.auroratools.ui.troubleshootingform

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.glidebitmappool.GlideBitmapFactory
import com.glidebitmappool.GlideBitmapPool
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.extensions.toPx
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import splitties.init.appCtx
import splitties.toast.createToast

import timber.log.Timber

/**
 * The permission annotations below make the permissions library generate the
 * doSaveFormToDeviceWithPermissionCheck and doShareFormWithPermissionCheck entry points used in
 * this class.
 */
@RuntimePermissions
class TroubleshootingFormFragment : BaseFragment() {
    /**
     * Its tsLiveData feeds a TroubleshootingFormObserver bound to this fragment; see
     * onViewCreated.
     */
    private val viewModel: TroubleshootingFormViewModel by viewModels()
    /**
     * Set only by the screen-disabled overlay callback, as the inverse of the overlay's own state.
     * It starts false, so the save menu item is blocked until that callback reports.
     */
    private var screenIsEnabled: Boolean = false
    /**
     * Holds the last rendered form. It stays null until the first render, and save and share
     * refuse to run while it is null.
     */
    private var cachedTsFormBitmap: Bitmap? = null

    //Used to hold the last reported center and scale of the troubleshooting form photo view so that
    //those parameters can be reapplied after the image is replaced.
    private var cachedCenter: PointF? = null
    private var cachedScale: Float? = null

    //used to toggle display layout of ts form for debugging
    private var debugLayout: Boolean = false

    //tracks whether a touch gesture is in progress.
    private var isMotionEventActive: Boolean = false

    //display density, used to convert tapped pixel coordinates of the form for display
    private var displayDensityScale: Float = 1.0f

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        setHasOptionsMenu(true)
        val root = inflater.inflate(R.layout.fragment_troubleshooting_form, container, false)

        return root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupScreenDisabledOverlay()

        // Tapped source coordinates are divided by this value so they are in the same units as the
        // form layout coordinates.
        displayDensityScale = resources.displayMetrics.density

        // Sizes the shared bitmap pool that GlideBitmapFactory draws from, at 25 × 1024 × 1024 =
        // 26,214,400 bytes. This runs on every view creation.
        GlideBitmapPool.initialize(25 * 1024 * 1024) // 25MiB
        // Seeds the cached position from the view before any image is set, so the first refresh
        // has a center and scale to reapply.
        cachedCenter = requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView).center
        cachedScale = requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView).scale
        // Returns the result of performClick, not the gesture detector's result, as the listener's
        // consumed flag.
        requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView).setOnTouchListener { v, event ->
            //track the touch state, center and scale of the view and pass the event on to the gesture detector.
            isMotionEventActive = event.action != MotionEvent.ACTION_UP
            cachedCenter = requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView).center
            cachedScale = requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView).scale
            gestureDetector.onTouchEvent(event)
            v.performClick()
        }

        // Registered with the view lifecycle owner, so updates stop when the view is destroyed and
        // resume when a new view is created.
        viewModel.tsLiveData.observe(viewLifecycleOwner, TroubleshootingFormObserver(this))
        setupShareFab()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.troubleshooting_form_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Menu items listed here are blocked while the screen is disabled. Only the save item is
        // listed.
        val screenDisableExceptions = listOf<Int>(R.id.ts_form_menu_save)
        // A blocked item shows a toast and falls through to the superclass, without running its
        // action.
        if(!screenIsEnabled && screenDisableExceptions.contains(item.itemId)) {
            createToast(context ?: appCtx, "Connect to enable this action", Toast.LENGTH_SHORT).show()
            return super.onOptionsItemSelected(item)
        }

        if(item.itemId == R.id.ts_form_menu_save) {
            // Calls the generated wrapper, which runs doSaveFormToDevice once write permission is
            // granted, or routes to the rationale or denial handlers below.
            doSaveFormToDeviceWithPermissionCheck()
        }

        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("CheckResult")
    private fun setupShareFab() {
        requireView().findViewById<FloatingActionButton>(R.id.troubleshootingFormShareFab).setOnClickListener() {
            doShareFormWithPermissionCheck()
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun doSaveFormToDevice() {
        // Guards against saving before any form has been rendered.
        if (cachedTsFormBitmap == null) {
            createToast(context ?: appCtx, "No Troubleshooting Form to save yet.", Toast.LENGTH_SHORT).show()
            return
        }
        // The inserted image's content string returned here is not used; the success toast is
        // shown without checking it.
        saveTsFormToDevice()
        createToast(context ?: appCtx, "Troubleshooting Form saved.", Toast.LENGTH_SHORT).show()
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun doShareForm() {
        if (cachedTsFormBitmap == null) {
            createToast(context ?: appCtx, "No Troubleshooting Form to share yet.", Toast.LENGTH_SHORT).show()
            return
        }
        // The string returned by saveTsFormToDevice is handed to the media scanner. The scan's
        // path is then put in a send intent as the shared stream.
        saveTsFormToDevice().run {
            MediaScannerConnection.scanFile(appCtx, arrayOf(this), arrayOf("image/*")) { path, uri ->
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                    type = "image/*"
                }
                // The scanner callback does not run on the UI thread, so the chooser is started on
                // the UI thread, and only while the fragment is still attached.
                activity?.runOnUiThread {
                    if (isAdded) {
                        startActivity(Intent.createChooser(shareIntent, null))
                    }
                }
            }
        }
    }

    /**
     * The dialog has only an OK button, which resumes the pending request. If the fragment has no
     * context, no dialog is shown and the request is left pending.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForWriteExternalStorage(request: PermissionRequest) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setPositiveButton("OK") { _, _ ->
                    request.proceed()
                }
                setTitle("Permission Rationale")
                setMessage("The permission allowing the app to write to access files on your device is required to save and share the Troubleshooting Form")
            }.create()
        }?.show()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteExternalStorageDenied() {
        // Denial and never-ask-again show the same toast, so the user gets no further hint in
        // either case.
        createToast(context ?: appCtx, "Permission denied.", Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteExternalStorageNeverAskAgain() {
        createToast(context ?: appCtx, "Permission denied.", Toast.LENGTH_SHORT).show()
    }

    private fun saveTsFormToDevice(): String {
        //name form based on date, time, ABC model and serial number.
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateStr = df.format(Date())
        // "kk" gives hours from 01 to 24, so the name reads like date_hh:mm:ss_model_serial.
        val df2 = SimpleDateFormat("kk:mm:ss", Locale.getDefault())
        val timeStr = df2.format(Date())
        // If no unit is connected, both the model and the serial fall back to "Unknown".
        val modelStr = ConnectedUnitInfo.connectedAbc?.modelNumber ?: "Unknown"
        val serialStr = ConnectedUnitInfo.connectedAbc?.serialNumber ?: "Unknown"
        val imageName = dateStr + "_" + timeStr + "_" + modelStr + "_" + serialStr
        // Inserts the cached bitmap into the shared image store under the built title, with an
        // empty description. The return value is the new item's content string, or null if the
        // insert fails.
        return MediaStore.Images.Media.insertImage(appCtx.contentResolver, cachedTsFormBitmap, imageName, "")
    }

    /**
     * Runs on Dispatchers.Default, so decoding and drawing stay off the main thread. If no unit is
     * connected, it returns without rendering anything, and the cached bitmap and the view keep
     * their previous form.
     */
    suspend fun updateTroubleshootingFormImage(data: AbcRegisters): Unit = withContext(Dispatchers.Default) {
        val abc = ConnectedUnitInfo.connectedAbc

        abc?.run {
            TroubleshootingFormDataMapping(abc, data).run {

                // Decodes the base form picked for this unit into a new bitmap, which the canvas
                // below draws on directly.
                val scaledDataString: Bitmap = GlideBitmapFactory.decodeResource(resources, getBaseImageResource())

                //Draw the text of each data point over the base form image.
                val canvas = Canvas(scaledDataString)
                // These fields are drawn for every unit. Each entry supplies its text, its
                // position in layout units (converted with toPx), and its paint.
                with(listOf(getModelNumber(), getSerialNumber(), getDateTime(), getStatusMode(), getStatusFault(), getCompressorSpeed(), getPumpOutput(),
                        getPumpPwmPercent(), getAuxState(), getY1State(), getY2State(), getOState(), getGState(), getWState(), getDischargeTemp(), getDischargePressure(),
                        getSaturationTemp1(), getSuctionLineTemp(), getSuctionPressure(), getSaturationTemp2(), getSuperheat(), getSubcooling(),
                        getFanLoadPumpCurrent(), getCompressor1Current(), getCompressor2Current(), getAuxiliaryCurrent(), getFanLoadPumpPower(),
                        getCompressorPower(), getAuxiliaryPower(), getLoopPumpPower(), getEnteringWaterSourceTemp(), getLeavingWaterSourceTemp(),
                        getEwstLwstDt(), getWaterFlowRate(), getHeatOfExtractionRejection(), getHeatingLiquidLineTemp(), getCoolingLiquidLineTemp())) {
                    for (pair in this) {
                        // In debug layout, each value is followed by its debug name, for example
                        // "42 - someName", so positions can be checked against their fields.
                        val pairText = if (!debugLayout) pair.value else pair.value + " - " +pair.debugName
                        canvas.drawText(pairText, pair.coords.x.toPx(), pair.coords.y.toPx(), pair.paintInfo)
                    }
                }

                with(listOf(getW2wTankTemp(), getW2wLeavingLoadTempDt(), getW2wEnteringLoadTemp(), getW2wLeavingLoadTemp(), getViEevOpenPercent())) {
                    // Water-to-water fields are drawn only when the flag is exactly true. A null
                    // flag draws neither this group nor the water-to-air group.
                    if (abc.isWaterToWaterUnit == true) {
                        for (pair in this) {
                            val pairText = if (!debugLayout) pair.value else pair.value + " - " +pair.debugName
                            canvas.drawText(pairText, pair.coords.x.toPx(), pair.coords.y.toPx(), pair.paintInfo)
                        }
                    }
                }

                with(listOf(getW2aEnteringAirHumidity(), getW2aEnteringAirTemp(), getW2aLeavingAirTemp(), getW2aFanSpeed(), getW2aLeavingAirTempDt())) {
                    // Water-to-air fields are drawn only when the flag is exactly false.
                    if (abc.isWaterToWaterUnit == false) {
                        for (pair in this) {
                            val pairText = if (!debugLayout) pair.value else pair.value + " - " +pair.debugName
                            canvas.drawText(pairText, pair.coords.x.toPx(), pair.coords.y.toPx(), pair.paintInfo)
                        }
                    }
                }


                // The bitmap is cached before it is shown, so save and share use the same image
                // that is displayed.
                cachedTsFormBitmap = scaledDataString
                setTroubleshootingFormImage(scaledDataString)

            }
        }
    }

    private fun setTroubleshootingFormImage(img: Bitmap) {
        // If the fragment has no activity, or no view when the UI thread runs this, the new image
        // is dropped; the view is only touched on the UI thread.
        activity?.runOnUiThread {
            if (view?.findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView) != null) {
                requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView).apply {
                    setImage(ImageSource.cachedBitmap(img))
                    //apply cached center and scale after setting the image to maintain scroll position across refreshes.
                    cachedScale?.let {
                        // When no scale has been recorded, the library's default framing is kept.
                        // A null center is passed through as is.
                        setScaleAndCenter(it, cachedCenter)
                    }
                }
            } else {
                Timber.w("troubleshootingFormPhotoView is null")
            }
        }
    }

    private fun setupScreenDisabledOverlay() {
        // The overlay covers the form's root layout. Its callback is the only writer of
        // screenIsEnabled.
        setScreenDisabledOverlay(
                ScreenDisabledOverlay(
                    requireView().findViewById<RelativeLayout>(R.id.tsFormRelativeLayout),
                        true
                ) { enabled, _, _ ->
                    this.screenIsEnabled = !enabled
                }
        )
    }

    /**
     * A singleton, so its state is shared by every instance of this fragment. It records the
     * view's center and scale when a fling starts.
     */
    private object FlingScrollInfo {
        private var isOngoing: Boolean = false
        private var startTime: Long = SystemClock.elapsedRealtime()
        private var viewCenter: PointF? = null
        private var viewScale: Float? = null

        fun flingStart(iv: SubsamplingScaleImageView) {
            this.isOngoing = true
            this.setStartTimeNow()
            this.viewCenter = iv.center
            this.viewScale = iv.scale
        }

        private fun flingStop() {
            this.isOngoing = false
        }

        /**
         * Compares the view's current center and scale with the last sample. If they match, it
         * clears the flag and returns true. Otherwise it stores the new sample and returns false,
         * so it has to be polled repeatedly to detect that motion has stopped.
         */
        fun isOngoing(iv: SubsamplingScaleImageView): Boolean {
            if(isOngoing) {
                //check if scroll is done based on center and scale position not changing.
                if(iv.center == this.viewCenter && iv.scale == this.viewScale) {
                    this.flingStop()
                    return true
                }

                this.viewCenter = iv.center
                this.viewScale = iv.scale
            }
            return false
        }

        private fun setStartTimeNow() {
            this.startTime = SystemClock.elapsedRealtime()
        }

    }

    /**
     * Created during fragment construction with whatever context is available at that point.
     */
    private val gestureDetector = GestureDetector(context, GestureListener())

    //use this to respond to tap and fling gestures on the form.
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        //Debug mode will allow users to see the corresponding debug names of variable coords.
        private var debugMode: Boolean = false

        // Claims every down event so the detector goes on to recognise taps and flings.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // Runs only after the double-tap timeout has passed without a second tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Map the tapped position to form coordinates and show them,
            // with the descriptor name of the data point in debug mode.
            val x: Float = e.x
            val y: Float = e.y

            with(requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView)) {

                // Converts the view-space touch into bitmap pixel coordinates. It returns null
                // when the view has no image ready.
                val invertedPointCoord = viewToSourceCoord(x, y)

                //Filter out when coords are invalid or not of interest
                if ((invertedPointCoord != null) && ((invertedPointCoord.x >= 0) && (invertedPointCoord.y >= 0))) {
                    //show max 2 decimals on point coords to keep that values readable.
                    var pointCoordMsg: String = "X: " + "%.2f".format(invertedPointCoord.x / displayDensityScale) + " in, Y: " + "%.2f".format(invertedPointCoord.y / displayDensityScale) + " in"
                    //Show full unrounded coordinates for debug purposes.
                    if(debugMode) {
                        pointCoordMsg += "\n" + "X: " + invertedPointCoord.x + "px, Y: " + invertedPointCoord.y + "px"
                    }

                    // Looks up the data point at the density-scaled position. The name is
                    // displayed only in debug mode.
                    TsFormPixelMap.getDescriptorNameFromCoords((invertedPointCoord.x / displayDensityScale), (invertedPointCoord.y / displayDensityScale)).let {
                        if(debugMode) {
                            createToast(context ?: appCtx, "Debug Name:" + it + "\n"+ pointCoordMsg, Toast.LENGTH_SHORT).show()
                        } else {
                            createToast(context ?: appCtx, pointCoordMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            return true
        }

        // event when double tap occurs
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Consuming double taps here means they trigger no action in this listener.
            return true
        }
        override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView).let {
                // Reads the image view's private isPanning field through reflection. A fling is
                // recorded only when the view reports it is not panning.
                if(!SubsamplingScaleImageView::class.java.getDeclaredField("isPanning").apply { isAccessible = true }.getBoolean(it)) {
                    FlingScrollInfo.flingStart(it)
                }
            }
            return true
        }
    }
}
