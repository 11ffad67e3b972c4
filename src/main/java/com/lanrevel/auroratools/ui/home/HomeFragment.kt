/*
 * Hosts the home screen's swipeable tabs and keeps the problems tab title showing how many
 * problems the activity-scoped view model holds. onViewCreated wires a HomePagerAdapter into the
 * ViewPager, links the TabLayout to it, then observes problemsData for the view's lifetime; each
 * non-null list rewrites the label of tab 3. onDestroyView drops the adapter from the pager.
 */
package com.lanrevel.auroratools.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.home.problems.HomeProblem
import com.lanrevel.auroratools.ui.home.problems.HomeProblemsViewModel

class HomeFragment : BaseFragment() {

    private val problemsViewModel: HomeProblemsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = HomePagerAdapter(childFragmentManager)
        view.findViewById<ViewPager>(R.id.homeViewPager).let {
            it.adapter = adapter
            // Equal to the page count, so all four tab fragments stay created while swiping.
            it.offscreenPageLimit = adapter.count
        }

        view.findViewById<TabLayout>(R.id.homeTabLayout).let { tabLayout ->
            tabLayout.setupWithViewPager(view.findViewById(R.id.homeViewPager))
        }

        // Observe problems count.
        problemsViewModel.problemsData
            .observe(viewLifecycleOwner, object : Observer<List<HomeProblem>?> {
                // A null list leaves the previous label in place.
                override fun onChanged(t: List<HomeProblem>?) {
                    t?.let {
                        setProblemsTabCount(it.size)
                    }
                }
            })
    }

    private fun setProblemsTabCount(count: Int) {
        // Index 3 is the problems tab in HomePagerAdapter; a list of 5 gives "Problems (5)",
        // replacing the resource title.
        requireView().findViewById<TabLayout>(R.id.homeTabLayout).getTabAt(3)?.let {
            it.text = "Problems ($count)"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ViewPager>(R.id.homeViewPager).adapter = null
    }
}
