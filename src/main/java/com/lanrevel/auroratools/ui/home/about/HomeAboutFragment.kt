/*
 * Shows details of the connected unit as a list: model number, serial number and one row per
 * feature read from the model number. Once the view exists, the fragment gives the recycler view a
 * visibility tracker and an empty model builder. It then creates a ScreenDisabledOverlay whose
 * callback rebuilds the list from a GlobalUnitInfoModel. Combined LiveData from the activity's
 * view model feeds that overlay.
 */
package com.lanrevel.auroratools.ui.home.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.common.nomenclatureparser.NomenclatureData
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.lanrevel.auroratools.epoxymodels.aboutUnitItemEpoxyHolder
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay
import com.zhuinden.livedatacombinetuplekt.combineTuple

class HomeAboutFragment: Fragment() {

    /**
     * Scoped to the host activity, so this fragment shares the same unit data as other fragments
     * of that activity.
     */
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        // The recycler view is set up before the overlay starts observing, because the overlay's
        // callback rebuilds that list.
        setupScreenDisabledOverlay()
    }

    private fun setupScreenDisabledOverlay() {
        // The callback ignores its Boolean and Abc arguments and uses only the global unit info.
        val overlay = ScreenDisabledOverlay(
            parentLayout = requireView().findViewById<ConstraintLayout>(R.id.homeAboutConstraintLayout),
        ) { _: Boolean, updatedGlobalUnitInfo: GlobalUnitInfoModel,  _: Abc? ->
                updateRecyclerView(updatedGlobalUnitInfo)
        }

        // combineTuple emits when either source changes. A null global info is skipped, so update
        // never gets null, while missing unit info only passes null for abc.
        combineTuple(mainActivityViewModel.globalUnitInfo, mainActivityViewModel.unitInfoLiveData).observe(viewLifecycleOwner) {
            (globalUnitInfoModel, unitInfoModel) ->

            if (globalUnitInfoModel == null) return@observe

            overlay.update(globalUnitInfoModel, unitInfoModel?.abc)
        }
    }

    private fun setupRecyclerView() {
        val epoxyVisibilityTracker = EpoxyVisibilityTracker()
        epoxyVisibilityTracker.attach(requireView().findViewById(R.id.homeAboutRecyclerView))

        // Starts with no models; updateRecyclerView fills the list once unit info is known
        requireView().findViewById<EpoxyRecyclerView>(R.id.homeAboutRecyclerView).withModels {

        }
    }

    /**
     * A disconnected unit clears all rows. A connected one gets a new builder, which replaces any
     * earlier one.
     */
    private fun updateRecyclerView(globalUnitInfo: GlobalUnitInfoModel) {

        if (!globalUnitInfo.isUnitConnected()) {
            requireView().findViewById<EpoxyRecyclerView>(R.id.homeAboutRecyclerView).clear()
        }
        else {
            requireView().findViewById<EpoxyRecyclerView>(R.id.homeAboutRecyclerView).withModels {

                aboutUnitItemEpoxyHolder {
                    // Fixed ids let Epoxy match rows across rebuilds, so each id must stay unique.
                    id("model")
                    title("Model Number")
                    value(globalUnitInfo.modelNumber ?: "Unknown")
                    textSizeSp(18.0f)
                }

                aboutUnitItemEpoxyHolder {
                    id("serial")
                    title("Serial Number")
                    value(globalUnitInfo.serialNumber ?: "Unknown")
                    textSizeSp(18.0f)
                }

                // Without a model number, no feature rows are added. Two features would get ids
                // feature0 and feature1.
                val nomenclatureData = globalUnitInfo.modelNumber?.let { NomenclatureData(it) }

                nomenclatureData?.unit?.getFeatures()?.forEachIndexed { i, feature ->
                    aboutUnitItemEpoxyHolder {
                        id("feature$i")
                        // A missing name or value shows as empty text here, not as "Unknown".
                        title(feature.name ?: "")
                        value(feature.nomenclatureValue ?: "")
                        textSizeSp(18.0f)
                    }
                }
            }
        }
    }
}
