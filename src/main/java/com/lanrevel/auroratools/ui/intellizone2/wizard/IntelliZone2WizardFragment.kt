/*
 * Inflates the IntelliZone2 wizard layout as this screen's view and keeps a view model scoped to
 * this fragment.
 */
package com.lanrevel.auroratools.ui.intellizone2.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment

/**
 * A simple [Fragment] subclass.
 */
class IntelliZone2WizardFragment : BaseFragment() {

    /**
     * Built on first access rather than at construction, so the provider runs only after the
     * fragment exists, and later accesses reuse that same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)
            .get(IntelliZone2WizardViewModel::class.java)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the fragment framework; the container only supplies
        // layout params.
        return inflater.inflate(R.layout.fragment_intellizone2_wizard, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

}
