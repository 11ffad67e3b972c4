// Stand-in for the SpeedView library (not served by any registry): the calls the app makes.
package com.github.anastr.speedviewlib.components.indicators

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * A gauge needle drawn from an image that points up, [width] x [height] px, centred on the gauge
 * and turned to the gauge's current angle.
 */
class ImageIndicator(
    context: Context,
    @DrawableRes resource: Int,
    private val width: Int,
    private val height: Int
) {
    private val bitmap: Bitmap = ContextCompat.getDrawable(context, resource)!!.toBitmap(width, height)
    private val rect = RectF()

    init {
        require(width > 0) { "width must be bigger than 0" }
        require(height > 0) { "height must be bigger than 0" }
    }

    /** Draws the needle around ([centerX], [centerY]) at [degree] (0 = pointing right, clockwise). */
    fun draw(canvas: Canvas, centerX: Float, centerY: Float, degree: Float) {
        canvas.save()
        canvas.rotate(90f + degree, centerX, centerY)
        rect.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f)
        canvas.drawBitmap(bitmap, null, rect, null)
        canvas.restore()
    }
}
