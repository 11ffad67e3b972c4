package com.lanrevel.auroratools.data

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import splitties.systemservices.connectivityManager

/**
 * Singleton livedata that is true while at least one network with validated internet access is
 * available. A Wi-Fi network without internet, such as an AWL or ACC access point, does not count.
 */
object InternetConnectivityLiveData : LiveData<Boolean>() {

    /**
     * Networks that currently report validated internet access. Callbacks run on a binder thread,
     * so access is synchronized.
     */
    private val validatedNetworks = mutableSetOf<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            synchronized(validatedNetworks) {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    validatedNetworks.add(network)
                } else {
                    validatedNetworks.remove(network)
                }
                postValue(validatedNetworks.isNotEmpty())
            }
        }

        override fun onLost(network: Network) {
            synchronized(validatedNetworks) {
                validatedNetworks.remove(network)
                postValue(validatedNetworks.isNotEmpty())
            }
        }
    }

    /**
     * Starts with the state of the default network, then follows the callback.
     */
    override fun onActive() {
        super.onActive()
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        postValue(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true)

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
        synchronized(validatedNetworks) {
            validatedNetworks.clear()
        }
    }
}
