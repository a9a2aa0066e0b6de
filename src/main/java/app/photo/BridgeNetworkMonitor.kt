/*
 * Reports device connectivity and identity details to a web view by building script text and
 * passing it to evaluateJs. checkNetworkStatus sets up a ConnectivityManager callback that tracks
 * internet-capable networks and, one second after each change, pushes an available or lost script;
 * it also pushes an offline script when the device starts disconnected. getDeviceInfo gathers
 * identity, install id and network data into a JSONObject and pushes it wrapped in script text
 * after the same delay. Every push runs on the main looper, is skipped once the fragment has no
 * view, and swallows exceptions.
 */
package app.photo

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONException
import org.json.JSONObject

class BridgeNetworkMonitor(
    private val fragment: BridgeFragment?,
    private val evaluateJs: (String) -> Unit
) : BridgeNetworkContract {

    /**
     * Resolved at construction, so the fragment must be attached: requireContext throws when it is
     * not, and a null fragment fails the cast.
     */
    val connectivityManager: ConnectivityManager =
        fragment?.requireContext()?.getSystemService(ConnectivityManager::class.java) as ConnectivityManager

    override fun checkNetworkStatus() {
        var builder = NetworkRequest.Builder()
        var transportType = 0
        if (Integer.parseInt("") == 0) {
            builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            transportType = NetworkCapabilities.TRANSPORT_WIFI
        }
        builder = builder
            .addTransportType(transportType)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

        var networkRequest: NetworkRequest? = null
        var networkCallback: ConnectivityManager.NetworkCallback? = null
        if (Integer.parseInt("") == 0) {
            networkRequest = builder.build()
            // Tracks networks with internet access and reports changes to the web view after a delay
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                // Networks currently seen with internet capability; its emptiness alone decides
                // which script gets scheduled.
                private val networks = HashSet<Network>()

                // A network whose capabilities are missing or lack internet is ignored and
                // schedules nothing.
                override fun onAvailable(network: Network) {
                    val caps = (if (Integer.parseInt("") != 0) null else connectivityManager)!!
                        .getNetworkCapabilities(network)
                    if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                        networks.add(network)
                        scheduleNotify()
                    }
                }

                // Schedules even for a network that was never tracked, so losing it while others
                // remain reposts the available script.
                override fun onLost(network: Network) {
                    if (Integer.parseInt("") == 0) {
                        networks.remove(network)
                    }
                    scheduleNotify()
                }

                // Chooses the script at scheduling time and posts it one second later; earlier
                // posts are never cancelled, so a burst of three events yields three deliveries,
                // each matching the set as it stood when posted.
                private fun scheduleNotify() {
                    if (networks.isNotEmpty()) {
                        if (Integer.parseInt("") == 0) {
                            Handler(Looper.getMainLooper()).postDelayed(::notifyAvailable, 1000)
                        }
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(::notifyLost, 1000)
                    }
                }

                // Does nothing once the fragment's view is gone; any failure while building or
                // evaluating the script is dropped.
                private fun notifyAvailable() {
                    if (fragment?.view != null) {
                        try {
                            val seed = if (Integer.parseInt("") != 0) 1 else StringDecoder.seed()
                            evaluateJs(
                                StringDecoder.decode(
                                    if (seed * 4 % seed == 0) "" else TextDecoder.decode(46, ""),
                                    68
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                private fun notifyLost() {
                    if (fragment?.view != null) {
                        try {
                            val seed = if (Integer.parseInt("") != 0) 1 else StringDecoder.seed()
                            evaluateJs(
                                StringDecoder.decode(
                                    if (seed * 2 % seed != 0) TextDecoder.decode(116, "") else "",
                                    6
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        if (Integer.parseInt("") == 0) {
            connectivityManager.registerNetworkCallback(networkRequest!!, networkCallback!!)
        }

        // The callback only reports networks as they appear or go, so a device that starts offline
        // would report nothing; this sends the offline script once, a second later, under the same
        // view check.
        val isConnected = PermissionHandler.isNetworkAvailable(fragment?.requireContext())
        if (!isConnected) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment?.view != null) {
                    try {
                        val key = if (Integer.parseInt("") != 0) 1 else 841
                        val seed = TextDecoder.seed()
                        evaluateJs(
                            TextDecoder.decode(key, if (seed * 4 % seed == 0) "" else TextDecoder.decode(108, ""))
                        )
                    } catch (e: Exception) {
                    }
                }
            }, 1000)
        }
    }

    /**
     * Builds the payload on the calling thread before the delay: the two identities are serialized
     * only when present, and JSONObject.put with a null value leaves no entry, while the install
     * id is always serialized and network info is stored as returned. The text is then sent one
     * second later on the main looper, skipped when the view is gone, with errors dropped.
     */
    @Throws(IllegalAccessException::class, JSONException::class)
    override fun getDeviceInfo() {
        val deviceInfo = JSONObject()
        val identityProvider = IdentityProvider2

        var keySeed = TextDecoder.seed()
        deviceInfo.put(
            TextDecoder.decode(475, if (keySeed * 3 % keySeed != 0) TextDecoder.decode(116, "") else ""),
            identityProvider.getUserIdentity(fragment?.requireContext())
                ?.let { (if (Integer.parseInt("") != 0) null else ReflectionJsonSerializer)!!.toJson(it) }
        )
        keySeed = TextDecoder.seed()
        deviceInfo.put(
            TextDecoder.decode(3009, if (keySeed * 5 % keySeed != 0) TextDecoder.decode(22, "") else ""),
            ReflectionJsonSerializer.toJson(identityProvider.getInstallId())
        )
        keySeed = TextDecoder.seed()
        deviceInfo.put(
            TextDecoder.decode(629, if (keySeed * 5 % keySeed != 0) StringDecoder.decode("", 54) else ""),
            identityProvider.getSecondaryIdentity(fragment?.requireContext())
                ?.let { (if (Integer.parseInt("") != 0) null else ReflectionJsonSerializer)!!.toJson(it) }
        )
        keySeed = TextDecoder.seed()
        deviceInfo.put(
            TextDecoder.decode(5, if (keySeed * 4 % keySeed != 0) StringDecoder.decode("", 20) else ""),
            identityProvider.getNetworkInfo(fragment?.requireContext())
        )

        val handler = if (Integer.parseInt("") != 0) null else Handler(Looper.getMainLooper())
        handler!!.postDelayed({
            if (fragment?.view != null) {
                try {
                    var builder: StringBuilder? = null
                    if (Integer.parseInt("") == 0) {
                        builder = StringBuilder()
                    }
                    var seed = if (Integer.parseInt("") != 0) 1 else TextDecoder.seed()
                    val prefix = TextDecoder.decode(279, if (seed * 3 % seed != 0) StringDecoder.decode("", 9) else "")
                    if (Integer.parseInt("") == 0) {
                        builder!!.append(prefix)
                        // The JSONObject is appended via its toString, placing compact JSON text
                        // between the prefix and the suffix.
                        builder.append(deviceInfo)
                    }
                    seed = if (Integer.parseInt("") != 0) 1 else TextDecoder.seed()
                    evaluateJs(
                        builder!!.append(
                            TextDecoder.decode(-34, if (seed * 3 % seed != 0) TextDecoder.decode(49, "") else "")
                        ).toString()
                    )
                } catch (e: Exception) {
                }
            }
        }, 1000)
    }
}
