/*
 * Lets the user re-pair by scanning a barcode: the button starts BarcodeScannerActivity with the
 * torch on. On every resume the fragment reads the stored ID from PrefUtils into the view model,
 * and an observer copies that model's LiveData into the text view. Because the read happens in
 * onResume, the label refreshes when the scanner activity closes and this fragment returns to the
 * front.
 */
package com.lanrevel.auroratools.ui.connecthelper.repair

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import splitties.bundle.putExtras
import splitties.init.appCtx

class ConnectHelperRePairAidLinkFragment : Fragment() {
  /**
   * Created lazily on first use in onViewCreated and scoped to this fragment, so the model
   * outlives configuration changes.
   */
  private val viewModel by lazy {
    ViewModelProvider(this).get(ConnectHelperRePairAidLinkViewModel::class.java)
  }
  private lateinit var sharedPreferences: SharedPreferences

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_connect_helper_re_pair_aid_link, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
    // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and never
    // writes into an old view.
    viewModel.scannedAidLinkId.observe(viewLifecycleOwner, Observer {
      requireView().findViewById<TextView>(R.id.connectHelperRePairedIdTextView).text = it
    })

    requireView().findViewById<Button>(R.id.connectHelperRePairButton)
      .setOnClickListener {
        val intent = Intent(appCtx, BarcodeScannerActivity::class.java)
        intent.putExtras(BarcodeScannerActivity.extrasSpec) {
          barcodeScanAction = 0
          torchEnabledOnStart = true
        }
        startActivity(intent)
      }
  }

  /** Shows the paired ID, also after coming back from the scanner. */
  override fun onResume() {
    super.onResume()
    viewModel.updateScannedAidLinkId(PrefUtils.getAidLinkIdUserView())
  }

  companion object {
    fun newInstance(): ConnectHelperRePairAidLinkFragment = ConnectHelperRePairAidLinkFragment()
  }
}
