package com.lanrevel.auroratools.ui.barcodescan

import androidx.preference.PreferenceManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment
import standin.camera.CameraStandInView

/**
 * Labels for the camera stand-in: PNGs of Code 128 barcodes made with ZXing's writer, one under the
 * other, black on white with quiet zones.
 */
object BarcodeImages {

    fun label(dir: File, vararg texts: String): File {
        val matrices = texts.map { Code128Writer().encode(it, BarcodeFormat.CODE_128, 0, BAR_HEIGHT) }
        val width = matrices.maxOf { it.width * MODULE } + 2 * MARGIN
        val height = matrices.size * (BAR_HEIGHT + MARGIN) + MARGIN
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, WHITE)
        matrices.forEachIndexed { i, matrix ->
            val top = MARGIN + i * (BAR_HEIGHT + MARGIN)
            for (x in 0 until matrix.width * MODULE) for (y in 0 until BAR_HEIGHT) {
                if (matrix.get(x / MODULE, 0)) image.setRGB(MARGIN + x, top + y, BLACK)
            }
        }
        return File.createTempFile("label", ".png", dir).also { ImageIO.write(image, "png", it) }
    }

    /** Puts [label] in front of the camera stand-in (its setting names the image file). */
    fun showToCamera(label: File?) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(CameraStandInView.PREF_IMAGE_FILE, label?.path).commit()
    }

    private const val MODULE = 2
    private const val BAR_HEIGHT = 60
    private const val MARGIN = 40
    private const val WHITE = 0xFFFFFF
    private const val BLACK = 0x000000
}
