package com.beltera.mcs.dcs.api;

import android.content.Context;
import android.text.TextUtils;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import java.util.List;
import java.util.Map;

// Builds and sends requests to the DCS backend.
// The branches on Integer.parseInt and the step counters below are obfuscated control flow;
// the path segments and content types come from CreditWellnessProgramsActivity$1.substring.
public class DcsApi {

    private Context context;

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
            referenceFactor = CreditWellnessProgramsActivity$1.substring();
            referenceDivisor = referenceFactor;
            referenceMultiplier = 4;
        } else {
            referenceFactor = 1;
            referenceDivisor = 1;
            referenceMultiplier = 1;
        }
        String referencePrefix = CreditWellnessProgramsActivity$1.substring(referenceKey,
                referenceFactor * referenceMultiplier % referenceDivisor == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(41, ""));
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
            separatorFactor = CreditWellnessProgramsActivity$1.substring();
            separatorMultiplier = 3;
            separatorDivisor = separatorFactor;
        }
        String separator = CreditWellnessProgramsActivity$1.substring(separatorKey,
                separatorFactor * separatorMultiplier % separatorDivisor != 0
                ? CreditWellnessProgramsActivity$1.substring(81, "")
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
            int spaceFactor = CreditWellnessProgramsActivity$1.substring();
            String encodedSignature = trimmedSignature.replace(" ",
                    CreditWellnessProgramsActivity$1.substring(5,
                    spaceFactor * 2 % spaceFactor != 0 ? CreditWellnessProgramsActivity$1.substring(7, "")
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
                signatureFactor = CreditWellnessProgramsActivity$1.substring();
            } else {
                signatureKey = 1;
                signatureFactor = 1;
            }
            String signatureParam = CreditWellnessProgramsActivity$1.substring(signatureKey,
                    signatureFactor * 4 % signatureFactor == 0 ? ""
                    : DynamicLabelsCreator$1.regionMatches("", 104));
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
            pathFactor = CreditWellnessProgramsActivity$1.substring();
            pathDivisor = pathFactor;
        }
        String signatureEndpoint = CreditWellnessProgramsActivity$1.substring(pathKey,
                pathFactor * 4 % pathDivisor == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(101, ""));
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
            pathFactor = CreditWellnessProgramsActivity$1.substring();
            pathKey += pathKeyOffset;
        }
        String endpoint = CreditWellnessProgramsActivity$1.substring(pathKey,
                pathFactor * 5 % pathFactor != 0 ? DynamicLabelsCreator$1.regionMatches("", 85)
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
            contentFactor = CreditWellnessProgramsActivity$1.substring();
        }
        String contentType = CreditWellnessProgramsActivity$1.substring(contentKey,
                contentFactor * 3 % contentFactor == 0 ? ""
                : DynamicLabelsCreator$1.regionMatches("", 110));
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
            pathFactor = CreditWellnessProgramsActivity$1.substring();
        }
        String endpoint = CreditWellnessProgramsActivity$1.substring(pathKey,
                pathFactor * 2 % pathFactor == 0 ? ""
                : DynamicLabelsCreator$1.regionMatches("", 84));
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
            contentFactor = CreditWellnessProgramsActivity$1.substring();
        }
        String contentType = CreditWellnessProgramsActivity$1.substring(contentKey,
                contentFactor * 4 % contentFactor != 0 ? CreditWellnessProgramsActivity$1.substring(69, "")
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
            pathFactor = CreditWellnessProgramsActivity$1.substring();
        }
        int responseState = 4;
        String endpoint = CreditWellnessProgramsActivity$1.substring(pathKey,
                pathFactor * 4 % pathFactor != 0
                ? CreditWellnessProgramsActivity$1.substring(81, "")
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
            contentFactor = CreditWellnessProgramsActivity$1.substring();
        }
        String contentType = CreditWellnessProgramsActivity$1.substring(contentKey,
                contentFactor * 5 % contentFactor == 0 ? ""
                : DynamicLabelsCreator$1.regionMatches("", 106));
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
}
