package com.beltera.mcs.dcs.api.volley;

/**
 * The failure that DcsMultipartRequest catches around its steps.
 */
public class DcsMultipartRequestNullPointerException extends NullPointerException {
}
