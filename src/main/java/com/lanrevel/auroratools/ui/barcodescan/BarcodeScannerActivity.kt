package com.lanrevel.auroratools.ui.barcodescan

import androidx.appcompat.app.AppCompatActivity
import splitties.bundle.BundleSpec
import splitties.bundle.bundle
import splitties.intents.ActivityIntentSpec
import splitties.intents.activitySpec

/**
 * The barcode scanner, started with what to scan. Only its start contract is written so far; the
 * scanning screen (camera, BarcodeScannerFragment) is not.
 */
class BarcodeScannerActivity : AppCompatActivity() {

    companion object : ActivityIntentSpec<BarcodeScannerActivity, ExtrasSpec> by activitySpec(ExtrasSpec)

    object ExtrasSpec : BundleSpec() {
        /** 0: pair an ACC by its ID, 1: choose the global unit, 2: write model and serial number to the ABC. */
        var barcodeScanAction: Int by bundle()
        var torchEnabledOnStart: Boolean by bundle()
    }
}
