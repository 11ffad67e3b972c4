// Stand-in for Firebase ML Vision (firebase-ml-vision, not served by any registry): one barcode
// found in an image.
package com.google.firebase.ml.vision.barcode

/** [rawValue] is the text the barcode encodes, as it was decoded. */
class FirebaseVisionBarcode(val rawValue: String?)
