package com.lanrevel.auroratools.epoxymodels

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * The one view of a markdown row; its id must exist in rv_item_generic_markdown_item.
 */
class GenericMarkdownItemHolder : KotlinEpoxyHolder() {
    val markdownTextView by bind<TextView>(R.id.genericMarkdownTextView)
}
