/*
 * Finds the single Wi-Fi network the device is on and reports whether the active network can reach
 * the internet, using the connectivity service from splitties. Each public method picks a helper
 * by API level: from 23 on it reads NetworkCapabilities, and below that it uses the deprecated
 * NetworkInfo. The Wi-Fi lookup returns a network only when exactly one Wi-Fi network is found,
 * and both zero and several give null.
 */
package com.lanrevel.auroratools.common

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.RequiresApi
import splitties.systemservices.connectivityManager

object NetworkRoutingUtils {
    fun getWifiNetwork() : Network? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getConnectedNetwork(connectivityManager)
        } else {
            getConnectedNetworkLegacy(connectivityManager)
        }
    }

    @RequiresApi(23)
    @TargetApi(23)
    private fun getConnectedNetwork(cm: ConnectivityManager): Network? {
        var connectedNetwork: Network? = null
        var foundAtLeastOneConnectedNetwork = false

        for (network in cm.allNetworks) {
            // Only the transport is checked here, not whether the network is connected; a null
            // capabilities result fails the == true comparison and counts as not Wi-Fi.
            if (cm.getNetworkCapabilities(network)?.hasTransport(TRANSPORT_WIFI) == true) {
                if (foundAtLeastOneConnectedNetwork) {
                    // If we find another Wifi network after already finding one, then just bail
                    // Return null
                    return null
                } else {
                    // We found our first network
                    foundAtLeastOneConnectedNetwork = true
                    connectedNetwork = network
                }
            }
        }

        // connectedNetwork is set only together with the flag, so this returns the one match found
        // during the scan.
        if (foundAtLeastOneConnectedNetwork) {
            return connectedNetwork
        }
        else {
            return null
        }
    }

    private fun getConnectedNetworkLegacy(cm: ConnectivityManager): Network? {
        var connectedNetwork: Network? = null
        var foundAtLeastOneConnectedNetwork = false

        for (network in cm.allNetworks) {
            // Unlike the API 23 path, this also requires isConnected, so a Wi-Fi network that is
            // present but not connected is skipped.
            @Suppress("DEPRECATION")
            if (cm.getNetworkInfo(network)?.type == TYPE_WIFI && cm.getNetworkInfo(network)?.isConnected == true) {
                if (foundAtLeastOneConnectedNetwork) {
                    // If we find another Wifi network after already finding one, then just bail
                    // Return null
                    return null
                } else {
                    // We found our first network
                    foundAtLeastOneConnectedNetwork = true
                    connectedNetwork = network
                }
            }
        }

        if (foundAtLeastOneConnectedNetwork) {
            return connectedNetwork
        }
        else {
            return null
        }
    }

    fun isInternetConnected(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isInternetConnectedM(connectivityManager)
        } else {
            isInternetConnectedLegacy(connectivityManager)
        }
    }

    @RequiresApi(23)
    @TargetApi(23)
    private fun isInternetConnectedM(cm: ConnectivityManager): Boolean {
        // Both capabilities must be present, so INTERNET alone is not enough without VALIDATED; a
        // null capabilities object yields false.
        val nc = cm.getNetworkCapabilities(cm.activeNetwork)
        return (nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
    }

    @Suppress("DEPRECATION")
    private fun isInternetConnectedLegacy(cm: ConnectivityManager): Boolean {
        // This only requires the active network to be connected, with no validation check, so it
        // can return true where the API 23 path would not.
        val networkInfo: NetworkInfo? = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
