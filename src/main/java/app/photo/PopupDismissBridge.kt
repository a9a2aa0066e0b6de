/*
 * Exposes dismissPopup to web view JavaScript; a call closes the wrapped bridge fragment unless it
 * is an EmbeddedBridgeFragment, which stays open.
 */
package app.photo

import app.bridge.EmbeddedBridgeFragment
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import android.webkit.JavascriptInterface

class PopupDismissBridge(private val fragment: BridgeFragment) : BridgePopupContract {

    @JavascriptInterface
    override fun dismissPopup() {
        // Embedded bridge fragments are left open
        if (fragment !is EmbeddedBridgeFragment) {
            (fragment as? BridgeFragment)?.dismiss()
        }
    }
}
