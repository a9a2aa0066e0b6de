/*
 * Exposes one JavaScript-callable method that passes the fragment and the evaluateJS callback to
 * PermissionHandler.collectDeviceInfo.
 */
package app.photo

import android.webkit.JavascriptInterface

import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

class PermissionBridge (
                        val fragment: BridgeFragment,
                        val evaluateJS: (js: String) -> Unit) : PermissionsHandler {

    @JavascriptInterface
    override fun checkPermissions() {
        PermissionHandler.collectDeviceInfo(fragment, evaluateJS)
    }

}
