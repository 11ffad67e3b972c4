// Stand-in for the GlideBitmapPool library (com.glidebitmappool, not served by any registry):
// decodes images into bitmaps that can be drawn on.
package com.glidebitmappool

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object GlideBitmapFactory {
    /**
     * Decodes the image resource [id], scaled for the display's density like
     * [BitmapFactory.decodeResource], into a mutable bitmap, so a Canvas can draw on it.
     */
    fun decodeResource(res: Resources, id: Int): Bitmap {
        val options = BitmapFactory.Options().apply { inMutable = true }
        return BitmapFactory.decodeResource(res, id, options)
    }
}
