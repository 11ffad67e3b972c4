package com.lanrevel.auroratools.fragments.markdown

import androidx.annotation.IdRes

/**
 * A component page's link into a troubleshooting flow: the flow screen it opens and the label of
 * the link.
 */
data class ComponentTShootFlowInfo(
    @IdRes val tshootScreenResId: Int,
    val buttonText: String
)
