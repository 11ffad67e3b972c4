/*
 * Wraps a possibly null Android Network, so having no network is itself a value.
 */
package com.lanrevel.auroratools.data

import android.net.Network

data class NetworkConnectivityModel(
        val network: Network?
)
