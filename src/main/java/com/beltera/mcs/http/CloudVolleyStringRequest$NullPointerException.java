package com.beltera.mcs.http;

/**
 * The failure that CloudVolleyStringRequest catches around its steps.
 */
public class CloudVolleyStringRequest$NullPointerException extends NullPointerException {
}
