/*
 * Shows the details of one fault, chosen either from a dropdown of all faults or by tapping a chip
 * that names the unit's current or last lockout. Both paths pass a Faults.Fault to
 * viewModel.updateDisplayedFault, and the displayedFault observer then fills in the name, code,
 * descriptions, video link and markdown troubleshooting text. The chip follows unitFaultData,
 * while a second observer on the activity-scoped globalUnitInfo hides it whenever no ABC is
 * connected. Every view is looked up through requireView when used, so these methods only work
 * between onViewCreated and view destruction.
 */
package com.lanrevel.auroratools.ui.faultlockouttroubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.chip.Chip
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.hideKeyboard
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series7IndoorSplit
import com.lanrevel.auroratools.data.Faults
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView

import splitties.init.appCtx

class FaultLockoutTroubleshootingFragment : BaseFragment() {
    /**
     * Scoped to this fragment, while mainActivityViewModel is shared with the host activity and
     * its other fragments.
     */
    private val viewModel: FaultLockoutTroubleshootingViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    private val markwon = AuroraToolsApplication.markwonDefault

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_fault_lockout_troubleshooting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFaultCodeInput(view)
        setupLastFaultLockoutListener()

        // This general video stays the same whichever fault is shown; the per-fault video is
        // handled in fillFaultData.
        requireView().findViewById<WfiVideoLinkView>(R.id.faultTsGeneralTechTipVideo)
            .setVideo(TechTipVideosData.getVideoByWfiId("0207"))

        // LiveData replays its latest value to a new observer, so a recreated view is refilled
        // from the retained view model state.
        viewModel.displayedFault.observe(viewLifecycleOwner) { displayedFault ->
            fillFaultData(displayedFault)
        }

        // Hides the chip while no ABC is connected. With an ABC connected it is shown only when the
        // unit fault data holds a lockout, as the unit fault observer decides.
        mainActivityViewModel.globalUnitInfo.observe(viewLifecycleOwner) {
            val abcConnected = it.isAbcConnected

            val chip = requireView().findViewById<Chip>(R.id.faultTsLockoutChip)
            chip.visibility = when (abcConnected) {
                // Example: with an ABC connected but unitFaultData still null, the check becomes
                // null == true, which is false, so the chip stays hidden.
                true -> if (viewModel.unitFaultData.value
                        ?.let { data -> data.currentLockout.isActive || data.lastLockout.isActive } == true
                ) View.VISIBLE else View.GONE
                false -> View.GONE
            }
        }
    }

    private fun setupFaultCodeInput(view: View) {
        // ArrayAdapter shows each entry by its toString, which is the same text the chip click
        // writes back into the field.
        val adap = ArrayAdapter(view.context, R.layout.dropdown_menu_popup_item, Faults.faultsList)
        requireView().findViewById<AutoCompleteTextView>(R.id.faultTsFaultCodeInputDropdown)
            .setAdapter(adap)
        requireView().findViewById<AutoCompleteTextView>(R.id.faultTsFaultCodeInputDropdown)
            .setOnItemClickListener { parent, _, position, _ ->
                view.hideKeyboard()
                // The cast relies on every adapter item being a Faults.Fault.
                val fault = parent.getItemAtPosition(position) as Faults.Fault
                viewModel.updateDisplayedFault(fault)
            }
    }

    private fun setupLastFaultLockoutListener() {
        // Shows the chip and formats its label from the type name and E code (code 5 with a
        // lockout gives Lockout and E5), and makes a tap select that fault as if it were picked
        // from the dropdown.
        fun updateChip(lockoutInfo: AuroraFault, stringResId: Int) {
            requireView().findViewById<Chip>(R.id.faultTsLockoutChip).visibility = View.VISIBLE
            requireView().findViewById<Chip>(R.id.faultTsLockoutChip).text =
                appCtx.resources.getString(
                    stringResId, lockoutInfo.faultTypeName, lockoutInfo.eCode
                )
            requireView().findViewById<Chip>(R.id.faultTsLockoutChip).setOnClickListener {
                val faultModel = Faults.getFaultByCode(lockoutInfo.code)
                requireView().findViewById<AutoCompleteTextView>(R.id.faultTsFaultCodeInputDropdown)
                    .setText(faultModel.toString(), false)
                viewModel.updateDisplayedFault(faultModel)
            }
        }
        viewModel.unitFaultData.observe(viewLifecycleOwner) {
            // Branches are checked in order, so an active current lockout wins; with current code
            // 0 and last code 5, the chip shows the last lockout.
            when {
                // A null value leaves the chip as it was.
                it == null -> {}

                it.currentLockout.isActive ->
                    updateChip(it.currentLockout, R.string.current_lockout_w_code)

                it.lastLockout.isActive ->
                    updateChip(it.lastLockout, R.string.last_lockout_w_code)

                else ->
                    requireView().findViewById<Chip>(R.id.faultTsLockoutChip).visibility = View.GONE
            }
        }
    }

    private fun fillFaultData(faultData: FaultLockoutTsFaultLookupResultModel) {
        requireView().findViewById<TextView>(R.id.faultTsFaultName).text =
            faultData.faultInfo.name
        requireView().findViewById<TextView>(R.id.faultTsCodeOutput).text =
            "E${faultData.faultInfo.code}"

        requireView().findViewById<TextView>(R.id.faultTsDescriptionOutput)
            .setText(faultData.faultInfo.description, TextView.BufferType.SPANNABLE)

        // The supplemental description only applies to 7 Series indoor split units
        val supplementalSplitDesc = (faultData.unitInfo as? Series7IndoorSplit)
            ?.let { faultData.faultInfo.supplemental7SeriesSplitDesc }
        requireView().findViewById<TextView>(R.id.faultTsSupplementalDescriptionOutput).apply {
            text = supplementalSplitDesc
            visibility = when {
                supplementalSplitDesc.isNullOrBlank() -> View.GONE
                else -> View.VISIBLE
            }
        }

        val techTipVideo = faultData.faultInfo.techTipVideo
        requireView().findViewById<WfiVideoLinkView>(R.id.faultTsTechTipVideoLink).apply {
            // With a null video, setVideo is not called and the view is only hidden.
            if (techTipVideo != null) setVideo(techTipVideo)
            visibility = when (techTipVideo) {
                null -> View.GONE
                else -> View.VISIBLE
            }
        }

        // Markdown is rendered even when blank; the group visibility below then hides the whole
        // section.
        markwon.setMarkdown(requireView().findViewById(R.id.faultTsTroubleshootingOutput), faultData.faultInfo.tshootSourceDoc)
        requireView().findViewById<Group>(R.id.faultTsTroubleshootingGroup).visibility =
            when {
                faultData.faultInfo.tshootSourceDoc.isBlank() -> View.GONE
                else -> View.VISIBLE
            }

    }
}
