package com.beltera.mcs.dcs.api;

import android.content.Context;

import com.google.gson.Gson;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class DcsApi {
    private Context context;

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
            requestBuilder = requestBuilder.setRequestModel(gson.x(requestModel));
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
}
