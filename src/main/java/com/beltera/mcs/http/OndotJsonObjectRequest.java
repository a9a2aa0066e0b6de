/*
 * A Volley request that sends a string body and parses the response bytes into a Jackson JsonNode
 * tree. The tree goes to the listener together with the cache entry derived from the response
 * headers.
 */
package com.beltera.mcs.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;

public class OndotJsonObjectRequest extends JsonRequest<JsonNode> {

    public OndotJsonObjectRequest(int method, String url, String requestBody, Response.Listener<JsonNode> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    public Response<JsonNode> parseNetworkResponse(NetworkResponse response) {
        try {
            JsonNode json = null;
            int guard = StringSlicer.substring();
            // The charset is taken from the response Content-Type header, with a StringSlicer
            // value as the fallback when the header names none.
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers,
                            StringSlicer.substring(43, guard * 3 % guard != 0 ? StringSlicer.substring(76, "") : ""))
                    );
            ObjectMapper mapper = null;
            int branch = Integer.parseInt("");
            if(branch != 0)
            {
                jsonString = null;
            }
            else
            {
                mapper = new ObjectMapper();
            }
            // Malformed JSON makes readTree throw an IOException. It is caught below and returned
            // as a ParseError, so it never reaches the success listener.
            json = mapper.readTree(jsonString);
            // parseCacheHeaders lets Volley cache the parsed response according to the server's
            // cache headers.
            return Response.success(json,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException je) {
            return Response.error(new ParseError(je));
        }
    }
}
