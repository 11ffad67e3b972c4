/*
 * Shows the unit's current problems as an Epoxy list, rebuilt each time the activity-scoped
 * HomeProblemsViewModel emits its problem list. onViewCreated first prepares the recycler view,
 * the screen-disabled overlay and the toast observer, and only then observes problemsData. Each
 * kind of problem maps to its own Epoxy model. An empty list shows one placeholder row, while a
 * null emission leaves the list unchanged. The overlay follows two MainActivityViewModel sources
 * combined into one stream.
 */
package com.lanrevel.auroratools.ui.home.problems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.Faults
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import com.lanrevel.auroratools.ui.home.problems.models.problemsCurrentFaultEpoxyHolder
import com.lanrevel.auroratools.ui.home.problems.models.problemsGenericEpoxyHolder
import com.lanrevel.auroratools.ui.home.problems.models.problemsNoneEpoxyHolder
import com.lanrevel.auroratools.ui.home.problems.models.problemsUnitIdEpoxyHolder
import com.zhuinden.livedatacombinetuplekt.combineTuple
import splitties.init.appCtx
import splitties.intents.start
import splitties.toast.createToast

class HomeProblemsFragment : Fragment() {

    /**
     * activityViewModels scopes this view model to the host activity, so its problem list and
     * toast messages outlive this fragment's view.
     */
    private val viewModel: HomeProblemsViewModel by activityViewModels()
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_home_problems, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupScreenDisabledOverlay()
        setupToastLister()

        viewModel.problemsData.observe(viewLifecycleOwner) { problems ->
            if (problems != null) {
                // withModels sets a new build callback each time, so every emission throws away
                // the previous models and rebuilds all rows from the new list.
                requireView().findViewById<EpoxyRecyclerView>(R.id.homeProblemsRecyclerView).withModels {
                    if (problems.isEmpty()) {
                        problemsNoneEpoxyHolder {
                            id("NoProblems")
                            title("No problems found.")
                        }
                    } else {
                        // Row ids carry the list index, so a problem that moves to another
                        // position is treated by Epoxy as a new row.
                        problems.forEachIndexed { i, problem ->
                            when (problem) {
                                is HomeProblem.ActiveFault -> {
                                    val fault = Faults.getFaultByCode(problem.faultCode)
                                    problemsCurrentFaultEpoxyHolder {
                                        id("ActiveFault $i")
                                        // isLockout only picks the label: true gives "Active
                                        // Lockout", false gives "Active Fault".
                                        faultType("Active ${if (problem.isLockout) "Lockout" else "Fault"}")
                                        // The title is "E", then the code from the Faults lookup,
                                        // then " - " and the fault's name.
                                        faultTitle("E${fault.code} - ${fault.name}")
                                        faultDescription(fault.description.toString())
                                    }
                                }
                                is HomeProblem.UnitIdIssue -> {
                                    problemsUnitIdEpoxyHolder {
                                        id("UnitIdIssue $i")
                                        title(problem.title)
                                        description(problem.description)
                                        // Only the unit ID row has a button, and it opens the
                                        // barcode scanner activity.
                                        setUnitIdScanButtonClickListener {
                                            start(BarcodeScannerActivity) { _, extrasSpec ->
                                                // scan action for setting the unit ID
                                                extrasSpec.barcodeScanAction = 2
                                            }
                                        }
                                    }
                                }
                                is HomeProblem.GenericIssue -> {
                                    problemsGenericEpoxyHolder {
                                        id("GenericIssue $i")
                                        title(problem.title)
                                        description(problem.description)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    private fun setupToastLister() {
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            // context is null once the fragment is detached, so the application context is used
            // instead, and the toast can still show.
            createToast(context ?: appCtx, it, Toast.LENGTH_LONG).show()
        }

    }

    private fun setupScreenDisabledOverlay() {
        val overlay = ScreenDisabledOverlay(
            requireView().findViewById(R.id.homeProblemsConstraintLayout),
            disableSpinner = true,
            disableUnitInfo = true,
        )

        // combineTuple emits when either source changes and pairs the latest value of each. The
        // overlay is not updated until globalUnitInfo is non-null, while a null unitInfo passes
        // null for abc.
        combineTuple(mainActivityViewModel.globalUnitInfo, mainActivityViewModel.unitInfoLiveData)
            .observe(viewLifecycleOwner) { (basicUnitConnectionInfo, unitInfo) ->
                if (basicUnitConnectionInfo == null) return@observe
                overlay.update(
                    basicUnitConnectionInfo,
                    unitInfo?.abc
                )
            }
    }

    private fun setupRecyclerView() {
        // The tracker, attached to the same recycler view, reports to the Epoxy models when rows
        // become visible.
        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.attach(requireView().findViewById(R.id.homeProblemsRecyclerView))

        requireView().findViewById<EpoxyRecyclerView>(R.id.homeProblemsRecyclerView).apply {
            // A vertical divider is drawn between rows. It is added once here, not in the
            // problemsData observer, so rebuilding the models does not stack more dividers.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // The empty build callback leaves the list blank until the first problemsData emission
        // replaces it with real models.
        requireView().findViewById<EpoxyRecyclerView>(R.id.homeProblemsRecyclerView).withModels { }
    }
}
