// Stand-in for splitties' views-selectable library (not served by any registry): a TextView whose
// background shows the theme's selectable-item feedback when pressed.
package splitties.views.selectable

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class SelectableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        if (background == null) setBackgroundResource(outValue.resourceId)
        isClickable = true
        isFocusable = true
    }
}
