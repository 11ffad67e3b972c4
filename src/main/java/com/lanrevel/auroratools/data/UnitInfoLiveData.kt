/*
 * Publishes the unit's connection state to observers while any are active. Becoming active starts
 * a loop that refreshes every three seconds and subscribes to Wi-Fi connectivity changes, and
 * becoming inactive cancels the loop and unsubscribes. Each refresh runs on the IO dispatcher. It
 * checks the AWL link, then whether the Abc is communicating, then fetches the Abc details. It
 * posts a UnitInfoData as soon as a step fails, or with the details at the end. A new refresh is
 * skipped while the previous job is still active, so refreshes never overlap.
 */
package com.lanrevel.auroratools.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.common.WifiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

object UnitInfoLiveData : LiveData<UnitInfoData>() {
    /**
     * On a disconnect, cancelling the running refresh lets the skip check in fetchAbcInfo start a
     * new one at once, so the lost link is reported without waiting; every Wi-Fi change triggers a
     * refresh.
     */
    private val wifiConnectionObserver: Observer<AccAwlWifiConnectionModel> =
        Observer { wifiState ->
            if (!wifiState.isConnected) {
                // Cancel the running fetch job, if one was started
                if (::abcInfoFetchJob.isInitialized) {
                    abcInfoFetchJob.cancel()
                }
                Timber.d("Disconnected")
            }
            fetchAbcInfo()
        }

    private lateinit var pollJob: Job

    override fun onActive() {
        super.onActive()
        // The loop ends only when onInactive cancels pollJob; delay is a suspension point, so
        // cancellation takes effect there.
        pollJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                fetchAbcInfo()
                delay(3000)
            }
        }
        AccAwlWifiConnectivityLiveData.observeForever(wifiConnectionObserver)
    }

    override fun onInactive() {
        super.onInactive()
        pollJob.cancel()
        AccAwlWifiConnectivityLiveData.removeObserver(wifiConnectionObserver)
    }

    private lateinit var abcInfoFetchJob: Job

    internal fun fetchAbcInfo() {
        // Return immediately if the job is already initialized and is in progress
        if (::abcInfoFetchJob.isInitialized && abcInfoFetchJob.isActive) {
            return
        }
        abcInfoFetchJob = CoroutineScope(Dispatchers.IO).launch {
            var isAwlConnected: Boolean
            var isAbcConnected: Boolean

            isAwlConnected = WifiUtils.isAidLinkConnected()
            if (!isAwlConnected) {
                postValue(
                    UnitInfoData(
                        isAwlConnected = false,
                        isAbcConnected = false,
                    )
                )
                return@launch
            }

            isAbcConnected =
                AwlComm.fetchIsAbcCommunicating(ReqSrcTagMutableList(ReqSrcTag.AbcInitConnectCheck))
            if (!isAbcConnected) {
                postValue(
                    UnitInfoData(
                        isAwlConnected = isAwlConnected,
                        isAbcConnected = false,
                    )
                )
                return@launch
            }

            // Details are requested only after the Abc answers; a null result is reported as the
            // Abc not being connected.
            val abcInfo = AwlComm.fetchAbcInfo()
            if (abcInfo != null) {
                postValue(
                    UnitInfoData(
                        isAwlConnected = isAwlConnected,
                        isAbcConnected = isAbcConnected,
                        abc = abcInfo
                    )
                )
            } else {
                postValue(
                    UnitInfoData(
                        isAwlConnected = isAwlConnected,
                        isAbcConnected = false,
                    )
                )
            }
        }
    }
}
