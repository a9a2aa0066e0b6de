package com.beltera.mcs.dcs.api;

import android.content.Context;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class DcsApi {

    private Context context;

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

}
