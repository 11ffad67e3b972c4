/*
 * Shows the closing screen of the AWL setup and keeps the view model's scan data observed while
 * the view lives; Done leaves the screen.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlsetupsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment

/**
 * Last step of the AWL setup: the AWL has taken the customer's network settings.
 */
class AwlSetupSuccessFragment : BaseFragment() {

    private val viewModel: AwlSetupSuccessViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_awl_setup_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty observer keeps scanData active for the view's lifetime; nothing on screen is
        // drawn from it.
        viewModel.scanData.observe(viewLifecycleOwner) { }

        view.findViewById<Button>(R.id.awlSetupSuccessDoneButton).setOnClickListener {
            // Pops only this destination, returning to the one below it on the back stack.
            findNavController().popBackStack()
        }
    }
}
