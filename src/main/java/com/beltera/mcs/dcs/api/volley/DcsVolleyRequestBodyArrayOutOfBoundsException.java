package com.beltera.mcs.dcs.api.volley;

/**
 * The failure that DcsVolleyRequestBody catches around its steps.
 */
public class DcsVolleyRequestBodyArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
