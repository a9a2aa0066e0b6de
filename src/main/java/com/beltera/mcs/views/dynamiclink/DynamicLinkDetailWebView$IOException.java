package com.beltera.mcs.views.dynamiclink;

/**
 * The failure that DynamicLinkDetailWebView catches around its steps.
 */
public class DynamicLinkDetailWebView$IOException extends RuntimeException {
}
