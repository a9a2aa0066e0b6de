package com.beltera.mcs.dcs.api;

import android.content.Context;
import android.text.TextUtils;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class DcsApi {

    private Context context;

    private static DcsApi instance;

    private DcsApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DcsApi get(Context context) {
        if (null == instance) {
            instance = new DcsApi(context);
        }
        return instance;
    }

    public void addCard(Map<String, String> cardParams, DcsApiResListener.Listener<AddCardResponse> listener) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DcsPreference.getDcsUrl(context));
        urlBuilder.append(StringSlicer.substring(-21, ""));
        urlBuilder.append(buildUrl(""));
        String url = urlBuilder.toString();
        DcsApiManager manager = DcsApiManager.get(context);
        manager.init();
        manager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED)
                .setBodyContentType(StringSlicer.substring(6, ""))
                .setRequestParams(cardParams)
                .performRequest(AddCardResponse.class, 2, url, listener);
    }

    public void acceptCard(Map<String, String> body, DcsApiResListener.Listener<InstantCardInfoResponse> listener) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DcsPreference.getDcsUrl(context));
        urlBuilder.append(StringDecoder.regionMatches("", 46));
        urlBuilder.append(buildUrl(""));
        String url = urlBuilder.toString();
        DcsApiManager manager = DcsApiManager.get(context);
        manager.init();
        manager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED)
                .setBodyContentType(StringDecoder.regionMatches("", 16))
                .setRequestParams(body)
                .performRequest(InstantCardInfoResponse.class, 2, url, listener);
    }

    private String urlEncode(String plainText) {
        try {
            return URLEncoder.encode(plainText, StringDecoder.regionMatches("", 52));
        } catch (UnsupportedEncodingException e) {

        } // an unsupported encoding yields an empty string
        return "";
    }

    private String buildUrl(String TypeBody) {
        String ondotCookieValue = OndotAuthObject.getOndotCookie(context);

        String appToken = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken();

        String fiToken = MCSUserModel.getSharedInstance(context).getFiToken();

        String cardHolderCode = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();

        String deviceId = OnDotApiUtils.getDeviceUniqueId(this.context);

        //Validate null or empty values.
        if (TextUtils.isEmpty(ondotCookieValue) ||
                TextUtils.isEmpty(appToken) ||
                TextUtils.isEmpty(fiToken) ||
                TextUtils.isEmpty(cardHolderCode) ||
                TextUtils.isEmpty(deviceId)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(TypeBody);
        sb.append(StringSlicer.substring(3, ""));
        sb.append(urlEncode(ondotCookieValue));
        sb.append(StringSlicer.substring(88, ""));
        sb.append(urlEncode(appToken));
        sb.append(StringSlicer.substring(32, ""));
        sb.append(urlEncode(fiToken));
        sb.append(StringSlicer.substring(22, ""));
        sb.append(urlEncode(cardHolderCode));
        sb.append(StringSlicer.substring(5, ""));
        sb.append(urlEncode(deviceId));
        return sb.toString();
    }

    
}
