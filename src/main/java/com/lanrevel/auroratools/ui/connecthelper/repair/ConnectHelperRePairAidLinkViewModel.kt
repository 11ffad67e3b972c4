/*
 * Keeps the formatted re-pair label as LiveData for the fragment to observe.
 */
package com.lanrevel.auroratools.ui.connecthelper.repair

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ConnectHelperRePairAidLinkViewModel(application: Application) :
  AndroidViewModel(application) {
  private val _scannedAidLinkId = MutableLiveData<String>()
  val scannedAidLinkId: LiveData<String> = _scannedAidLinkId

  fun updateScannedAidLinkId(scannedId: String?) {
    // A null ID gives an empty string, which clears the label; postValue lets the update come from
    // any thread.
    val outString: String = scannedId?.let {
      "Paired Aurora Contractor Connect ID: '$it'"
    } ?: ""
    _scannedAidLinkId.postValue(outString)
  }
}
