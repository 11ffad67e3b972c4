/*
 * Shows seven chip groups, one per system reading, each offering low, high or normal, and lists
 * the possible causes that fit the readings chosen. Any chip change rebuilds an
 * AutoSymptomDiagnosisInputModel from all seven groups and passes it to the view model. The view
 * model's resultLiveData then drives the Epoxy list: either possible-cause rows or a single
 * no-results row. onViewCreated wires listeners, the list and the observer before the first
 * update, so that the first result is rendered.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.chip.ChipGroup
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment

class AutoSymptomDiagnosisFragment : BaseFragment() {

    /**
     * Scoped to this fragment via viewModels(), so it outlives view recreation, and results keep
     * coming through resultLiveData.
     */
    private val viewModel: AutoSymptomDiagnosisViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_auto_symptom_diagnosis, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupChipGroups()
        initRecyclerView()
        setupLiveDataObservers()

        // Runs once with whatever chips are checked now, so the list is filled before the user
        // touches anything.
        updatePossibleCauses()
    }

    private fun setupLiveDataObservers() {
        // Bound to viewLifecycleOwner so the observer stops with the view; every emission rebuilds
        // all Epoxy models from scratch.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { model ->
            requireView().findViewById<EpoxyRecyclerView>(R.id.autoDiagnosisRecyclerView)
                .withModels {

                    // Below two selected items the explanatory row is shown whatever
                    // possibleCauses holds; e.g. only head pressure set to high gives a count of 1
                    // and this message.
                    if(model.input.selectedItemCount < 2) {

                        noResultsItem {
                            id("NoResults")
                            title("No Possible Causes Found")
                            description("There must be two or more non-normal parameters.")
                        }

                    } else {

                        // Enough readings but nothing matched: the same "NoResults" id is reused,
                        // with an empty description.
                        if (model.possibleCauses.isEmpty()) {

                            noResultsItem {
                                id("NoResults")
                                title("No Possible Causes Found")
                                description("")
                            }

                        } else {

                            model.possibleCauses.forEachIndexed { index, s ->

                                possibleCauseItem {
                                    // Positions serve as Epoxy ids, which keeps ids unique within
                                    // one build even if two cause strings are identical.
                                    id(index)

                                    title(s)
                                }

                            }

                        }

                    }

                }
        }
    }

    private fun initRecyclerView() {

        val epoxyVisibilityTracker = EpoxyVisibilityTracker()
        // Attached before any models are set, so visibility events are reported for every row this
        // list later shows.
        epoxyVisibilityTracker.attach(requireView().findViewById(R.id.autoDiagnosisRecyclerView))

        val autoDiagnosisRecyclerView = requireView().findViewById<EpoxyRecyclerView>(R.id.autoDiagnosisRecyclerView)

        autoDiagnosisRecyclerView.addItemDecoration(DividerItemDecoration(autoDiagnosisRecyclerView.context, DividerItemDecoration.VERTICAL))

        // Empty first build; the list stays blank until the observer supplies a result.
        autoDiagnosisRecyclerView.withModels {
        }


    }

    private fun setupChipGroups() {


        // The same seven groups, in the same order, appear in the chip-id lists and in the field
        // assignments of updatePossibleCauses.
        val autoDiagChipGroups = listOf(requireView().findViewById<ChipGroup>(R.id.autoDiagHeadPressureChipGroup),
            requireView().findViewById<ChipGroup>(R.id.autoDiagSuctionPressureChipGroup),
            requireView().findViewById<ChipGroup>(R.id.autoDiagCompressorAmpDrawChipGroup),
            requireView().findViewById<ChipGroup>(R.id.autoDiagSuperheatChipGroup),
            requireView().findViewById<ChipGroup>(R.id.autoDiagSubcoolingChipGroup),
            requireView().findViewById<ChipGroup>(R.id.autoDiagAirTempDifferentialChipGroup),
            requireView().findViewById<ChipGroup>(R.id.autoDiagWaterTempDifferentialChipGroup)
        )


        for (chipGroup in autoDiagChipGroups) {
            // Any change in any group, clearing included, recomputes the input from all seven
            // groups, not just the one that changed.
            chipGroup.setOnCheckedChangeListener { _, _ ->
                updatePossibleCauses()
            }
        }

    }

    private fun updatePossibleCauses() {

        // Three parallel id lists, one per reading kind; membership of the checked chip id picks
        // the value passed on.
        val autoDiagLowChips = listOf(
            R.id.autoDiagHeadPressureLowChip,
            R.id.autoDiagSuctionPressureLowChip,
            R.id.autoDiagCompressorAmpDrawLowChip,
            R.id.autoDiagSuperheatLowChip,
            R.id.autoDiagSubcoolingLowChip,
            R.id.autoDiagAirTempDifferentialLowChip,
            R.id.autoDiagWaterTempDifferentialLowChip
        )

        val autoDiagHighChips = listOf(
            R.id.autoDiagHeadPressureHighChip,
            R.id.autoDiagSuctionPressureHighChip,
            R.id.autoDiagCompressorAmpDrawHighChip,
            R.id.autoDiagSuperheatHighChip,
            R.id.autoDiagSubcoolingHighChip,
            R.id.autoDiagAirTempDifferentialHighChip,
            R.id.autoDiagWaterTempDifferentialHighChip
        )

        val autoDiagNormalChips = listOf(
            R.id.autoDiagHeadPressureNormalChip,
            R.id.autoDiagSuctionPressureNormalChip,
            R.id.autoDiagCompressorAmpDrawNormalChip,
            R.id.autoDiagSuperheatNormalChip,
            R.id.autoDiagSubcoolingNormalChip,
            R.id.autoDiagAirTempDifferentialNormalChip,
            R.id.autoDiagWaterTempDifferentialNormalChip
        )

        // A normal reading is treated the same as no selection
        val convertIdToString = { chipId: Int ->
            when (chipId) {
                in autoDiagLowChips -> "low"
                in autoDiagHighChips -> "high"
                in autoDiagNormalChips -> null
                else -> null
            }
        }

        // A fresh model on each call, so no value from an earlier selection can carry over.
        val input = AutoSymptomDiagnosisInputModel()

        input.also {

            // With no chip checked, checkedChipId is View.NO_ID, which hits the else branch and
            // gives null; a low chip gives "low", a normal chip gives null.
            it.headPressure = convertIdToString(requireView().findViewById<ChipGroup>(R.id.autoDiagHeadPressureChipGroup).checkedChipId)
            it.suctionPressure = convertIdToString(requireView().findViewById<ChipGroup>(R.id.autoDiagSuctionPressureChipGroup).checkedChipId)
            it.compressorAmpDraw = convertIdToString(requireView().findViewById<ChipGroup>(R.id.autoDiagCompressorAmpDrawChipGroup).checkedChipId)
            it.superheat = convertIdToString(requireView().findViewById<ChipGroup>(R.id.autoDiagSuperheatChipGroup).checkedChipId)
            it.subcooling = convertIdToString(requireView().findViewById<ChipGroup>(R.id.autoDiagSubcoolingChipGroup).checkedChipId)
            it.airTempDifferential = convertIdToString(requireView().findViewById<ChipGroup>(R.id.autoDiagAirTempDifferentialChipGroup).checkedChipId)
            it.waterTempDifferential = convertIdToString(requireView().findViewById<ChipGroup>(R.id.autoDiagWaterTempDifferentialChipGroup).checkedChipId)

        }

        // Nothing is returned here; the outcome arrives through resultLiveData to the observer set
        // up above.
        viewModel.getDiagnosisItemsFiltered(input)

    }

}
