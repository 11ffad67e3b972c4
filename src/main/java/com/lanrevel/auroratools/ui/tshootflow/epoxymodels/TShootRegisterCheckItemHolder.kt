package com.lanrevel.auroratools.ui.tshootflow.epoxymodels

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * The one view of a register check row, in epoxy_markdown_textview.
 */
class TShootRegisterCheckItemHolder : KotlinEpoxyHolder() {
    val markdownTextView by bind<TextView>(R.id.epoxyMarkdownTextView)
}
