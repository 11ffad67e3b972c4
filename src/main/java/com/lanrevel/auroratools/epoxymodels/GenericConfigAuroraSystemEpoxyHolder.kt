/*
 * Binds a system row: while loading only the progress bar shows, and otherwise the title, status,
 * version and a single Add or Remove button are filled from statusInt and the deviceIs flags. bind
 * sets the visibilities first and then overrides the button's visibility inside the statusInt
 * branch, while unbind clears the button listener.
 */
package com.lanrevel.auroratools.epoxymodels

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.generic_unit_view)
abstract class GenericConfigAuroraSystemEpoxyHolder : EpoxyModelWithHolder<GenericConfigAuroraSystemHolder>() {

    @EpoxyAttribute
    lateinit var title: String
    @EpoxyAttribute
    var statusInt: Int? = null
    @EpoxyAttribute
    lateinit var statusString: String
    @EpoxyAttribute
    lateinit var version: String
    @EpoxyAttribute
    lateinit var addRemoveButtonClickListener: () -> Unit
    @EpoxyAttribute
    var loading: Boolean = false
    @EpoxyAttribute
    var deviceIsAddable: Boolean = false
    @EpoxyAttribute
    var deviceIsRemovable: Boolean = false

    override fun bind(holder: GenericConfigAuroraSystemHolder) {
        holder.progressBar.visibility = if(loading) View.VISIBLE else View.GONE
        holder.loadedDataGroup.visibility = if(loading) View.GONE else View.VISIBLE
        // When not loading, the when below always replaces this value, so it only decides the
        // result while loading, which is GONE.
        holder.addRemoveButton.visibility = if(loading || (!deviceIsRemovable && !deviceIsAddable)) View.GONE else View.VISIBLE
        if(!loading) {
            holder.titleTextView.text = title
            // The values null, 1 and 2 take the Remove branch and any other value takes the Add
            // branch. For example, statusInt 0 with deviceIsAddable true shows Add, blanks status
            // and version, and hides the icon.
            when(statusInt) {
                null, 1, 2 -> {
                    holder.addRemoveButton.visibility =
                            if (deviceIsRemovable) View.VISIBLE else View.GONE
                    holder.statusTextView.text = statusString
                    holder.versionTextView.text = version
                    holder.addRemoveButton.text = "Remove"
                    holder.statusIcon.visibility = View.VISIBLE
                }
                else -> {
                    holder.addRemoveButton.visibility =
                            if (deviceIsAddable) View.VISIBLE else View.GONE
                    holder.statusTextView.text = ""
                    holder.versionTextView.text = ""
                    holder.addRemoveButton.text = "Add"
                    holder.statusIcon.visibility = View.GONE
                }
            }
            // The icon receives this call even when it is hidden. With statusInt 2 the icon shows
            // with false, and with null or 1 it shows with true.
            holder.statusIcon.setConnected(statusInt == null || statusInt == 1)
            holder.addRemoveButton.setOnClickListener { addRemoveButtonClickListener() }
        }
    }

    override fun unbind(holder: GenericConfigAuroraSystemHolder) {
        super.unbind(holder)
        holder.addRemoveButton.setOnClickListener(null)
    }
}
