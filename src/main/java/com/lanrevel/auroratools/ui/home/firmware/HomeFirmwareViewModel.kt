/*
 * Turns each distinct unit-info update into the rows of a firmware list. Each update flows through
 * buildFirmwareData, which always puts the ABC row first and then asks getDeviceData for each
 * device in a fixed order. getDeviceData uses displayDevice as its filter, so hidden devices leave
 * no gap.
 */
package com.lanrevel.auroratools.ui.home.firmware

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.Device
import com.lanrevel.auroratools.awlcomm.registers.RegCommStatus
import com.lanrevel.auroratools.data.UnitInfoLiveData

/**
 * A [ViewModel] to display the equipment's firmware related information
 */
internal class HomeFirmwareViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * distinctUntilChanged skips updates equal to the previous one, so the list is rebuilt only
     * when unit info actually changes.
     */
    val firmwareData: LiveData<List<HomeFirmwareModel>> =
        UnitInfoLiveData
            .distinctUntilChanged()
            .map { buildFirmwareData(it.abc) }

    // Build the models for the firmware data to display
    private fun buildFirmwareData(abc: Abc?): List<HomeFirmwareModel> {
        // A null abc gives an empty list rather than keeping old rows.
        return if (abc != null) {
            // listOfNotNull drops rejected devices but keeps order, e.g. if only AXB and TStat
            // pass, the rows are ABC, AXB, TStat.
            listOfNotNull(
                HomeFirmwareModel("ABC", abc.abcPartNumber, abc.abcVersionDisplay, 1),
                getDeviceData("AXB", abc.devices.axb1),
                getDeviceData("AHB", abc.devices.ahb),
                getDeviceData("TStat", abc.devices.tst),
                getDeviceData("IZ2", abc.devices.iz2),
                getDeviceData("AOC", abc.devices.vsd),
                getDeviceData("MOC", abc.devices.moc),
                getDeviceData("EEV1", abc.devices.eev1),
                getDeviceData("EEV2", abc.devices.eev2),
                getDeviceData("ZA1", abc.devices.za1),
                getDeviceData("ZA2", abc.devices.za2),
                getDeviceData("AWL", abc.devices.awl)
            )
        } else {
            listOf()
        }
    }

    // Get the display model for a given device, if it is to be displayed
    private fun getDeviceData(name: String, device: Device): HomeFirmwareModel? {

        return if (displayDevice(device)) {
            // A device without a version shows an empty version string.
            HomeFirmwareModel(
                name,
                device.partNumber,
                device.version?.versionDisplay ?: "",
                device.commStatus
            )
        } else null
    }

    // Determine if a device should be displayed in the UI
    private fun displayDevice(device: Device): Boolean {

        // A null version is not treated as zero here, so an AWL with no version can still be
        // shown.
        val isAwlAtZero = (device.shortName == "AWL") && device.version?.versionRaw == 0

        // The device is shown only if all four conditions hold.
        return (device.isSupported && device.commStatus != RegCommStatus.IGNORED && device.commStatus != RegCommStatus.IGNORED_2
                && !isAwlAtZero)
    }
}
