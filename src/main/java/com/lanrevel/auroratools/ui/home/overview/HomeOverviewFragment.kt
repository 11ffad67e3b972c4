/*
 * Shows a list of overview items from this fragment's own view model in an Epoxy recycler view. It
 * also covers the screen with a disabled overlay, driven by unit info from the activity-scoped
 * view model. The overlay callback records isScreenDisabled, and the test-mode observer reads it
 * to decide whether the test-mode button is visible. The refresh menu item starts the refresh
 * spinner, and both the overview-data and test-mode observers stop it. The options menu, swipe
 * refresh and test-mode button are active only when the current navigation graph is the aid tool
 * graph.
 */
package com.lanrevel.auroratools.ui.home.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.lanrevel.auroratools.epoxymodels.overviewItemEpoxyHolder
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay
import com.zhuinden.livedatacombinetuplekt.combineTuple
import splitties.init.appCtx
import splitties.toast.createToast

class HomeOverviewFragment : Fragment() {
    /**
     * Scoped to the hosting activity by activityViewModels, so this fragment and the activity's
     * other fragments share one instance.
     */
    val mainActivityViewModel by activityViewModels<MainActivityViewModel>()
    internal val viewModel by viewModels<HomeOverviewViewModel>()
    /**
     * Read only when testModeInfo emits, so a change in overlay state alone does not change the
     * button's visibility until the next emission.
     */
    private var isScreenDisabled: Boolean = false

    /**
     * The options menu, swipe refresh and test-mode visibility all depend on this check of the
     * current graph id.
     */
    private fun isAidToolNavGraph(): Boolean {
        return findNavController().graph.id == R.id.aid_tool_navigation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isAidToolNavGraph()) {
            // Enabling the menu only here means onCreateOptionsMenu runs only inside the aid tool
            // graph.
            setHasOptionsMenu(true)
        }
        return inflater.inflate(R.layout.fragment_home_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each step looks up views through view, which is set only after onCreateView returns, so
        // they must run here rather than earlier.
        setSwipeRefreshLayout()
        setupScreenDisabledOverlay()
        setupRecyclerView()
        setupOverviewDataObserver()
        setupTestModeButton(view)
    }

    private fun setSwipeRefreshLayout() {
        // Disable swipedown refresh if aidtool is not active
        if (!isAidToolNavGraph()) {
            view?.findViewById<SwipeRefreshLayout>(R.id.overviewSwipeRefreshLayout)?.isEnabled =
                false
        }
    }

    private fun setupRecyclerView() {
        val visibilityTracker = EpoxyVisibilityTracker().apply {
            // The !! throws if the layout has no overviewRecyclerView.
            this.attach(view?.findViewById(R.id.overviewRecyclerView)!!)
        }

        // Starts with an empty model list until the first overview data arrives.
        view?.findViewById<EpoxyRecyclerView>(R.id.overviewRecyclerView)
            ?.withModels {
            }
    }

    private fun setupOverviewDataObserver() {
        // distinctUntilChanged skips equal lists, so a repeated equal emission neither rebuilds
        // the models nor clears the spinner.
        viewModel.overviewData.distinctUntilChanged().observe(viewLifecycleOwner) { overviewData ->
            view?.findViewById<SwipeRefreshLayout>(R.id.overviewSwipeRefreshLayout)?.isRefreshing =
                false
            updateRecyclerView(overviewData)
        }
    }

    private fun updateRecyclerView(overviewData: List<HomeOverviewModel>?) {
        // A null list keeps whatever models were shown before.
        if (overviewData == null) return
        view?.findViewById<EpoxyRecyclerView>(R.id.overviewRecyclerView)
            ?.withModels {

                overviewData.forEachIndexed { index, data ->
                    overviewItemEpoxyHolder {
                        // Ids come from position, so the third item is always "item2" and Epoxy
                        // matches items by index, not by content.
                        id("item$index")
                        overviewData(data)
                    }
                }
            }
    }

    private fun setupScreenDisabledOverlay() {
        // Setup screen disabled overlay.
        val screenDisabledOverlay = ScreenDisabledOverlay(
            parentLayout = view?.findViewById<ConstraintLayout>(R.id.overviewConstraintLayout)!!,
            showCode = true,
            showHelp = true
        ) { isOn, _, _ ->
            isScreenDisabled = isOn
        }

        // Emits when either source changes; a null globalUnitInfo skips the update, while a null
        // unitInfo passes null to the overlay.
        combineTuple(
            mainActivityViewModel.globalUnitInfo,
            mainActivityViewModel.unitInfoLiveData
        ).observe(viewLifecycleOwner) { (globalUnitInfo, unitInfo) ->
            if (globalUnitInfo == null) return@observe
            screenDisabledOverlay.update(globalUnitInfo, unitInfo?.abc)
        }
    }

    private fun setupTestModeButton(view: View) {
        viewModel.testModeInfo.observe(viewLifecycleOwner) { testModeInfo ->
            // Stop refresh animation
            view.findViewById<SwipeRefreshLayout>(R.id.overviewSwipeRefreshLayout)?.isRefreshing =
                false

            view.findViewById<Button>(R.id.homeOverviewTestModeButton).apply {
                visibility =
                    if (testModeInfo.isTestModeSupported == true && !isScreenDisabled && isAidToolNavGraph()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                text = testModeInfo.buttonLabel
            }
        }

        viewModel.testModeError.observe(viewLifecycleOwner) { errorMessage ->
            view?.findViewById<SwipeRefreshLayout>(R.id.overviewSwipeRefreshLayout)?.isRefreshing =
                false

            // Falls back to the application context when the fragment is detached.
            createToast(context ?: appCtx, errorMessage, Toast.LENGTH_LONG).show()
        }

        view.findViewById<Button>(R.id.homeOverviewTestModeButton).apply {
            setOnClickListener {
                // Does nothing if no test-mode info has arrived yet.
                viewModel.testModeInfo.value?.let { testModeModel ->
                    val isTestModeOn = testModeModel.isTestModeOn
                    MaterialDialog(view.context).show {
                        val actionVerb = if (isTestModeOn) "Disable" else "Enable"
                        title(text = "$actionVerb Test Mode?")
                        negativeButton(R.string.cancel)
                        positiveButton(text = actionVerb) {
                            // Passes the current state, not the desired one; when test mode is on,
                            // the dialog reads "Disable".
                            viewModel.toggleTestMode(isOn = isTestModeOn)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_config_screen, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_opt_config_screen_refresh -> {
                // Show refresh animation.
                view?.findViewById<SwipeRefreshLayout>(R.id.overviewSwipeRefreshLayout)?.isRefreshing =
                    true
                // Only starts the spinner and defers to the default handling; the next overview or
                // test-mode emission stops it.
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
