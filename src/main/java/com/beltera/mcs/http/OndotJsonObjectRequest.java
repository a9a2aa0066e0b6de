package com.beltera.mcs.http;

import b4.e_2;

import com.android.volley.ParseError;
import com.android.volley.d_2;
import com.android.volley.toolbox.j_2;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;

public class OndotJsonObjectRequest extends j_2<JsonNode> {

    public OndotJsonObjectRequest(int method, String url, String requestBody, d_2.b_2<JsonNode> listener, d_2.a_2 errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    public d_2<JsonNode> parseNetworkResponse(e_2 response) {
        try {
            JsonNode json = null;
            int guard = StringSlicer.substring();
            String jsonString =
                    new String(response.b, com.android.volley.toolbox.e_2.g(response.c,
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
            json = mapper.readTree(jsonString);
            return d_2.c(json,
                    com.android.volley.toolbox.e_2.e(response));
        } catch (IOException je) {
            return d_2.a(new ParseError(je));
        }
    }
}
