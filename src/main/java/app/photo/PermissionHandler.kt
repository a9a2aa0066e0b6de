/*
 * Shows permission and settings dialogs for a BridgeFragment, checks permission, location and
 * network state, and reports a small JSON status through a callback. Dialogs go through
 * postPermissionDialog, which posts showPermissionDialog to the main looper. That method fills in
 * a missing title or message by an integer code, and the same code later selects what each button
 * does in onRationaleDialogClick and onSettingsDialogClick. The three request methods read a
 * stored string through PreferenceStore when the fragment reports that no rationale should be
 * shown, and then either post a dialog or save a key/value pair, so the stored value decides what
 * a later call does. The object keeps no fields; launchers and fragments come from the caller on
 * each call.
 */
package app.photo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/**
 * Stateless singleton: every method works only on its arguments, PreferenceStore and Android
 * system services.
 */
object PermissionHandler {
    // Posts the dialog to the main thread.
    fun postPermissionDialog(fragment: BridgeFragment, title: String? = "", message: String? = "",
        positive: String? = if (Integer.parseInt("") != 0) StringCipher.decode(1, "")
        else StringCipher.seed().let { StringCipher.decode(3, if (it * 2 % it != 0) StringDecoder.decode("", 14) else "") },
        negative: String? = "", code: Int, intentLauncher: ActivityResultLauncher<Intent>? = null,
        permissionLauncher: ActivityResultLauncher<String>? = null) {
        (if (Integer.parseInt("") != 0) null else Handler(Looper.getMainLooper()))!!.post {
            // The code travels with the dialog, so the click handlers can later pick their action
            // from the same number used for the fallback texts.
            showPermissionDialog(fragment, title, code, message, positive, negative, intentLauncher, permissionLauncher)
        }
    }

