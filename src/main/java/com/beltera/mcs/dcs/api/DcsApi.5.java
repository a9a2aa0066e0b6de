package com.beltera.mcs.dcs.api;

import android.content.Context;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class DcsApi {

    private Context context;

    public void getUserList(Map<String, String> reqParams,
                            DcsApiResListener.Listener<UserIdentificationResponse> listener) {
        StringBuilder url = new StringBuilder();
        url.append(DcsPreference.getDcsUrl(context));
        int pathCheck = StringDecoder.regionMatches();
        url.append(StringDecoder.regionMatches(
                pathCheck * 2 % pathCheck != 0 ? StringSlicer.substring(44, "") : "", 2745));
        url.append(buildUrl(""));
        DcsApiManager dcsApiManager = DcsApiManager.get(context);
        dcsApiManager.init();

        DcsApiManager.RequestBuilder requestBuilder = dcsApiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
        int contentTypeCheck = StringDecoder.regionMatches();
        String contentType = StringDecoder.regionMatches(
                contentTypeCheck * 3 % contentTypeCheck == 0 ? "" : StringSlicer.substring(42, ""), 3);
        requestBuilder.setBodyContentType(contentType)
                .setRequestParams(reqParams)
                .performRequest(UserIdentificationResponse.class, 1,
                        url.toString(), listener);
    }

    public void getVerificationMethod(Map<String, String> reqParams,
                                      DcsApiResListener.Listener<VerificationMethodTypeResponse> listener) {
        StringBuilder url = new StringBuilder();
        url.append(DcsPreference.getDcsUrl(context));
        int pathCheck = StringDecoder.regionMatches();
        url.append(StringDecoder.regionMatches(
                pathCheck * 4 % pathCheck != 0 ? StringSlicer.substring(60, "") : "", 5));
        url.append(buildUrl(""));
        DcsApiManager dcsApiManager = DcsApiManager.get(context);
        dcsApiManager.init();

        DcsApiManager.RequestBuilder requestBuilder = dcsApiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
        int contentTypeCheck = StringDecoder.regionMatches();
        String contentType = StringDecoder.regionMatches(
                contentTypeCheck * 3 % contentTypeCheck != 0 ? StringDecoder.regionMatches("", 84) : "", 63);
        requestBuilder.setBodyContentType(contentType)
                .setRequestParams(reqParams)
                .performRequest(VerificationMethodTypeResponse.class, 1,
                        url.toString(), listener);
    }

    public void instantIssuance(Map<String, String> reqParams,
                                DcsApiResListener.Listener<InstantCardInfoResponse> listener) {
        StringBuilder url = new StringBuilder();
        url.append(DcsPreference.getDcsUrl(context));
        int pathCheck = StringDecoder.regionMatches();
        url.append(StringDecoder.regionMatches(
                pathCheck * 2 % pathCheck != 0 ? StringDecoder.regionMatches("", 91) : "", 19));
        url.append(buildUrl(""));

        DcsApiManager dcsApiManager = DcsApiManager.get(context);
        dcsApiManager.init();

        DcsApiManager.RequestBuilder requestBuilder = dcsApiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
        int contentTypeCheck = StringDecoder.regionMatches();
        String contentType = StringDecoder.regionMatches(
                contentTypeCheck * 5 % contentTypeCheck != 0 ? StringSlicer.substring(103, "") : "", 47);
        requestBuilder.setBodyContentType(contentType)
                .setRequestParams(reqParams)
                .performRequest(InstantCardInfoResponse.class, 1,
                        url.toString(), listener);
    }

    public void requestApplicationReferenceId(Map<String, String> reqParams,
                                              DcsApiResListener.Listener<AppReferenceIdResponse> listener) {
        StringBuilder url = new StringBuilder();
        url.append(DcsPreference.getDcsUrl(context));
        int pathCheck = StringDecoder.regionMatches();
        url.append(StringDecoder.regionMatches(
                pathCheck * 3 % pathCheck == 0 ? "" : StringSlicer.substring(43, ""), 583));
        url.append(buildUrl(""));
        DcsApiManager dcsApiManager = DcsApiManager.get(context);
        dcsApiManager.init();

        DcsApiManager.HeaderBuilder headerBuilder = dcsApiManager.newHeaderBuilder();
        headerBuilder.withAppToken().withFiToken();

        DcsApiManager.RequestBuilder requestBuilder = dcsApiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
        int contentTypeCheck = StringDecoder.regionMatches();
        String contentType = StringDecoder.regionMatches(
                contentTypeCheck * 3 % contentTypeCheck != 0 ? StringDecoder.regionMatches("", 91) : "", 189);
        requestBuilder.setBodyContentType(contentType)
                .setRequestParams(reqParams)
                .performRequest(AppReferenceIdResponse.class, 1,
                        url.toString(), listener);
    }

    public void resendOtp(Map<String, String> reqParams,
                          DcsApiResListener.Listener<ResendOtpResponse> listener) {
        StringBuilder url = new StringBuilder();
        url.append(DcsPreference.getDcsUrl(context));
        int pathCheck = StringDecoder.regionMatches();
        url.append(StringDecoder.regionMatches(
                pathCheck * 4 % pathCheck == 0 ? "" : StringSlicer.substring(62, ""), 4));
        url.append(buildUrl(""));
        DcsApiManager dcsApiManager = DcsApiManager.get(context);
        dcsApiManager.init();

        DcsApiManager.RequestBuilder requestBuilder = dcsApiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
        int contentTypeCheck = StringDecoder.regionMatches();
        String contentType = StringDecoder.regionMatches(
                contentTypeCheck * 5 % contentTypeCheck != 0 ? StringDecoder.regionMatches("", 15) : "", 56);
        requestBuilder.setBodyContentType(contentType)
                .setRequestParams(reqParams)
                .performRequest(ResendOtpResponse.class, 1,
                        url.toString(), listener);
    }
}
