// Stand-in for splitties' toast library (not served by any registry).
package splitties.toast

import android.content.Context
import android.widget.Toast

/** A toast made with [context]'s application context, so it outlives a closing screen. */
fun createToast(context: Context, text: CharSequence, duration: Int): Toast =
    Toast.makeText(context.applicationContext, text, duration)
