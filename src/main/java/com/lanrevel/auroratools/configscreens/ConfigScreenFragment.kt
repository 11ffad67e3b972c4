/*
 * Shows one config screen as an Epoxy list and runs its read, refresh, edit and save cycle. The
 * screen model starts as the static definition from ConfigScreensData, is passed to
 * ConfigViewModel through setCurrentScreen, and is replaced by the model inside every Success or
 * Update state the view model emits; each state change recomputes the buttons and rebuilds all
 * rows. Editing is a flag on the screen model itself: entering or leaving edit mode flips it and
 * calls setCurrentScreen again, and pending edits live in each component's currentValue until save
 * validates and hands them to saveChanges.
 */
package com.lanrevel.auroratools.configscreens

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegDateTime
import com.lanrevel.auroratools.configscreens.components.ConfigActionButtonComponent
import com.lanrevel.auroratools.configscreens.components.ConfigAuroraSystemComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayStaticComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDateTimeComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDipSwitchComponent
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigInputComponent
import com.lanrevel.auroratools.configscreens.components.ConfigMarkdownComponent
import com.lanrevel.auroratools.configscreens.components.ConfigMenuComponent
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.components.ConfigTStatFaultHistoryComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.data.screens.ConfigScreensData
import com.lanrevel.auroratools.configscreens.interfaces.Hideable
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigRegister
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.configscreens.models.ConfigScreenState
import com.lanrevel.auroratools.configscreens.models.ConfigViewModel
import com.lanrevel.auroratools.epoxymodels.dipSwitchItemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericActionButtonEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericConfigAuroraSystemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericDataDisplayItemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericDateTimeEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericInfoTextItemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericInputItemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericLoadingEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericMarkdownItemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericMenuItemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericVideoLinkItemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.genericSettingSpinnerItemEpoxyHolder
import com.lanrevel.auroratools.epoxymodels.tStatFaultItemEpoxyHolder
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.helpers.WfiNav
import splitties.toast.createToast
import splitties.toast.longToast
import java.util.Calendar

/**
 * One config screen of the AID Tool or a thermostat dealer menu ([ConfigScreensData] by the
 * config_subscreen_res_id argument): its entries with the values ConfigViewModel reads from the
 * unit and refreshes, sub-menus, and, on screens with settings, editing and saving them.
 */
class ConfigScreenFragment : BaseFragment() {

    private val viewModel by viewModels<ConfigViewModel>()
    private lateinit var args: ConfigScreenFragmentArgs
    /**
     * Holds the components whose originalValue, displayValue and currentValue the rows read; after
     * the first Success or Update it is the view model's object, not the static definition.
     */
    private lateinit var screen: ConfigScreenModel
    /**
     * Loading until the first state arrives; buildModels and updateButtons branch on it, so no
     * settings buttons show before a read has come back.
     */
    private var screenState: ConfigScreenState = ConfigScreenState.Loading

    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var editButton: Button
    private lateinit var saveButton: Button
    private lateinit var cancelButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the refresh item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_config_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // args and screen are lateinit and must be set here, before any row build or button
        // update, which both read screen.
        args = ConfigScreenFragmentArgs.fromBundle(requireArguments())
        screen = ConfigScreensData().getData(args.configSubscreenResId)

        recyclerView = view.findViewById(R.id.configScreenRecyclerView)
        editButton = view.findViewById(R.id.configScreenEditButton)
        saveButton = view.findViewById(R.id.configScreenSaveButton)
        cancelButton = view.findViewById(R.id.configScreenCancelButton)
        editButton.setOnClickListener { startEditing() }
        cancelButton.setOnClickListener { stopEditing() }
        saveButton.setOnClickListener { save() }

        // Registers buildModels as the row builder; every later requestModelBuild call re-runs it
        // against the current screen and screenState.
        recyclerView.withModels { buildModels() }

