// Stand-in for splitties' toast library (not served by any registry): the calls the app makes.
package splitties.toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun createToast(context: Context, text: CharSequence, duration: Int): Toast =
    Toast.makeText(context, text, duration)

fun Context.longToast(msg: CharSequence) = createToast(this, msg, Toast.LENGTH_LONG).show()

fun Fragment.longToast(msg: CharSequence) = requireContext().longToast(msg)
