/*
 * Offers one static entry point that takes a context, a WebView, an array of domain strings and an
 * optional WebEventListener.
 */
package app.webview

import android.content.Context
import android.webkit.WebView
import events.WebEventListener

object WebViewConfigurator {
    @JvmStatic
    fun configureWebView(
        context: Context,
        webView: WebView,
        domainWhitelist: Array<String>,
        webEventListener: WebEventListener?
    ) {
    }
}
