package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

/**
 * Builds MCS API requests and hands them to the connector.
 */
public class MCSApiHandler {

    private MCSLogger logger = new MCSLogger();

    public void manageSession(String sessionId, Context context, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
        int guard = StringDecoder.regionMatches();
        String modelName;
        if (guard * 5 % guard == 0) {
            modelName = "";
        } else {
            modelName = StringSlicer.substring(16, "");
        }
        int stage;
        if (Integer.parseInt("") != 0) {
            stage = 14;
        } else {
            modelName = StringDecoder.regionMatches(modelName, 4);
            stage = 3;
        }
        int lastGuard = 1;
        int keyGuard;
        int keyFactor;
        int keyDivisor;
        if (stage != 0) {
            keyGuard = StringDecoder.regionMatches();
            keyFactor = 2;
            keyDivisor = keyGuard;
        } else {
            keyGuard = 1;
            keyDivisor = 1;
            keyFactor = 1;
        }
        String modelKey;
        if (keyGuard * keyFactor % keyDivisor == 0) {
            modelKey = "";
        } else {
            modelKey = StringSlicer.substring(35, "");
        }
        int parsed = Integer.parseInt("");
        String numberText = "";
        String stepText;
        int step;
        if (parsed != 0) {
            step = 6;
            stepText = "";
        } else {
            modelKey = StringDecoder.regionMatches(modelKey, 27);
            step = 5;
            stepText = "";
        }
        String mApiUrl = null;
        ConnectorRequestModel connectorRequestModel;
        if (step != 0) {
            connectorRequestModel = buildRequestModel(modelName, modelKey, sessionId, additionalParams, context);
            step = 0;
            stepText = "";
        } else {
            step += 11;
            connectorRequestModel = null;
        }
        StringBuilder urlBuilder;
        if (Integer.parseInt(stepText) != 0) {
            step += 9;
            numberText = stepText;
            urlBuilder = null;
            connectorRequestModel = null;
        } else {
            urlBuilder = new StringBuilder();
            step += 10;
        }
        if (step != 0) {
            mApiUrl = buildApiUrl(context);
            numberText = "";
        }
        int middleGuard;
        if (Integer.parseInt(numberText) != 0) {
            middleGuard = 1;
        } else {
            urlBuilder.append(mApiUrl);
            middleGuard = StringDecoder.regionMatches();
        }
        String urlMiddle;
        if (middleGuard * 4 % middleGuard == 0) {
            urlMiddle = "";
        } else {
            urlMiddle = StringDecoder.regionMatches("", 125);
        }
        int middleStage;
        if (Integer.parseInt("") != 0) {
            middleStage = 15;
        } else {
            urlMiddle = StringDecoder.regionMatches(urlMiddle, 101);
            middleStage = 13;
        }
        if (middleStage != 0) {
            urlBuilder.append(urlMiddle);
            lastGuard = StringDecoder.regionMatches();
        }
        String urlEnd;
        if (lastGuard * 2 % lastGuard == 0) {
            urlEnd = "";
        } else {
            urlEnd = StringSlicer.substring(116, "");
        }
        String manageSessionUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlEnd, 24) : urlEnd)
                .toString();
        int tagGuard = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, manageSessionUrl, context, listener,
                StringDecoder.regionMatches(tagGuard * 2 % tagGuard != 0
                ? StringDecoder.regionMatches("", 102) : "", 31));
    }

    public void manageSingleSignOn(String sessionId, Context context, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
        int guard = StringDecoder.regionMatches();
        String modelName;
        if (guard * 5 % guard != 0) {
            modelName = StringDecoder.regionMatches("", 71);
        } else {
            modelName = "";
        }
        int stage;
        if (Integer.parseInt("") != 0) {
            stage = 5;
        } else {
            modelName = StringDecoder.regionMatches(modelName, 4);
            stage = 2;
        }
        int lastGuard = 1;
        int keyGuard;
        int keyFactor;
        int keyDivisor;
        if (stage != 0) {
            keyGuard = StringDecoder.regionMatches();
            keyFactor = 3;
            keyDivisor = keyGuard;
        } else {
            keyGuard = 1;
            keyDivisor = 1;
            keyFactor = 1;
        }
        String modelKey;
        if (keyGuard * keyFactor % keyDivisor != 0) {
            modelKey = StringSlicer.substring(80, "");
        } else {
            modelKey = "";
        }
        int parsed = Integer.parseInt("");
        String numberText = "";
        String stepText;
        int step;
        if (parsed != 0) {
            step = 7;
            stepText = "";
        } else {
            modelKey = StringDecoder.regionMatches(modelKey, 1537);
            step = 4;
            stepText = "";
        }
        String mApiUrl = null;
        ConnectorRequestModel connectorRequestModel;
        if (step != 0) {
            connectorRequestModel = buildRequestModel(modelName, modelKey, sessionId, additionalParams, context);
            step = 0;
            stepText = "";
        } else {
            step += 8;
            connectorRequestModel = null;
        }
        StringBuilder urlBuilder;
        if (Integer.parseInt(stepText) != 0) {
            step += 10;
            numberText = stepText;
            urlBuilder = null;
            connectorRequestModel = null;
        } else {
            urlBuilder = new StringBuilder();
            step += 4;
        }
        if (step != 0) {
            mApiUrl = buildApiUrl(context);
            numberText = "";
        }
        int middleGuard;
        if (Integer.parseInt(numberText) != 0) {
            middleGuard = 1;
        } else {
            urlBuilder.append(mApiUrl);
            middleGuard = StringDecoder.regionMatches();
        }
        String urlMiddle;
        if (middleGuard * 4 % middleGuard != 0) {
            urlMiddle = StringDecoder.regionMatches("", 64);
        } else {
            urlMiddle = "";
        }
        int middleStage;
        if (Integer.parseInt("") != 0) {
            middleStage = 6;
        } else {
            urlMiddle = StringDecoder.regionMatches(urlMiddle, 79);
            middleStage = 13;
        }
        if (middleStage != 0) {
            urlBuilder.append(urlMiddle);
            lastGuard = StringDecoder.regionMatches();
        }
        String urlEnd;
        if (lastGuard * 2 % lastGuard == 0) {
            urlEnd = "";
        } else {
            urlEnd = StringSlicer.substring(27, "");
        }
        String manageSessionUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlEnd, 117) : urlEnd)
                .toString();
        int tagGuard = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, manageSessionUrl, context, listener,
                StringDecoder.regionMatches(tagGuard * 4 % tagGuard == 0 ? ""
                : StringSlicer.substring(66, ""), 5));
    }

    public void onboardPaypalProvisioning(String sessionId, Context context, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
        int guard = StringDecoder.regionMatches();
        String modelName;
        if (guard * 5 % guard == 0) {
            modelName = "";
        } else {
            modelName = StringSlicer.substring(92, "");
        }
        int parsed = Integer.parseInt("");
        int step = 15;
        int stage;
        if (parsed != 0) {
            stage = 15;
        } else {
            modelName = StringDecoder.regionMatches(modelName, 176);
            stage = 11;
        }
        int lastGuard = 1;
        int keyGuard;
        int keyDivisor;
        int keyFactor;
        if (stage != 0) {
            keyGuard = StringDecoder.regionMatches();
            keyDivisor = keyGuard;
            keyFactor = 5;
        } else {
            keyGuard = 1;
            keyDivisor = 1;
            keyFactor = 1;
        }
        String modelKey;
        if (keyGuard * keyFactor % keyDivisor == 0) {
            modelKey = "";
        } else {
            modelKey = StringSlicer.substring(93, "");
        }
        int parsedKey = Integer.parseInt("");
        String numberText = "";
        String stepText;
        if (parsedKey != 0) {
            stepText = "";
        } else {
            modelKey = StringDecoder.regionMatches(modelKey, -2);
            step = 5;
            stepText = "";
        }
        String mApiUrl = null;
        ConnectorRequestModel connectorRequestModel;
        if (step != 0) {
            connectorRequestModel = buildRequestModel(modelName, modelKey, sessionId, additionalParams, context);
            step = 0;
            stepText = "";
        } else {
            step += 4;
            connectorRequestModel = null;
        }
        int parsedStep = Integer.parseInt(stepText);
        int middleStage = 8;
        StringBuilder urlBuilder;
        if (parsedStep != 0) {
            step += 8;
            numberText = stepText;
            urlBuilder = null;
            connectorRequestModel = null;
        } else {
            urlBuilder = new StringBuilder();
            step += 4;
        }
        if (step != 0) {
            mApiUrl = buildApiUrl(context);
            numberText = "";
        }
        int middleGuard;
        if (Integer.parseInt(numberText) != 0) {
            middleGuard = 1;
        } else {
            urlBuilder.append(mApiUrl);
            middleGuard = StringDecoder.regionMatches();
        }
        String urlMiddle;
        if (middleGuard * 5 % middleGuard != 0) {
            urlMiddle = StringSlicer.substring(125, "");
        } else {
            urlMiddle = "";
        }
        if (Integer.parseInt("") == 0) {
            urlMiddle = StringDecoder.regionMatches(urlMiddle, 3);
            middleStage = 12;
        }
        if (middleStage != 0) {
            urlBuilder.append(urlMiddle);
            lastGuard = StringDecoder.regionMatches();
        }
        String urlEnd;
        if (lastGuard * 3 % lastGuard == 0) {
            urlEnd = "";
        } else {
            urlEnd = StringSlicer.substring(73, "");
        }
        String manageSessionUrl = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlEnd, 957) : urlEnd)
                .toString();
        int tagGuard = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, manageSessionUrl, context, listener,
                StringDecoder.regionMatches(tagGuard * 3 % tagGuard != 0
                ? StringDecoder.regionMatches("", 108) : "", 130));
    }

    public void optOutFromCreditScore(String sessionId, Activity activity, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
        int guard = StringSlicer.substring();
        String requestName = StringSlicer.substring(49,
                guard * 3 % guard == 0 ? ""
                : StringDecoder.regionMatches("", 40));
        int tagGuard = StringSlicer.substring();
        sendActivityRequest(sessionId, requestName, StringSlicer.substring(989,
                tagGuard * 3 % tagGuard != 0
                ? StringSlicer.substring(7, "")
                : ""),
                activity, listener, additionalParams);
    }

    public void overrideCardTransaction(String sessionId, Context context, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
        int parsed = Integer.parseInt("");
        int stage = 6;
        int lastGuard = 1;
        int guard;
        int nameIndex;
        if (parsed != 0) {
            guard = 1;
            nameIndex = 1;
        } else {
            guard = StringSlicer.substring();
            nameIndex = 6;
        }
        String modelName = StringSlicer.substring(nameIndex,
                guard * 5 % guard == 0 ? ""
                : StringDecoder.regionMatches("", 50));
        int parsedKey = Integer.parseInt("");
        int endTerm = 0;
        int keyStage;
        int keyAddend;
        int keyBase;
        if (parsedKey != 0) {
            keyStage = 10;
            keyAddend = 0;
            keyBase = 0;
        } else {
            keyAddend = 88;
            keyStage = 8;
            keyBase = 41;
        }
        int keyIndex;
        int keyGuard;
        int keyDivisor;
        if (keyStage != 0) {
            keyIndex = keyBase + keyAddend;
            keyGuard = StringSlicer.substring();
            keyDivisor = keyGuard;
        } else {
            keyGuard = 1;
            keyDivisor = 1;
            keyIndex = 1;
        }
        String modelKey = StringSlicer.substring(keyIndex,
                keyGuard * 5 % keyDivisor == 0 ? ""
                : StringSlicer.substring(112, ""));
        int parsedModel = Integer.parseInt("");
        String mApiUrl = null;
        ConnectorRequestModel connectorRequestModel = parsedModel != 0 ? null : buildRequestModel(modelName, modelKey, sessionId, additionalParams, context);
        StringBuilder urlBuilder = new StringBuilder();
        String numberText;
        if (Integer.parseInt("") != 0) {
            stage = 11;
            numberText = "";
        } else {
            mApiUrl = buildApiUrl(context);
            numberText = "";
        }
        int middleBase;
        if (stage != 0) {
            urlBuilder.append(mApiUrl);
            middleBase = 57;
            numberText = "";
        } else {
            middleBase = 0;
        }
        int middleIndex;
        int middleGuard;
        if (Integer.parseInt(numberText) != 0) {
            middleIndex = 1;
            middleGuard = 1;
        } else {
            middleIndex = middleBase * middleBase;
            middleGuard = StringSlicer.substring();
        }
        String urlMiddle = StringSlicer.substring(middleIndex,
                middleGuard * 4 % middleGuard != 0 ? StringSlicer.substring(97, "") : "");
        int endStage;
        int endFactor;
        if (Integer.parseInt("") != 0) {
            endStage = 12;
            endFactor = 0;
        } else {
            urlBuilder.append(urlMiddle);
            endTerm = 35;
            endFactor = 29;
            endStage = 5;
        }
        int endGuard;
        int endIndex;
        if (endStage != 0) {
            endGuard = StringSlicer.substring();
            endIndex = endTerm * endFactor;
            lastGuard = endGuard;
        } else {
            endGuard = 1;
            endIndex = 1;
        }
        String overrideTransactionsUrl = urlBuilder.append(StringSlicer.substring(endIndex,
                lastGuard * 5 % endGuard != 0 ? StringSlicer.substring(52, "")
                : "")).toString();
        int tagGuard = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, overrideTransactionsUrl, context, listener,
                StringSlicer.substring(14,
                tagGuard * 2 % tagGuard != 0 ? StringSlicer.substring(90, "")
                : ""));
    }

    public void overrideTransaction(String sessionId, Activity activity, MCSApiResponseListener listener, Map<String, Object> additionalParams) {
        int parsed = Integer.parseInt("");
        int stage = 3;
        int lastGuard = 1;
        int guard;
        int nameIndex;
        if (parsed != 0) {
            guard = 1;
            nameIndex = 1;
        } else {
            guard = StringSlicer.substring();
            nameIndex = 3;
        }
        int guardRest = guard * 5 % guard;
        int keyStage = 8;
        String modelName = StringSlicer.substring(nameIndex,
                guardRest != 0 ? StringDecoder.regionMatches("", 8) : "");
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            keyIndex = 1;
        } else {
            keyIndex = -32;
            keyStage = 3;
        }
        int keyGuard;
        int keyDivisor;
        int keyFactor;
        if (keyStage != 0) {
            keyGuard = StringSlicer.substring();
            keyDivisor = keyGuard;
            keyFactor = 3;
        } else {
            keyGuard = 1;
            keyDivisor = 1;
            keyFactor = 1;
        }
        String modelKey = StringSlicer.substring(keyIndex,
                keyGuard * keyFactor % keyDivisor == 0 ? "" : StringSlicer.substring(19, ""));
        int parsedKey = Integer.parseInt("");
        String numberText = "";
        String stepText;
        ConnectorRequestModel connectorRequestModel;
        if (parsedKey != 0) {
            stage = 10;
            stepText = "";
            connectorRequestModel = null;
        } else {
            connectorRequestModel = buildRequestModel(modelName, modelKey, sessionId, additionalParams, activity);
            stepText = "";
        }
        int endTerm = 0;
        StringBuilder urlBuilder;
        if (stage != 0) {
            urlBuilder = new StringBuilder();
            stepText = "";
            stage = 0;
        } else {
            stage += 7;
            urlBuilder = null;
            connectorRequestModel = null;
        }
        int parsedStep = Integer.parseInt(stepText);
        int endStage = 14;
        String mApiUrl;
        if (parsedStep != 0) {
            stage += 14;
            mApiUrl = null;
            numberText = stepText;
        } else {
            mApiUrl = buildApiUrl(activity);
            stage += 12;
        }
        int middleBase;
        int middleFactor;
        if (stage != 0) {
            urlBuilder.append(mApiUrl);
            middleBase = 51;
            middleFactor = 45;
            numberText = "";
        } else {
            middleBase = 0;
            middleFactor = 0;
        }
        int middleGuard;
        int middleIndex;
        if (Integer.parseInt(numberText) != 0) {
            middleGuard = 1;
            middleIndex = 1;
        } else {
            middleIndex = middleFactor * middleBase;
            middleGuard = StringSlicer.substring();
        }
        String urlMiddle = StringSlicer.substring(middleIndex,
                middleGuard * 4 % middleGuard != 0 ? StringDecoder.regionMatches("", 126)
                : "");
        int endOffset;
        if (Integer.parseInt("") != 0) {
            endStage = 15;
            endOffset = 0;
        } else {
            urlBuilder.append(urlMiddle);
            endTerm = 78;
            endOffset = -70;
        }
        int endGuard;
        int endIndex;
        if (endStage != 0) {
            endGuard = StringSlicer.substring();
            endIndex = endTerm + endOffset;
            lastGuard = endGuard;
        } else {
            endGuard = 1;
            endIndex = 1;
        }
        String manageSessionUrl = urlBuilder.append(StringSlicer.substring(endIndex,
                lastGuard * 2 % endGuard != 0 ? StringSlicer.substring(117, "")
                : "")).toString();
        int tagGuard = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, manageSessionUrl, activity, listener,
                StringSlicer.substring(4,
                tagGuard * 2 % tagGuard != 0 ? StringDecoder.regionMatches("", 33)
                : ""));
    }
}
