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
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;
import com.google.gson.Gson;
import com.beltera.mcs.dcs.cardissuance.data.model.CustomerInfoPayload;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadResponse;
import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import java.util.List;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;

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

    public void checkCredit(DcsApiResListener.Listener<CreditCheckResponse> listener) {
        StringBuilder path = new StringBuilder();
        path.append(StringDecoder.regionMatches("", 222));
        path.append(DcsManager.getInstance().getAppReferenceId(context));
        path.append(buildUrl(""));
        StringBuilder url = new StringBuilder(DcsPreference.getDcsUrl(context));
        url.append(StringDecoder.regionMatches("", 53));
        url.append("");
        url.append(path.toString());
        DcsApiManager apiManager = DcsApiManager.get(context);
        apiManager.init();
        DcsApiManager.HeaderBuilder headerBuilder = apiManager.newHeaderBuilder();
        headerBuilder.addContentType(StringDecoder.regionMatches("", 2173));
        apiManager.newRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.DEFAULT)
                .performRequest(CreditCheckResponse.class, 1, url.toString(), listener);
    }

    public void checkPendingApplication(String uid, DcsApiResListener.Listener<CheckPendingApplicationsResponse> listener) {
        StringBuilder url = new StringBuilder(DcsPreference.getDcsUrl(context));
        url.append(StringSlicer.substring(37, ""));
        url.append("");
        url.append(uid);
        url.append(buildUrl(""));
        DcsApiManager apiManager = DcsApiManager.get(context);
        apiManager.init();
        apiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.DEFAULT)
                .performRequest(CheckPendingApplicationsResponse.class, 0, url.toString(), listener);
    }

    public void checkRisk(Map<String, String> params, DcsApiResListener.Listener<RiskAssessmentResponse> listener) {
        StringBuilder url = new StringBuilder(DcsPreference.getDcsUrl(context));
        url.append(StringDecoder.regionMatches("", 116));
        url.append(buildUrl(""));
        DcsApiManager apiManager = DcsApiManager.get(context);
        apiManager.init();
        DcsApiManager.RequestBuilder requestBuilder = apiManager.newRequestBuilder();
        requestBuilder.setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED)
                .setBodyContentType(StringDecoder.regionMatches("", 3))
                .setRequestParams(params)
                .performRequest(RiskAssessmentResponse.class, 1, url.toString(), listener);
    }

    public void decisioningCredit(DcsApiResListener.Listener<CreditDecisioningResponse> listener) {
        StringBuilder url = new StringBuilder(DcsPreference.getDcsUrl(context));
        url.append(StringSlicer.substring(-90, ""));
        url.append("");
        url.append(StringSlicer.substring(58, ""));
        url.append("");
        url.append(DcsManager.getInstance().getAppReferenceId(context));
        url.append(buildUrl(""));
        DcsApiManager apiManager = DcsApiManager.get(context);
        apiManager.init();
        DcsApiManager.HeaderBuilder headerBuilder = apiManager.newHeaderBuilder();
        headerBuilder.addContentType(StringSlicer.substring(2365, ""));
        apiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.DEFAULT)
                .performRequest(CreditDecisioningResponse.class, 1, url.toString(), listener);
    }

    public void discardApplication(Map<String, String> param, DcsApiResListener.Listener<BaseDcsResponse> listener) {
        StringBuilder url = new StringBuilder(DcsPreference.getDcsUrl(context));
        url.append(StringDecoder.regionMatches("", 104));
        url.append(buildUrl(""));
        DcsApiManager apiManager = DcsApiManager.get(context);
        apiManager.init();
        DcsApiManager.RequestBuilder requestBuilder = apiManager.newRequestBuilder();
        requestBuilder
                .setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED)
                .setBodyContentType(StringDecoder.regionMatches("", 5))
                .setRequestParams(param)
                .performRequest(BaseDcsResponse.class, 1, url.toString(), listener);
    }

    public void duplicateDetection(Map<String, String> paramMap, DcsApiResListener.Listener<DuplicateCardCheckResponse> listener) {
        StringBuilder stringBuilder = new StringBuilder();
        String str = "0";
        int parseInt = Integer.parseInt("0");
        Class<DuplicateCardCheckResponse> cls = null;
        int i;
        String str2;
        DcsApi dcsApi;
        if (parseInt != 0) {
            i = 13;
            str2 = null;
            dcsApi = this;
        } else {
            dcsApi = this;
            str2 = DcsPreference.getDcsUrl(context);
            i = 8;
        }
        int i2 = 1;
        int regionMatches;
        if (i != 0) {
            stringBuilder.append(str2);
            regionMatches = StringDecoder.regionMatches();
        } else {
            regionMatches = 1;
        }
        String str3;
        if (regionMatches * 4 % regionMatches != 0) {
            str3 = StringDecoder.regionMatches("\ud833\ude02", 46);
        } else {
            str3 = "4qr|vld/btl)wzfn~oyjz`}{puass}m\u007fxhtqqo 2*k3viqf:9#);,$57'16\"3-)62?<*:";
        }
        int parseInt2 = Integer.parseInt("0");
        int i3 = 12;
        String str4 = "14";
        String str5;
        int i4;
        if (parseInt2 != 0) {
            str5 = "0";
            i4 = 5;
        } else {
            str3 = StringDecoder.regionMatches(str3, 1435);
            i4 = 12;
            str5 = "14";
        }
        String str6;
        DcsApi dcsApi2;
        if (i4 != 0) {
            stringBuilder.append(str3);
            str6 = "?";
            str5 = "0";
            dcsApi2 = dcsApi;
            i4 = 0;
        } else {
            i4 += 4;
            str6 = null;
            dcsApi2 = null;
        }
        if (Integer.parseInt(str5) != 0) {
            i4 += 6;
        } else {
            stringBuilder.append(dcsApi2.buildUrl(str6));
            i4 += 14;
            str5 = "14";
        }
        String str7;
        if (i4 != 0) {
            str7 = stringBuilder.toString();
            str5 = "0";
            i4 = 0;
        } else {
            i4 += 9;
            str7 = null;
            dcsApi = null;
        }
        DcsApiManager dcsApiManager;
        if (Integer.parseInt(str5) != 0) {
            i4 += 15;
            dcsApiManager = null;
        } else {
            dcsApiManager = DcsApiManager.get(dcsApi.context);
            i4 += 11;
            str5 = "14";
        }
        DcsApiManager.RequestBuilder requestBuilder;
        if (i4 != 0) {
            dcsApiManager.init();
            requestBuilder = dcsApiManager.newRequestBuilder();
            str5 = "0";
        } else {
            requestBuilder = null;
        }
        int i5;
        if (Integer.parseInt(str5) != 0) {
            i5 = 1;
        } else {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
            i5 = StringDecoder.regionMatches();
        }
        String str8;
        if (i5 * 2 % i5 != 0) {
            str8 = StringDecoder.regionMatches("sr.z#\"y\u007f{$}a1g91<512?<3h7>i$$(+ p\"-,\u007f*(", 21);
        } else {
            str8 = "dvwd`ijxdaa?i?dcb;qwkw6iorznbmgaa='kaky\u007fhz2EET>,";
        }
        if (Integer.parseInt("0") != 0) {
            i3 = 10;
            str4 = "0";
        } else {
            str8 = StringDecoder.regionMatches(str8, 5);
        }
        if (i3 != 0) {
            requestBuilder = requestBuilder.setBodyContentType(str8).setRequestParams(paramMap);
        } else {
            str = str4;
        }
        if (Integer.parseInt(str) != 0) {
            i2 = 0;
        } else {
            cls = DuplicateCardCheckResponse.class;
        }
        requestBuilder.performRequest(cls, i2, str7, listener);
    }

    public void getClosingPage(int i, DcsApiResListener.Listener<ClosingPageResponse> listener) {
        StringBuilder stringBuilder = new StringBuilder();
        String str = "0";
        int parseInt = Integer.parseInt("0");
        int i2 = 1;
        int i3;
        int i4;
        int i5;
        if (parseInt != 0) {
            i3 = 1;
            i4 = 1;
            i5 = 1;
        } else {
            i3 = StringDecoder.regionMatches();
            i4 = i3;
            i5 = 3;
        }
        String str2;
        if (i3 * i5 % i4 == 0) {
            str2 = "(:; $-.$8==\u0006002*<489\u0014:b";
        } else {
            str2 = StringSlicer.substring(13, "ez{`b(<;yytyurtoi1:s");
        }
        int parseInt2 = Integer.parseInt("0");
        int i6 = 4;
        String str3 = "35";
        String str4;
        int i7;
        if (parseInt2 != 0) {
            str4 = "0";
            i7 = 4;
        } else {
            str2 = StringDecoder.regionMatches(str2, -23);
            i7 = 9;
            str4 = "35";
        }
        Class<ClosingPageResponse> cls = null;
        DcsManager dcsManager;
        DcsApi dcsApi;
        int i8;
        if (i7 != 0) {
            stringBuilder.append(str2);
            dcsManager = DcsManager.getInstance();
            dcsApi = this;
            str4 = "0";
            i8 = 0;
        } else {
            i8 = i7 + 6;
            dcsManager = null;
            dcsApi = null;
        }
        if (Integer.parseInt(str4) != 0) {
            i8 += 12;
        } else {
            stringBuilder.append(dcsManager.getAppReferenceId(dcsApi.context));
            i8 += 14;
            str4 = "35";
        }
        String str5;
        DcsApi dcsApi2;
        int i9;
        if (i8 != 0) {
            str5 = "&";
            dcsApi2 = this;
            str4 = "0";
            i9 = 0;
        } else {
            i9 = i8 + 9;
            str5 = null;
            dcsApi2 = null;
        }
        int parseInt3 = Integer.parseInt(str4);
        int i10 = 8;
        String str6;
        if (parseInt3 != 0) {
            i9 += 5;
            str6 = null;
        } else {
            str6 = stringBuilder.append(dcsApi2.buildUrl(str5)).toString();
            i9 += 8;
            str4 = "35";
        }
        StringBuilder stringBuilder2;
        int i11;
        if (i9 != 0) {
            stringBuilder2 = new StringBuilder();
            str4 = "0";
            i11 = 0;
        } else {
            i11 = i9 + 4;
            str6 = null;
            stringBuilder2 = null;
        }
        String str7;
        if (Integer.parseInt(str4) != 0) {
            i11 += 14;
            str7 = null;
        } else {
            str7 = DcsPreference.getDcsUrl(this.context);
            i11 += 13;
        }
        int regionMatches;
        if (i11 != 0) {
            stringBuilder2.append(str7);
            regionMatches = StringDecoder.regionMatches();
        } else {
            regionMatches = 1;
        }
        String str8;
        if (regionMatches * 3 % regionMatches != 0) {
            str8 = StringDecoder.regionMatches(" *-}()\u007f}mq{s\"hr~p{grxt*bef6f``b5`ko=", 56);
        } else {
            str8 = "4qr|v,$o\"4,i$$&9\"\"*>.74}2$<y!hwct,<9:3";
        }
        String str9;
        if (Integer.parseInt("0") != 0) {
            str9 = "0";
        } else {
            str8 = StringDecoder.regionMatches(str8, 315);
            i10 = 15;
            str9 = "35";
        }
        if (i10 != 0) {
            stringBuilder2.append(str8);
            str8 = "/";
            str9 = "0";
            i10 = 0;
        } else {
            i10 += 11;
        }
        if (Integer.parseInt(str9) != 0) {
            i10 += 14;
        } else {
            stringBuilder2.append(str8);
            stringBuilder2.append(i);
            i10 += 9;
            str9 = "35";
        }
        if (i10 != 0) {
            stringBuilder2.append("?");
            str9 = "0";
            i10 = 0;
        } else {
            i10 += 11;
        }
        String str10;
        if (Integer.parseInt(str9) != 0) {
            i10 += 10;
            str10 = null;
        } else {
            str10 = stringBuilder2.append(str6).toString();
            i10 += 15;
            str9 = "35";
        }
        Context ctx;
        if (i10 != 0) {
            ctx = this.context;
            str9 = "0";
            i10 = 0;
        } else {
            i10 += 5;
            ctx = null;
            str10 = null;
        }
        DcsApiManager dcsApiManager;
        if (Integer.parseInt(str9) != 0) {
            i10 += 6;
            dcsApiManager = null;
        } else {
            dcsApiManager = DcsApiManager.get(ctx);
            dcsApiManager.init();
            i10 += 4;
        }
        DcsApiManager.HeaderBuilder headerBuilder;
        if (i10 != 0) {
            headerBuilder = dcsApiManager.newHeaderBuilder();
            i2 = StringDecoder.regionMatches();
        } else {
            headerBuilder = null;
        }
        String str11;
        if (i2 * 3 % i2 != 0) {
            str11 = StringDecoder.regionMatches("\ud83b\ude42", 6);
        } else {
            str11 = "\"45*.+(>\"##a%#><";
        }
        if (Integer.parseInt("0") != 0) {
            str3 = "0";
        } else {
            str11 = StringDecoder.regionMatches(str11, 67);
            i6 = 2;
        }
        DcsApiManager.RequestBuilder requestBuilder;
        if (i6 != 0) {
            headerBuilder.addContentType(str11);
            requestBuilder = dcsApiManager.newRequestBuilder();
        } else {
            str = str3;
            requestBuilder = null;
        }
        if (Integer.parseInt(str) == 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.DEFAULT);
            cls = ClosingPageResponse.class;
        }
        requestBuilder.performRequest(cls, 0, str10, listener);
    }

    public void getDynamicForm(String str, DcsApiResListener.Listener<DynamicFormResponse> listener) {
        StringBuilder stringBuilder = new StringBuilder();
        String str2 = "0";
        int parseInt = Integer.parseInt("0");
        int i = 14;
        Class<DynamicFormResponse> cls = null;
        int i2;
        String str3;
        if (parseInt != 0) {
            i2 = 14;
            str3 = null;
        } else {
            str3 = DcsPreference.getDcsUrl(context);
            i2 = 11;
        }
        int i3 = 1;
        int regionMatches;
        if (i2 != 0) {
            stringBuilder.append(str3);
            regionMatches = StringDecoder.regionMatches();
        } else {
            regionMatches = 1;
        }
        String str4;
        if (regionMatches * 2 % regionMatches != 0) {
            str4 = StringSlicer.substring(60, "Vxrs9a\0&%+");
        } else {
            str4 = "x568208s>ph-`mk`h'hzb#{>!)>qzzsy";
        }
        int parseInt2 = Integer.parseInt("0");
        String str5 = "17";
        String str6;
        int i4;
        if (parseInt2 != 0) {
            str6 = "0";
            i4 = 8;
        } else {
            str4 = StringDecoder.regionMatches(str4, 247);
            i4 = 13;
            str6 = "17";
        }
        int i5;
        if (i4 != 0) {
            stringBuilder.append(str4);
            str6 = "0";
            str4 = "/";
            i5 = 0;
        } else {
            i5 = i4 + 14;
        }
        DcsManager dcsManager;
        DcsApi dcsApi;
        if (Integer.parseInt(str6) != 0) {
            i5 += 9;
            dcsManager = null;
            dcsApi = null;
        } else {
            stringBuilder.append(str4);
            dcsManager = DcsManager.getInstance();
            i5 += 4;
            dcsApi = this;
            str6 = "17";
        }
        int i6;
        if (i5 != 0) {
            stringBuilder.append(dcsManager.getAppReferenceId(dcsApi.context));
            str6 = "0";
            i6 = 0;
        } else {
            i6 = i5 + 11;
        }
        int i7;
        if (Integer.parseInt(str6) != 0) {
            i7 = i6 + 8;
        } else {
            stringBuilder.append("/");
            i7 = i6 + 11;
            str6 = "17";
        }
        DcsApi dcsApi2;
        int i8;
        if (i7 != 0) {
            stringBuilder.append(str);
            dcsApi2 = this;
            str6 = "0";
            i8 = 0;
        } else {
            i8 = i7 + 8;
            dcsApi2 = null;
        }
        int i9;
        String str7;
        if (Integer.parseInt(str6) != 0) {
            i9 = i8 + 5;
            str7 = null;
        } else {
            str7 = dcsApi2.buildUrl("?");
            i9 = i8 + 8;
            str6 = "17";
        }
        String str8;
        int i10;
        if (i9 != 0) {
            str8 = stringBuilder.append(str7).toString();
            str6 = "0";
            i10 = 0;
        } else {
            i10 = i9 + 8;
            str8 = null;
        }
        DcsApiManager dcsApiManager;
        if (Integer.parseInt(str6) != 0) {
            i10 += 11;
            dcsApiManager = null;
        } else {
            dcsApiManager = DcsApiManager.get(context);
            i10 += 3;
            str6 = "17";
        }
        if (i10 != 0) {
            dcsApiManager.init();
            str6 = "0";
        } else {
            dcsApiManager = null;
        }
        DcsApiManager.HeaderBuilder headerBuilder;
        if (Integer.parseInt(str6) != 0) {
            headerBuilder = null;
        } else {
            headerBuilder = dcsApiManager.newHeaderBuilder();
            i3 = StringDecoder.regionMatches();
        }
        String str9;
        if (i3 * 4 % i3 == 0) {
            str9 = "dvwd`ijxdaa?{a|z";
        } else {
            str9 = StringDecoder.regionMatches("gnjwkmdslnwoq", 86);
        }
        if (Integer.parseInt("0") != 0) {
            str5 = "0";
        } else {
            str9 = StringDecoder.regionMatches(str9, 5);
            i = 8;
        }
        DcsApiManager.RequestBuilder requestBuilder;
        if (i != 0) {
            headerBuilder.addContentType(str9);
            requestBuilder = dcsApiManager.newRequestBuilder();
        } else {
            requestBuilder = null;
            str2 = str5;
        }
        if (Integer.parseInt(str2) == 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.DEFAULT);
            cls = DynamicFormResponse.class;
        }
        requestBuilder.performRequest(cls, 0, str8, listener);
    }

    public void getGetCardRefId(String str, DcsApiResListener.Listener<GetCardRefIdResponse> listener) {
        StringBuilder stringBuilder = new StringBuilder();
        int parseInt = Integer.parseInt("0");
        String str2 = "39";
        Class<GetCardRefIdResponse> cls = null;
        String str3;
        int i;
        String str4;
        if (parseInt != 0) {
            str3 = "0";
            i = 11;
            str4 = null;
        } else {
            str4 = DcsPreference.getDcsUrl(context);
            i = 2;
            str3 = "39";
        }
        int i2 = 13;
        int i3;
        int i4;
        if (i != 0) {
            stringBuilder.append(str4);
            i3 = 25;
            str3 = "0";
            i4 = 13;
        } else {
            i3 = 0;
            i4 = 0;
        }
        int parseInt2 = Integer.parseInt(str3);
        int i5 = 1;
        int i6;
        int i7;
        int i8;
        if (parseInt2 != 0) {
            i6 = 1;
            i7 = 1;
            i8 = 1;
        } else {
            i6 = StringSlicer.substring();
            i8 = i4 * i3;
            i7 = i6;
        }
        String str5 = StringSlicer.substring(i8,
                i6 * 4 % i7 != 0 ? StringSlicer.substring(112, "af`}ebxavhnk")
                : "j+(* &.a,>&\u007f8<2$%&%7/3(5206.&m\"4,i1xgsd%,>`30 7");
        String str6;
        if (Integer.parseInt("0") != 0) {
            str6 = "0";
            i2 = 11;
        } else {
            stringBuilder.append(str5);
            str5 = "?";
            str6 = "39";
        }
        if (i2 != 0) {
            stringBuilder.append(str5);
            stringBuilder.append(str);
            str6 = "0";
            i2 = 0;
        } else {
            i2 += 9;
        }
        String str7;
        DcsApi dcsApi;
        if (Integer.parseInt(str6) != 0) {
            i2 += 11;
            str7 = null;
            dcsApi = null;
        } else {
            i2 += 3;
            str7 = "&";
            dcsApi = this;
            str6 = "39";
        }
        int i9 = 14;
        String str8;
        int i10;
        if (i2 != 0) {
            str8 = stringBuilder.append(dcsApi.buildUrl(str7)).toString();
            str6 = "0";
            i10 = 0;
        } else {
            i10 = i2 + 14;
            str8 = null;
        }
        Context ctx;
        if (Integer.parseInt(str6) != 0) {
            i10 += 12;
            ctx = null;
            str8 = null;
            str2 = str6;
        } else {
            ctx = context;
            i10 += 9;
        }
        DcsApiManager dcsApiManager;
        if (i10 != 0) {
            dcsApiManager = DcsApiManager.get(ctx);
            dcsApiManager.init();
            str2 = "0";
            i10 = 0;
        } else {
            i10 += 9;
            dcsApiManager = null;
        }
        DcsApiManager.HeaderBuilder headerBuilder;
        int i11;
        if (Integer.parseInt(str2) != 0) {
            i10 += 4;
            headerBuilder = null;
            i11 = 0;
        } else {
            headerBuilder = dcsApiManager.newHeaderBuilder();
            i10 += 9;
            i11 = 60;
        }
        int i12;
        if (i10 != 0) {
            i5 = StringSlicer.substring();
            i12 = i11 + 55;
        } else {
            i12 = 1;
        }
        String str9 = StringSlicer.substring(i12,
                i5 * 5 % i5 == 0 ? "2$%:>;8.233q5snl" : StringSlicer.substring(64, "qvpmvvhu{pdz}x"));
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt("0") != 0) {
            requestBuilder = null;
        } else {
            headerBuilder.addContentType(str9);
            requestBuilder = dcsApiManager.newRequestBuilder();
            i9 = 5;
        }
        if (i9 != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.DEFAULT);
            cls = GetCardRefIdResponse.class;
        }
        requestBuilder.performRequest(cls, 0, str8, listener);
    }

    // Builds the request URL from the DCS base URL, then sends it through DcsApiManager.
    public void getSignatureCheckItem(int signatureCheckItemId, DcsApiResListener.Listener<SignatureResponse> callback) {
        StringBuilder path = new StringBuilder();
        int guard = Integer.parseInt("");
        int urlStep = 11;
        int keyStep;
        int keyIndex;
        if (guard != 0) {
            keyStep = 8;
            keyIndex = 1;
        } else {
            keyIndex = 90;
            keyStep = 11;
        }
        int seed;
        int divisor;
        int factor;
        if (keyStep != 0) {
            seed = StringSlicer.key();
            divisor = seed;
            factor = 5;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        int remainder = seed * factor % divisor;
        int pathStep = 14;
        String prefix = StringSlicer.slice(keyIndex,
                remainder != 0
                ? StringSlicer.slice(14,
                "") : "");
        int pathGuard = Integer.parseInt("");
        String requestFlag = "";
        Class<SignatureResponse> responseType = null;
        String flagText;
        DcsManager manager;
        DcsApi api;
        if (pathGuard != 0) {
            flagText = "";
            pathStep = 13;
            manager = null;
            api = null;
        } else {
            path.append(prefix);
            manager = DcsManager.getInstance();
            api = this;
            flagText = "";
        }
        int headerKey = 0;
        if (pathStep != 0) {
            path.append(manager.getAppReferenceId(api.context));
            flagText = "";
            pathStep = 0;
        } else {
            pathStep += 10;
        }
        String endpoint;
        DcsApi owner;
        if (Integer.parseInt(flagText) != 0) {
            pathStep += 9;
            endpoint = null;
            owner = null;
        } else {
            pathStep += 9;
            endpoint = "";
            owner = this;
            flagText = "";
        }
        String relativePath;
        if (pathStep != 0) {
            relativePath = path.append(owner.buildUrl(endpoint)).toString();
            flagText = "";
            pathStep = 0;
        } else {
            pathStep += 12;
            relativePath = null;
        }
        int urlGuard = Integer.parseInt(flagText);
        int requestStep = 4;
        int urlState;
        StringBuilder url;
        if (urlGuard != 0) {
            urlState = pathStep + 13;
            relativePath = null;
            url = null;
        } else {
            url = new StringBuilder();
            urlState = pathStep + 4;
            flagText = "";
        }
        String dcsUrl;
        int baseStep;
        if (urlState != 0) {
            dcsUrl = DcsPreference.getDcsUrl(context);
            flagText = "";
            baseStep = 0;
        } else {
            baseStep = urlState + 5;
            dcsUrl = null;
        }
        int dividend;
        int divisorValue;
        if (Integer.parseInt(flagText) != 0) {
            baseStep += 6;
            dividend = 256;
            divisorValue = 0;
        } else {
            url.append(dcsUrl);
            baseStep += 8;
            dividend = 496;
            divisorValue = 74;
        }
        int separatorIndex;
        int separatorSeed;
        if (baseStep != 0) {
            separatorIndex = dividend / divisorValue;
            separatorSeed = StringSlicer.key();
        } else {
            separatorIndex = 1;
            separatorSeed = 1;
        }
        String separator = StringSlicer.slice(separatorIndex,
                separatorSeed * 2 % separatorSeed == 0 ? ""
                : StringDecoder.decode("", 113));
        String idText;
        if (Integer.parseInt("") != 0) {
            idText = "";
        } else {
            url.append(separator);
            separator = "";
            idText = "";
            urlStep = 7;
        }
        if (urlStep != 0) {
            url.append(separator);
            url.append(signatureCheckItemId);
            idText = "";
            urlStep = 0;
        } else {
            urlStep += 9;
        }
        if (Integer.parseInt(idText) != 0) {
            urlStep += 7;
        } else {
            url.append("");
            urlStep += 9;
            idText = "";
        }
        String fullUrl;
        int managerStep;
        if (urlStep != 0) {
            fullUrl = url.append(relativePath).toString();
            idText = "";
            managerStep = 0;
        } else {
            managerStep = urlStep + 13;
            fullUrl = null;
        }
        Context appContext;
        if (Integer.parseInt(idText) != 0) {
            managerStep += 7;
            requestFlag = idText;
            appContext = null;
            fullUrl = null;
        } else {
            appContext = context;
            managerStep += 9;
        }
        DcsApiManager dcsApiManager;
        int headerStep;
        if (managerStep != 0) {
            dcsApiManager = DcsApiManager.get(appContext);
            dcsApiManager.init();
            requestFlag = "";
            headerStep = 0;
        } else {
            headerStep = managerStep + 13;
            dcsApiManager = null;
        }
        DcsApiManager.HeaderBuilder headerBuilder;
        if (Integer.parseInt(requestFlag) != 0) {
            headerStep += 8;
            headerBuilder = null;
        } else {
            headerBuilder = dcsApiManager.newHeaderBuilder();
            headerStep += 10;
            headerKey = -55;
        }
        int contentTypeSeed;
        if (headerStep != 0) {
            headerKey += 12;
            contentTypeSeed = StringSlicer.key();
        } else {
            contentTypeSeed = 1;
            headerKey = 1;
        }
        String contentType = StringSlicer.slice(headerKey,
                contentTypeSeed * 5 % contentTypeSeed != 0 ? StringSlicer.slice(95, "")
                : "");
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt("") != 0) {
            requestBuilder = null;
            requestStep = 7;
        } else {
            headerBuilder.addContentType(contentType);
            requestBuilder = dcsApiManager.newRequestBuilder();
        }
        if (requestStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.DEFAULT);
            responseType = SignatureResponse.class;
        }
        requestBuilder.performRequest(responseType, 1, fullUrl, callback);
    }

    public void getTenureChannels(String bankType, DcsApiResListener.Listener<TenureChannelResponse> callback) {
        StringBuilder url = new StringBuilder();
        String requestFlag = "";
        int guard = Integer.parseInt("");
        Class<TenureChannelResponse> responseType = null;
        int urlStep;
        String dcsUrl;
        if (guard != 0) {
            urlStep = 10;
            dcsUrl = null;
        } else {
            dcsUrl = DcsPreference.getDcsUrl(this.context);
            urlStep = 7;
        }
        int seed;
        if (urlStep != 0) {
            url.append(dcsUrl);
            seed = StringDecoder.key();
        } else {
            seed = 1;
        }
        String separator;
        if (seed * 4 % seed == 0) {
            separator = "";
        } else {
            separator = StringDecoder.decode("", 52);
        }
        int separatorGuard = Integer.parseInt("");
        String managerFlag = "";
        String flagText;
        int pathStep;
        if (separatorGuard != 0) {
            flagText = "";
            pathStep = 9;
        } else {
            separator = StringDecoder.decode(separator, 105);
            pathStep = 6;
            flagText = "";
        }
        if (pathStep != 0) {
            url.append(separator);
            separator = "";
            flagText = "";
            pathStep = 0;
        } else {
            pathStep += 14;
        }
        if (Integer.parseInt(flagText) != 0) {
            pathStep += 14;
        } else {
            url.append(separator);
            url.append(bankType);
            pathStep += 7;
            flagText = "";
        }
        String endpoint;
        DcsApi owner;
        int buildStep;
        if (pathStep != 0) {
            endpoint = "";
            owner = this;
            flagText = "";
            buildStep = 0;
        } else {
            buildStep = pathStep + 9;
            endpoint = null;
            owner = null;
        }
        String fullUrl;
        if (Integer.parseInt(flagText) != 0) {
            buildStep += 10;
            fullUrl = null;
        } else {
            fullUrl = url.append(owner.buildUrl(endpoint)).toString();
            buildStep += 3;
            flagText = "";
        }
        Context appContext;
        if (buildStep != 0) {
            appContext = this.context;
            flagText = "";
            buildStep = 0;
        } else {
            buildStep += 8;
            appContext = null;
            fullUrl = null;
        }
        DcsApiManager dcsApiManager;
        if (Integer.parseInt(flagText) != 0) {
            buildStep += 6;
            dcsApiManager = null;
            managerFlag = flagText;
        } else {
            dcsApiManager = DcsApiManager.get(appContext);
            dcsApiManager.init();
            buildStep += 8;
        }
        DcsApiManager.RequestBuilder requestBuilder;
        DcsApiManager.RequestBodyType bodyType;
        if (buildStep != 0) {
            requestBuilder = dcsApiManager.newRequestBuilder();
            bodyType = DcsApiManager.RequestBodyType.DEFAULT;
        } else {
            requestBuilder = null;
            bodyType = null;
            requestFlag = managerFlag;
        }
        if (Integer.parseInt(requestFlag) == 0) {
            requestBuilder = requestBuilder.setBodyType(bodyType);
            responseType = TenureChannelResponse.class;
        }
        requestBuilder.performRequest(responseType, 0, fullUrl, callback);
    }

    public void getTermsConditions(int itemId, DcsApiResListener.Listener<TermsResponse> callback) {
        StringBuilder path = new StringBuilder();
        String requestFlag = "";
        int guard = Integer.parseInt("");
        int headerSeed = 1;
        int seed;
        int divisor;
        int factor;
        if (guard != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.key();
            divisor = seed;
            factor = 2;
        }
        String prefix;
        if (seed * factor % divisor != 0) {
            prefix = StringDecoder.decode("", 124);
        } else {
            prefix = "";
        }
        int prefixGuard = Integer.parseInt("");
        String headerFlag = "";
        String flagText;
        int pathStep;
        if (prefixGuard != 0) {
            flagText = "";
            pathStep = 8;
        } else {
            prefix = StringDecoder.decode(prefix, 1363);
            pathStep = 13;
            flagText = "";
        }
        int headerStep = 14;
        Class<TermsResponse> responseType = null;
        DcsManager manager;
        DcsApi api;
        int idStep;
        if (pathStep != 0) {
            path.append(prefix);
            manager = DcsManager.getInstance();
            api = this;
            flagText = "";
            idStep = 0;
        } else {
            idStep = pathStep + 14;
            manager = null;
            api = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            idStep += 11;
        } else {
            path.append(manager.getAppReferenceId(api.context));
            idStep += 3;
            flagText = "";
        }
        String endpoint;
        DcsApi owner;
        int buildStep;
        if (idStep != 0) {
            endpoint = "";
            owner = this;
            flagText = "";
            buildStep = 0;
        } else {
            buildStep = idStep + 8;
            endpoint = null;
            owner = null;
        }
        int buildGuard = Integer.parseInt(flagText);
        int separatorStep = 12;
        int urlState;
        String relativePath;
        if (buildGuard != 0) {
            urlState = buildStep + 12;
            relativePath = null;
        } else {
            relativePath = path.append(owner.buildUrl(endpoint)).toString();
            urlState = buildStep + 12;
            flagText = "";
        }
        StringBuilder url;
        if (urlState != 0) {
            url = new StringBuilder();
            flagText = "";
            urlState = 0;
        } else {
            urlState += 9;
            relativePath = null;
            url = null;
        }
        String dcsUrl;
        if (Integer.parseInt(flagText) != 0) {
            urlState += 6;
            dcsUrl = null;
        } else {
            dcsUrl = DcsPreference.getDcsUrl(this.context);
            urlState += 7;
        }
        int separatorSeed;
        if (urlState != 0) {
            url.append(dcsUrl);
            separatorSeed = StringDecoder.key();
        } else {
            separatorSeed = 1;
        }
        String separator;
        if (separatorSeed * 2 % separatorSeed != 0) {
            separator = StringSlicer.slice(73, "");
        } else {
            separator = "";
        }
        String idText;
        if (Integer.parseInt("") != 0) {
            idText = "";
        } else {
            separator = StringDecoder.decode(separator, 6);
            idText = "";
            separatorStep = 10;
        }
        int appendStep;
        if (separatorStep != 0) {
            url.append(separator);
            separator = "";
            idText = "";
            appendStep = 0;
        } else {
            appendStep = separatorStep + 10;
        }
        int suffixStep;
        if (Integer.parseInt(idText) != 0) {
            suffixStep = appendStep + 6;
        } else {
            url.append(separator);
            url.append(itemId);
            suffixStep = appendStep + 13;
            idText = "";
        }
        int joinStep;
        if (suffixStep != 0) {
            url.append("");
            idText = "";
            joinStep = 0;
        } else {
            joinStep = suffixStep + 10;
        }
        String fullUrl;
        if (Integer.parseInt(idText) != 0) {
            joinStep += 7;
            fullUrl = null;
        } else {
            fullUrl = url.append(relativePath).toString();
            joinStep += 10;
            idText = "";
        }
        Context appContext;
        int managerStep;
        if (joinStep != 0) {
            appContext = this.context;
            idText = "";
            managerStep = 0;
        } else {
            managerStep = joinStep + 13;
            appContext = null;
            fullUrl = null;
        }
        DcsApiManager dcsApiManager;
        if (Integer.parseInt(idText) != 0) {
            managerStep += 4;
            dcsApiManager = null;
        } else {
            dcsApiManager = DcsApiManager.get(appContext);
            dcsApiManager.init();
            managerStep += 2;
        }
        DcsApiManager.HeaderBuilder headerBuilder;
        if (managerStep != 0) {
            headerBuilder = dcsApiManager.newHeaderBuilder();
            headerSeed = StringDecoder.key();
        } else {
            headerBuilder = null;
        }
        String contentType;
        if (headerSeed * 2 % headerSeed == 0) {
            contentType = "";
        } else {
            contentType = StringDecoder.decode("", 97);
        }
        if (Integer.parseInt("") != 0) {
            headerFlag = "";
        } else {
            contentType = StringDecoder.decode(contentType, 136);
            headerStep = 6;
        }
        if (headerStep != 0) {
            headerBuilder.addContentType(contentType);
            headerStep = 0;
        } else {
            headerStep += 15;
            requestFlag = headerFlag;
        }
        DcsApiManager.RequestBuilder requestBuilder;
        DcsApiManager.RequestBodyType bodyType;
        if (Integer.parseInt(requestFlag) != 0) {
            headerStep += 4;
            requestBuilder = null;
            bodyType = null;
        } else {
            requestBuilder = dcsApiManager.newRequestBuilder();
            bodyType = DcsApiManager.RequestBodyType.DEFAULT;
            headerStep += 7;
        }
        if (headerStep != 0) {
            requestBuilder = requestBuilder.setBodyType(bodyType);
            responseType = TermsResponse.class;
        }
        requestBuilder.performRequest(responseType, 0, fullUrl, callback);
    }

    public void getUserAcceptanceDetails(final Map<String, String> params, DcsApiResListener.Listener<ProductDetailsResponse> callback) {
        StringBuilder url = new StringBuilder();
        String requestFlag = "";
        int guard = Integer.parseInt("");
        int bodyStep = 15;
        Class<ProductDetailsResponse> responseType = null;
        DcsApi api;
        int urlStep;
        String dcsUrl;
        if (guard != 0) {
            api = this;
            urlStep = 15;
            dcsUrl = null;
        } else {
            api = this;
            dcsUrl = DcsPreference.getDcsUrl(context);
            urlStep = 13;
        }
        int method = 1;
        int seed;
        if (urlStep != 0) {
            url.append(dcsUrl);
            seed = StringDecoder.key();
        } else {
            seed = 1;
        }
        String separator;
        if (seed * 2 % seed != 0) {
            separator = StringSlicer.slice(67, "");
        } else {
            separator = "";
        }
        int separatorGuard = Integer.parseInt("");
        String bodyFlag = "";
        int pathStep;
        String flagText;
        if (separatorGuard != 0) {
            pathStep = 5;
            flagText = "";
        } else {
            separator = StringDecoder.decode(separator, 783);
            pathStep = 4;
            flagText = "";
        }
        String endpoint;
        DcsApi owner;
        if (pathStep != 0) {
            url.append(separator);
            endpoint = "";
            flagText = "";
            owner = api;
            pathStep = 0;
        } else {
            pathStep += 9;
            endpoint = null;
            owner = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            pathStep += 9;
        } else {
            url.append(owner.buildUrl(endpoint));
            pathStep += 11;
            flagText = "";
        }
        String fullUrl;
        int managerStep;
        if (pathStep != 0) {
            fullUrl = url.toString();
            flagText = "";
            managerStep = 0;
        } else {
            managerStep = pathStep + 13;
            fullUrl = null;
            api = null;
        }
        DcsApiManager dcsApiManager;
        if (Integer.parseInt(flagText) != 0) {
            managerStep += 11;
            dcsApiManager = null;
        } else {
            dcsApiManager = DcsApiManager.get(api.context);
            managerStep += 13;
            flagText = "";
        }
        DcsApiManager.RequestBuilder requestBuilder;
        if (managerStep != 0) {
            dcsApiManager.init();
            requestBuilder = dcsApiManager.newRequestBuilder();
            flagText = "";
        } else {
            requestBuilder = null;
        }
        int contentTypeSeed;
        if (Integer.parseInt(flagText) != 0) {
            contentTypeSeed = 1;
        } else {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
            contentTypeSeed = StringDecoder.key();
        }
        String contentType;
        if (contentTypeSeed * 3 % contentTypeSeed == 0) {
            contentType = "";
        } else {
            contentType = StringSlicer.slice(55, "");
        }
        if (Integer.parseInt("") != 0) {
            bodyFlag = "";
        } else {
            contentType = StringDecoder.decode(contentType, 4);
            bodyStep = 10;
        }
        if (bodyStep != 0) {
            requestBuilder = requestBuilder.setBodyContentType(contentType).setRequestParams(params);
        } else {
            requestFlag = bodyFlag;
        }
        if (Integer.parseInt(requestFlag) != 0) {
            method = 0;
        } else {
            responseType = ProductDetailsResponse.class;
        }
        requestBuilder.performRequest(responseType, method, fullUrl, callback);
    }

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

    // Request methods that build and send calls to the DCS server. URL parts and header
    // values are decoded from encoded fragments at run time.
    public void selectProduct(String productId, DcsApiResListener.Listener<BaseDcsResponse> listener) {
        StringBuilder stringBuilder = new StringBuilder();
        int guard = Integer.parseInt("");
        int step = 15;
        int branch;
        int prefixKey;
        if (guard != 0) {
            branch = 10;
            prefixKey = 1;
        } else {
            prefixKey = -27;
            branch = 15;
        }
        int prefixSeed;
        int prefixModulus;
        int prefixFactor;
        if (branch != 0) {
            prefixSeed = StringSlicer.substring();
            prefixModulus = prefixSeed;
            prefixFactor = 4;
        } else {
            prefixSeed = 1;
            prefixModulus = 1;
            prefixFactor = 1;
        }
        String prefix = StringSlicer.substring(prefixKey,
                prefixSeed * prefixFactor % prefixModulus == 0 ? ""
                : LabelStringDecoder.regionMatches("",
                24));
        int referenceGuard = Integer.parseInt("");
        String headerGuard = "";
        Class<BaseDcsResponse> responseClass = null;
        String guardText;
        DcsManager dcsManager;
        DcsApi owner;
        if (referenceGuard != 0) {
            guardText = "";
            step = 9;
            dcsManager = null;
            owner = null;
        } else {
            stringBuilder.append(prefix);
            dcsManager = DcsManager.getInstance();
            owner = this;
            guardText = "";
        }
        int contentTypeKey = 0;
        if (step != 0) {
            stringBuilder.append(dcsManager.getAppReferenceId(owner.context));
            guardText = "";
            step = 0;
        } else {
            step += 5;
        }
        if (Integer.parseInt(guardText) != 0) {
            step += 11;
        } else {
            stringBuilder.append("");
            step += 11;
            guardText = "";
        }
        int separatorKey;
        if (step != 0) {
            separatorKey = 1643;
            guardText = "";
        } else {
            separatorKey = 1;
        }
        int separatorGuard = Integer.parseInt(guardText);
        int requestStep = 3;
        int separatorSeed;
        int separatorModulus;
        int separatorFactor;
        if (separatorGuard != 0) {
            separatorSeed = 1;
            separatorModulus = 1;
            separatorFactor = 1;
        } else {
            separatorSeed = StringSlicer.substring();
            separatorModulus = separatorSeed;
            separatorFactor = 3;
        }
        String separator = StringSlicer.substring(separatorKey,
                separatorSeed * separatorFactor % separatorModulus == 0 ? ""
                : LabelStringDecoder.regionMatches("", 4));
        int tokenGuard = Integer.parseInt("");
        int urlStep = 8;
        String tokenGuardText;
        int tokenStep;
        if (tokenGuard != 0) {
            tokenGuardText = "";
            tokenStep = 9;
        } else {
            stringBuilder.append(separator);
            separator = "";
            tokenGuardText = "";
            tokenStep = 8;
        }
        Context tokenContext;
        if (tokenStep != 0) {
            stringBuilder.append(separator);
            tokenContext = this.context;
            tokenGuardText = "";
            tokenStep = 0;
        } else {
            tokenStep += 11;
            tokenContext = null;
        }
        DcsApi suffixOwner;
        if (Integer.parseInt(tokenGuardText) != 0) {
            tokenStep += 10;
            suffixOwner = null;
        } else {
            stringBuilder.append(DcsPreference.getFiToken(tokenContext));
            tokenStep += 5;
            suffixOwner = this;
            tokenGuardText = "";
        }
        String suffix;
        int queryStep;
        if (tokenStep != 0) {
            suffix = suffixOwner.buildUrl("");
            tokenGuardText = "";
            queryStep = 0;
        } else {
            queryStep = tokenStep + 9;
            suffix = null;
        }
        String query;
        if (Integer.parseInt(tokenGuardText) != 0) {
            queryStep += 5;
            query = null;
        } else {
            query = stringBuilder.append(suffix).toString();
            queryStep += 7;
            tokenGuardText = "";
        }
        StringBuilder urlBuilder;
        int urlBuildStep;
        if (queryStep != 0) {
            urlBuilder = new StringBuilder();
            tokenGuardText = "";
            urlBuildStep = 0;
        } else {
            urlBuildStep = queryStep + 14;
            urlBuilder = null;
        }
        String dcsUrl;
        if (Integer.parseInt(tokenGuardText) != 0) {
            urlBuildStep += 11;
            dcsUrl = null;
        } else {
            dcsUrl = DcsPreference.getDcsUrl(this.context);
            urlBuildStep += 7;
            tokenGuardText = "";
        }
        int pathKeyLow;
        int pathKeyHigh;
        if (urlBuildStep != 0) {
            urlBuilder.append(dcsUrl);
            pathKeyLow = 83;
            pathKeyHigh = 91;
            tokenGuardText = "";
        } else {
            pathKeyLow = 0;
            pathKeyHigh = 0;
        }
        int pathKey;
        int pathSeed;
        if (Integer.parseInt(tokenGuardText) != 0) {
            pathKey = 1;
            pathSeed = 1;
        } else {
            pathKey = pathKeyLow + pathKeyHigh;
            pathSeed = StringSlicer.substring();
        }
        String path = StringSlicer.substring(pathKey,
                pathSeed * 4 % pathSeed != 0 ? LabelStringDecoder.regionMatches("", 117)
                : "");
        if (Integer.parseInt("") == 0) {
            urlBuilder.append(path);
            path = "";
        }
        urlBuilder.append(path);
        urlBuilder.append(productId);
        String urlGuardText;
        if (Integer.parseInt("") != 0) {
            urlGuardText = "";
            urlStep = 4;
        } else {
            urlBuilder.append("");
            urlGuardText = "";
        }
        String url;
        if (urlStep != 0) {
            url = urlBuilder.append(query).toString();
            urlGuardText = "";
            urlStep = 0;
        } else {
            urlStep += 12;
            url = null;
        }
        Context requestContext;
        if (Integer.parseInt(urlGuardText) != 0) {
            urlStep += 7;
            headerGuard = urlGuardText;
            requestContext = null;
            url = null;
        } else {
            requestContext = this.context;
            urlStep += 14;
        }
        DcsApiManager dcsApiManager;
        if (urlStep != 0) {
            dcsApiManager = DcsApiManager.get(requestContext);
            dcsApiManager.init();
            headerGuard = "";
            urlStep = 0;
        } else {
            urlStep += 5;
            dcsApiManager = null;
        }
        DcsApiManager.HeaderBuilder headerBuilder;
        if (Integer.parseInt(headerGuard) != 0) {
            urlStep += 4;
            headerBuilder = null;
        } else {
            headerBuilder = dcsApiManager.newHeaderBuilder();
            urlStep += 2;
            contentTypeKey = -43;
        }
        int contentTypeSeed;
        if (urlStep != 0) {
            contentTypeKey += 56;
            contentTypeSeed = StringSlicer.substring();
        } else {
            contentTypeSeed = 1;
            contentTypeKey = 1;
        }
        String contentType = StringSlicer.substring(contentTypeKey,
                contentTypeSeed * 3 % contentTypeSeed == 0 ? ""
                : StringSlicer.substring(41, ""));
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt("") != 0) {
            requestStep = 14;
            requestBuilder = null;
        } else {
            headerBuilder.addContentType(contentType);
            requestBuilder = dcsApiManager.newRequestBuilder();
        }
        if (requestStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.DEFAULT);
            responseClass = BaseDcsResponse.class;
        }
        requestBuilder.performRequest(responseClass, 1, url, listener);
    }

    public void sendCustomerInfoPayload(List<ApplicationForm> applicationFormList,
            DcsApiResListener.Listener<BaseDcsResponse> listener) {
        StringBuilder stringBuilder = new StringBuilder();
        String modelGuard = "";
        int urlGuard = Integer.parseInt("");
        String requestGuard = "";
        Class<BaseDcsResponse> responseClass = null;
        int step;
        String pathGuard;
        String dcsUrl;
        if (urlGuard != 0) {
            step = 10;
            pathGuard = "";
            dcsUrl = null;
        } else {
            dcsUrl = DcsPreference.getDcsUrl(context);
            pathGuard = "";
            step = 8;
        }
        int requestMethod = 0;
        int pathKeyLow;
        int pathKeyHigh;
        if (step != 0) {
            stringBuilder.append(dcsUrl);
            pathKeyLow = 29;
            pathKeyHigh = 39;
            pathGuard = "";
        } else {
            pathKeyLow = 0;
            pathKeyHigh = 0;
        }
        int pathSeed;
        int pathKey;
        if (Integer.parseInt(pathGuard) != 0) {
            pathSeed = 1;
            pathKey = 1;
        } else {
            pathKey = pathKeyHigh * pathKeyLow;
            pathSeed = StringSlicer.substring();
        }
        String path = StringSlicer.substring(pathKey,
                pathSeed * 5 % pathSeed != 0
                ? LabelStringDecoder.regionMatches("", 40)
                : "");
        int referenceStep;
        String guardText;
        if (Integer.parseInt("") != 0) {
            guardText = "";
            referenceStep = 7;
        } else {
            stringBuilder.append(path);
            referenceStep = 3;
            path = "";
            guardText = "";
        }
        DcsManager dcsManager;
        DcsApi owner;
        if (referenceStep != 0) {
            stringBuilder.append(path);
            dcsManager = DcsManager.getInstance();
            owner = this;
            guardText = "";
            referenceStep = 0;
        } else {
            referenceStep += 6;
            dcsManager = null;
            owner = null;
        }
        int referenceGuard = Integer.parseInt(guardText);
        int requestStep = 11;
        if (referenceGuard != 0) {
            referenceStep += 11;
        } else {
            stringBuilder.append(dcsManager.getAppReferenceId(owner.context));
            referenceStep += 15;
            guardText = "";
        }
        String endPoint;
        DcsApi urlOwner;
        int queryStep;
        if (referenceStep != 0) {
            endPoint = "";
            urlOwner = this;
            guardText = "";
            queryStep = 0;
        } else {
            urlOwner = null;
            queryStep = referenceStep + 13;
            endPoint = null;
        }
        String url;
        if (Integer.parseInt(guardText) != 0) {
            queryStep += 13;
            url = null;
        } else {
            url = stringBuilder.append(urlOwner.buildUrl(endPoint)).toString();
            queryStep += 4;
            guardText = "";
        }
        CustomerInfoPayload customerInfoPayload;
        int payloadStep;
        if (queryStep != 0) {
            customerInfoPayload = new CustomerInfoPayload();
            guardText = "";
            payloadStep = 0;
        } else {
            payloadStep = queryStep + 13;
            url = null;
            customerInfoPayload = null;
        }
        if (Integer.parseInt(guardText) != 0) {
            payloadStep += 5;
            customerInfoPayload = null;
        } else {
            customerInfoPayload.setPageInfo(applicationFormList);
            payloadStep += 11;
            guardText = "";
        }
        DcsApiManager dcsApiManager;
        if (payloadStep != 0) {
            dcsApiManager = DcsApiManager.get(context);
            guardText = "";
            payloadStep = 0;
        } else {
            payloadStep += 5;
            dcsApiManager = null;
        }
        if (Integer.parseInt(guardText) != 0) {
            payloadStep += 15;
            dcsApiManager = null;
        } else {
            dcsApiManager.init();
            payloadStep += 13;
            guardText = "";
        }
        DcsApiManager.HeaderBuilder headerBuilder;
        int contentTypeKey;
        if (payloadStep != 0) {
            headerBuilder = dcsApiManager.newHeaderBuilder();
            contentTypeKey = 30;
            guardText = "";
        } else {
            headerBuilder = null;
            contentTypeKey = 0;
        }
        int contentTypeSeed;
        if (Integer.parseInt(guardText) != 0) {
            contentTypeSeed = 1;
            contentTypeKey = 1;
        } else {
            contentTypeKey += 58;
            contentTypeSeed = StringSlicer.substring();
        }
        String contentType = StringSlicer.substring(contentTypeKey,
                contentTypeSeed * 3 % contentTypeSeed != 0
                ? StringSlicer.substring(68, "")
                : "");
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt("") != 0) {
            requestGuard = "";
            requestStep = 13;
            requestBuilder = null;
        } else {
            headerBuilder.addContentType(contentType);
            requestBuilder = dcsApiManager.newRequestBuilder();
        }
        Gson gson;
        if (requestStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.REQUEST_MODEL);
            gson = new Gson();
            requestStep = 0;
        } else {
            requestStep += 4;
            modelGuard = requestGuard;
            gson = null;
        }
        if (Integer.parseInt(modelGuard) != 0) {
            requestStep += 7;
        } else {
            requestBuilder = requestBuilder.setRequestModel(gson.toJson(customerInfoPayload));
            requestStep += 9;
        }
        if (requestStep != 0) {
            responseClass = BaseDcsResponse.class;
            requestMethod = 1;
        }
        // finally the request is performed
        requestBuilder.performRequest(responseClass, requestMethod, url, listener);
    }

    public void sendDeviceInfo(Map<String, String> params, DcsApiResListener.Listener<BaseDcsResponse> listener) {
        DcsApi requestOwner = this;
        StringBuilder stringBuilder = new StringBuilder();
        int urlGuard = Integer.parseInt("");
        String bodyGuard = "";
        DcsApiManager.RequestBuilder requestBuilder = null;
        String pathGuard;
        int step;
        String dcsUrl;
        if (urlGuard != 0) {
            pathGuard = "";
            step = 10;
            dcsUrl = null;
        } else {
            dcsUrl = DcsPreference.getDcsUrl(context);
            step = 13;
            pathGuard = "";
        }
        int requestStep = 0;
        int pathKeyLow;
        int pathKeyHigh;
        if (step != 0) {
            stringBuilder.append(dcsUrl);
            pathKeyLow = 27;
            pathKeyHigh = 53;
            pathGuard = "";
        } else {
            pathKeyLow = 0;
            pathKeyHigh = 0;
        }
        int pathKey;
        int pathSeed;
        if (Integer.parseInt(pathGuard) != 0) {
            pathKey = 1;
            pathSeed = 1;
        } else {
            pathKey = pathKeyLow * pathKeyHigh;
            pathSeed = StringSlicer.substring();
        }
        String path = StringSlicer.substring(pathKey,
                pathSeed * 5 % pathSeed != 0 ? LabelStringDecoder.regionMatches("", 10)
                : "");
        String guardText;
        String endPoint;
        DcsApi urlOwner;
        int suffixStep;
        if (Integer.parseInt("") != 0) {
            guardText = "";
            endPoint = null;
            urlOwner = null;
            suffixStep = 5;
        } else {
            stringBuilder.append(path);
            endPoint = "";
            urlOwner = this;
            guardText = "";
            suffixStep = 12;
        }
        int managerStep;
        if (suffixStep != 0) {
            stringBuilder.append(urlOwner.buildUrl(endPoint));
            guardText = "";
            managerStep = 0;
        } else {
            managerStep = suffixStep + 12;
        }
        String url;
        if (Integer.parseInt(guardText) != 0) {
            managerStep += 10;
            requestOwner = null;
            url = null;
        } else {
            url = stringBuilder.toString();
            managerStep += 7;
            guardText = "";
        }
        DcsApiManager dcsApiManager;
        if (managerStep != 0) {
            dcsApiManager = DcsApiManager.get(requestOwner.context);
            guardText = "";
        } else {
            requestStep = managerStep + 5;
            dcsApiManager = null;
        }
        if (Integer.parseInt(guardText) != 0) {
            requestStep += 9;
            bodyGuard = guardText;
        } else {
            dcsApiManager.init();
            requestBuilder = dcsApiManager.newRequestBuilder();
            requestStep += 15;
        }
        int contentTypeBase;
        if (requestStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
            contentTypeBase = 892;
            bodyGuard = "";
        } else {
            contentTypeBase = 256;
        }
        int contentTypeKey;
        int contentTypeSeed;
        if (Integer.parseInt(bodyGuard) != 0) {
            contentTypeKey = 1;
            contentTypeSeed = 1;
        } else {
            contentTypeKey = contentTypeBase / 172;
            contentTypeSeed = StringSlicer.substring();
        }
        String contentType = StringSlicer.substring(contentTypeKey,
                contentTypeSeed * 4 % contentTypeSeed == 0 ? ""
                : StringSlicer.substring(103, ""));
        (Integer.parseInt("") == 0 ? requestBuilder.setBodyContentType(contentType).setRequestParams(params) : requestBuilder)
                .performRequest(BaseDcsResponse.class, 1, url, listener);
    }

    public void sendProvisioningResult(PushProvisioningSendResultRequest provisioningSendResultRequestModel,
                                       DcsApiResListener.Listener<DcsResponse> listener) {
        StringBuilder stringBuilder = new StringBuilder();
        String modelGuard = "";
        int step;
        int prefixKey;
        if (Integer.parseInt("") != 0) {
            step = 9;
            prefixKey = 1;
        } else {
            prefixKey = 46;
            step = 10;
        }
        int prefixSeed;
        int prefixModulus;
        int prefixFactor;
        if (step != 0) {
            prefixSeed = StringSlicer.substring();
            prefixModulus = prefixSeed;
            prefixFactor = 5;
        } else {
            prefixSeed = 1;
            prefixModulus = 1;
            prefixFactor = 1;
        }
        String prefix = StringSlicer.substring(prefixKey,
                prefixSeed * prefixFactor % prefixModulus == 0 ? ""
                : LabelStringDecoder.regionMatches("", 37));
        int referenceGuard = Integer.parseInt("");
        Class<DcsResponse> responseClass = null;
        DcsManager dcsManager;
        DcsApi owner;
        if (referenceGuard != 0) {
            dcsManager = null;
            owner = null;
        } else {
            stringBuilder.append(prefix);
            dcsManager = DcsManager.getInstance();
            owner = this;
        }
        StringBuilder referenceBuilder = stringBuilder.append(dcsManager.getAppReferenceId(owner.context));
        int suffixGuard = Integer.parseInt("");
        String requestGuard = "";
        int suffixStep;
        String endPoint;
        DcsApi urlOwner;
        String guardText;
        if (suffixGuard != 0) {
            guardText = "";
            suffixStep = 12;
            endPoint = null;
            urlOwner = null;
        } else {
            endPoint = "";
            urlOwner = this;
            suffixStep = 9;
            guardText = "";
        }
        int resultStep = 0;
        String url;
        if (suffixStep != 0) {
            url = referenceBuilder.append(urlOwner.buildUrl(endPoint)).toString();
            guardText = "";
            suffixStep = 0;
        } else {
            suffixStep += 4;
            url = null;
        }
        StringBuilder pushProvisioningUrl;
        if (Integer.parseInt(guardText) != 0) {
            suffixStep += 7;
            url = null;
            pushProvisioningUrl = null;
        } else {
            pushProvisioningUrl = new StringBuilder();
            suffixStep += 13;
            guardText = "";
        }
        int requestStep = 8;
        DcsApi requestOwner = this;
        String dcsUrl;
        int urlStep;
        if (suffixStep != 0) {
            dcsUrl = DcsPreference.getDcsUrl(context);
            guardText = "";
            urlStep = 0;
        } else {
            urlStep = suffixStep + 8;
            dcsUrl = null;
        }
        int segmentKeyLow;
        int segmentKeyHigh;
        if (Integer.parseInt(guardText) != 0) {
            urlStep += 9;
            segmentKeyLow = 0;
            segmentKeyHigh = 0;
        } else {
            pushProvisioningUrl.append(dcsUrl);
            urlStep += 15;
            segmentKeyLow = 20;
            segmentKeyHigh = 95;
        }
        int segmentSeed;
        int segmentKey;
        if (urlStep != 0) {
            segmentSeed = StringSlicer.substring();
            segmentKey = segmentKeyHigh + segmentKeyLow;
        } else {
            segmentSeed = 1;
            segmentKey = 1;
        }
        String segment = StringSlicer.substring(segmentKey,
                segmentSeed * 4 % segmentSeed == 0 ? ""
                : LabelStringDecoder.regionMatches("", 98));
        int appendStep;
        String urlGuard;
        if (Integer.parseInt("") != 0) {
            appendStep = 11;
            urlGuard = "";
        } else {
            pushProvisioningUrl.append(segment);
            segment = "";
            urlGuard = "";
            appendStep = 7;
        }
        int finalStep;
        if (appendStep != 0) {
            pushProvisioningUrl.append(segment);
            pushProvisioningUrl.append(url);
            urlGuard = "";
            finalStep = 0;
        } else {
            finalStep = appendStep + 10;
        }
        String finalUrl;
        if (Integer.parseInt(urlGuard) != 0) {
            finalStep += 13;
            finalUrl = null;
            requestOwner = null;
        } else {
            finalUrl = pushProvisioningUrl.toString();
            finalStep += 3;
            urlGuard = "";
        }
        DcsApiManager dcsApiManager;
        int managerStep;
        if (finalStep != 0) {
            dcsApiManager = DcsApiManager.get(requestOwner.context);
            urlGuard = "";
            managerStep = 0;
        } else {
            managerStep = finalStep + 10;
            dcsApiManager = null;
        }
        int headerStep;
        DcsApiManager.HeaderBuilder headerBuilder;
        if (Integer.parseInt(urlGuard) != 0) {
            headerStep = managerStep + 12;
            headerBuilder = null;
        } else {
            dcsApiManager.init();
            headerBuilder = dcsApiManager.newHeaderBuilder();
            headerStep = managerStep + 9;
            urlGuard = "";
        }
        int contentTypeKey;
        if (headerStep != 0) {
            urlGuard = "";
            contentTypeKey = 8;
        } else {
            contentTypeKey = 1;
        }
        int contentTypeSeed;
        int contentTypeModulus;
        int contentTypeFactor;
        if (Integer.parseInt(urlGuard) != 0) {
            contentTypeSeed = 1;
            contentTypeModulus = 1;
            contentTypeFactor = 1;
        } else {
            contentTypeSeed = StringSlicer.substring();
            contentTypeFactor = 5;
            contentTypeModulus = contentTypeSeed;
        }
        String contentType = StringSlicer.substring(contentTypeKey,
                contentTypeSeed * contentTypeFactor % contentTypeModulus == 0 ? ""
                : StringSlicer.substring(59, ""));
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt("") != 0) {
            requestGuard = "";
            requestBuilder = null;
        } else {
            headerBuilder.addContentType(contentType);
            requestBuilder = dcsApiManager.newRequestBuilder();
            requestStep = 10;
        }
        Gson gson;
        if (requestStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.REQUEST_MODEL);
            gson = new Gson();
        } else {
            resultStep = requestStep + 7;
            gson = null;
            modelGuard = requestGuard;
        }
        if (Integer.parseInt(modelGuard) != 0) {
            resultStep += 10;
        } else {
            requestBuilder = requestBuilder.setRequestModel(gson.toJson(provisioningSendResultRequestModel));
            resultStep += 14;
        }
        int requestMethod;
        if (resultStep != 0) {
            responseClass = DcsResponse.class;
            requestMethod = 2;
        } else {
            requestMethod = 1;
        }
        // finally the request is performed
        requestBuilder.performRequest(responseClass, requestMethod, finalUrl, listener);
    }

    // Builds and sends requests to the DCS backend.
    // The branches on Integer.parseInt and the step counters below are obfuscated control flow;
    // the path segments and content types come from StringSlicer.substring.
    // Sends the signature parts as a multipart request; a non-empty signature string is
    // trimmed, has its spaces replaced and is appended to the request path.
    public void sendSignature(String appReferenceId, String deviceId, String signatureString, List<Map<String, DcsMultipartRequest.DataPart>> signature, DcsApiResListener.Listener<BaseDcsResponse> responseListener) {
        StringBuilder pathBuilder = new StringBuilder();
        String typeFlag = "";
        int keyState;
        int referenceKey;
        if (Integer.parseInt("") != 0) {
            keyState = 6;
            referenceKey = 1;
        } else {
            referenceKey = -41;
            keyState = 15;
        }
        int referenceFactor;
        int referenceDivisor;
        int referenceMultiplier;
        if (keyState != 0) {
            referenceFactor = StringSlicer.substring();
            referenceDivisor = referenceFactor;
            referenceMultiplier = 4;
        } else {
            referenceFactor = 1;
            referenceDivisor = 1;
            referenceMultiplier = 1;
        }
        String referencePrefix = StringSlicer.substring(referenceKey,
                referenceFactor * referenceMultiplier % referenceDivisor == 0 ? ""
                : StringSlicer.substring(41, ""));
        int managerFlag = Integer.parseInt("");
        String bodyFlag = "";
        String flagText;
        int managerState;
        DcsManager dcsManager;
        DcsApi owner;
        if (managerFlag != 0) {
            flagText = "";
            managerState = 10;
            dcsManager = null;
            owner = null;
        } else {
            pathBuilder.append(referencePrefix);
            dcsManager = DcsManager.getInstance();
            owner = this;
            managerState = 8;
            flagText = "";
        }
        int requestState = 0;
        int appendState;
        if (managerState != 0) {
            pathBuilder.append(dcsManager.getAppReferenceId(owner.context));
            flagText = "";
            appendState = 0;
        } else {
            appendState = managerState + 9;
        }
        if (Integer.parseInt(flagText) != 0) {
            appendState += 8;
        } else {
            pathBuilder.append("");
            appendState += 11;
            flagText = "";
        }
        int separatorKey;
        if (appendState != 0) {
            flagText = "";
            separatorKey = 3;
        } else {
            separatorKey = 1;
        }
        int separatorFactor;
        int separatorDivisor;
        int separatorMultiplier;
        if (Integer.parseInt(flagText) != 0) {
            separatorFactor = 1;
            separatorDivisor = 1;
            separatorMultiplier = 1;
        } else {
            separatorFactor = StringSlicer.substring();
            separatorMultiplier = 3;
            separatorDivisor = separatorFactor;
        }
        String separator = StringSlicer.substring(separatorKey,
                separatorFactor * separatorMultiplier % separatorDivisor != 0
                ? StringSlicer.substring(81, "")
                : "");
        String separatorFlag;
        int separatorState;
        if (Integer.parseInt("") != 0) {
            separatorFlag = "";
            separatorState = 14;
        } else {
            pathBuilder.append(separator);
            separatorState = 4;
            separatorFlag = "";
            separator = "";
        }
        int deviceState;
        if (separatorState != 0) {
            pathBuilder.append(separator);
            pathBuilder.append(deviceId);
            separatorFlag = "";
            deviceState = 0;
        } else {
            deviceState = separatorState + 15;
        }
        int suffixState;
        DcsApi suffixOwner;
        String suffixArgument;
        if (Integer.parseInt(separatorFlag) != 0) {
            suffixState = deviceState + 5;
            suffixOwner = null;
            suffixArgument = null;
        } else {
            suffixState = deviceState + 15;
            suffixOwner = this;
            suffixArgument = "";
        }
        String path;
        if (suffixState != 0) {
            path = pathBuilder.append(suffixOwner.buildUrl(suffixArgument)).toString();
        } else {
            path = null;
        }
        boolean noSignature = TextUtils.isEmpty(signatureString);
        int urlState = 7;
        if (!noSignature) {
            String trimmedSignature = signatureString.trim();
            int spaceFactor = StringSlicer.substring();
            String encodedSignature = trimmedSignature.replace(" ",
                    StringSlicer.substring(5,
                    spaceFactor * 2 % spaceFactor != 0 ? StringSlicer.substring(7, "")
                    : ""));
            String signatureFlag;
            int signatureState;
            StringBuilder signatureBuilder;
            if (Integer.parseInt("") != 0) {
                signatureFlag = "";
                signatureState = 12;
                encodedSignature = null;
                signatureBuilder = null;
            } else {
                signatureBuilder = new StringBuilder();
                signatureFlag = "";
                signatureState = 9;
            }
            String signatureGap;
            if (signatureState != 0) {
                signatureBuilder.append(path);
                signatureFlag = "";
                signatureGap = "";
                signatureState = 0;
            } else {
                signatureState += 12;
                signatureGap = null;
            }
            int signatureKeyBase;
            if (Integer.parseInt(signatureFlag) != 0) {
                signatureState += 4;
                signatureKeyBase = 0;
            } else {
                signatureBuilder.append(signatureGap);
                signatureState += 3;
                signatureKeyBase = 31;
            }
            int signatureKey;
            int signatureFactor;
            if (signatureState != 0) {
                signatureKey = signatureKeyBase * 15;
                signatureFactor = StringSlicer.substring();
            } else {
                signatureKey = 1;
                signatureFactor = 1;
            }
            String signatureParam = StringSlicer.substring(signatureKey,
                    signatureFactor * 4 % signatureFactor == 0 ? ""
                    : StringDecoder.regionMatches("", 104));
            if (Integer.parseInt("") == 0) {
                signatureBuilder.append(signatureParam);
                signatureParam = "";
            }
            path = signatureBuilder.append(signatureParam).append(encodedSignature).toString();
        }
        StringBuilder urlBuilder = new StringBuilder();
        String urlFlag;
        int baseState;
        String baseUrl;
        if (Integer.parseInt("") != 0) {
            urlFlag = "";
            baseState = 10;
            baseUrl = null;
        } else {
            baseUrl = DcsPreference.getDcsUrl(context);
            baseState = 4;
            urlFlag = "";
        }
        int pathKeyBase;
        int pathKeyOffset;
        if (baseState != 0) {
            urlBuilder.append(baseUrl);
            pathKeyBase = 20;
            pathKeyOffset = -51;
            urlFlag = "";
        } else {
            pathKeyBase = 0;
            pathKeyOffset = 0;
        }
        int pathKey;
        int pathFactor;
        int pathDivisor;
        if (Integer.parseInt(urlFlag) != 0) {
            pathKey = 1;
            pathFactor = 1;
            pathDivisor = 1;
        } else {
            pathKey = pathKeyBase - pathKeyOffset;
            pathFactor = StringSlicer.substring();
            pathDivisor = pathFactor;
        }
        String signatureEndpoint = StringSlicer.substring(pathKey,
                pathFactor * 4 % pathDivisor == 0 ? ""
                : StringSlicer.substring(101, ""));
        String requestFlag;
        if (Integer.parseInt("") != 0) {
            requestFlag = "";
            urlState = 6;
        } else {
            urlBuilder.append(signatureEndpoint);
            signatureEndpoint = "";
            requestFlag = "";
        }
        int urlStep;
        if (urlState != 0) {
            urlBuilder.append(signatureEndpoint);
            urlBuilder.append(appReferenceId);
            requestFlag = "";
            urlStep = 0;
        } else {
            urlStep = urlState + 8;
        }
        if (Integer.parseInt(requestFlag) != 0) {
            urlStep += 10;
        } else {
            urlBuilder.append("");
            urlStep += 11;
            requestFlag = "";
        }
        String requestUrl;
        int managerStep;
        if (urlStep != 0) {
            requestUrl = urlBuilder.append(path).toString();
            requestFlag = "";
            managerStep = 0;
        } else {
            managerStep = urlStep + 6;
            requestUrl = null;
        }
        Context requestContext;
        if (Integer.parseInt(requestFlag) != 0) {
            managerStep += 11;
            requestContext = null;
            requestUrl = null;
        } else {
            requestContext = context;
            managerStep += 4;
            requestFlag = "";
        }
        DcsApiManager apiManager;
        if (managerStep != 0) {
            apiManager = DcsApiManager.get(requestContext);
            apiManager.init();
            requestFlag = "";
        } else {
            requestState = managerStep + 14;
            apiManager = null;
        }
        DcsApiManager.RequestBuilder requestBuilder;
        DcsApiManager.RequestBodyType bodyType;
        if (Integer.parseInt(requestFlag) != 0) {
            requestState += 11;
            bodyFlag = requestFlag;
            requestBuilder = null;
            bodyType = null;
        } else {
            requestBuilder = apiManager.newRequestBuilder();
            bodyType = DcsApiManager.RequestBodyType.MULTIPART;
            requestState += 10;
        }
        if (requestState != 0) {
            requestBuilder = requestBuilder.setBodyType(bodyType).setMultipartData(signature, null);
        } else {
            typeFlag = bodyFlag;
        }
        Class<BaseDcsResponse> responseType;
        int requestMethod;
        if (Integer.parseInt(typeFlag) != 0) {
            responseType = null;
            requestMethod = 1;
        } else {
            requestMethod = 2;
            responseType = BaseDcsResponse.class;
        }
        requestBuilder.performRequest(responseType, requestMethod, requestUrl, responseListener);
    }

    public void submitSelectedUser(Map<String, String> params,
                                   DcsApiResListener.Listener<UserIdentitySubmitResponse> responseListener) {
        DcsApi owner = this;
        StringBuilder urlBuilder = new StringBuilder();
        int baseFlag = Integer.parseInt("");
        int suffixState = 12;
        String typeFlag = "";
        Class<UserIdentitySubmitResponse> responseType = null;
        int baseState;
        String flagText;
        String baseUrl;
        if (baseFlag != 0) {
            baseState = 4;
            flagText = "";
            baseUrl = null;
        } else {
            baseUrl = DcsPreference.getDcsUrl(context);
            baseState = 12;
            flagText = "";
        }
        int contentKey = 0;
        int requestMethod = 1;
        int pathKeyOffset;
        int pathKey;
        if (baseState != 0) {
            urlBuilder.append(baseUrl);
            pathKeyOffset = 103;
            flagText = "";
            pathKey = 5;
        } else {
            pathKeyOffset = 0;
            pathKey = 1;
        }
        int pathFactor;
        if (Integer.parseInt(flagText) != 0) {
            pathFactor = 1;
        } else {
            pathFactor = StringSlicer.substring();
            pathKey += pathKeyOffset;
        }
        String endpoint = StringSlicer.substring(pathKey,
                pathFactor * 5 % pathFactor != 0 ? StringDecoder.regionMatches("", 85)
                : "");
        String pathFlag;
        String suffixArgument;
        DcsApi suffixOwner;
        if (Integer.parseInt("") != 0) {
            pathFlag = "";
            suffixArgument = null;
            suffixOwner = null;
            suffixState = 10;
        } else {
            urlBuilder.append(endpoint);
            suffixArgument = "";
            suffixOwner = this;
            pathFlag = "";
        }
        int urlStep;
        if (suffixState != 0) {
            urlBuilder.append(suffixOwner.buildUrl(suffixArgument));
            pathFlag = "";
            urlStep = 0;
        } else {
            urlStep = suffixState + 10;
        }
        int managerStep;
        String requestUrl;
        if (Integer.parseInt(pathFlag) != 0) {
            managerStep = urlStep + 10;
            owner = null;
            requestUrl = null;
        } else {
            requestUrl = urlBuilder.toString();
            managerStep = urlStep + 10;
            pathFlag = "";
        }
        int responseState = 6;
        DcsApiManager apiManager;
        int builderStep;
        if (managerStep != 0) {
            apiManager = DcsApiManager.get(owner.context);
            pathFlag = "";
            builderStep = 0;
        } else {
            builderStep = managerStep + 6;
            apiManager = null;
        }
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt(pathFlag) != 0) {
            builderStep += 14;
            requestBuilder = null;
            typeFlag = pathFlag;
        } else {
            apiManager.init();
            requestBuilder = apiManager.newRequestBuilder();
            builderStep += 6;
        }
        if (builderStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
            contentKey = -11;
            typeFlag = "";
        }
        int contentFactor;
        if (Integer.parseInt(typeFlag) != 0) {
            contentFactor = 1;
            contentKey = 1;
        } else {
            contentKey += 39;
            contentFactor = StringSlicer.substring();
        }
        String contentType = StringSlicer.substring(contentKey,
                contentFactor * 3 % contentFactor == 0 ? ""
                : StringDecoder.regionMatches("", 110));
        if (Integer.parseInt("") != 0) {
            responseState = 11;
        } else {
            requestBuilder = requestBuilder.setBodyContentType(contentType).setRequestParams(params);
        }
        if (responseState != 0) {
            responseType = UserIdentitySubmitResponse.class;
            requestMethod = 2;
        }
        requestBuilder.performRequest(responseType, requestMethod, requestUrl, responseListener);
    }

    public void updateChannel(Map<String, String> params, DcsApiResListener.Listener<UpdateChannelResponse> responseListener) {
        DcsApi owner = this;
        StringBuilder urlBuilder = new StringBuilder();
        int baseFlag = Integer.parseInt("");
        int responseState = 10;
        String typeFlag = "";
        Class<UpdateChannelResponse> responseType = null;
        String flagText;
        int baseState;
        String baseUrl;
        if (baseFlag != 0) {
            flagText = "";
            baseState = 10;
            baseUrl = null;
        } else {
            baseUrl = DcsPreference.getDcsUrl(context);
            baseState = 13;
            flagText = "";
        }
        int managerState = 0;
        int requestMethod = 1;
        int pathKeyBase;
        int pathKeyScale;
        if (baseState != 0) {
            urlBuilder.append(baseUrl);
            pathKeyBase = 59;
            pathKeyScale = 5;
            flagText = "";
        } else {
            pathKeyBase = 0;
            pathKeyScale = 1;
        }
        int pathFactor;
        int pathKey;
        if (Integer.parseInt(flagText) != 0) {
            pathFactor = 1;
            pathKey = 1;
        } else {
            pathKey = pathKeyScale * pathKeyBase;
            pathFactor = StringSlicer.substring();
        }
        String endpoint = StringSlicer.substring(pathKey,
                pathFactor * 2 % pathFactor == 0 ? ""
                : StringDecoder.regionMatches("", 84));
        int suffixState;
        String pathFlag;
        String suffixArgument;
        DcsApi suffixOwner;
        if (Integer.parseInt("") != 0) {
            suffixState = 15;
            pathFlag = "";
            suffixArgument = null;
            suffixOwner = null;
        } else {
            urlBuilder.append(endpoint);
            suffixOwner = this;
            pathFlag = "";
            suffixArgument = "";
            suffixState = 6;
        }
        int urlStep;
        if (suffixState != 0) {
            urlBuilder.append(suffixOwner.buildUrl(suffixArgument));
            pathFlag = "";
            urlStep = 0;
        } else {
            urlStep = suffixState + 10;
        }
        String requestUrl;
        if (Integer.parseInt(pathFlag) != 0) {
            urlStep += 14;
            owner = null;
            requestUrl = null;
        } else {
            requestUrl = urlBuilder.toString();
            urlStep += 8;
            pathFlag = "";
        }
        DcsApiManager apiManager;
        if (urlStep != 0) {
            apiManager = DcsApiManager.get(owner.context);
            pathFlag = "";
        } else {
            managerState = urlStep + 8;
            apiManager = null;
        }
        int builderStep;
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt(pathFlag) != 0) {
            builderStep = managerState + 6;
            requestBuilder = null;
            typeFlag = pathFlag;
        } else {
            apiManager.init();
            requestBuilder = apiManager.newRequestBuilder();
            builderStep = managerState + 2;
        }
        int contentKeyBase;
        if (builderStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
            contentKeyBase = 279;
            typeFlag = "";
        } else {
            contentKeyBase = 256;
        }
        int contentFactor;
        int contentKey;
        if (Integer.parseInt(typeFlag) != 0) {
            contentFactor = 1;
            contentKey = 1;
        } else {
            contentKey = contentKeyBase / 84;
            contentFactor = StringSlicer.substring();
        }
        String contentType = StringSlicer.substring(contentKey,
                contentFactor * 4 % contentFactor != 0 ? StringSlicer.substring(69, "")
                : "");
        if (Integer.parseInt("") != 0) {
            responseState = 11;
        } else {
            requestBuilder = requestBuilder.setBodyContentType(contentType).setRequestParams(params);
        }
        if (responseState != 0) {
            responseType = UpdateChannelResponse.class;
            requestMethod = 2;
        }
        requestBuilder.performRequest(responseType, requestMethod, requestUrl, responseListener);
    }

    public void updateInstantIssuance(Map<String, String> params, DcsApiResListener.Listener<BaseDcsResponse> responseListener) {
        StringBuilder urlBuilder = new StringBuilder();
        int baseFlag = Integer.parseInt("");
        String typeFlag = "";
        Class<BaseDcsResponse> responseType = null;
        int baseState;
        String flagText;
        String baseUrl;
        if (baseFlag != 0) {
            baseState = 8;
            flagText = "";
            baseUrl = null;
        } else {
            baseUrl = DcsPreference.getDcsUrl(context);
            baseState = 11;
            flagText = "";
        }
        int contentKey = 0;
        int pathKeyBase;
        int pathKeyDivisor;
        if (baseState != 0) {
            urlBuilder.append(baseUrl);
            pathKeyBase = 328;
            pathKeyDivisor = 77;
            flagText = "";
        } else {
            pathKeyBase = 256;
            pathKeyDivisor = 0;
        }
        int pathFlag = Integer.parseInt(flagText);
        int requestMethod = 1;
        int pathKey;
        int pathFactor;
        if (pathFlag != 0) {
            pathKey = 1;
            pathFactor = 1;
        } else {
            pathKey = pathKeyBase / pathKeyDivisor;
            pathFactor = StringSlicer.substring();
        }
        int responseState = 4;
        String endpoint = StringSlicer.substring(pathKey,
                pathFactor * 4 % pathFactor != 0
                ? StringSlicer.substring(81, "")
                : "");
        String suffixArgument;
        DcsApi suffixOwner;
        if (Integer.parseInt("") != 0) {
            suffixArgument = null;
            suffixOwner = null;
        } else {
            urlBuilder.append(endpoint);
            suffixArgument = "";
            suffixOwner = this;
        }
        StringBuilder suffixedBuilder = urlBuilder.append(suffixOwner.buildUrl(suffixArgument));
        int managerState;
        String managerFlag;
        DcsApi managerOwner;
        String requestUrl;
        if (Integer.parseInt("") != 0) {
            managerState = 14;
            managerFlag = "";
            managerOwner = null;
            requestUrl = null;
        } else {
            requestUrl = suffixedBuilder.toString();
            managerFlag = "";
            managerOwner = this;
            managerState = 9;
        }
        DcsApiManager apiManager;
        int builderStep;
        if (managerState != 0) {
            apiManager = DcsApiManager.get(managerOwner.context);
            managerFlag = "";
            builderStep = 0;
        } else {
            builderStep = managerState + 9;
            apiManager = null;
        }
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt(managerFlag) != 0) {
            builderStep += 11;
            requestBuilder = null;
            typeFlag = managerFlag;
        } else {
            apiManager.init();
            requestBuilder = apiManager.newRequestBuilder();
            builderStep += 6;
        }
        if (builderStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
            contentKey = -16;
            typeFlag = "";
        }
        int contentFactor;
        if (Integer.parseInt(typeFlag) != 0) {
            contentFactor = 1;
            contentKey = 1;
        } else {
            contentKey += 61;
            contentFactor = StringSlicer.substring();
        }
        String contentType = StringSlicer.substring(contentKey,
                contentFactor * 5 % contentFactor == 0 ? ""
                : StringDecoder.regionMatches("", 106));
        if (Integer.parseInt("") == 0) {
            requestBuilder = requestBuilder.setBodyContentType(contentType).setRequestParams(params);
            responseState = 7;
        }
        if (responseState != 0) {
            responseType = BaseDcsResponse.class;
            requestMethod = 2;
        }
        requestBuilder.performRequest(responseType, requestMethod, requestUrl, responseListener);
    }

    // Path segments and header values are decoded at run time.
    public void updateTermsConditions(int tncAccepted, DcsApiResListener.Listener<TermsUpdateResponse> listener) {
        StringBuilder pathBuilder = new StringBuilder();
        int guard = Integer.parseInt("");
        int headerSeed = 1;
        int seed;
        int divisor;
        int factor;
        if (guard != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            divisor = seed;
            factor = 4;
        }
        String prefix;
        if (seed * factor % divisor != 0) {
            prefix = StringDecoder.regionMatches("", 71);
        } else {
            prefix = "";
        }
        int prefixGuard = Integer.parseInt("");
        String headerFlag = "";
        String flag;
        int step;
        if (prefixGuard != 0) {
            flag = "";
            step = 10;
        } else {
            prefix = StringDecoder.regionMatches(prefix, 49);
            step = 13;
            flag = "";
        }
        int requestStep = 0;
        Class<TermsUpdateResponse> responseType = null;
        DcsManager dcsManager;
        DcsApi referenceSource;
        if (step != 0) {
            pathBuilder.append(prefix);
            dcsManager = DcsManager.getInstance();
            referenceSource = this;
            flag = "";
            step = 0;
        } else {
            step += 8;
            dcsManager = null;
            referenceSource = null;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 9;
        } else {
            pathBuilder.append(dcsManager.getAppReferenceId(referenceSource.context));
            step += 8;
            flag = "";
        }
        String pathArgument = "";
        if (step != 0) {
            pathBuilder.append("");
            flag = "";
        }
        int separatorSeed;
        int separatorDivisor;
        int separatorFactor;
        if (Integer.parseInt(flag) != 0) {
            separatorSeed = 1;
            separatorDivisor = 1;
            separatorFactor = 1;
        } else {
            separatorSeed = StringDecoder.regionMatches();
            separatorDivisor = separatorSeed;
            separatorFactor = 5;
        }
        String separator;
        if (separatorSeed * separatorFactor % separatorDivisor == 0) {
            separator = "";
        } else {
            separator = StringDecoder.regionMatches("", 47);
        }
        int separatorStep;
        String pathFlag;
        if (Integer.parseInt("") != 0) {
            separatorStep = 15;
            pathFlag = "";
        } else {
            separatorStep = 3;
            separator = StringDecoder.regionMatches(separator, 3);
            pathFlag = "";
        }
        int pathStep;
        if (separatorStep != 0) {
            pathBuilder.append(separator);
            separator = "";
            pathFlag = "";
            pathStep = 0;
        } else {
            pathStep = separatorStep + 4;
        }
        if (Integer.parseInt(pathFlag) != 0) {
            pathStep += 4;
        } else {
            pathBuilder.append(separator);
            pathBuilder.append(tncAccepted);
            pathStep += 11;
            pathFlag = "";
        }
        DcsApi pathSource;
        int buildStep;
        if (pathStep != 0) {
            pathSource = this;
            pathFlag = "";
            buildStep = 0;
        } else {
            buildStep = pathStep + 5;
            pathArgument = null;
            pathSource = null;
        }
        String path;
        if (Integer.parseInt(pathFlag) != 0) {
            buildStep += 5;
            path = null;
        } else {
            path = pathBuilder.append(pathSource.buildUrl(pathArgument)).toString();
            buildStep += 8;
            pathFlag = "";
        }
        StringBuilder urlBuilder;
        int urlStep;
        if (buildStep != 0) {
            urlBuilder = new StringBuilder();
            pathFlag = "";
            urlStep = 0;
        } else {
            urlStep = buildStep + 10;
            path = null;
            urlBuilder = null;
        }
        int urlGuard = Integer.parseInt(pathFlag);
        int baseStep = 12;
        int dcsStep;
        DcsApi contextSource;
        String dcsUrl;
        if (urlGuard != 0) {
            dcsStep = urlStep + 12;
            contextSource = this;
            dcsUrl = null;
        } else {
            contextSource = this;
            dcsUrl = DcsPreference.getDcsUrl(context);
            dcsStep = urlStep + 4;
        }
        int baseSeed;
        if (dcsStep != 0) {
            urlBuilder.append(dcsUrl);
            baseSeed = StringDecoder.regionMatches();
        } else {
            baseSeed = 1;
        }
        String baseSegment;
        if (baseSeed * 5 % baseSeed != 0) {
            baseSegment = StringDecoder.regionMatches("", 55);
        } else {
            baseSegment = "";
        }
        String urlFlag;
        if (Integer.parseInt("") != 0) {
            urlFlag = "";
        } else {
            baseSegment = StringDecoder.regionMatches(baseSegment, 4);
            urlFlag = "";
            baseStep = 6;
        }
        int appendStep;
        if (baseStep != 0) {
            urlBuilder.append(baseSegment);
            baseSegment = "";
            urlFlag = "";
            appendStep = 0;
        } else {
            appendStep = baseStep + 5;
        }
        int finishStep;
        if (Integer.parseInt(urlFlag) != 0) {
            finishStep = appendStep + 4;
        } else {
            urlBuilder.append(baseSegment);
            urlBuilder.append(path);
            finishStep = appendStep + 2;
            urlFlag = "";
        }
        String url;
        if (finishStep != 0) {
            url = urlBuilder.toString();
            urlFlag = "";
        } else {
            requestStep = finishStep + 4;
            url = null;
            contextSource = null;
        }
        DcsApiManager manager;
        if (Integer.parseInt(urlFlag) != 0) {
            requestStep += 6;
            manager = null;
            headerFlag = urlFlag;
        } else {
            manager = DcsApiManager.get(contextSource.context);
            requestStep += 11;
        }
        DcsApiManager.HeaderBuilder headerBuilder;
        if (requestStep != 0) {
            manager.init();
            headerBuilder = manager.newHeaderBuilder();
            headerFlag = "";
        } else {
            headerBuilder = null;
        }
        int headerFactor;
        int headerDivisor;
        if (Integer.parseInt(headerFlag) != 0) {
            headerFactor = 1;
            headerDivisor = 1;
        } else {
            headerSeed = StringDecoder.regionMatches();
            headerDivisor = headerSeed;
            headerFactor = 2;
        }
        String contentType;
        if (headerSeed * headerFactor % headerDivisor != 0) {
            contentType = StringSlicer.substring(46, "");
        } else {
            contentType = "";
        }
        headerBuilder.addContentType(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(contentType, 4) : contentType);
        DcsApiManager.RequestBuilder requestBuilder = manager.newRequestBuilder();
        if (Integer.parseInt("") == 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.DEFAULT);
            responseType = TermsUpdateResponse.class;
        }
        requestBuilder.performRequest(responseType, 2, url, listener);
    }

    public void validateLocation(ValidateLocationRequest requestModel, DcsApiResListener.Listener<DcsResponse> listener) {
        DcsApi owner = this;
        StringBuilder urlBuilder = new StringBuilder();
        String responseFlag = "";
        int guard = Integer.parseInt("");
        String modelFlag = "";
        Class<DcsResponse> responseType = null;
        String flag;
        int step;
        String dcsUrl;
        if (guard != 0) {
            flag = "";
            step = 10;
            dcsUrl = null;
        } else {
            dcsUrl = DcsPreference.getDcsUrl(context);
            step = 3;
            flag = "";
        }
        int requestMethod = 0;
        int keyLeft;
        int keyRight;
        if (step != 0) {
            urlBuilder.append(dcsUrl);
            keyLeft = -16;
            keyRight = -13;
            flag = "";
        } else {
            keyLeft = 0;
            keyRight = 0;
        }
        int pathKey;
        int pathSeed;
        if (Integer.parseInt(flag) != 0) {
            pathKey = 1;
            pathSeed = 1;
        } else {
            pathKey = keyLeft - keyRight;
            pathSeed = StringSlicer.substring();
        }
        String pathSegment = StringSlicer.substring(pathKey,
                pathSeed * 3 % pathSeed != 0
                ? StringSlicer.substring(26,
                "")
                : "");
        int buildStep;
        String buildFlag;
        String pathArgument;
        DcsApi pathSource;
        if (Integer.parseInt("") != 0) {
            buildStep = 9;
            buildFlag = "";
            pathArgument = null;
            pathSource = null;
        } else {
            urlBuilder.append(pathSegment);
            pathSource = this;
            pathArgument = "";
            buildStep = 10;
            buildFlag = "";
        }
        if (buildStep != 0) {
            urlBuilder.append(pathSource.buildUrl(pathArgument));
            buildFlag = "";
            buildStep = 0;
        } else {
            buildStep += 8;
        }
        String url;
        if (Integer.parseInt(buildFlag) != 0) {
            buildStep += 11;
            owner = null;
            url = null;
        } else {
            url = urlBuilder.toString();
            buildStep += 15;
            buildFlag = "";
        }
        DcsApiManager manager;
        if (buildStep != 0) {
            manager = DcsApiManager.get(owner.context);
            buildFlag = "";
            buildStep = 0;
        } else {
            buildStep += 5;
            manager = null;
        }
        int headerGuard = Integer.parseInt(buildFlag);
        int requestStep = 12;
        int headerStep;
        DcsApiManager.HeaderBuilder headerBuilder;
        if (headerGuard != 0) {
            headerStep = buildStep + 12;
            headerBuilder = null;
        } else {
            manager.init();
            headerBuilder = manager.newHeaderBuilder();
            headerStep = buildStep + 10;
            buildFlag = "";
        }
        int contentKey;
        if (headerStep != 0) {
            contentKey = 238;
            buildFlag = "";
        } else {
            contentKey = 1;
        }
        int contentSeed;
        int contentDivisor;
        int contentFactor;
        if (Integer.parseInt(buildFlag) != 0) {
            contentSeed = 1;
            contentDivisor = 1;
            contentFactor = 1;
        } else {
            contentSeed = StringSlicer.substring();
            contentFactor = 2;
            contentDivisor = contentSeed;
        }
        String contentType = StringSlicer.substring(contentKey,
                contentSeed * contentFactor % contentDivisor != 0 ? StringDecoder.regionMatches("", 117)
                : "");
        String requestFlag;
        if (Integer.parseInt("") != 0) {
            requestFlag = "";
        } else {
            headerBuilder.addContentType(contentType).withApplicationId();
            requestStep = 13;
            requestFlag = "";
        }
        DcsApiManager.RequestBuilder requestBuilder;
        DcsApiManager.RequestBodyType bodyType;
        if (requestStep != 0) {
            requestBuilder = manager.newRequestBuilder();
            bodyType = DcsApiManager.RequestBodyType.REQUEST_MODEL;
            requestStep = 0;
            requestFlag = "";
        } else {
            requestStep += 15;
            requestBuilder = null;
            bodyType = null;
        }
        Gson gson;
        if (Integer.parseInt(requestFlag) != 0) {
            requestStep += 4;
            modelFlag = requestFlag;
            gson = null;
        } else {
            requestBuilder = requestBuilder.setBodyType(bodyType);
            gson = new Gson();
            requestStep += 3;
        }
        if (requestStep != 0) {
            requestBuilder = requestBuilder.setRequestModel(gson.toJson(requestModel));
        } else {
            responseFlag = modelFlag;
        }
        if (Integer.parseInt(responseFlag) == 0) {
            responseType = DcsResponse.class;
            requestMethod = 1;
        }
        requestBuilder.performRequest(responseType, requestMethod, url, listener);
    }

    public void verifyUser(Map<String, String> params, DcsApiResListener.Listener<VerifyUserResponse> listener) {
        DcsApi owner = this;
        StringBuilder urlBuilder = new StringBuilder();
        int guard = Integer.parseInt("");
        String bodyFlag = "";
        Class<VerifyUserResponse> responseType = null;
        int step;
        String flag;
        String dcsUrl;
        if (guard != 0) {
            step = 13;
            flag = "";
            dcsUrl = null;
        } else {
            dcsUrl = DcsPreference.getDcsUrl(context);
            step = 15;
            flag = "";
        }
        int bodyKey = 0;
        int keyLeft;
        int keyRight;
        if (step != 0) {
            urlBuilder.append(dcsUrl);
            keyLeft = 46;
            keyRight = 31;
            flag = "";
        } else {
            keyLeft = 0;
            keyRight = 0;
        }
        int pathGuard = Integer.parseInt(flag);
        int requestMethod = 1;
        int pathKey;
        int pathSeed;
        if (pathGuard != 0) {
            pathKey = 1;
            pathSeed = 1;
        } else {
            pathKey = keyLeft + keyRight;
            pathSeed = StringSlicer.substring();
        }
        int requestStep = 3;
        String pathSegment = StringSlicer.substring(pathKey,
                pathSeed * 3 % pathSeed != 0 ? StringDecoder.regionMatches("", 113)
                : "");
        int buildStep;
        String buildFlag;
        String pathArgument;
        DcsApi pathSource;
        if (Integer.parseInt("") != 0) {
            buildStep = 5;
            buildFlag = "";
            pathArgument = null;
            pathSource = null;
        } else {
            urlBuilder.append(pathSegment);
            pathSource = this;
            pathArgument = "";
            buildFlag = "";
            buildStep = 2;
        }
        int urlStep;
        if (buildStep != 0) {
            urlBuilder.append(pathSource.buildUrl(pathArgument));
            buildFlag = "";
            urlStep = 0;
        } else {
            urlStep = buildStep + 15;
        }
        String url;
        if (Integer.parseInt(buildFlag) != 0) {
            urlStep += 6;
            owner = null;
            url = null;
        } else {
            url = urlBuilder.toString();
            urlStep += 4;
            buildFlag = "";
        }
        DcsApiManager manager;
        int managerStep;
        if (urlStep != 0) {
            manager = DcsApiManager.get(owner.context);
            buildFlag = "";
            managerStep = 0;
        } else {
            managerStep = urlStep + 8;
            manager = null;
        }
        DcsApiManager.RequestBuilder requestBuilder;
        if (Integer.parseInt(buildFlag) != 0) {
            managerStep += 7;
            requestBuilder = null;
            bodyFlag = buildFlag;
        } else {
            manager.init();
            requestBuilder = manager.newRequestBuilder();
            managerStep += 12;
        }
        if (managerStep != 0) {
            requestBuilder = requestBuilder.setBodyType(DcsApiManager.RequestBodyType.FORM_URL_ENCODED);
            bodyKey = -28;
            bodyFlag = "";
        }
        int bodySeed;
        if (Integer.parseInt(bodyFlag) != 0) {
            bodySeed = 1;
            bodyKey = 1;
        } else {
            bodyKey -= 7;
            bodySeed = StringSlicer.substring();
        }
        String bodyContentType = StringSlicer.substring(bodyKey,
                bodySeed * 5 % bodySeed != 0
                ? StringDecoder.regionMatches("", 38)
                : "");
        if (Integer.parseInt("") != 0) {
            requestStep = 8;
        } else {
            requestBuilder = requestBuilder.setBodyContentType(bodyContentType).setRequestParams(params);
        }
        if (requestStep != 0) {
            responseType = VerifyUserResponse.class;
            requestMethod = 2;
        }
        requestBuilder.performRequest(responseType, requestMethod, url, listener);
    }

    

    // The three requests below are called by the journey, card choice and wallet steps; their paths
    // are not in the tree (like the emptied paths above) and stand as "".

    public void getJourneyType(String currentJourney, DcsApiResListener.Listener<JourneyTypeResponse> listener) {
        StringBuilder url = new StringBuilder(DcsPreference.getDcsUrl(context));
        url.append("");
        url.append(DcsManager.getInstance().getAppReferenceId(context));
        url.append("");
        url.append(currentJourney);
        url.append(buildUrl(""));
        DcsApiManager apiManager = DcsApiManager.get(context);
        apiManager.init();
        apiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.DEFAULT)
                .performRequest(JourneyTypeResponse.class, 0, url.toString(), listener);
    }

    public void getProductList(String contentQuery, DcsApiResListener.Listener<ProductListResponse> listener) {
        StringBuilder url = new StringBuilder(DcsPreference.getDcsUrl(context));
        url.append("");
        url.append(contentQuery);
        url.append(buildUrl(""));
        DcsApiManager apiManager = DcsApiManager.get(context);
        apiManager.init();
        apiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.DEFAULT)
                .performRequest(ProductListResponse.class, 0, url.toString(), listener);
    }

    public void getPushProvisioningPayload(PushProvisioningPayloadRequest payloadRequest,
                                           DcsApiResListener.Listener<PushProvisioningPayloadResponse> listener) {
        StringBuilder url = new StringBuilder(DcsPreference.getDcsUrl(context));
        url.append("");
        url.append(DcsManager.getInstance().getAppReferenceId(context));
        url.append(buildUrl(""));
        DcsApiManager apiManager = DcsApiManager.get(context);
        apiManager.init();
        apiManager.newRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.REQUEST_MODEL)
                .setRequestModel(new Gson().toJson(payloadRequest))
                .performRequest(PushProvisioningPayloadResponse.class, 1, url.toString(), listener);
    }
}
