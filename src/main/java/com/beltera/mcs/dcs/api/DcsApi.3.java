package com.beltera.mcs.dcs.api;

import android.content.Context;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class DcsApi {
    private Context context;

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
}
