/*
 * Shows the rv_item_awl_scan_none row, whose only wired view is a rescan button. bind connects
 * that button to rescanButtonClickListener, and unbind removes the listener before the view is
 * reused.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_awl_scan_none)
abstract class AwlScanNoneItemEpoxyHolder : EpoxyModelWithHolder<AwlScanNoneItemHolder>() {

    /**
     * This is lateinit, so it must be set on the model before bind runs; otherwise reading it
     * throws.
     */
    @EpoxyAttribute lateinit var rescanButtonClickListener: () -> Unit

    override fun bind(holder: AwlScanNoneItemHolder) {
        holder.rescanButton.setOnClickListener { rescanButtonClickListener() }
    }

    override fun unbind(holder: AwlScanNoneItemHolder) {
        super.unbind(holder)
        holder.rescanButton.setOnClickListener(null)
    }
}
