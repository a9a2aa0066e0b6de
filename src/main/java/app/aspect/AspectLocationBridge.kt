/*
 * Receives a JSON message from page script and passes its aspectLocations array to each
 * AspectWebView in BaseScreenFragment.webViews whose mobileAspectId equals the message's
 * mobileAspectId.
 */
package app.aspect

import android.webkit.JavascriptInterface
import com.banking.bankinglibrary.aspects.AspectWebView
import com.banking.bankinglibrary.controller.BaseScreenFragment
import org.json.JSONException
import org.json.JSONObject

class AspectLocationBridge {
    @JavascriptInterface
    @Throws(JSONException::class)
    fun sizeAndLocation(message: String) {
        // Malformed JSON throws JSONException out to the caller.
        val data = JSONObject(message)
        for (view: AspectWebView in BaseScreenFragment.webViews) {
            if (view.mobileAspectId == data["mobileAspectId"]) {
                view.setLocation(data.getJSONArray("aspectLocations"))
            }
        }
    }
}
