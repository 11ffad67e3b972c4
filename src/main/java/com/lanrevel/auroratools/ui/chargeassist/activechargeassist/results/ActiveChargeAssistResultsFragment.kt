/*
 * Shows one list row for each charge assist step summary. When the view is created, it adds
 * divider lines and a visibility tracker to the recycler. It then observes the view model's step
 * summary LiveData. Every emission clears the recycler's models and rebuilds one result row per
 * ChargeAssistStatusModel, in list order.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.ChargeAssistStatusModel
import com.lanrevel.auroratools.fragments.BaseFragment
import timber.log.Timber

/**
 * ActiveChargeAssistResultsFragment
 *
 * Lists the summary of each charge assist step.
 */
class ActiveChargeAssistResultsFragment : BaseFragment() {
    private val viewModel: ActiveChargeAssistResultsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_active_charge_assist_results, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler is set up before observing starts, so the first emission is drawn into a
        // recycler that already has its divider.
        initRecyclerView()
        initStepSummaryListener()
    }

    private fun initStepSummaryListener() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // requireView is never called on a dead view.
        viewModel.stepSummaryLiveData.observe(viewLifecycleOwner, Observer { stepSummary ->
            requireView().findViewById<EpoxyRecyclerView>(R.id.acaResultsRecyclerView)
                .clear()
            requireView().findViewById<EpoxyRecyclerView>(R.id.acaResultsRecyclerView)
                .withModels {

                    // A null summary adds no models, so the list stays empty after the clear
                    // above.
                    stepSummary?.let { results ->
                        results.forEachIndexed { index, chargeAssistStatusModel ->
                            Timber.d("stepSummaryLiveData -> $chargeAssistStatusModel")
                            resultItemEpoxyHolder {
                                // Ids come from the position, so the third row is ResultItem2 and
                                // a row keeps its id when its status changes.
                                id("ResultItem$index")
                                status(chargeAssistStatusModel)
                            }
                        }
                    }

                }
        })
    }

    private fun initRecyclerView() {
        val epoxyVisibilityTracker = EpoxyVisibilityTracker()
        epoxyVisibilityTracker.attach(requireView().findViewById(R.id.acaResultsRecyclerView))
        val epoxyRecyclerView: EpoxyRecyclerView =
            requireView().findViewById(R.id.acaResultsRecyclerView)
        epoxyRecyclerView.addItemDecoration(
            DividerItemDecoration(
                epoxyRecyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
    }
}
