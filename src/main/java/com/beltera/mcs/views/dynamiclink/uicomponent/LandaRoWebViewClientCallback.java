package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.os.Message;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * What a LandaRoWebView tells its screen: a new window requested, page started and loaded, load
 * and SSL errors, and when the keyboard is to be hidden.
 */
public interface LandaRoWebViewClientCallback {

    void onNewChromeWindowOpen(Message msg);

    void onPageStarted();

    void onPageLoadFinished(int progress);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onSslError();

    void hideKeyBoard(View view);
}
