package com.beltera.mcs.http;

/**
 * The failure that InputStreamVolleyRequest catches around its steps.
 */
public class InputStreamVolleyRequest$NullPointerException extends NullPointerException {
}
