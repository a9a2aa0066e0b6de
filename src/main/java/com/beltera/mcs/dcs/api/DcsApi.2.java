package com.beltera.mcs.dcs.api;

import android.content.Context;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class DcsApi {

    private Context context;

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

}
