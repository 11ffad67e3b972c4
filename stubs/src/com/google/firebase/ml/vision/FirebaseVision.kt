// Stand-in for Firebase ML Vision (firebase-ml-vision, not served by any registry): the entry point
// the app takes its barcode detector from.
package com.google.firebase.ml.vision

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector

class FirebaseVision private constructor() {

    /** A new detector; the caller closes it when done. */
    val visionBarcodeDetector: FirebaseVisionBarcodeDetector
        get() = FirebaseVisionBarcodeDetector()

    companion object {
        private val instance = FirebaseVision()

        @JvmStatic
        fun getInstance(): FirebaseVision = instance
    }
}
