/*
 * A Volley string request whose body is the raw string given to the constructor and whose headers
 * carry authentication values. Successful responses go to the CloudApiResponseHandler passed in,
 * and failures go to the error listener. The stored context is used each time headers are built:
 * it reads an encrypted string resource, the user model and its FI token.
 */
package com.beltera.mcs.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public class CloudVolleyStringRequest extends StringRequest {

    Context context;
    String requestBody;

    public CloudVolleyStringRequest(int method, String url, Context context, String requestBody, OndotVolleyHttpHandler.CloudApiResponseHandler cloudApiResponseHandler, Response.ErrorListener errorListener) {
        super(method, url, cloudApiResponseHandler, errorListener);
        this.context = context;
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // No charset is named, so the body is encoded with the platform default charset.
            return requestBody.getBytes();
        } catch (CloudVolleyStringRequest$NullPointerException uee) {
            return null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so no header map is shared between requests. Each
        // header name comes from a StringSlicer or StringDecoder lookup rather than a literal.
        Map<String, String> headers = new HashMap<String, String>();
        int guard = StringSlicer.substring();
        String headerName = StringSlicer.substring(205,
                guard * 5 % guard != 0 ? StringSlicer.substring(21, "") : "");
        guard = StringSlicer.substring();
        headers.put(headerName,
                StringSlicer.substring(122, guard * 4 % guard == 0 ? "" : StringSlicer.substring(36, "")));
        guard = StringSlicer.substring();
        // The authorization value is kept encrypted in a string resource and is decrypted on every
        // call by OnDotCryptoUtils.decryptData, with null as the first argument.
        headers.put(StringSlicer.substring(-26, guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 45)),
                OnDotCryptoUtils.decryptData(null, context.getString(R.string.app_mde_cloud_authorization_header), context));
        guard = StringSlicer.substring();
        // The FI token is read when Volley asks for headers at send time, so the token current at
        // that moment is the one sent.
        headers.put(StringSlicer.substring(74, guard * 2 % guard != 0 ? StringDecoder.regionMatches("", 45) : ""),
                MCSUserModel.getSharedInstance(context).getFiToken());
        guard = StringSlicer.substring();
        // The configuration returned here is used without a null check, so a deployment
        // configuration must be available before any request is sent.
        headers.put(StringSlicer.substring(72, guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 40)),
                CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getDeploymentToken()
        );
        return headers;
    }
}
