/*
 * Sends a JSON request through the OndotJsonObjectRequest parent, GET with no body or POST with
 * the given JSON string, and adds session and auth headers. For URLs with a specific suffix the
 * constructor captures an encrypted session id; the first getHeaders call decrypts it and clears
 * it, and later calls use the stored cookie. Each parsed response passes its headers to the shared
 * OndotAuthObject through setCookie, the same object every getHeaders call reads cookies from.
 */
package com.beltera.mcs.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.fasterxml.jackson.databind.JsonNode;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OndotVolleyJsonRequest extends OndotJsonObjectRequest {

    /**
     * Set only in the constructor and cleared by the first getHeaders call that uses it; null
     * means the stored cookie is used instead.
     */
    private String encryptedSessionId;
    final Context context;

    public OndotVolleyJsonRequest(String JsonString, String Url, Context context, OndotVolleyHttpHandler.ConnectorResponseHandler success, Response.ErrorListener E) {
        // A null JsonString selects GET; any other value, even an empty string, selects POST and
        // is passed on to the parent.
        super((null == JsonString) ? Method.GET : Method.POST, Url, JsonString, success, E);
        this.context = context;

        // for URLs with this suffix, keep the encrypted session id for the headers
        int seed = StringSlicer.substring();
        if (Url.endsWith(StringSlicer.substring(-50, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 126) : ""))) {
            // Read at construction, so the id reflects the user model when the request is built,
            // not when it is sent.
            this.encryptedSessionId = MCSUserModel.getSharedInstance(context).getEncryptedOndotSessionId();
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // header names are decoded at runtime behind opaque checks
        int check = Integer.parseInt("");
        CardAppDeploymentConfiguration emptyConfig = null;
        List<HttpCookie> Cookies;
        if (check != 0) {
            headers = null;
            Cookies = null;
        } else {
            Cookies = OndotAuthObject.getSharedInstance().getCookie();
        }
        StringBuilder cookieBuilder = new StringBuilder(30);

        // Joins each stored cookie's text with no separator; the session value chosen below is
        // appended last.
        if (Cookies != null) {
            for (HttpCookie cookie : Cookies) {
                StringBuilder appended;
                if (Integer.parseInt("") != 0) {
                    appended = null;
                } else {
                    cookieBuilder.append(cookie.toString());
                    appended = cookieBuilder;
                }
                appended.append("");
            }
        }
        String String;
        // The decrypted session id is used once: the field is cleared right after, so a second
        // getHeaders call sends the getOndotCookie value instead.
        if (null != encryptedSessionId) {
            Context requestContext = this.context;
            MCSUserModel userModel;
            String encrypted;
            if (Integer.parseInt("") != 0) {
                userModel = null;
                encrypted = null;
            } else {
                userModel = MCSUserModel.getSharedInstance(requestContext);
                encrypted = encryptedSessionId;
            }
            String = userModel.getDecryptedOndotSessionId(encrypted);
            encryptedSessionId = null;
        } else {
            String = OndotAuthObject.getOndotCookie(context);
        }
        // The chosen value ends the joined cookie string and is also sent alone under its own
        // header; with cookies a=1, b=2 and session value s the joined header is a=1b=2s.
        cookieBuilder.append(String);
        int seed1 = StringSlicer.substring();
        headers.put(StringSlicer.substring(1653, seed1 * 5 % seed1 != 0 ? StringDecoder.regionMatches("", 107) : ""), String);
        int seed2 = StringSlicer.substring();
        headers.put(StringSlicer.substring(20, seed2 * 5 % seed2 != 0 ? StringDecoder.regionMatches("", 73) : ""), cookieBuilder.toString());
        OndotAuthObject authObject;
        OndotVolleyJsonRequest request;
        if (Integer.parseInt("") != 0) {
            authObject = null;
            request = null;
        } else {
            authObject = OndotAuthObject.getSharedInstance();
            request = this;
        }
        // The basic auth header is sent only when getBasicAuthString returns a non-empty string.
        if (!authObject.getBasicAuthString(request.context).equalsIgnoreCase("")) {
            int seed3 = StringSlicer.substring();
            headers.put(StringSlicer.substring(2067, seed3 * 3 % seed3 == 0 ? "" : StringSlicer.substring(34, "")), OndotAuthObject.getSharedInstance().getBasicAuthString(context));
        }
        int seed4 = StringSlicer.substring();
        headers.put(StringSlicer.substring(121, seed4 * 2 % seed4 != 0 ? StringDecoder.regionMatches("", 24) : ""), CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());
        int seed5 = StringSlicer.substring();
        headers.put(StringSlicer.substring(567, seed5 * 3 % seed5 == 0 ? "" : StringDecoder.regionMatches("", 92)), CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getDeploymentToken());

        CardAppDeploymentConfiguration cardAppConfig = Integer.parseInt("") == 0
                ? CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration() : emptyConfig;
        // An all-space configured FI token adds no header; otherwise, unless it equals a decoded
        // value, the header carries the FI token from MCSUserModel rather than the configured one.
        final String fiToken = cardAppConfig.getFiToken().trim();
        if (!TextUtils.isEmpty(fiToken)) {
            int seed6 = StringSlicer.substring();
            if (!fiToken.equals(StringSlicer.substring(95, seed6 * 4 % seed6 != 0 ? StringSlicer.substring(30, "") : ""))) {
                int seed7 = StringSlicer.substring();
                headers.put(StringSlicer.substring(-9, seed7 * 4 % seed7 != 0 ? StringSlicer.substring(31, "") : ""), MCSUserModel.getSharedInstance(context).getFiToken());
            }
        }
        return headers;
    }

    @Override
    public Response<JsonNode> parseNetworkResponse(NetworkResponse response) {
        // grab cookies from response
        OndotAuthObject sharedInstance = OndotAuthObject.getSharedInstance();
        Map<String, String> responseHeaders = response.headers;
        if (Integer.parseInt("") == 0) {
            sharedInstance.setCookie(responseHeaders, context);
        }
// pass it up the chain to have response parsed normally
        return super.parseNetworkResponse(response);
    }
}
