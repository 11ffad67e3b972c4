/*
 * Shows one HomeFirmwareModel as a list row. The Epoxy model holds the data as an attribute, and
 * bind copies its name, description and in-unit text into the views resolved by the nested holder,
 * then sets the connection icon.
 */
package com.lanrevel.auroratools.ui.home.firmware

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.uicomponents.DeviceConnectionStatusImageView

@EpoxyModelClass
abstract class FirmwareItemEpoxyHolder : EpoxyModelWithHolder<FirmwareItemEpoxyHolder.FirmwareItemHolder>() {
    /**
     * Must be set before bind runs, because reading an uninitialized lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var firmwareData: HomeFirmwareModel

    override fun bind(holder: FirmwareItemHolder) {
        holder.firmwareName.text = firmwareData.name
        holder.description.text = firmwareData.description
        holder.inUnitFirmware.text = firmwareData.inUnit
        updateStatusIcon(holder)
    }

    private fun updateStatusIcon(holder: FirmwareItemHolder) {
        // The icon shows connected only when commStatusInt is 1.
        holder.connectionStatusIcon.setConnected(firmwareData.isDeviceConnected())
    }

    class FirmwareItemHolder : KotlinEpoxyHolder() {
        val firmwareName: TextView by bind(R.id.versionsFirmwareName)
        val connectionStatusIcon: DeviceConnectionStatusImageView by bind(R.id.versionsConnectionStatusIcon)
        val description: TextView by bind(R.id.versionsDescription)
        val inUnitFirmware: TextView by bind(R.id.versionsInUnitFirmware)
    }

}
