/*
 * Shows the unit's firmware versions as a list, with a tech-tip video link and an overlay that
 * disables the screen. onViewCreated sets things up in order: the recycler view, the video link,
 * the overlay fed by activity-wide unit info, and then an observer. That observer rebuilds the
 * list from the fragment's own view model each time its firmware data changes. Every view is
 * looked up through requireView, so these steps can run only after the view exists.
 */
package com.lanrevel.auroratools.ui.home.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.lanrevel.auroratools.data.UnitInfoData
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView
import com.zhuinden.livedatacombinetuplekt.combineTuple

class HomeFirmwareFragment : Fragment() {

    private val viewModel: HomeFirmwareViewModel by viewModels()
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // We want this fragment to have an options menu so setting hasOptionsMenu to true
        setHasOptionsMenu(true)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_firmware, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        addVideoLinks()

        setupScreenDisabledOverlay()
        setupFirmwareDataObserver()
    }

    private fun addVideoLinks() {
        requireView().findViewById<WfiVideoLinkView>(R.id.homeFirmwareVideoLink).apply {
            this.setVideo(TechTipVideosData.getVideoByWfiId("0114"))
        }
    }

    private fun setupScreenDisabledOverlay() {
        ScreenDisabledOverlay(
            parentLayout = requireView().findViewById(R.id.homeFirmwareConstraintLayout),
            screenDisabledOnOff = true,
            screenDisabledOnError = true
        ).also { overlay ->
            combineTuple(
                mainActivityViewModel.globalUnitInfo,
                mainActivityViewModel.unitInfoLiveData
            ).observe(viewLifecycleOwner, object : Observer<Pair<GlobalUnitInfoModel?, UnitInfoData?>> {
                override fun onChanged(pair: Pair<GlobalUnitInfoModel?, UnitInfoData?>) {
                    val globalUnitInfoModel = pair.first
                    val abcEnabled = pair.second?.abc
                    // Updates are skipped until global unit info is present, while missing unit
                    // data only makes abcEnabled null, which is still passed on.
                    if (globalUnitInfoModel == null) {
                        return
                    }
                    overlay.update(globalUnitInfoModel, abcEnabled)
                }
            })
        }
    }

    private fun setupFirmwareDataObserver() {
        // The list is filled only through this observer, so it stays empty until firmwareData
        // first emits.
        viewModel.firmwareData.observe(viewLifecycleOwner, object : Observer<List<HomeFirmwareModel>> {
            override fun onChanged(data: List<HomeFirmwareModel>) {
                updateRecyclerView(data)
            }
        })
    }

    private fun setupRecyclerView() {
        // The tracker is attached to the same recycler view that later receives the models, so
        // visibility is reported for those rows.
        EpoxyVisibilityTracker().attach(requireView().findViewById<EpoxyRecyclerView>(R.id.homeFirmwareRecyclerView))
        // Basic epoxy setup. We'll observe when view model data changes and update recyclerview
        requireView().findViewById<EpoxyRecyclerView>(R.id.homeFirmwareRecyclerView).withModels {

        }
    }

    private fun updateRecyclerView(deviceInfo: List<HomeFirmwareModel>) {
        // Each call installs a fresh model build: one fixed header followed by one row per
        // firmware entry, in list order.
        requireView().findViewById<EpoxyRecyclerView>(R.id.homeFirmwareRecyclerView).withModels {

            firmwareHeaderItemEpoxyHolder {
                id("header")
            }

            deviceInfo.forEachIndexed { index, model ->
                firmwareItemEpoxyHolder {
                    // Combining description and index keeps rows with the same description
                    // distinct, and a null description turns into the text null, so null plus 0
                    // gives null0.
                    id(model.description + index)
                    firmwareData(model)
                }
            }

        }
    }

}
