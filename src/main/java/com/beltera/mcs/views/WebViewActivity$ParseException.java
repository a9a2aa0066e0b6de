package com.beltera.mcs.views;

/**
 * The failure that WebViewActivity catches around its steps.
 */
public class WebViewActivity$ParseException extends RuntimeException {
}
