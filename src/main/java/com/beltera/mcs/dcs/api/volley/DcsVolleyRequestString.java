/*
 * Keeps the headers, parameters and body content type given when built, and hands them to volley
 * through its overrides. Where headers are null, or the content type is null or empty, the parent
 * request's values are used instead.
 */
package com.beltera.mcs.dcs.api.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.beltera.mcs.http.OndotStringObjectRequest;
import com.beltera.mcs.http.OndotVolleyHttpHandler;

import java.util.Map;

/**
 * A card issuance request that sends its parameters form-encoded (or none), with the given
 * headers and body content type.
 */
public class DcsVolleyRequestString extends OndotStringObjectRequest {

    private final String bodyContentType;
    private final Map<String, String> headers;
    private final Map<String, String> params;

    public DcsVolleyRequestString(int method, String bodyContentType, Map<String, String> headers, String url,
                                  Map<String, String> params,
                                  OndotVolleyHttpHandler.DcsHttpResponseListener responseListener,
                                  Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.bodyContentType = bodyContentType;
        this.headers = headers;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Only a null map falls back to the parent's headers. An empty map that isn't null is
        // returned as it is, so the request goes out with no headers.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley encodes these parameters into the request body. A null or empty map gives no body
        // at all.
        return params;
    }

    @Override
    public String getBodyContentType() {
        // For example, null or "" falls back to the parent's content type, while
        // "application/json" is sent unchanged.
        return bodyContentType != null && !bodyContentType.isEmpty() ? bodyContentType : super.getBodyContentType();
    }
}
