// Stand-in for splitties' resources library (not served by any registry): the calls the app makes.
package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import splitties.init.appCtx

fun appStr(@StringRes stringResId: Int): String = appCtx.getString(stringResId)

fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.drawable(@DrawableRes drawableResId: Int): Drawable? = ContextCompat.getDrawable(this, drawableResId)
