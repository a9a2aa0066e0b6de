/*
 * Makes a Volley request whose result is the whole NetworkResponse, so the listener receives
 * status code, headers and body together rather than a parsed body.
 */
package com.beltera.mcs.http;

import com.android.volley.NetworkResponse;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class OndotMultipartRequest extends Request {

    private Response.Listener listener;

    public OndotMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener
        errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }
    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try
        {
            // Any exception while reading cache headers becomes a ParseError, which Volley routes
            // to the error listener instead of the success listener.
            return Response.success(response,
                    HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (Exception e)
        {
            return Response.error(new ParseError(e));

        }

    }

    @Override
    public void deliverResponse(Object response) {
        try
        {
            // The cast selects the typed overload below; parseNetworkResponse only produces
            // NetworkResponse results.
            deliverResponse((NetworkResponse)response);
        }
        catch (OndotMultipartRequest$ParseException e)
        {

        }

    }

    public void deliverResponse(NetworkResponse response) {
        try{
            listener.onResponse(response);
        }
        catch (OndotMultipartRequest$ParseException e)
        {

        }

    }
}
