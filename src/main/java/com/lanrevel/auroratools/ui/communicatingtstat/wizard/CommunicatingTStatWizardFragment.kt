/*
 * Inflates the communicating thermostat wizard layout and holds a view model for the wizard, which
 * is built on first use.
 */
package com.lanrevel.auroratools.ui.communicatingtstat.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment

class CommunicatingTStatWizardFragment : BaseFragment() {

    /**
     * ViewModelProvider(this) scopes the instance to this fragment, so it is kept across
     * configuration changes; lazy delays creating it until it is first read.
     */
    private val viewModel: CommunicatingTstatWizardViewModel
            by lazy {
                ViewModelProvider(this).get(
                    CommunicatingTstatWizardViewModel::class.java
                )
            }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_communicating_tstat_wizard, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
