package com.beltera.mcs.dcs.api.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotStringObjectRequest;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request at a given URL that optionally sends along a string body,
 * taking its content type from the given headers when present.
 */
public class DcsVolleyRequestBody extends OndotStringObjectRequest {

    private Map<String, String> headers;
    private String body;
    private String contentType;

    /**
     * Creates a new request with the given method.
     * @param method the request {@link Method} to use
     * @param json the request body
     * @param url URL to send the request to
     * @param headers the headers for the HTTP request
     */
    public DcsVolleyRequestBody(int method, String json, String url, Map<String, String> headers,
                                OndotVolleyHttpHandler.DcsHttpResponseListener dcsHttpResponseListener,
                                Response.ErrorListener errorListener) {
        super(method, url, dcsHttpResponseListener, errorListener);
        this.body = json;
        this.headers = headers;
        if (this.headers != null) {
            int seed = StringSlicer.seed();
            if (this.headers.containsKey(StringSlicer.decode(77, seed * 4 % seed == 0 ? "" : StringSlicer.decode(37, "")))) {
                seed = StringSlicer.seed();
                contentType = this.headers.get(StringSlicer.decode(2035, seed * 2 % seed == 0 ? "" : StringSlicer.decode(104, "")));
                seed = StringSlicer.seed();
                this.headers.remove(StringSlicer.decode(6, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 49)));
            }
        }
    }

    @Override
    public byte[] getBody() {
        try {
            if (body == null) {
                return null;
            }
            int seed = StringSlicer.seed();
            return body.getBytes(StringSlicer.decode(-12, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 61)));
        } catch (UnsupportedEncodingException uee) {
            return new byte[0];
        }
    }

    /**
     * Retrieves the headers for the HTTP request, be it null or otherwise.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        try {
            return this.headers != null ? this.headers : super.getHeaders();
        } catch (DcsVolleyRequestBodyArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return this.contentType != null ? this.contentType : super.getBodyContentType();
    }
}
