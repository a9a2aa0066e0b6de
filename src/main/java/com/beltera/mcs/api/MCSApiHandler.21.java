package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

// This file holds part of the MCSApiHandler class: the upload and validation entry points.
// Each one builds a connector request from its inputs and hands it to the shared send path.
// Members used here, declared in other parts:
//   private ConnectorRequestModel buildRequestModel(String s, String s1, String s2, Map<String, Object> map, Context context)
//   private void sendConnectorRequest(ConnectorRequestModel model, String s, Context context, MCSApiResponseListener listener, String s1)
public class MCSApiHandler {
    private MCSLogger logger = new MCSLogger();

    public void uploadDepositCheckImages(String mcsToken, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
        // Request names and path parts are decoded from obfuscated strings behind arithmetic guards.
        int key = StringDecoder.regionMatches();
        String action;
        if (key * 2 % key != 0) {
            action = StringSlicer.substring(104, "");
        } else {
            action = "";
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            action = StringDecoder.regionMatches(action, 5);
            step = 5;
        }
        int finalKey = 1;
        int methodKey;
        int multiplier;
        int divisor;
        if (step != 0) {
            methodKey = StringDecoder.regionMatches();
            multiplier = 2;
            divisor = methodKey;
        } else {
            methodKey = 1;
            divisor = 1;
            multiplier = 1;
        }
        String method;
        if (methodKey * multiplier % divisor == 0) {
            method = "";
        } else {
            method = StringDecoder.regionMatches("", 58);
        }
        int parsed = Integer.parseInt("");
        String flag = "";
        String modelFlag;
        int counter;
        if (parsed != 0) {
            counter = 8;
            modelFlag = "";
        } else {
            method = StringDecoder.regionMatches(method, 765);
            modelFlag = "";
            counter = 4;
        }
        String baseUrl = null;
        ConnectorRequestModel connectorRequestModel;
        if (counter != 0) {
            connectorRequestModel = buildRequestModel(action, method, mcsToken, parameters, activity);
            counter = 0;
            modelFlag = "";
        } else {
            counter += 14;
            connectorRequestModel = null;
        }
        StringBuilder stringBuilder;
        if (Integer.parseInt(modelFlag) != 0) {
            flag = modelFlag;
            counter += 4;
            stringBuilder = null;
            connectorRequestModel = null;
        } else {
            stringBuilder = new StringBuilder();
            counter += 13;
        }
        if (counter != 0) {
            baseUrl = buildApiUrl(activity);
            flag = "";
        }
        int pathKey;
        if (Integer.parseInt(flag) != 0) {
            pathKey = 1;
        } else {
            stringBuilder.append(baseUrl);
            pathKey = StringDecoder.regionMatches();
        }
        String pathPart;
        if (pathKey * 5 % pathKey == 0) {
            pathPart = "";
        } else {
            pathPart = StringDecoder.regionMatches("", 104);
        }
        int pathStep;
        if (Integer.parseInt("") != 0) {
            pathStep = 6;
        } else {
            pathPart = StringDecoder.regionMatches(pathPart, 343);
            pathStep = 4;
        }
        if (pathStep != 0) {
            stringBuilder.append(pathPart);
            finalKey = StringDecoder.regionMatches();
        }
        String suffix;
        if (finalKey * 4 % finalKey != 0) {
            suffix = StringDecoder.regionMatches("", 101);
        } else {
            suffix = "";
        }
        String requestUrl = stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 95) : suffix)
                .toString();
        int sendKey = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, requestUrl, activity, responseListener,
                StringDecoder.regionMatches(sendKey * 3 % sendKey != 0
                ? StringDecoder.regionMatches("", 65) : "", 79));
    }

    public void uploadTransactionRepeits(String mcsToken, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
        int parsed = Integer.parseInt("");
        int finalKey = 1;
        int actionKey;
        int actionOffset;
        if (parsed != 0) {
            actionKey = 1;
            actionOffset = 3;
        } else {
            actionKey = StringSlicer.substring();
            actionOffset = 81;
        }
        String action = StringSlicer.substring(actionOffset,
                actionKey * 3 % actionKey != 0 ? StringSlicer.substring(114, "")
                : "");
        int parsedMethod = Integer.parseInt("");
        int factor = 7;
        int methodOffset;
        int step;
        if (parsedMethod != 0) {
            methodOffset = 1;
            step = 7;
        } else {
            methodOffset = 403;
            step = 8;
        }
        int methodKey;
        int divisor;
        int multiplier;
        if (step != 0) {
            methodKey = StringSlicer.substring();
            divisor = methodKey;
            multiplier = 4;
        } else {
            methodKey = 1;
            divisor = 1;
            multiplier = 1;
        }
        String method = StringSlicer.substring(methodOffset,
                methodKey * multiplier % divisor == 0 ? ""
                : StringDecoder.regionMatches("", 35));
        int parsedModel = Integer.parseInt("");
        String flag = "";
        int branch = 6;
        String baseUrl = null;
        int counter;
        String modelFlag;
        ConnectorRequestModel connectorRequestModel;
        if (parsedModel != 0) {
            counter = 9;
            modelFlag = "";
            connectorRequestModel = null;
        } else {
            connectorRequestModel = buildRequestModel(action, method, mcsToken, parameters, activity);
            modelFlag = "";
            counter = 6;
        }
        int addend = 0;
        StringBuilder stringBuilder;
        if (counter != 0) {
            stringBuilder = new StringBuilder();
            modelFlag = "";
            counter = 0;
        } else {
            counter += 10;
            stringBuilder = null;
            connectorRequestModel = null;
        }
        int urlCounter;
        if (Integer.parseInt(modelFlag) != 0) {
            urlCounter = counter + 4;
            flag = modelFlag;
        } else {
            baseUrl = buildApiUrl(activity);
            urlCounter = counter + 6;
        }
        int dividend;
        int quotientDivisor;
        if (urlCounter != 0) {
            stringBuilder.append(baseUrl);
            dividend = 754;
            quotientDivisor = 113;
            flag = "";
        } else {
            dividend = 256;
            quotientDivisor = 0;
        }
        int pathOffset;
        int pathKey;
        if (Integer.parseInt(flag) != 0) {
            pathOffset = 1;
            pathKey = 1;
        } else {
            pathOffset = dividend / quotientDivisor;
            pathKey = StringSlicer.substring();
        }
        String pathPart = StringSlicer.substring(pathOffset,
                pathKey * 3 % pathKey != 0
                ? StringDecoder.regionMatches("",
                97) : "");
        if (Integer.parseInt("") != 0) {
            branch = 5;
            factor = 0;
        } else {
            stringBuilder.append(pathPart);
            addend = 41;
        }
        int suffixKey;
        int suffixOffset;
        if (branch != 0) {
            suffixKey = StringSlicer.substring();
            suffixOffset = factor * addend;
            finalKey = suffixKey;
        } else {
            suffixKey = 1;
            suffixOffset = 1;
        }
        String requestUrl = stringBuilder.append(StringSlicer.substring(suffixOffset,
                finalKey * 5 % suffixKey != 0
                ? StringDecoder.regionMatches("",
                124) : "")).toString();
        int sendKey = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, requestUrl, activity, responseListener,
                StringSlicer.substring(11,
                sendKey * 5 % sendKey == 0 ? ""
                : StringSlicer.substring(59, "")));
    }

    public void validateMergeProccesorUser(String mcsToken, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
        int parsed = Integer.parseInt("");
        int finalKey = 1;
        int actionKey;
        int actionOffset;
        if (parsed != 0) {
            actionKey = 1;
            actionOffset = 1;
        } else {
            actionKey = StringSlicer.substring();
            actionOffset = 113;
        }
        String action = StringSlicer.substring(actionOffset,
                actionKey * 2 % actionKey != 0
                ? StringSlicer.substring(73, "")
                : "");
        int methodOffset;
        int step;
        if (Integer.parseInt("") != 0) {
            methodOffset = 1;
            step = 4;
        } else {
            step = 12;
            methodOffset = 3;
        }
        int urlBranch = 5;
        int methodKey;
        int divisor;
        int multiplier;
        if (step != 0) {
            methodKey = StringSlicer.substring();
            divisor = methodKey;
            multiplier = 5;
        } else {
            methodKey = 1;
            divisor = 1;
            multiplier = 1;
        }
        String method = StringSlicer.substring(methodOffset,
                methodKey * multiplier % divisor == 0 ? ""
                : StringSlicer.substring(2, ""));
        int parsedModel = Integer.parseInt("");
        String baseUrl = null;
        ConnectorRequestModel connectorRequestModel = parsedModel != 0 ? null : buildRequestModel(action, method, mcsToken, parameters, activity);
        StringBuilder stringBuilder = new StringBuilder();
        int parsedUrl = Integer.parseInt("");
        int suffixBranch = 9;
        String flag;
        if (parsedUrl != 0) {
            flag = "";
            urlBranch = 9;
        } else {
            baseUrl = buildApiUrl(activity);
            flag = "";
        }
        int base = 0;
        int pathBase;
        if (urlBranch != 0) {
            stringBuilder.append(baseUrl);
            pathBase = 35;
            flag = "";
        } else {
            pathBase = 0;
        }
        int pathKey;
        int pathDivisor;
        int pathOffset;
        if (Integer.parseInt(flag) != 0) {
            pathKey = 1;
            pathDivisor = 1;
            pathOffset = 1;
        } else {
            pathKey = StringSlicer.substring();
            pathOffset = pathBase + 1;
            pathDivisor = pathKey;
        }
        String pathPart = StringSlicer.substring(pathOffset,
                pathKey * 4 % pathDivisor == 0 ? "" : StringDecoder.regionMatches("", 12));
        int addend;
        if (Integer.parseInt("") != 0) {
            addend = 0;
        } else {
            stringBuilder.append(pathPart);
            suffixBranch = 7;
            addend = 51;
            base = 9;
        }
        int suffixKey;
        int suffixOffset;
        if (suffixBranch != 0) {
            suffixKey = StringSlicer.substring();
            suffixOffset = base + addend;
            finalKey = suffixKey;
        } else {
            suffixKey = 1;
            suffixOffset = 1;
        }
        String requestUrl = stringBuilder.append(StringSlicer.substring(suffixOffset,
                finalKey * 3 % suffixKey == 0
                ? ""
                : StringSlicer.substring(108, ""))).toString();
        int sendKey = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, requestUrl, activity, responseListener,
                StringSlicer.substring(475,
                sendKey * 5 % sendKey != 0
                ? StringDecoder.regionMatches("", 109)
                : ""));
    }

    public void viewDigitalCard(String mcsToken, Context context, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
        int key = StringDecoder.regionMatches();
        String action;
        if (key * 4 % key == 0) {
            action = "";
        } else {
            action = StringDecoder.regionMatches("", 103);
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            action = StringDecoder.regionMatches(action, 5);
            step = 2;
        }
        int finalKey = 1;
        int methodKey;
        int divisor;
        int multiplier;
        if (step != 0) {
            methodKey = StringDecoder.regionMatches();
            divisor = methodKey;
            multiplier = 4;
        } else {
            methodKey = 1;
            divisor = 1;
            multiplier = 1;
        }
        String method;
        if (methodKey * multiplier % divisor == 0) {
            method = "";
        } else {
            method = StringDecoder.regionMatches("", 110);
        }
        int parsed = Integer.parseInt("");
        String flag = "";
        String modelFlag;
        int counter;
        if (parsed != 0) {
            modelFlag = "";
            counter = 7;
        } else {
            method = StringDecoder.regionMatches(method, 46);
            modelFlag = "";
            counter = 14;
        }
        String baseUrl = null;
        int builderCounter;
        ConnectorRequestModel connectorRequestModel;
        if (counter != 0) {
            connectorRequestModel = buildRequestModel(action, method, mcsToken, parameters, context);
            builderCounter = 0;
            modelFlag = "";
        } else {
            builderCounter = 4 + counter;
            connectorRequestModel = null;
        }
        int urlCounter;
        StringBuilder stringBuilder;
        if (Integer.parseInt(modelFlag) != 0) {
            urlCounter = builderCounter + 7;
            flag = modelFlag;
            stringBuilder = null;
            connectorRequestModel = null;
        } else {
            stringBuilder = new StringBuilder();
            urlCounter = builderCounter + 14;
        }
        if (urlCounter != 0) {
            baseUrl = buildApiUrl(context);
            flag = "";
        }
        int pathKey;
        if (Integer.parseInt(flag) != 0) {
            pathKey = 1;
        } else {
            stringBuilder.append(baseUrl);
            pathKey = StringDecoder.regionMatches();
        }
        String pathPart;
        if (pathKey * 3 % pathKey == 0) {
            pathPart = "";
        } else {
            pathPart = StringDecoder.regionMatches("", 114);
        }
        int pathStep;
        if (Integer.parseInt("") != 0) {
            pathStep = 8;
        } else {
            pathPart = StringDecoder.regionMatches(pathPart, 5);
            pathStep = 13;
        }
        if (pathStep != 0) {
            stringBuilder.append(pathPart);
            finalKey = StringDecoder.regionMatches();
        }
        String suffix;
        if (finalKey * 3 % finalKey == 0) {
            suffix = "";
        } else {
            suffix = StringSlicer.substring(117, "");
        }
        String requestUrl = stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 3) : suffix)
                .toString();
        int sendKey = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, requestUrl, context, responseListener,
                StringDecoder.regionMatches(sendKey * 4 % sendKey != 0
                ? StringSlicer.substring(19,
                "") : "", 5));
    }

}
