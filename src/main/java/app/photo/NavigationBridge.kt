/*
 * Handles page calls for session timeout and opening a url. Only the one-argument sessionTimeout
 * is annotated for JavaScript, and it raises BridgeFailure. The unannotated overloads show a
 * permission dialog, or start an activity for a url.
 */
package app.photo

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFailure
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

class NavigationBridge(
    val fragment: BridgeFragment,
) : SessionBridge {

    @JavascriptInterface
    override fun sessionTimeout(message: String) {
        BridgeFailure.raise()
    }

    override fun sessionTimeout() {
        PermissionHandler.postPermissionDialog(
            fragment,
            StringDecoder.decode(-59, ""),
            StringDecoder.decode(35, ""),
            StringDecoder.decode(-29, ""),
            StringDecoder.decode(45, ""),
            2
        )
    }

    override fun fetchTag(tag: String) {
        BridgeFailure.raise()
    }

    override fun fetchTag(tag: String, url: String) {

        // The url is a non-null String, so this branch is taken only for the empty string; a blank
        // url such as " " is parsed.
        if (url.isNullOrBlank() &&
            url.isEmpty() ) {
            BridgeFailure.raise()
        }

        else {

            // The intent action comes from the decoder, and the parsed url becomes its data;
            // startActivity throws ActivityNotFoundException if nothing handles it.
            val intent = Intent (

                FallbackStringDecoder.decode("", -69),

                Uri.parse(url)

            )

            fragment.startActivity(intent)

        }
    }
}
