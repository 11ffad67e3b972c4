/*
 * Collects up to four pipe segments (each a type and a length), a heat pump volume, an antifreeze
 * type and a target freeze level, and packs them into an input model that the view model
 * calculates from. Results come back through the view model's observable calculatedData. The
 * observer writes them into the per-pipe volume fields and the total-volume and
 * antifreeze-required fields. The spinners must have their data sources attached before the
 * calculate button is used, because the click handler casts each selected item to its model type.
 * The reset button clears the screen only after the user confirms in a dialog.
 */
package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.hideKeyboard
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.extensions.getTextAsDoubleOrZero
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView
import org.angmarch.views.NiceSpinner

class LoopVolFreezeProtectionCalcFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated before the observer is registered; reading it any earlier throws.
     */
    private lateinit var viewModel: LoopVolFreezeProtectionCalcViewModel
    /**
     * Supplies the spinner lists, and the click handler casts the spinners' selected items back to
     * PipeType, AntifreezeType and FreezeLevel. Those lists must therefore keep holding exactly
     * those types.
     */
    private val calcData = LoopVolFreezeProtectionCalcData()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_loop_vol_freeze_protection_calc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(this).get(LoopVolFreezeProtectionCalcViewModel::class.java)

        setupSpinnerValues()
        setupCalculateButton()
        setupResetButton()
        addVideoLinks()

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed. A null pipe shows
        // a single space, the same placeholder that resetInputs writes into these fields.
        viewModel.calculatedData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe1VolumeInput).setText(it.pipe1?.volumeDisplay ?: " ")
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe2VolumeInput).setText(it.pipe2?.volumeDisplay ?: " ")
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe3VolumeInput).setText(it.pipe3?.volumeDisplay ?: " ")
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe4VolumeInput).setText(it.pipe4?.volumeDisplay ?: " ")

            // One decimal place in the default locale, so 12.345 shows as "12.3" and may use a
            // comma separator on some devices.
            requireView().findViewById<EditText>(R.id.loopVolCalcTotalLoopVolumeInput).setText(
                "%.1f".format(
                    it.totalLoopVolume
                )
            )

            requireView().findViewById<EditText>(R.id.loopVolCalcAntifreezeRequiredInput).setText(
                "%.1f".format(
                    it.antifreezeRequired
                )
            )
        })
    }

    private fun addVideoLinks() {
        // Each link view shows the entry that TechTipVideosData returns for the given id.
        requireView().findViewById<WfiVideoLinkView>(R.id.loopVolFreezeProtectionVideo1).setVideo(TechTipVideosData.getVideoByWfiId("0403"))
        requireView().findViewById<WfiVideoLinkView>(R.id.loopVolFreezeProtectionVideo2).setVideo(TechTipVideosData.getVideoByWfiId("0408"))
    }

    private fun setupSpinnerValues() {
        requireView().findViewById<NiceSpinner>(R.id.loopVolPipe1TypeSpinner).attachDataSource(calcData.pipeTypes)
        requireView().findViewById<NiceSpinner>(R.id.loopVolPipe2TypeSpinner).attachDataSource(calcData.pipeTypes)
        requireView().findViewById<NiceSpinner>(R.id.loopVolPipe3TypeSpinner).attachDataSource(calcData.pipeTypes)
        requireView().findViewById<NiceSpinner>(R.id.loopVolPipe4TypeSpinner).attachDataSource(calcData.pipeTypes)
        requireView().findViewById<NiceSpinner>(R.id.loopVolAntifreezeTypeSpinner).attachDataSource(calcData.antifreezeTypes)
        requireView().findViewById<NiceSpinner>(R.id.loopVolLoopCalcFreezeLevelSpinner).attachDataSource(calcData.freezeLevels)

        // Preselect the 15°F level if exactly one exists, otherwise the first level
        val default15Degrees = calcData.freezeLevels.singleOrNull { freezeLevel ->
            freezeLevel.degreesF == 15
        } ?: calcData.freezeLevels[0]

        // indexOf finds the chosen level's position in the same list. If freezeLevels is empty,
        // the [0] fallback above throws before this line is reached.
        requireView().findViewById<NiceSpinner>(R.id.loopVolLoopCalcFreezeLevelSpinner).setSelectedIndex(
            calcData.freezeLevels.indexOf(default15Degrees)
        )
    }

    private fun setupCalculateButton() {
        requireView().findViewById<Button>(R.id.loopVolCalcButton).setOnClickListener {
            // Hides the keyboard first so the results are not covered by it.
            it.hideKeyboard()
            // These casts depend on setupSpinnerValues having attached the calcData lists.
            val selectedAntifreezeType =
                requireView().findViewById<NiceSpinner>(R.id.loopVolAntifreezeTypeSpinner).selectedItem as AntifreezeType
            val selectedFreezeLevel =
                requireView().findViewById<NiceSpinner>(R.id.loopVolLoopCalcFreezeLevelSpinner).selectedItem as FreezeLevel

            val inputData = LoopVolFreezeProtectionCalcDataModel(
                selectedAntifreezeType,
                selectedFreezeLevel
            )

            // lengthFt is set on the object returned by copy(), not on the spinner item itself.
            // The length comes from the matching length field via getTextAsDoubleOrZero.
            inputData.pipe1 = (requireView().findViewById<NiceSpinner>(R.id.loopVolPipe1TypeSpinner).selectedItem as PipeType).copy().apply {
                this.lengthFt = requireView().findViewById<TextInputEditText>(R.id.loopVolPipe1LengthInput).getTextAsDoubleOrZero()
            }
            inputData.pipe2 = (requireView().findViewById<NiceSpinner>(R.id.loopVolPipe2TypeSpinner).selectedItem as PipeType).copy().apply {
                this.lengthFt = requireView().findViewById<TextInputEditText>(R.id.loopVolPipe2LengthInput).getTextAsDoubleOrZero()
            }
            inputData.pipe3 = (requireView().findViewById<NiceSpinner>(R.id.loopVolPipe3TypeSpinner).selectedItem as PipeType).copy().apply {
                this.lengthFt = requireView().findViewById<TextInputEditText>(R.id.loopVolPipe3LengthInput).getTextAsDoubleOrZero()
            }
            inputData.pipe4 = (requireView().findViewById<NiceSpinner>(R.id.loopVolPipe4TypeSpinner).selectedItem as PipeType).copy().apply {
                this.lengthFt = requireView().findViewById<TextInputEditText>(R.id.loopVolPipe4LengthInput).getTextAsDoubleOrZero()
            }
            // The heat pump volume is read the same way as the pipe lengths and goes into the same
            // input model.
            inputData.heatPumpVolume = requireView().findViewById<TextInputEditText>(R.id.loopVolHeatPumpVolInput).getTextAsDoubleOrZero()

            // Nothing is returned here. Results reach the screen only through the calculatedData
            // observer registered in onViewCreated.
            viewModel.doCalculation(inputData)
        }
    }

    /**
     * Only the views are cleared; the view model and its calculatedData are left untouched.
     */
    internal fun resetInputs() {
        val inputFields = listOf(
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe1LengthInput),
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe2LengthInput),
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe3LengthInput),
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe4LengthInput),
            requireView().findViewById<TextInputEditText>(R.id.loopVolHeatPumpVolInput),
            requireView().findViewById<EditText>(R.id.loopVolCalcTotalLoopVolumeInput),
            requireView().findViewById<EditText>(R.id.loopVolCalcAntifreezeRequiredInput)
        )

        val spinners = listOf(
            requireView().findViewById<NiceSpinner>(R.id.loopVolPipe1TypeSpinner),
            requireView().findViewById<NiceSpinner>(R.id.loopVolPipe2TypeSpinner),
            requireView().findViewById<NiceSpinner>(R.id.loopVolPipe3TypeSpinner),
            requireView().findViewById<NiceSpinner>(R.id.loopVolPipe4TypeSpinner),
            requireView().findViewById<NiceSpinner>(R.id.loopVolAntifreezeTypeSpinner),
            requireView().findViewById<NiceSpinner>(R.id.loopVolLoopCalcFreezeLevelSpinner)
        )

        val volumeDisplayFields = listOf(
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe1VolumeInput),
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe2VolumeInput),
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe3VolumeInput),
            requireView().findViewById<TextInputEditText>(R.id.loopVolPipe4VolumeInput)
        )

        // Inputs and result fields become empty text, while the per-pipe volume fields below get
        // the single-space placeholder that the observer uses.
        inputFields.forEach {
            it.setText("")
        }

        // Every spinner returns to index 0, including the freeze level. That gives the first
        // level, not the 15°F default chosen in setupSpinnerValues.
        spinners.forEach {
            it.setSelectedIndex(0)
        }

        volumeDisplayFields.forEach {
            it.setText(" ")
        }

        // Puts focus back on the first length field, ready for new input.
        requireView().findViewById<TextInputEditText>(R.id.loopVolPipe1LengthInput).requestFocus()
    }

    private fun setupResetButton() {
        requireView().findViewById<Button>(R.id.loopVolResetButton).setOnClickListener {
            // resetInputs runs only from the positive button; cancelling closes the dialog without
            // changing anything.
            val dialog = MaterialDialog(requireContext())
            dialog.title(R.string.confirm_clear_all_title)
            dialog.message(R.string.confirm_clear_all_message)
            dialog.negativeButton(R.string.cancel)
            dialog.positiveButton(R.string.confirm_clear_all_button) {
                resetInputs()
            }
            dialog.show()
        }
    }
}
