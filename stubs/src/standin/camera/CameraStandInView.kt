// Stand-in for the phone's camera (a device, not a library): a preview that "films" an image
// file. The setting "camera_stand_in_image" (default shared preferences) names the file; while
// started, the view reads it every FRAME_INTERVAL_MS, shows it and hands it on as a frame. With no
// file named, or none readable, there is nothing in front of the camera: no frame is delivered.
package standin.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.PreferenceManager
import java.io.File

class CameraStandInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** The camera's light. The stand-in has none to switch; it keeps the state the screen set. */
    var torchEnabled: Boolean = false

    private val handler = Handler(Looper.getMainLooper())
    private var onFrame: ((Bitmap) -> Unit)? = null

    private val nextFrame = object : Runnable {
        override fun run() {
            val listener = onFrame ?: return
            captureFrame()?.let { frame ->
                setImageBitmap(frame)
                listener(frame)
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    /** Starts delivering frames to [onFrame] on the main thread, until [stop]. */
    fun start(onFrame: (Bitmap) -> Unit) {
        stop()
        this.onFrame = onFrame
        handler.post(nextFrame)
    }

    fun stop() {
        onFrame = null
        handler.removeCallbacks(nextFrame)
    }

    private fun captureFrame(): Bitmap? {
        val path = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_IMAGE_FILE, null)
            ?: return null
        val bytes = File(path).takeIf { it.isFile }?.readBytes() ?: return null
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    companion object {
        /** Setting naming the image file the camera sees. */
        const val PREF_IMAGE_FILE = "camera_stand_in_image"
        const val FRAME_INTERVAL_MS = 500L
    }
}
