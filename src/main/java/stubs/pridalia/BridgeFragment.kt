// Stand-in for the payments web SDK (com.pridalia, not available): the fragment that hosts the
// SDK's web page, with its configuration.
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.graphics.Bitmap
import android.util.Base64
import androidx.fragment.app.DialogFragment
import java.io.ByteArrayOutputStream

open class BridgeFragment : DialogFragment() {

    private val config = BridgeConfig()

    open fun bridgeConfig(): BridgeConfig = config

    open fun getConfig(): BridgeConfig = config

    open fun encodeBitmap(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    open fun onPermissionGranted(permission: String) {
    }

    open fun S2(message: String) {
    }
}

/** The page's settings: its title and the texts of its permission dialogs, by permission. */
open class BridgeConfig {
    open fun getTitle(): String = ""

    open fun permissionDialogs(): Map<String, Map<String, String>> = emptyMap()
}

/** Reports a call the SDK does not take. */
object BridgeFailure {
    fun raise(): Nothing = throw UnsupportedOperationException()
}
