/*
 * Serves location requests for a web page held by a BridgeFragment. Three activity-result
 * launchers on the fragment send their outcomes to companion handlers. Each handler re-checks
 * permission or provider state and, when that allows it, calls requestLocationUpdates. A fix
 * delivered through the LocationListener callback is turned into latitude/longitude JSON. Further
 * updates are then removed, and one second later the JSON is wrapped in decoded text and handed to
 * evaluateJS.
 */
package app.photo

import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import org.json.JSONObject

class LocationBridge(
    private val fragment: BridgeFragment,
    private val evaluateJS: (String) -> Unit
) : LocationListener, LocationJsApi {

    /**
     * Nullable because getSystemService may return null. Every later use dereferences it with !!,
     * which throws NullPointerException if no manager was returned.
     */
    private var locationManager: LocationManager? = fragment.requireContext().getSystemService(LocationManager::class.java)

    /**
     * Launchers are registered while the bridge is built, because androidx throws
     * IllegalStateException if registerForActivityResult is called once the fragment is past its
     * creation stage.
     */
    private val settingsLauncher = fragment.registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        onLocationEnabledResult(this,result)
    }

    private val permissionLauncher = fragment.registerForActivityResult(
        RequestMultiplePermissions()
    ) { result ->
        onPermissionResult(this,result)
    }

    @JavascriptInterface
    override fun getLocation() {

    }

    private val enableLocationLauncher =
        fragment.registerForActivityResult(
            StartActivityForResult()
        ) { result ->
            onSettingsResult(this,result)
        }
    companion object {
        /**
         * The ActivityResult is ignored; the provider is queried again, so the outcome depends
         * only on whether that provider is now enabled.
         */
        private fun onLocationEnabledResult(locationBridge: LocationBridge, result: ActivityResult) {
            val locationManager = locationBridge.locationManager!!
            val seed = StringDecoder.seed()
            if (locationManager.isProviderEnabled(
                    StringDecoder.decode(49, if (seed * 2 % seed != 0) StringCipher.decode("", 16) else "")
                )
            ) {
                locationBridge.requestLocationUpdates()
            }
        }

        /**
         * The permission map from the launcher is ignored, and isPermissionGrantedCompat re-checks
         * the state. Denial leads to another permission request, routed back through
         * enableLocationLauncher and onSettingsResult.
         */
        private fun onPermissionResult(locationBridge: LocationBridge, result: Map<String, Boolean>) {
            val context = locationBridge.fragment.requireContext()
            if (PermissionHandler.isPermissionGrantedCompat(context)) {
                val seed = StringDecoder.seed()
                locationBridge.fragment.S2(
                    StringDecoder.decode(195, if (seed * 4 % seed != 0) StringDecoder.decode(26, "") else "")
                )
                // Updates are requested only if ensureLocationEnabled returns true; otherwise it
                // is given settingsLauncher, whose result comes back through
                // onLocationEnabledResult.
                if (PermissionHandler.ensureLocationEnabled(
                        locationBridge.locationManager!!,
                        locationBridge.fragment,
                        locationBridge.settingsLauncher
                    )
                ) {
                    locationBridge.requestLocationUpdates()
                }
            } else {
                PermissionHandler.requestDualPermissions(
                    locationBridge.fragment,
                    107,
                    locationBridge.enableLocationLauncher
                )
            }
        }

        /**
         * Companion handlers get the bridge as a parameter; being in the companion, they can still
         * read its private fields and launchers.
         */
        private fun sendLocationToJs(locationBridge: LocationBridge, json: JSONObject) {
            // Skips delivery once the fragment has no view, so a fix that arrives after teardown
            // is dropped instead of touching a destroyed page.
            if (locationBridge.fragment.view != null) {
                try {
                    val evaluateJS = locationBridge.evaluateJS
                    val builder = StringBuilder()
                    val seed = StringDecoder.seed()
                    builder.append(StringDecoder.decode(94, if (seed * 4 % seed == 0) "" else StringDecoder.decode(63, "")))
                    // The JSONObject is appended through its toString, giving compact JSON between
                    // the decoded prefix and suffix.
                    builder.append(json)
                    val seed2 = StringDecoder.seed()
                    evaluateJS(
                        builder.append(
                            StringDecoder.decode(8, if (seed2 * 4 % seed2 == 0) "" else StringDecoder.decode(116, ""))
                        ).toString()
                    )
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Acts only when permission is now granted; a second refusal ends the flow silently, with
         * no further request.
         */
        private fun onSettingsResult(locationBridge: LocationBridge, result: ActivityResult) {
            if (PermissionHandler.isPermissionGrantedCompat(
                    locationBridge.fragment.requireContext()
                )
            ) {
                if (PermissionHandler.ensureLocationEnabled(
                        locationBridge.locationManager!!,
                        locationBridge.fragment,
                        locationBridge.settingsLauncher
                    )
                ) {
                    locationBridge.requestLocationUpdates()
                }
            }
        }

    }

    // Only checks the permissions; the result of the second check is not used.
    fun requestLocationUpdates() {
        val context = fragment.requireContext()
        val seed = StringCipher.seed()
        if (ContextCompat.checkSelfPermission(
                context,
                StringCipher.decode(if (seed * 2 % seed != 0) StringDecoder.decode(85, "") else "", 961)
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val context2 = fragment.requireContext()
            val seed2 = StringCipher.seed()
            ContextCompat.checkSelfPermission(
                context2,
                StringCipher.decode(if (seed2 * 3 % seed2 != 0) StringDecoder.decode(6, "") else "", 62)
            )
        }
    }

    /**
     * Builds a two-key JSONObject from the fix. For example, latitude 48.85 and longitude 2.35 are
     * stored as numbers under their decoded keys.
     */
    override fun onLocationChanged(location: Location) {
        val json = JSONObject()
        val seed = StringCipher.seed()
        json.put(
            StringCipher.decode(if (seed * 5 % seed == 0) "" else StringCipher.decode("", 11), 885),
            location.latitude
        )
        val seed2 = StringCipher.seed()
        json.put(
            StringCipher.decode(if (seed2 * 4 % seed2 == 0) "" else StringCipher.decode("", 91), 32),
            location.longitude
        )
        // Removing this listener right away means one fix is delivered per registration; later
        // fixes need updates to be requested again.
        locationManager!!.removeUpdates(this)
        // Posting to the main looper runs evaluateJS on the main thread whatever thread delivered
        // the fix. The 1000 ms delay applies before the JSON is sent.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            sendLocationToJs(
                this,
                json
            )
        }, 1000L)
    }
}
