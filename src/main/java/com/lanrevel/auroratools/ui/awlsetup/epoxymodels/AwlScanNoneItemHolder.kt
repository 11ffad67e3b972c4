package com.lanrevel.auroratools.ui.awlsetup.epoxymodels

import android.widget.Button
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * The id must exist in rv_item_awl_scan_none, the layout its model inflates.
 */
class AwlScanNoneItemHolder : KotlinEpoxyHolder() {
    val rescanButton by bind<Button>(R.id.rvItemAwlScanNoneRescanButton)
}
