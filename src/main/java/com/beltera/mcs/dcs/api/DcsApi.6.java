package com.beltera.mcs.dcs.api;

import android.content.Context;

import com.google.gson.Gson;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CustomerInfoPayload;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.List;
import java.util.Map;

// Request methods that build and send calls to the DCS server. URL parts and header
// values are decoded from encoded fragments at run time.
public class DcsApi {

    private Context context;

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
            requestBuilder = requestBuilder.setRequestModel(gson.x(customerInfoPayload));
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
            requestBuilder = requestBuilder.setRequestModel(gson.x(provisioningSendResultRequestModel));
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
}
