/*
 * Volley string request that turns the whole response body into one String for the listener.
 */
package com.beltera.mcs.http;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class OndotStringObjectRequest extends StringRequest {

    public OndotStringObjectRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the platform default charset instead of any charset named in the
            // response headers.
            final String resultRaw =  new String(response.data);
            return Response.success(resultRaw, HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (OndotStringObjectRequest$NullPointerException e)
        {
            return null;
        }

    }
}
