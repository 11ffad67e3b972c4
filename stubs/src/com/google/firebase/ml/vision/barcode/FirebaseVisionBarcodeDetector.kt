// Stand-in for Firebase ML Vision (firebase-ml-vision, not served by any registry): the barcode
// detector. The decoding itself is ZXing's (com.google.zxing:core), which finds every 1D and 2D
// barcode of the formats it knows in the image.
package com.google.firebase.ml.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FirebaseVisionBarcodeDetector internal constructor() : Closeable {

    /** Images are decoded one at a time, off the caller's thread, like the real detector does. */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val hints = mapOf(DecodeHintType.TRY_HARDER to true)

    /**
     * Finds the barcodes in [image]. The task's listeners run on the main thread; an image with no
     * barcode gives an empty list.
     */
    fun detectInImage(image: FirebaseVisionImage): Task<List<FirebaseVisionBarcode>> =
        Tasks.call(executor) { decode(image) }

    private fun decode(image: FirebaseVisionImage): List<FirebaseVisionBarcode> {
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(binaryBitmap, hints)
        } catch (e: NotFoundException) {
            emptyArray()
        }
        // The reader searches parts of the image again and may report one barcode twice.
        return results.map { it.text }.distinct().map { FirebaseVisionBarcode(it) }
    }

    override fun close() {
        executor.shutdown()
    }
}
