package com.lanrevel.auroratools.ui.barcodescan

import androidx.appcompat.app.AppCompatActivity
import splitties.bundle.BundleSpec
import splitties.bundle.bundle
import splitties.bundle.bundleOrDefault
import splitties.intents.ActivityIntentSpec
import splitties.intents.activitySpec

/**
 * The barcode scanner screen. So far only its launch contract (the extras callers set) is here;
 * the camera and scanning screen itself is the pairing work's.
 */
class BarcodeScannerActivity : AppCompatActivity() {

    companion object : ActivityIntentSpec<BarcodeScannerActivity, ExtrasSpec> by activitySpec(ExtrasSpec)

    object ExtrasSpec : BundleSpec() {
        /** [BarcodeScanAction] ordinal: 0 pairs an ACC, 1 sets the global unit, 2 writes model and serial. */
        var barcodeScanAction: Int by bundle()
        var torchEnabledOnStart: Boolean by bundleOrDefault(false)
    }
}
