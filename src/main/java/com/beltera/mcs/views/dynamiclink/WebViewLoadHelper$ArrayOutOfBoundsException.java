package com.beltera.mcs.views.dynamiclink;

/**
 * The failure that WebViewLoadHelper catches around its steps.
 */
public class WebViewLoadHelper$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
