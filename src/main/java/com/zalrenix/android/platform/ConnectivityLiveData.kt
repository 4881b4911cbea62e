/*
 * Publishes network connectivity as a Boolean, but only while someone observes it. Activation
 * posts the current state of the active network and registers a callback. That callback posts true
 * when a network becomes available and false when one is lost, until deactivation unregisters it.
 */
package com.zalrenix.android.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.zalrenix.android.base.SingleEventLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * LiveData that holds whether the device currently has network connectivity.
 */
@Singleton
class ConnectivityLiveData @Inject constructor(applicationContext: Context) :
    SingleEventLiveData<Boolean?>() {
    private var connectivityManager: ConnectivityManager

    private val networkCallback: ConnectivityManager.NetworkCallback

    override fun onActive() {
        super.onActive()
        val activeNetwork = connectivityManager.activeNetworkInfo
        postValue(activeNetwork != null && activeNetwork.isConnected)
        // From API 24 the callback follows the system default network. Older releases register a
        // request built with the builder's defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val builder = NetworkRequest.Builder()
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Pairs with the registration in onActive. LiveData calls onActive when the observer count
        // rises from zero and this method when it falls back to zero, so each registered callback
        // is removed.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {}

    init {
        connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                // Skips a repeat true when the value is already true. value reads what has been
                // applied, not what a pending postValue carries.
                if (value != true) {
                    postValue(true)
                }
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
    }
}
