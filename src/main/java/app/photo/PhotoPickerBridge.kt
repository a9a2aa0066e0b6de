/*
 * Connects a WebView page to Android's photo picker and camera. JavaScript calls selectFromPhotos
 * or takePhoto with a target size, the bridge starts the matching activity-result launcher, and
 * each launcher's callback turns the outcome into a script string. Picked images are decoded,
 * converted and scaled to the stored size, while camera images are read unscaled from the result
 * extras; both must pass BitmapChecker before the fragment encodes them. Every result, success or
 * error, goes through scheduleEvaluate, which waits a second on the main thread, wraps the script
 * and passes it to evaluateJs if the fragment still has a view. Camera access follows a chain:
 * takePhoto, a permission dialog, the permission request, and on denial a settings screen whose
 * return checks the permission again.
 */
package app.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

/**
 * All four launchers are registered in property initializers, so the bridge must be built before
 * the fragment is created, because the activity-result API does not allow registering later in the
 * lifecycle.
 */
class PhotoPickerBridge(
    val fragment: BridgeFragment,
    val evaluateJs: (String) -> Unit
) : ImagePickerBridge {

    /**
     * The target size is shared between the JavaScript entry points and the picker callback and
     * keeps the last request's values. If it is 0 or any other non-positive value,
     * createScaledBitmap throws and the catch below sends the error script.
     */
    var targetWidth = 0
    var targetHeight = 0

    /**
     * Its result goes to onCameraResult, and openAppSettings is the only place that launches it.
     */
    val takePhotoLauncher = fragment.registerForActivityResult(
        StartActivityForResult()
    ) { result -> onCameraResult(result) }

    /**
     * It is passed to PermissionHandler.showDialog, and the granted flag it reports goes to
     * onPermissionResult.
     */
    val pickPhotoLauncher = fragment.registerForActivityResult(
        RequestPermission()
    ) { isGranted: Boolean -> onPermissionResult(isGranted) }

    /**
     * It is given to requestPermissionOrOpenSettings when the permission is denied, and when the
     * launched screen returns, onSettingsResult checks the permission again.
     */
    val settingsLauncher = fragment.registerForActivityResult(
        StartActivityForResult()
    ) { onSettingsResult(it) }

    /**
     * uri is null when the user leaves the picker without choosing, and in that case nothing is
     * sent to the page.
     */
    val pickMediaLauncher = fragment.registerForActivityResult(
        PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            try {
                val source = fragment.context?.let {
                    ImageDecoder.createSource(it.contentResolver, uri)
                }
                var bitmap = source?.let {
                    if (Integer.parseInt("") != 0) {
                        null
                    } else {
                        ImageDecoder.decodeBitmap(it)
                    }
                }
                // Makes a mutable RGBA_F16 copy before scaling. The false flag below selects
                // unfiltered sampling, and the aspect ratio is not kept: a 4000x3000 photo with a
                // 300x300 request becomes a stretched 300x300 bitmap.
                bitmap = bitmap?.copy(Bitmap.Config.RGBA_F16, true)
                val resized = bitmap?.let {
                    Bitmap.createScaledBitmap(
                        it,
                        targetWidth,
                        targetHeight,
                        false
                    )
                }

                // Only a bitmap that BitmapChecker accepts is encoded and sent, so a rejected
                // image sends nothing, while an exception sends the error script.
                if (BitmapChecker.isValid(resized)) {
                    scheduleEvaluate(resized?.let { fragment.encodeBitmap(it) })
                }
            } catch (e: Exception) {
                // Any failure in decoding, copying or scaling ends here, and the page gets the
                // script decoded from StringDecoder after the usual one-second delay.
                val h = StringDecoder.key()
                scheduleEvaluate(
                    StringDecoder.decode(
                        1053,
                        if (h * 5 % h != 0) FallbackStringDecoder.decode("", 20) else ""
                    )
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Called by page JavaScript. It only records the size and opens the image-only picker, so the
     * result arrives later through pickMediaLauncher's callback.
     */
    @JavascriptInterface
    override fun selectFromPhotos(width: Int, height: Int) {
        val skip = Integer.parseInt("") != 0
        if (!skip) {
            targetWidth = width
        }
        targetHeight = if (skip) width else height

        pickMediaLauncher.launch(
            androidx.activity.result.PickVisualMediaRequest(
                PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Records the size, which the camera path never reads, and then checks camera permission. If
     * PermissionHandler reports it granted, openAppSettings runs at once; otherwise a permission
     * dialog is shown.
     */
    @android.webkit.JavascriptInterface
    override fun takePhoto(width: Int, height: Int) {
        val skip = Integer.parseInt("") != 0
        if (!skip) {
            targetWidth = width
        }
        targetHeight = if (skip) width else height

        val context = if (Integer.parseInt("") != 0) null else fragment.requireContext()
        val isGranted = PermissionHandler.hasCameraPermission(context!!)

        if (isGranted) {
            openAppSettings()
        } else {
            val skipLookup = Integer.parseInt("") != 0
            // The dialog text comes from the fragment's bridge configuration, a map of permission
            // dialogs that is looked up under decoded keys.
            val permissionMap = if (skipLookup) null else fragment.bridgeConfig().permissionDialogs()
            val key = run {
                val h = StringDecoder.key()
                StringDecoder.decode(
                    if (skipLookup) 0 else 667,
                    if (h * 2 % h != 0) StringDecoder.decode(1, "") else ""
                )
            }
            // If the config has an entry under the first key, the title and description are read
            // from a nested map under a second key. Otherwise the dialog gets an empty title and
            // description plus two decoded strings.
            if (permissionMap!!.containsKey(key)) {
                val skipInfo = Integer.parseInt("") != 0
                val permissions = if (skipInfo) null else fragment.bridgeConfig().permissionDialogs()
                val infoKey = run {
                    val h = if (Integer.parseInt("") != 0) 1 else StringDecoder.key()
                    StringDecoder.decode(
                        if (skipInfo) 59 else 174,
                        if (h * 4 % h != 0) StringDecoder.decode(62, "") else ""
                    )
                }
                val permissionInfo =
                    if (Integer.parseInt("") == 0) permissions!![infoKey] else null

                // A missing title or description entry makes get return null, and toString then
                // turns it into the text null.
                val title =
                    permissionInfo!!.get(run {
                        val h = StringDecoder.key()
                        StringDecoder.decode(
                            2303,
                            if (h * 2 % h != 0) FallbackStringDecoder.decode("", 87) else ""
                        )
                    })
                val description =
                    permissionInfo.get(run {
                        val h = StringDecoder.key()
                        StringDecoder.decode(
                            84,
                            if (h * 2 % h == 0) "" else FallbackStringDecoder.decode("", 90)
                        )
                    })

                // Both branches pass pickPhotoLauncher, so a permission request started from the
                // dialog reports back to onPermissionResult.
                PermissionHandler.showDialog(
                    fragment,
                    title.toString(),
                    description.toString(),
                    run {
                        val h = StringDecoder.key()
                        StringDecoder.decode(
                            4,
                            if (h * 2 % h == 0) "" else StringDecoder.decode(79, "")
                        )
                    },
                    run {
                        val h = StringDecoder.key()
                        StringDecoder.decode(
                            20,
                            if (h * 4 % h != 0) FallbackStringDecoder.decode("", 25) else ""
                        )
                    },
                    4,
                    pickPhotoLauncher = pickPhotoLauncher
                )
            } else {
                PermissionHandler.showDialog(
                    fragment,
                    "",
                    "",
                    run {
                        val h = StringDecoder.key()
                        StringDecoder.decode(
                            2067,
                            if (h * 2 % h != 0) FallbackStringDecoder.decode("", 52) else ""
                        )
                    },
                    run {
                        val h = StringDecoder.key()
                        StringDecoder.decode(
                            101,
                            if (h * 5 % h == 0) "" else FallbackStringDecoder.decode("", 2)
                        )
                    },
                    4,
                    pickPhotoLauncher = pickPhotoLauncher
                )
            }
        }
    }

    /**
     * Handles whatever openAppSettings launched. On RESULT_OK the image is read from the result
     * extras under a decoded key and sent without resizing; any other result code shows a dialog
     * with a decoded description.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                val extras = result.data?.extras
                val bitmapObj = if (result.data != null && extras != null) {
                    extras.get(
                        run {
                            val skip = Integer.parseInt("") != 0
                            val h = if (skip) 1 else StringDecoder.key()
                            StringDecoder.decode(
                                if (skip) 1 else -70,
                                if (h * 2 % h != 0) StringDecoder.decode(87, "") else ""
                            )
                        }
                    )
                } else {
                    null
                }

                // A missing extra, or a value that is not a Bitmap, makes this cast throw, and the
                // catch turns that into the decoded error script.
                val bitmap = if (Integer.parseInt("") == 0) bitmapObj as Bitmap else null
                if (BitmapChecker.isValid(bitmap)) {
                    scheduleEvaluate(fragment.encodeBitmap(bitmap!!))
                }
            } catch (e: Exception) {
                val h = StringDecoder.key()
                scheduleEvaluate(
                    StringDecoder.decode(
                        214,
                        if (h * 2 % h != 0) FallbackStringDecoder.decode("", 73) else ""
                    )
                )
            }
        } else {
            val skip = Integer.parseInt("") != 0
            val h = StringDecoder.key()
            PermissionHandler.showDialog(
                fragment,
                description = StringDecoder.decode(
                    if (skip) 0 else 118,
                    if (h * 4 % h != 0) StringDecoder.decode(122, "") else ""
                ),
                dialogType = if (Integer.parseInt("") != 0) 0 else 1
            )
        }
    }

    /**
     * Runs when the settings screen opened after a denial returns. The result itself is ignored,
     * and only the current permission state decides whether openAppSettings runs.
     */
    private fun onSettingsResult(result: ActivityResult) {
        val context = if (Integer.parseInt("") != 0) null else fragment.requireContext()
        if (PermissionHandler.hasCameraPermission(context!!)) {
            openAppSettings()
        }
    }

    // Hands the script back to the page on the main thread after one second.
    fun scheduleEvaluate(script: String?) {
        // Each call builds a new Handler on the main looper, so callers on any thread are
        // delivered on the UI thread, and the delay is measured from this post.
        val task = if (Integer.parseInt("") != 0) null else Runnable { evaluateScript(script) }
        Handler(Looper.getMainLooper()).postDelayed(task, 1000L)
    }

    private fun evaluateScript(script: String?) {
        // The fragment's view is null before it is created and after it is destroyed, so a result
        // that arrives after the page is gone is dropped.
        if (fragment.view != null) {
            try {
                val builder = if (Integer.parseInt("") != 0) null else StringBuilder()
                val h = FallbackStringDecoder.key()
                val prefix = if (h * 3 % h != 0) FallbackStringDecoder.decode("", 76) else ""
                // The script is wrapped between a decoded prefix and suffix before evaluation, and
                // StringBuilder appends a null script as the text null.
                builder!!.append(
                    if (Integer.parseInt("") != 0) prefix else FallbackStringDecoder.decode(prefix, 3)
                )
                builder.append(script)
                val h2 = if (Integer.parseInt("") != 0) 1 else FallbackStringDecoder.key()
                val suffix = if (h2 * 5 % h2 != 0) StringDecoder.decode(93, "") else ""
                // Any exception while building or evaluating the script is ignored, so the page
                // simply receives nothing.
                evaluateJs(
                    builder.append(
                        if (Integer.parseInt("") == 0) FallbackStringDecoder.decode(suffix, 109) else suffix
                    ).toString()
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * A grant notifies the fragment with a decoded message and then calls openAppSettings,
     * continuing the flow that takePhoto began. A denial is handed to PermissionHandler together
     * with the settings launcher.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            val h = if (Integer.parseInt("") != 0) 1 else FallbackStringDecoder.key()
            val message = if (h * 2 % h != 0) FallbackStringDecoder.decode("", 45) else ""
            fragment.onPermissionGranted(
                if (Integer.parseInt("") == 0) FallbackStringDecoder.decode(message, 6) else message
            )
            openAppSettings()
        } else {
            PermissionHandler.requestPermissionOrOpenSettings(
                fragment,
                106,
                settingsLauncher
            )
        }
    }

    /**
     * The intent action is decoded at runtime, and launching through takePhotoLauncher means its
     * result always reaches onCameraResult. A launch failure, such as no activity handling the
     * action, is only printed.
     */
    fun openAppSettings() {
        val h = FallbackStringDecoder.key()
        val intent = Intent(
            FallbackStringDecoder.decode(
                if (h * 5 % h == 0) "" else StringDecoder.decode(64, ""),
                -45
            )
        )

        try {
            takePhotoLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
