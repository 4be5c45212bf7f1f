/*
 * Turns ConnectivityManager callbacks for internet-capable networks into a Flow of NetworkStatus.
 * The callback is registered each time the flow is collected and unregistered when that collection
 * stops. A per-collection set of networks means Unavailable is emitted only when the last network
 * is lost. Conflate keeps just the latest status for slow collectors.
 */
package com.calleria.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class NetworkStatusTracker(context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @SuppressLint("MissingPermission")
    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        // Networks reported to this collection; a new registration reports current networks again.
        val activeNetworks = hashSetOf<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                activeNetworks += network
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                activeNetworks -= network
                // With two networks up, losing one leaves size 1 and emits nothing; losing the
                // second emits Unavailable.
                if (activeNetworks.size == 0) trySend(NetworkStatus.Unavailable)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
        }
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )

        // Suspends until the collection is cancelled, then unregisters so the callback is not left
        // registered.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.conflate()

    fun hasActiveNetwork(): Boolean {
        return connectivityManager.activeNetwork != null
    }
}
