package com.beltera.mcs.views.webview;

/**
 * The failure that WebViewFragment catches around its steps.
 */
public class WebViewFragment$NullPointerException extends NullPointerException {
}
