/*
 * Sets up a WebView that, on construction, installs its own page client and chrome client and
 * exposes a DynamicLinkJavaScriptInterface bound to this view to page scripts. Page start, page
 * finish and load errors are written to DynamicLinkLogger and then forwarded to an optional
 * LandaRoWebViewClientCallback. Requests from the page to open a new window and Enter key releases
 * are forwarded to that callback without logging. A response listener is passed through to the
 * JavaScript interface, which the constructor always creates.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkJavaScriptInterface;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;

public class LandaRoWebView extends WebView {

    /**
     * Null until setWebViewClientCallBack is called, and every hook checks it, so events that fire
     * before registration are at most logged and are otherwise dropped.
     */
    private LandaRoWebViewClientCallback webViewClientCallback;
    MCSLogger logger = new MCSLogger();

    WebChromeClient chromeClient = new WebChromeClient() {
        // Returning true tells WebView the app takes charge of the new window through resultMsg;
        // with no callback the method still returns true and nothing is done with the message.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {

            if (webViewClientCallback != null) {
                webViewClientCallback.onNewChromeWindowOpen(resultMsg);
            }
            return true;
        }
    };

    private WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Log labels are decoded at runtime
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.seed();
            builder.append(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.slice(87, ""), 6));
            builder.append(url);
            seed = StringDecoder.seed();
            builder.append(StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(52, "") : "", -14));
            // The log line is built from a decoded label, the URL, a second label and the current
            // load progress, and the same progress value is then handed to the callback.
            DynamicLinkLogger.printDynamicLinkLogs(builder.append(view.getProgress()).toString());
            if (webViewClientCallback != null) {
                webViewClientCallback.onPageLoadFinished(view.getProgress());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The callback's onPageStarted gets no URL; only the log line built below carries it.
            super.onPageStarted(view, url, favicon);
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.seed();
            builder.append(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 79), -68));
            builder.append(url);
            DynamicLinkLogger.printDynamicLinkLogs(builder.toString());
            if (webViewClientCallback != null) {
                webViewClientCallback.onPageStarted();
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This is the WebResourceRequest form of the error hook, so it reports failures for
            // sub-resources as well as the main page.
            super.onReceivedError(view, request, error);
            StringBuilder builder = new StringBuilder();
            int seed = StringSlicer.seed();
            builder.append(StringSlicer.slice(3, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 92)));
            builder.append(request.getUrl());
            seed = StringSlicer.seed();
            builder.append(StringSlicer.slice(42, seed * 5 % seed != 0 ? StringSlicer.slice(72, "") : ""));
            builder.append(error.getErrorCode());
            seed = StringSlicer.seed();
            builder.append(StringSlicer.slice(693, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 39)));
            builder.append((Object) error.getDescription());
            seed = StringSlicer.seed();
            builder.append(StringSlicer.slice(190, seed * 5 % seed == 0 ? "" : StringSlicer.slice(20, "")));
            // Appending the callback object logs its toString, or the text null when no callback
            // is registered.
            DynamicLinkLogger.printDynamicLinkLogs(builder.append(webViewClientCallback).toString());
            if (webViewClientCallback != null) {
                webViewClientCallback.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            // Only the key release of Enter is handled, so one press asks the callback to hide the
            // keyboard once; the event is still passed to super afterwards.
            if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && webViewClientCallback != null) {
                webViewClientCallback.hideKeyBoard(view);
            }
            super.onUnhandledKeyEvent(view, event);
        }
    };
    Context context;

    public LandaRoWebView(Context context) {
        super(context);
        // The context must be stored before initWebView, because the JavaScript interface is
        // constructed with it.
        this.context = context;
        initWebView();
    }

    private DynamicLinkJavaScriptInterface dynamicLinkInterface;

    public DynamicLinkJavaScriptInterface getJavaScriptInterface() {
        return dynamicLinkInterface;
    }

    public void initWebView() {
        int seed = StringDecoder.seed();
        // Clients are set first, then the interface is created with this view and the stored
        // context and registered under a decoded name.
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringSlicer.slice(92, ""), 1209));
        this.setWebViewClient(this.webClient);
        this.setWebChromeClient(chromeClient);
        // A second call to this public method replaces the field with a new interface object, so
        // set the response listener after the last call.
        dynamicLinkInterface = new DynamicLinkJavaScriptInterface(this, context);
        seed = StringDecoder.seed();
        this.addJavascriptInterface(dynamicLinkInterface,
                StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(70, "") : "", 6));
    }

    public void setWebViewClientCallBack(LandaRoWebViewClientCallback webViewClientCallback) {
        try {
            this.webViewClientCallback = webViewClientCallback;
        } catch (NullPointerException e) {
        }

    }

    /**
     * Because the constructor always runs initWebView, the interface is non-null here and the
     * listener is always passed on.
     */
    public void setWebViewResponseListener(LandaRoWebResponseListener webViewResponseListener) {
        if (dynamicLinkInterface != null) {
            dynamicLinkInterface.setWebViewResponseListener(webViewResponseListener);
        }
    }
}
