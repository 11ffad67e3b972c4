package com.lanrevel.auroratools.ui.home.firmware

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * The column headings above the firmware rows; the layout holds the fixed texts.
 */
@EpoxyModelClass(layout = R.layout.rv_item_firmware_header)
abstract class FirmwareHeaderItemEpoxyHolder : EpoxyModelWithHolder<FirmwareHeaderItemEpoxyHolder.FirmwareHeaderItemHolder>() {

    class FirmwareHeaderItemHolder : KotlinEpoxyHolder()
}
