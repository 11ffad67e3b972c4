/*
 * Hosts a tabbed pager of charge assist pages, which can open on a tab given by a navigation
 * argument and moves forward when the shared view model signals continue. The view model is scoped
 * to the activity, so any fragment in that activity that uses activityViewModels reaches the same
 * doContinue LiveData. An overlay over the root layout is registered with BaseFragment, and the
 * pager adapter is cleared when the view is destroyed.
 */
package com.lanrevel.auroratools.ui.chargeassist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay

class ChargeAssistFragment : BaseFragment() {

    private val chargeAssistViewModel: ChargeAssistViewModel by activityViewModels()
    private val args: ChargeAssistFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_charge_assist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val chargeAssistPagerAdapter = ChargeAssistPagerAdapter(
            childFragmentManager
        )

        requireView().findViewById<ViewPager>(R.id.chargeAssistViewPager)
            .adapter = chargeAssistPagerAdapter

        // Uses the adapter's page count as the limit, so every page is kept alive instead of being
        // rebuilt when the user swipes.
        requireView().findViewById<ViewPager>(R.id.chargeAssistViewPager).offscreenPageLimit = chargeAssistPagerAdapter.count

        // The tabs take their count and titles from the pager's adapter, so the adapter has to be
        // set before this call.
        requireView().findViewById<TabLayout>(R.id.chargeAssistTabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.chargeAssistViewPager))

        // Tab 0 is already current after setup; any other index jumps there without animation.
        if (args.startTab != 0)
            requireView().findViewById<ViewPager>(R.id.chargeAssistViewPager).setCurrentItem(args.startTab, false)

        setupScreenDisabledOverlay()
        // LiveData hands its latest value to each new observer, so a recreated view whose
        // doContinue already holds a value runs this jump again right away.
        chargeAssistViewModel.doContinue
            .observe(viewLifecycleOwner,
                {
                    // A missing connected unit counts as not supporting active charge assist, so
                    // the pager goes to index 1.
                    val doActiveChargeAssist = ConnectedUnitInfo.connectedAbc?.supportsActiveChargeAssist ?: false
                    // On continue, jump to page 2 if the connected unit supports active charge assist,
                    // otherwise to page 1
                    requireView().findViewById<ViewPager>(R.id.chargeAssistViewPager)
                        .setCurrentItem(
                            if (doActiveChargeAssist)
                                2
                            else
                                1,
                            true
                        )
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new adapter is built in every onViewCreated, so the old one is detached here along
        // with the view.
        requireView().findViewById<ViewPager>(R.id.chargeAssistViewPager).adapter = null
    }

    private fun setupScreenDisabledOverlay() {
        // Wraps the root ConstraintLayout; the meaning of the four flags is defined by
        // ScreenDisabledOverlay.
        setScreenDisabledOverlay(
            ScreenDisabledOverlay(
                requireView().findViewById<ConstraintLayout>(R.id.chargeAssistConstraintLayout),
                false,
                false,
                false,
                true
            )
        )
    }
}
