// Stand-in for the GlideBitmapPool library (com.glidebitmappool, not served by any registry): the
// pool of bitmaps that GlideBitmapFactory may decode into. Bitmaps come into the pool only when the
// app hands them back, which this app never does, so the stand-in keeps just the pool's size.
package com.glidebitmappool

object GlideBitmapPool {
    /** Largest total size in bytes of the bitmaps kept for reuse; 0 before [initialize]. */
    var maxSize: Int = 0
        private set

    fun initialize(maxSize: Int) {
        this.maxSize = maxSize
    }
}
