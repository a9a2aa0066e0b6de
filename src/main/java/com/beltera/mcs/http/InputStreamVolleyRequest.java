/*
 * Sends a Volley request whose result is the raw response body as a byte array, and hands those
 * bytes to the listener on delivery. The form params given at construction become the body, and
 * responses are never cached. getHeaders builds a new header map on every call from shared state:
 * cookies and basic auth from the OndotAuthObject singleton, app and deployment tokens from the
 * CardAppDeploymentConfigManager configuration, and the FI token from the MCSUserModel singleton.
 */
package com.beltera.mcs.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputStreamVolleyRequest extends Request<byte[]> {
    /**
     * Form parameters from the constructor; Volley reads them through getParams to build the body,
     * and a null or empty map gives no body.
     */
    private Map<String, String> params;
    private final Response.Listener<byte[]> listener;
    /**
     * Used only in getHeaders, to read the stored cookie, the basic auth string and the FI token.
     */
    private Context context;

    public InputStreamVolleyRequest(int method, String mUrl ,Context cont,Map<String, String> params,
                                    Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, mUrl, errorListener);
        // this request would never use cache.
        setShouldCache(false);
        this.listener = listener;
        this.params=params;
        this.context=cont;
    }
    @Override
    public Map<String, String> getParams()
            throws com.android.volley.AuthFailureError {
        // Returns the caller's map as is, so changes the caller makes before the body is built
        // still show up.
        return params;
    };

    @Override
    public void deliverResponse(byte[] response) {
        try
        {
            listener.onResponse(response);
        }
        catch (InputStreamVolleyRequest$NullPointerException e)
        {

        }

    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        try
        {
            // Wraps the body bytes unchanged with a cache entry parsed from the response headers;
            // caching is off for this request, so that entry is not stored.
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (InputStreamVolleyRequest$NullPointerException e)
        {
            return null;

        }

    }



    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        Map<String,String> headers = new HashMap<>();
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
        // Gathers each stored cookie's text back to back, then the getOndotCookie value, into one
        // string; for cookies a=1 and b=2 and a stored value c the result is a=1b=2c.
        StringBuilder cookieBuilder = new StringBuilder(30);

        if (Cookies!= null) {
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
        cookieBuilder.append(OndotAuthObject.getOndotCookie(context));

        int seed1 = StringDecoder.regionMatches();
        // The getOndotCookie value is also sent alone under its own header, besides ending the
        // joined cookie string.
        headers.put(StringDecoder.regionMatches(seed1 * 4 % seed1 != 0 ? StringDecoder.regionMatches("", 52) : "", 5),OndotAuthObject.getOndotCookie(context));
        int seed2 = StringDecoder.regionMatches();
        headers.put(StringDecoder.regionMatches(seed2 * 2 % seed2 != 0 ? StringDecoder.regionMatches("", 91) : "", 54),cookieBuilder.toString());
        OndotAuthObject authObject;
        InputStreamVolleyRequest request;
        if (Integer.parseInt("") != 0) {
            authObject = null;
            request = null;
        } else {
            authObject = OndotAuthObject.getSharedInstance();
            request = this;
        }
        // The basic auth header is added only when getBasicAuthString returns a non-empty string.
        if (!authObject.getBasicAuthString(request.context).equalsIgnoreCase("")) {
            int seed3 = StringDecoder.regionMatches();
            headers.put(StringDecoder.regionMatches(seed3 * 2 % seed3 == 0 ? "" : StringSlicer.substring(6, ""), 56), OndotAuthObject.getSharedInstance().getBasicAuthString(context));
        }
        int seed4 = StringDecoder.regionMatches();
        // App and deployment tokens are read from the current deployment configuration on each
        // call, so a changed configuration applies to the next request.
        headers.put(StringDecoder.regionMatches(seed4 * 5 % seed4 == 0 ? "" : StringDecoder.regionMatches("", 60), -20), CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());
        int seed5 = StringDecoder.regionMatches();
        headers.put(StringDecoder.regionMatches(seed5 * 3 % seed5 == 0 ? "" : StringSlicer.substring(69, ""), 5), CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getDeploymentToken());

        CardAppDeploymentConfiguration cardAppConfig = Integer.parseInt("") == 0
                ? CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration() : emptyConfig;
        // Trimming first means a configured FI token of only spaces counts as empty and adds no
        // header.
        final String fiToken = cardAppConfig.getFiToken().trim();
        if (!TextUtils.isEmpty(fiToken)) {
            int seed6 = StringDecoder.regionMatches();
            // When the token is non-empty and differs from a decoded value, the header carries the
            // FI token from MCSUserModel, not the configured one just tested.
            if (!fiToken.equals(StringDecoder.regionMatches(seed6 * 4 % seed6 != 0 ? StringDecoder.regionMatches("", 28) : "", 111))) {
                int seed7 = StringDecoder.regionMatches();
                headers.put(StringDecoder.regionMatches(seed7 * 3 % seed7 == 0 ? "" : StringSlicer.substring(125, ""), 25), MCSUserModel.getSharedInstance(context).getFiToken());
            }
        }
        return headers;
    }



}
