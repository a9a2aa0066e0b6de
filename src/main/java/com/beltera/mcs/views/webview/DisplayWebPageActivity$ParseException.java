package com.beltera.mcs.views.webview;

/**
 * The failure that DisplayWebPageActivity catches around its steps.
 */
public class DisplayWebPageActivity$ParseException extends RuntimeException {
}