    /**
     * Returns true when the checked provider is on; otherwise queues a dialog with code 108 and
     * returns false, so callers should stop and wait for the launcher result.
     */
    fun ensureLocationEnabled(locationManager: LocationManager, fragment: BridgeFragment,
        activityResultLauncher: ActivityResultLauncher<Intent>): Boolean {
        if (locationManager.isProviderEnabled(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringCipher.decode(48, "") }, 132))) return true
        // Code 108 has no title or message fallback in showPermissionDialog; its positive button
        // calls launchIntent on activityResultLauncher through onRationaleDialogClick, and the
        // positive text comes from postPermissionDialog's default.
        postPermissionDialog(
            fragment,
            StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringCipher.decode(102, "") }, 77),
            StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) StringDecoder.decode("", 100) else "" }, 989),
            negative = StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringCipher.decode(48, "") }, 93),
            code = 108, intentLauncher = activityResultLauncher
        )
        return false
    }

    /**
     * Acts only when shouldShowRequestPermissionRationale returns false for the checked
     * permission; when a rationale should be shown it returns without doing anything.
     */
    fun requestPermissionOrOpenSettings(fragment: BridgeFragment, code: Int, intentLauncher: ActivityResultLauncher<Intent>) {
        if (!fragment.shouldShowRequestPermissionRationale(StringCipher.decode(4, StringCipher.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 39) else "" }))) {
            val context = fragment.requireContext()
            val keyCode = if (Integer.parseInt("") != 0) 1 else 105
            // readValue is expected to return a non-null string, and an empty result is treated as
            // "nothing stored yet".
            val flag = PreferenceStore.readValue(context,
                StringCipher.decode(keyCode, StringCipher.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 5) }))
            val flag2 = flag.length > 0
            val string: String
            val string2: String
            if (flag2) {
                // A stored value equal to this decoded string shows the dialog and stops, leaving
                // the stored value unchanged so later calls show it again.
                if (flag == StringCipher.decode(92, StringCipher.seed().let { if (it * 5 % it != 0) StringDecoder.decode("", 102) else "" })) {
                    postPermissionDialog(fragment, fragment.getConfig().getTitle(),
                        StringCipher.decode(6, StringCipher.seed().let { if (it * 5 % it != 0) StringCipher.decode(76, "") else "" }),
                        StringCipher.decode(473, StringCipher.seed().let { if (it * 5 % it == 0) "" else StringCipher.decode(37, "") }),
                        StringCipher.decode(-89, StringCipher.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 92) else "" }),
                        code, intentLauncher)
                    return
                }
                // Any other non-empty stored value leads to this key/value pair being saved, which
                // differs from the pair saved when nothing was stored.
                string = if (Integer.parseInt("") != 0) StringCipher.decode(1, "")
                else StringCipher.seed().let { StringCipher.decode(5, if (it * 4 % it == 0) "" else StringDecoder.decode("", 123)) }
                val valueCode = if (Integer.parseInt("") != 0) 1 else 3
                string2 = StringCipher.decode(valueCode, StringCipher.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(78, "") })
            } else {
                string = if (Integer.parseInt("") != 0) StringCipher.decode(1, "")
                else StringCipher.seed().let { StringCipher.decode(6, if (it * 2 % it != 0) StringDecoder.decode("", 118) else "") }
                val valueCode = if (Integer.parseInt("") != 0) 1 else 1197
                string2 = StringCipher.decode(valueCode, StringCipher.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 23) else "" })
            }
            // saveValue takes the first decoded string, then the second, then the context, while
            // readValue takes the context first; keep that order when editing.
            PreferenceStore.saveValue(string, string2, fragment.requireContext())
        }
    }

    /**
     * Follows the same read, compare and save sequence as requestPermissionOrOpenSettings, with
     * its own permission, preference key and dialog texts.
     */
    fun requestPermissionRationale(fragment: BridgeFragment, code: Int, intentLauncher: ActivityResultLauncher<Intent>) {
        if (!fragment.shouldShowRequestPermissionRationale(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 112) else "" }, 4))) {
            val context = fragment.requireContext()
            val keyText = if (Integer.parseInt("") != 0) ""
            else StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 7) }
            val flag = PreferenceStore.readValue(context, if (Integer.parseInt("") == 0) StringDecoder.decode(keyText, 2021) else keyText)
            val flag1 = flag.length > 0
            val string: String
            val string2: String
            if (flag1) {
                // Exact, case-sensitive match: only this stored value posts the dialog, and it
                // returns without saving.
                if (flag == StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) StringCipher.decode(86, "") else "" }, 7)) {
                    postPermissionDialog(fragment, fragment.getConfig().getTitle(),
                        StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 55) else "" }, 1333),
                        StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) StringCipher.decode(119, "") else "" }, 6),
                        StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) StringDecoder.decode("", 63) else "" }, -26),
                        code, intentLauncher)
                    return
                }
                // Reached for a non-empty stored value that did not match; the saved pair differs
                // from the one written when nothing was stored.
                val rawKey = StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(29, "") }
                string = if (Integer.parseInt("") == 0) StringDecoder.decode(rawKey, 253) else rawKey
                val rawValue = StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 33) }
                string2 = if (Integer.parseInt("") == 0) StringDecoder.decode(rawValue, 60) else rawValue
            } else {
                val rawKey = StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringCipher.decode(57, "") }
                string = if (Integer.parseInt("") == 0) StringDecoder.decode(rawKey, 30) else rawKey
                val rawValue = StringDecoder.seed().let { if (it * 5 % it != 0) StringCipher.decode(59, "") else "" }
                string2 = StringDecoder.decode(rawValue, 9)
            }
            // Saves the chosen pair, so the next call sees a non-empty value and takes the first
            // branch.
            PreferenceStore.saveValue(string, string2, fragment.requireContext())
        }
    }

    /**
     * Checks two permissions and goes on if either of them reports no rationale; only when both
     * report true does it do nothing.
     */
    fun requestDualPermissions(fragment: BridgeFragment, code: Int, intentLauncher: ActivityResultLauncher<Intent>) {
        val rationale = fragment.shouldShowRequestPermissionRationale(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 60) else "" }, 28))
        val rationale2 = fragment.shouldShowRequestPermissionRationale(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(64, "") }, 51))
        // Example: rationale true and rationale2 false gives !true || !false = true, so the stored
        // value is read.
        if (!rationale || !rationale2) {
            val context = fragment.requireContext()
            val keyText = if (Integer.parseInt("") != 0) ""
            else StringDecoder.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 30) else "" }
            val flag = PreferenceStore.readValue(context, if (Integer.parseInt("") == 0) StringDecoder.decode(keyText, 45) else keyText)
            val flag1 = flag.length > 0
            val string: String
            val string2: String
            if (flag1) {
                // Unlike the other two request methods, this comparison ignores case and is
                // negated: any non-empty value that does not match posts the dialog, and a
                // matching value falls through to the save below.
                if (!flag.equals(StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) StringDecoder.decode("", 123) else "" }, -19), ignoreCase = true)) {
                    postPermissionDialog(fragment, fragment.getConfig().getTitle(),
                        StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 46) }, 83),
                        StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringCipher.decode(32, "") }, 65),
                        StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 36) }, 18),
                        code, intentLauncher)
                    return
                }
                // Reached only when the stored value matches ignoring case; saves a different pair
                // from the empty-value branch.
                val rawKey = StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 36) }
                string = if (Integer.parseInt("") != 0) rawKey else StringDecoder.decode(rawKey, 58)
                val rawValue = StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(15, "") }
                string2 = if (Integer.parseInt("") == 0) StringDecoder.decode(rawValue, 589) else rawValue
            } else {
                val rawKey = StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringCipher.decode(79, "") }
                string = if (Integer.parseInt("") != 0) rawKey else StringDecoder.decode(rawKey, 1023)
                val rawValue = StringDecoder.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 117) else "" }
                string2 = if (Integer.parseInt("") == 0) StringDecoder.decode(rawValue, 111) else rawValue
            }
            // Writes whichever pair the branch above chose.
            PreferenceStore.saveValue(string, string2, fragment.requireContext())
        }
    }

    /**
     * Each of the three checks below tests one permission string and compares the result with
     * PERMISSION_GRANTED; other results, such as denied, give false.
     */
    fun isPermissionGrantedLegacy(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringCipher.decode(4, StringCipher.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 100) else "" })
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isPermissionGrantedCompat(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(85, "") }, 165)
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringCipher.decode(87, StringCipher.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(61, "") })
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Looks up the service by the decoded name and casts it to LocationManager; a service of any
     * other type makes the cast throw ClassCastException.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(
            StringCipher.decode(4, StringCipher.seed().let { if (it * 3 % it == 0) "" else StringCipher.decode(119, "") })
        ) as LocationManager
        // True when either of the two providers is enabled; the second is only queried if the
        // first is off.
        return locationManager.isProviderEnabled(StringCipher.decode(117, StringCipher.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 49) }))
            || locationManager.isProviderEnabled(StringCipher.decode(91, StringCipher.seed().let { if (it * 3 % it == 0) "" else StringCipher.decode(25, "") }))
    }

    /**
     * Returns false for a null context or when there is no active network or no capabilities for
     * it.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val systemService = context.getSystemService(
            StringCipher.decode(3, StringCipher.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(49, "") })
        )
        val connectivityManager = (if (Integer.parseInt("") == 0) systemService as ConnectivityManager else null)!!
        // activeNetwork can be null; getNetworkCapabilities then returns null and the elvis
        // operator returns false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        // Any one of seven transports is enough; for example, a network that reports only
        // TRANSPORT_VPN still counts as available.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_VPN
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_BLUETOOTH
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)
    }

    // Falls back to a code-specific title and message when none is given.
    fun showPermissionDialog(fragment: BridgeFragment, title: String?, code: Int, message: String?,
        positive: String?, negative: String?, intentLauncher: ActivityResultLauncher<Intent>?,
        permissionLauncher: ActivityResultLauncher<String>?) {
        // Callers must pass non-null title and message because of the !! checks below;
        // postPermissionDialog's defaults are empty strings, which take the fallback branch.
        val builder = (if (Integer.parseInt("") != 0) null
        else AlertDialog.Builder(fragment.requireContext()))!!
        // A title that is empty or equals the decoded string uses the code table; codes other than
        // 3, 4, 5 and 6 leave the dialog without a title.
        if (title!!.length > 0 && title != StringCipher.decode(3, StringCipher.seed().let { if (it * 5 % it == 0) "" else StringCipher.decode(123, "") })) {
            builder.setTitle(title)
        } else {
            when (code) {
                3 -> builder.setTitle(StringCipher.decode(121, StringCipher.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(104, "") }))
                4 -> builder.setTitle(StringCipher.decode(54, StringCipher.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(124, "") }))
                5, 6 -> builder.setTitle(StringCipher.decode(8, StringCipher.seed().let { if (it * 4 % it == 0) "" else StringCipher.decode(44, "") }))
            }
        }
        // Same rule for the message; fallback messages are parsed as HTML, so markup in them is
        // rendered rather than shown as text.
        if (message!!.length > 0 && message != StringCipher.decode(-1, StringCipher.seed().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 3) })) {
            builder.setMessage(message)
        } else {
            when (code) {
                3 -> builder.setMessage(HtmlCompat.fromHtml(StringCipher.decode(2257, StringCipher.seed().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 69) }), 63))
                4 -> builder.setMessage(HtmlCompat.fromHtml(StringCipher.decode(1711, StringCipher.seed().let { if (it * 4 % it != 0) StringCipher.decode(68, "") else "" }), 63))
                5, 6 -> builder.setMessage(HtmlCompat.fromHtml(StringCipher.decode(93, StringCipher.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 61) }), 63))
            }
        }
        // The positive button passes its code and both launchers to onRationaleDialogClick, which
        // decides what to launch.
        builder.setPositiveButton(positive) { dialog, which ->
            onRationaleDialogClick(code, fragment, intentLauncher, permissionLauncher, dialog, which)
        }
        if (Integer.parseInt("") == 0) {
            // The negative button goes to onSettingsDialogClick, which acts only for code 2; as
            // with any AlertDialog button, clicking it closes the dialog.
            builder.setNegativeButton(negative) { dialog, which ->
                onSettingsDialogClick(code, fragment, builder, dialog, which)
            }
        }
        // Must run on the main thread, which is why callers go through postPermissionDialog or
        // showDialogAsync.
        builder.create().show()
    }

    /**
     * Builds a JSON object of two permission flags and a constant true entry, then hands it to
     * sendJsonCallback on the main thread after one second.
     */
    fun collectDeviceInfo(fragment: BridgeFragment, function: (String) -> Unit) {
        try {
            // A fragment without a view is detached or not yet created; the method returns before
            // requireContext can throw.
            if (fragment.view == null) return
            val json = JSONObject().apply {
                put(
                    StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 102) else "" }, 5),
                    isPermissionGrantedLegacy(fragment.requireContext())
                )
                put(
                    StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 81) else "" }, 4),
                    isPermissionGranted(fragment.requireContext())
                )
                // This entry is the constant true, not the result of a check.
                put(StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 40) }, 2867), true)
            }
            // Checked again right before scheduling, but the delayed callback itself does not
            // check the view, so it can still run after the fragment loses it.
            if (fragment.view == null) return
            // Any exception thrown while building or scheduling is caught and ignored, so the
            // callback does not run in that case.
            Handler(Looper.getMainLooper()).postDelayed({ sendJsonCallback(function, json) }, 1000L)
        } catch (e: Exception) {
        }
    }

    /**
     * The title is set only when non-empty; the message and positive button are always set.
     */
    fun showAlertDialog(activity: Activity, message: String, title: String, positive: String) {
        val builder = (if (Integer.parseInt("") != 0) null
        else AlertDialog.Builder(activity))!!
        builder.setMessage(message)
        if (title.length > 0) builder.setTitle(title)
        // onOkClick does nothing beyond reading the context, so clicking OK only closes the
        // dialog.
        builder.setPositiveButton(positive) { dialog, which -> onOkClick(builder, dialog, which) }
        builder.create().show()
    }

    /**
     * Arguments arrive as title and then message, and are passed on as message and then title to
     * match showAlertDialog's order.
     */
    fun showDialogAsync(activity: Activity, title: String, message: String, positive: String) {
        (if (Integer.parseInt("") != 0) null
        else Handler(Looper.getMainLooper()))!!.post {
            showAlertDialog(
                activity,
                message,
                title,
                positive
            )
        }
    }

    fun launchIntent(intentLauncher: ActivityResultLauncher<Intent>) {
        // Creates an intent from the decoded action string with no data or extras and starts it
        // through the caller's launcher, so the result reaches that launcher's callback.
        intentLauncher.launch(Intent(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringCipher.decode(35, "") }, 2205)))
    }

    /**
     * Starts an intent whose data URI is built from a decoded scheme and this app's package name.
     */
    fun openAppSettings(fragment: BridgeFragment, intentLauncher: ActivityResultLauncher<Intent>) {
        var intent: Intent? = Intent(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it != 0) StringCipher.decode(42, "") else "" }, 194))
        val seed: Int
        if (Integer.parseInt("") != 0) {
            seed = 1
            intent = null
        } else {
            seed = StringDecoder.seed()
        }
        var scheme = if (seed * 2 % seed != 0) StringCipher.decode(126, "") else ""
        if (Integer.parseInt("") == 0) scheme = StringDecoder.decode(scheme, 255)
        val context = fragment.requireContext()
        var uri: Uri? = null
        // Uri.fromParts with a null fragment gives scheme:package, for example "s:app.photo" if
        // the scheme were "s" and the package were app.photo.
        if (Integer.parseInt("") == 0) uri = Uri.fromParts(scheme, context.packageName, null)
        intent!!.data = uri
        // The result is delivered to intentLauncher's registered callback, where the caller can
        // check the state again.
        intentLauncher.launch(intent)
    }

    /**
     * Sends the callback one string: a decoded prefix, the JSON text of the object, then a decoded
     * suffix.
     */
    fun sendJsonCallback(function: (String) -> Unit, json: JSONObject) {
        try {
            // Exceptions from the callback are caught and discarded, so they do not reach the
            // Handler's main loop.
            function.invoke(
                StringBuilder()
                    .append(StringCipher.decode(125, StringCipher.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 102) else "" }))
                    .append(json)
                    .append(StringCipher.decode(90, StringCipher.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 97) }))
                    .toString()
            )
        } catch (e: Exception) {
        }
    }

    fun onSettingsDialogClick(code: Int, fragment: BridgeFragment, builder: AlertDialog.Builder,
        dialog: DialogInterface?, which: Int) {
        // Only code 2 does anything: it removes this fragment from the activity's fragment
        // manager.
        if (code == 2) {
            val activity = fragment.requireActivity()
            val transaction = (if (Integer.parseInt("") != 0) null else activity.supportFragmentManager.beginTransaction())!!
            // commit() is asynchronous, so the fragment is removed later on the main thread and
            // not before this method returns.
            transaction.remove(fragment).commit()
        } else {
            // For any other code the handler only reads the builder's context and the dialog just
            // closes.
            builder.context
        }
    }

    // Codes 101-107 and 110 open the app's settings page.
    fun onRationaleDialogClick(code: Int, fragment: BridgeFragment, intentLauncher: ActivityResultLauncher<Intent>?,
        permissionLauncher: ActivityResultLauncher<String>?, dialog: DialogInterface?, which: Int) {
        // Codes 3 to 6 need a non-null permissionLauncher and codes 101 to 108 and 110 need a
        // non-null intentLauncher, because of the !! checks; any other code does nothing.
        when (code) {
            // Each of codes 3 to 6 launches its own decoded string, so the code passed to the
            // dialog decides what the launcher receives.
            3 -> permissionLauncher!!.launch(StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringCipher.decode(20, "") }, 60))
            4 -> permissionLauncher!!.launch(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it != 0) StringCipher.decode(43, "") else "" }, 150))
            5 -> permissionLauncher!!.launch(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 115) }, 561))
            6 -> permissionLauncher!!.launch(StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 85) }, 12))
            // Code 108 is the one ensureLocationEnabled posts.
            108 -> launchIntent(intentLauncher!!)
            101, 102, 103, 104, 105, 106, 107, 110 -> openAppSettings(fragment, intentLauncher!!)
        }
    }

    /**
     * Checks the CAMERA permission directly, without decoded strings.
     */
    fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    // Posts a permission dialog of the given type; its positive button launches the permission request.
    fun showDialog(fragment: BridgeFragment, title: String? = "", description: String? = "", positive: String? = "",
        negative: String? = "", dialogType: Int, pickPhotoLauncher: ActivityResultLauncher<String>? = null) {
        // Maps description to message and dialogType to code, and passes no intent launcher, so
        // the positive button has only pickPhotoLauncher to launch.
        postPermissionDialog(fragment, title, description, positive, negative, dialogType, permissionLauncher = pickPhotoLauncher)
    }

    /**
     * Positive-button handler for showAlertDialog; it reads builder.context and takes no other
     * action.
     */
    fun onOkClick(builder: AlertDialog.Builder, dialog: DialogInterface?, which: Int) {
        builder.context
    }
}
