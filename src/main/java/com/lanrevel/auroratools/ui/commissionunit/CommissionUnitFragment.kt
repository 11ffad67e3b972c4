package com.lanrevel.auroratools.ui.commissionunit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import splitties.intents.start

/**
 * Commissioning a unit at startup: the app learns which unit it is from the model and serial
 * number barcodes on its nameplate, and a connected ABC board has them written to it.
 */
class CommissionUnitFragment : BaseFragment() {

    private val viewModel: CommissionUnitViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_commission_unit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val writeToAbcButton = view.findViewById<Button>(R.id.commissionUnitWriteToAbcButton)

        viewModel.globalUnitInfo.observe(viewLifecycleOwner) { unitInfo ->
            view.findViewById<TextView>(R.id.commissionUnitModelNumber).text =
                unitInfo?.modelNumber ?: getString(R.string.commission_unit_not_set)
            view.findViewById<TextView>(R.id.commissionUnitSerialNumber).text =
                unitInfo?.serialNumber ?: getString(R.string.commission_unit_not_set)
            // Only a connected ABC board can take the model and serial number.
            writeToAbcButton.isEnabled = unitInfo?.isAbcConnected == true
        }

        view.findViewById<Button>(R.id.commissionUnitScanBarcodesButton).setOnClickListener {
            scanBarcodes(BarcodeScanAction.GLOBAL_UNIT)
        }
        writeToAbcButton.setOnClickListener {
            scanBarcodes(BarcodeScanAction.ABC_MODEL_SERIAL_WRITE)
        }
    }

    private fun scanBarcodes(scanAction: BarcodeScanAction) {
        start(BarcodeScannerActivity) { _, extrasSpec ->
            extrasSpec.barcodeScanAction = scanAction.ordinal
        }
    }
}
