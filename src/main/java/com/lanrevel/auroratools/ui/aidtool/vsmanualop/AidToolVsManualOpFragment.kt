/*
 * Shows a variable-speed unit's manual-operation state from the view model's LiveData and sends
 * button presses back to the view model. Each emitted screen state is stored in screenState. Then
 * the buttons are re-shown and the Epoxy list is rebuilt, both reading the state through the data
 * getter, which yields the enabled or disabled state's data and null for any other state such as
 * Loading. With null data the list shows only a loading row and all five buttons are hidden. The
 * spinners write choices straight into each setting's currentValue, and Save hands that same data
 * object to the view model.
 */
package com.lanrevel.auroratools.ui.aidtool.vsmanualop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.epoxymodels.genericLoadingEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericSettingSpinnerItemEpoxyHolder
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.aidtool.vsmanualop.epoxymodels.vsManualOpDataDisplayItemEpoxyHolder
import splitties.toast.createToast
import splitties.toast.longToast

/**
 * VS manual operation: runs a variable-speed unit in a chosen mode at chosen compressor, blower and
 * pump speeds (AidToolVsManualOpViewModel writes them), and stops it again.
 */
class AidToolVsManualOpFragment : BaseFragment() {

    private val viewModel by viewModels<AidToolVsManualOpViewModel>()
    /**
     * Stays Loading until the first emission, so data is null and nothing can be saved before a
     * state arrives.
     */
    private var screenState: AidToolVsManualOpScreenState = AidToolVsManualOpScreenState.Loading

    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var startButton: Button
    private lateinit var editButton: Button
    private lateinit var saveButton: Button
    private lateinit var cancelButton: Button
    private lateinit var stopButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_aid_tool_vs_manual_op, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.vsManualOpRecyclerView)
        startButton = view.findViewById(R.id.vsManualOpStartButton)
        editButton = view.findViewById(R.id.vsManualOpEditButton)
        saveButton = view.findViewById(R.id.vsManualOpSaveButton)
        cancelButton = view.findViewById(R.id.vsManualOpCancelButton)
        stopButton = view.findViewById(R.id.vsManualOpStopButton)

        startButton.setOnClickListener { viewModel.enableEditing() }
        editButton.setOnClickListener { viewModel.enableEditing() }
        cancelButton.setOnClickListener { viewModel.disableEditing() }
        // Ignored while no data is loaded; otherwise saves the data object whose settings the
        // spinners have already changed.
        saveButton.setOnClickListener { data?.let { viewModel.saveChanges(it) } }
        stopButton.setOnClickListener { viewModel.disableVsManualOperation() }

        recyclerView.withModels { buildModels() }

        // screenState must be set before updateButtons and the rebuild, since both read the new
        // state through data.
        viewModel.vsManualOpScreenState.observe(viewLifecycleOwner) { state ->
            screenState = state
            updateButtons()
            recyclerView.requestModelBuild()
        }
        viewModel.shortToastMessage.observe(viewLifecycleOwner) { message ->
            createToast(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.dataSaveError.observe(viewLifecycleOwner) { message -> longToast(message) }
    }

    private val data: AidToolVsManualOpData?
        get() = when (val state = screenState) {
            is AidToolVsManualOpScreenState.ManualOpEnabled -> state.data
            is AidToolVsManualOpScreenState.ManualOpDisabled -> state.data
            else -> null
        }

    /** Start while stopped, Edit while running; Save and Cancel while editing; Stop while running. */
    private fun updateButtons() {
        val data = data
        val editing = data?.isEditing == true
        val running = data?.manualOperationEnabled == true
        // For example: stopped and not editing shows only Start; running and not editing shows
        // Edit and Stop; editing while running shows Save, Cancel and Stop.
        startButton.visibility = if (data != null && !editing && !running) View.VISIBLE else View.GONE
        editButton.visibility = if (data != null && !editing && running) View.VISIBLE else View.GONE
        saveButton.visibility = if (editing) View.VISIBLE else View.GONE
        cancelButton.visibility = saveButton.visibility
        stopButton.visibility = if (running) View.VISIBLE else View.GONE
    }

    private fun EpoxyController.buildModels() {
        val data = data
        if (data == null) {
            genericLoadingEpoxyHolder {
                id("loading")
                title("")
            }
            return
        }
        vsManualOpDataDisplayItemEpoxyHolder {
            id("status")
            title(getString(R.string.vs_manual_op_status))
            displayValue(if (data.manualOperationEnabled) "Enabled" else "Disabled")
            dataType(ConfigDataType.ANY)
        }
        listOf(data.mode, data.compressorSpeed, data.blowerSpeed, data.pumpSpeed, data.auxHeat).forEach { setting ->
            genericSettingSpinnerItemEpoxyHolder {
                // Each row's Epoxy id is the setting's title, so the five titles need to differ
                // for Epoxy to keep the rows apart.
                id(setting.title)
                title(setting.title)
                editing(data.isEditing)
                // Marks a row whose chosen value differs from its originalValue.
                valueChanged(setting.currentValue != setting.originalValue)
                spinnerValues(setting.possibleValues)
                spinnerSelectedValue(setting.currentValue)
                displayValue(setting.currentValue)
                supplementalText("")
                spinnerListener { index, _ ->
                    setting.currentValue = setting.possibleValues[index].key
                    recyclerView.requestModelBuild()
                }
            }
        }
    }
}