        // Loading and Error carry no screen model, so screen keeps the previous one; buildModels
        // ignores it in those states and shows a single row instead.
        viewModel.screenData.observe(viewLifecycleOwner) { state ->
            screenState = state
            when (state) {
                is ConfigScreenState.Success -> screen = state.data
                is ConfigScreenState.Update -> screen = state.data
                else -> {}
            }
            // Buttons are recomputed before the rows so both reflect the same state.
            updateButtons()
            recyclerView.requestModelBuild()
        }
        viewModel.shortToastMessage.observe(viewLifecycleOwner) { message ->
            createToast(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.dataSaveError.observe(viewLifecycleOwner) { message -> longToast(message) }
        viewModel.actionButtonError.observe(viewLifecycleOwner) { message -> longToast(message) }

        // First read of the unit; the refresh menu item and both edit-mode changes make this same
        // call.
        viewModel.setCurrentScreen(screen)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_config_screen, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_opt_config_screen_refresh) {
            // Passes the current model, so a refresh during editing still carries isEditing and
            // the pending values.
            viewModel.setCurrentScreen(screen)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // region editing

    private fun updateButtons() {
        // Example: a screen with two settings that is not editing shows only Edit; while editing
        // it shows Save and Cancel; while loading, or on a screen with no settings, none of them.
        val hasSettings = screenState !is ConfigScreenState.Loading && screen.settingsComponents.isNotEmpty()
        editButton.visibility = if (hasSettings && !screen.isEditing) View.VISIBLE else View.GONE
        saveButton.visibility = if (hasSettings && screen.isEditing) View.VISIBLE else View.GONE
        // Cancel is shown and hidden together with Save.
        cancelButton.visibility = saveButton.visibility
    }

    /** Reads the values once more and keeps them while the user edits. */
    private fun startEditing() {
        // The flag is set on the model before it is passed, so the view model receives the editing
        // state with the screen.
        screen.isEditing = true
        viewModel.setCurrentScreen(screen)
    }

    /** Drops the pending values and goes back to refreshing. */
    private fun stopEditing() {
        screen.isEditing = false
        // Clearing currentValue makes spinner and input rows fall back to the values read from the
        // unit, and spinners recompute their supplemental text from that.
        screen.settingsComponents.forEach { setting ->
            setting.currentValue = null
            (setting as? ConfigSpinnerComponent)?.updateSupplementalText()
        }
        viewModel.setCurrentScreen(screen)
    }

    private fun save() {
        // Null means the inputs are valid; otherwise it is a string resource for the toast below.
        val inputError = screen.onValidateInputsListener()
        // The write listener runs even when validation failed, with false, before the early
        // return.
        screen.onWriteToAuroraClickListener(inputError == null)
        if (inputError != null) {
            longToast(getString(inputError))
            return
        }
        // Nothing changed: leave edit mode without a write, exactly as Cancel does.
        if (screen.changesToSave.isEmpty()) {
            stopEditing()
            return
        }
        // Only reached with valid inputs and at least one change; the screen stays in edit mode
        // here.
        viewModel.saveChanges(screen)
    }

    // endregion editing

    // region rows

    private fun EpoxyController.buildModels() {
        // Loading and Error show a single row each; Success, Update and any other state list the
        // components.
        when (screenState) {
            is ConfigScreenState.Loading -> genericLoadingEpoxyHolder {
                id("loading")
                title("")
            }
            is ConfigScreenState.Error -> genericInfoTextItemEpoxyHolder {
                id("error")
                text(getString(R.string.config_screen_read_error))
            }
            else -> screen.components.forEachIndexed { index, component ->
                if (!isHidden(component)) addRow(index.toString(), component)
            }
        }
    }

    /**
     * Only Hideable components can be hidden; all others always get a row.
     */
    private fun isHidden(component: ConfigComponent): Boolean {
        if (component !is Hideable) return false
        // Null when the component is not a ConfigRegister or its value has not been read yet,
        // leaving only the isHidden flag to decide.
        val value = (component as? ConfigRegister)?.originalValue
        // Example: originalValue "0" with "0" in hideIfEqualTo hides the row once the value is
        // read.
        return component.isHidden || (value != null && value in component.hideIfEqualTo)
    }

    /**
     * rowId is the component's index in screen.components, so ids stay stable across rebuilds
     * while the list order is unchanged; a hidden row just leaves its index unused.
     */
    private fun EpoxyController.addRow(rowId: String, component: ConfigComponent) {
        // The specific component classes are tested before the ConfigRegister branch, which would
        // otherwise take any of them that are ConfigRegister.
        when (component) {
            is ConfigTStatFaultHistoryComponent -> tStatFaultItemEpoxyHolder {
                id(rowId)
                faultCode(component.faultCode)
                // Example: title "Fault 1" and description "Thermostat Fault" show as "Fault 1.
                // Thermostat Fault".
                faultDescription("${component.title}. ${component.faultDescription}")
                faultDateTime(component.faultDateTime)
            }
            is ConfigAuroraSystemComponent -> genericConfigAuroraSystemEpoxyHolder {
                id(rowId)
                title(component.title)
                // Shows the spinner until the device version has been read.
                loading(component.version == null)
                statusInt(component.statusInt)
                statusString(component.statusString.orEmpty())
                version(component.version.orEmpty())
                // With no commReg the device is neither addable nor removable.
                deviceIsAddable(component.commReg?.isDeviceAddable ?: false)
                deviceIsRemovable(component.commReg?.isDeviceRemovable ?: false)
                addRemoveButtonClickListener {
                    // Status null, 1 or 2 makes the button remove the device; any other status
                    // adds it.
                    when (component.statusInt) {
                        null, 1, 2 -> viewModel.removeDevice(component.commReg)
                        else -> viewModel.addDevice(component.commReg)
                    }
                }
            }
            is ConfigDipSwitchComponent -> dipSwitchItemEpoxyHolder {
                id(rowId)
                switchTitle(component.title)
                switchNumberStr(component.switchNumber)
                switchIsOn(component.isSwitchOn())
                displayValue(component.displayValue.orEmpty())
                // The row shows its loading state until the value has been read.
                loading(component.displayValue == null)
            }
            is ConfigDateTimeComponent -> genericDateTimeEpoxyHolder {
                id(rowId)
                title(component.title)
                displayValue(component.displayValue.orEmpty())
                loading(component.displayValue == null)
                // Precondition: the register of a date-time entry is a RegDateTime, or the click
                // throws ClassCastException.
                setClickListener { pickDateTime(component.register as RegDateTime) }
            }
            is ConfigActionButtonComponent -> genericActionButtonEpoxyHolder {
                id(rowId)
                title(component.title)
                currentValue(component.displayValue.orEmpty())
                // Writes the action value at once, without edit mode or Save.
                clickListener { viewModel.saveActionButtonValue(component.register) }
            }
            is ConfigSpinnerComponent -> {
                // A register that is not Spinnerable gives an empty list, so the spinner offers no
                // choices.
                val possibleValues = (component.register as? Spinnerable)?.possibleValues ?: listOf()
                genericSettingSpinnerItemEpoxyHolder {
                    id(rowId)
                    title(component.title)
                    loading(component.originalValue == null)
                    editing(screen.isEditing)
                    valueChanged(component.isValueChanged)
                    spinnerValues(possibleValues)
                    // Selection is the pending edit if any, else the value read, else empty.
                    spinnerSelectedValue(component.currentValue ?: component.originalValue.orEmpty())
                    displayValue(component.displayValue.orEmpty())
                    supplementalText(component.supplementalText.orEmpty())
                    // index points into the same possibleValues list given to the spinner; the key
                    // becomes the pending value and the rebuild updates the changed marker and
                    // supplemental text.
                    spinnerListener { index, _ ->
                        component.currentValue = possibleValues[index].key
                        component.updateSupplementalText()
                        recyclerView.requestModelBuild()
                    }
                }
            }
            is ConfigInputComponent -> genericInputItemEpoxyHolder {
                id(rowId)
                title(component.title)
                loading(component.originalValue == null)
                editing(screen.isEditing)
                valueChanged(component.isValueChanged)
                // The pending text while one is set, otherwise the formatted value read from the
                // unit.
                displayValue(component.currentValue ?: component.displayValue.orEmpty())
                onChipClickListener { editInput(component) }
            }
            is ConfigDataDisplayComponent -> genericDataDisplayItemEpoxyHolder {
                id(rowId)
                title(component.title)
                displayValue(component.displayValue.orEmpty())
                textBefore(component.textBeforeDataValue)
                textAfter(component.textAfterDataValue)
                dataType(component.dataType)
                loading(component.displayValue == null)
            }
            // The fault history counters and any other register entry: the register's text.
            is ConfigRegister -> genericDataDisplayItemEpoxyHolder {
                // Typed ANY so the value is shown as the register's text without unit conversion.
                id(rowId)
                title(component.title)
                displayValue(component.displayValue.orEmpty())
                dataType(ConfigDataType.ANY)
                loading(component.displayValue == null)
            }
            is ConfigDataDisplayStaticComponent -> genericDataDisplayItemEpoxyHolder {
                id(rowId)
                title(component.title)
                // Fixed text from the screen definition, so this row has no loading state.
                displayValue(component.staticDataText)
                dataType(component.dataType)
            }
            is ConfigMenuComponent -> genericMenuItemEpoxyHolder {
                id(rowId)
                title(component.title)
                clickListener { openMenuEntry(component) }
            }
            is ConfigInfoTextComponent -> genericInfoTextItemEpoxyHolder {
                id(rowId)
                text(component.title)
            }
            is ConfigMarkdownComponent -> genericMarkdownItemEpoxyHolder {
                id(rowId)
                parsedMarkdown(component.markdownText)
            }
            is ConfigVideoComponent -> genericVideoLinkItemEpoxyHolder {
                id(rowId)
                video(component.video)
            }
            else -> {}
        }
    }

    // endregion rows

    /** A sub-screen opens in a new config screen titled by the entry; other entries name their destination. */
    private fun openMenuEntry(component: ConfigMenuComponent) {
        // For an external entry drawerDestId is a navigation destination; otherwise it is a screen
        // resource id passed, with the title, as the argument of a new config screen.
        if (component.isExternalDestination) {
            findNavController().navigate(component.drawerDestId, null, WfiNav.defaultNavOpts)
        } else {
            findNavController().navigate(
                R.id.config_screen_dest,
                ConfigScreenFragmentArgs(component.drawerDestId, component.title).toBundle(),
                WfiNav.defaultNavOpts
            )
        }
    }

    private fun editInput(component: ConfigInputComponent) {
        // Keyboard type comes from the component; the field starts with the pending value, else
        // the value read.
        val input = EditText(requireContext()).apply {
            inputType = component.inputType
            setText(component.currentValue ?: component.originalValue.orEmpty())
        }
        AlertDialog.Builder(requireContext())
            .setTitle(component.title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                component.currentValue = input.text.toString()
                recyclerView.requestModelBuild()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Asks for a date, then a time, and sets the device clock to them. */
    private fun pickDateTime(register: RegDateTime) {
        // Both pickers start at the phone's current date and time; the month is zero-based in both
        // the picker and Calendar, so it passes straight through.
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
                val dateTime = Calendar.getInstance().apply { set(year, month, dayOfMonth, hourOfDay, minute, 0) }
                // Written as soon as a time is picked, outside edit mode and Save; cancelling the
                // time picker writes nothing.
                viewModel.saveDateTime(register, dateTime)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
