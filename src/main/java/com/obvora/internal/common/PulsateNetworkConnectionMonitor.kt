/*
 * Reports whether the app can actually reach the internet, from app start to app stop. On
 * OnAppStart the monitor registers a default-network callback. Every availability, loss or
 * unavailability event schedules a probe that waits five seconds, tries a TCP connection to port
 * 80 of a public host, and publishes ENABLED or DISABLED on the main dispatcher. Readers observe
 * networkState, which holds NONE until the first probe ends. OnAppStop unregisters the callback
 * and clears it, so start and stop are expected to alternate.
 */
package com.obvora.internal.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class PulsateNetworkConnectionMonitor @Inject constructor(mApplication: Application) :
    PulsateLifecycleListener() {
    private val cm: ConnectivityManager =
        mApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Internal so code in the same module can set it; networkState is the read-only view of the
     * same flow.
     */
    internal val _networkState = MutableStateFlow<PulsateNetworkState>(PulsateNetworkState.NONE)
    val networkState: StateFlow<PulsateNetworkState> = _networkState

    private fun checkConnection() {
        // Every call starts its own coroutine, so network changes that come close together run
        // overlapping probes, and whichever probe finishes last decides the state.
        mScope.launch(mHandler) {
            delay(5000L)
            val res = hostAvailable()
            withContext(Dispatchers.Main) {
                _networkState.value =
                    if (res) PulsateNetworkState.ENABLED() else PulsateNetworkState.DISABLED(R.string.pulsate_no_internet_error)
            }
        }
    }

    // Probes a well-known host to confirm the network actually reaches the internet
    private fun hostAvailable(): Boolean {
        try {
            // use closes the socket on both the success path and the exception path.
            Socket().use { socket ->
                val socketAddress =
                    InetSocketAddress(
                        "www.google.com",
                        80
                    )
                // A 2000 ms timeout raises SocketTimeoutException and a failed name lookup raises
                // UnknownHostException; both are IOExceptions, so either one yields false.
                socket.connect(
                    socketAddress,
                    2000
                )
            }
            return true
        } catch (e: IOException) {
            return false
        }
    }

    @SuppressLint("MissingPermission")
    private fun onActive() {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                checkConnection()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                checkConnection()
            }

            override fun onUnavailable() {
                super.onUnavailable()
                checkConnection()
            }
        }

        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (networkCallback != null) {
            // Callbacks follow whichever network is the system default, so a switch from one
            // network to another triggers a fresh probe.
            cm.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    private fun onInactive() {
        try {
            if (networkCallback != null) {
                cm.unregisterNetworkCallback(networkCallback!!)
            }
            networkCallback = null
        } catch (e: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
        }
    }

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        when (event) {
            PulsateAppEvent.OnAppStart -> onActive()
            PulsateAppEvent.OnAppStop -> onInactive()
            PulsateAppEvent.OnDefault -> {}
        }
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
    }
}
