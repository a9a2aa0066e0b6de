package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class MCSApiHandler {

    private MCSLogger mLogger = new MCSLogger();

    // Builds the connector request from runtime-decoded string pieces and sends it.
    public void setTouchLoginEnable(String pUuid, Activity pActivity, MCSApiResponseListener pResponseListener,
            Map<String, Object> pData) {
        int firstCheck = Integer.parseInt("");
        int tailSeed = 1;
        int firstSeed;
        int firstKey;
        if (firstCheck != 0) {
            firstSeed = 1;
            firstKey = 1;
        } else {
            firstSeed = StringSlicer.seed();
            firstKey = 4;
        }
        String firstPart = StringSlicer.decode(firstKey,
                firstSeed * 2 % firstSeed != 0 ? StringSlicer.decode(94, "") : "");
        int secondCheck = Integer.parseInt("");
        int urlDelta = 15;
        int secondKey;
        int secondStep;
        if (secondCheck != 0) {
            secondKey = 1;
            secondStep = 15;
        } else {
            secondStep = 2;
            secondKey = 42;
        }
        int secondSeed;
        int secondDivisor;
        int secondFactor;
        if (secondStep != 0) {
            secondSeed = StringSlicer.seed();
            secondDivisor = secondSeed;
            secondFactor = 4;
        } else {
            secondSeed = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String secondPart = StringSlicer.decode(secondKey,
                secondSeed * secondFactor % secondDivisor == 0 ? ""
                : StringSlicer.decode(95, ""));
        int modelCheck = Integer.parseInt("");
        String checkText = "";
        String baseUrl = null;
        int step;
        String stepText;
        ConnectorRequestModel model;
        if (modelCheck != 0) {
            step = 8;
            stepText = "";
            model = null;
        } else {
            model = buildRequestModel(firstPart, secondPart, pUuid, pData, pActivity);
            stepText = "";
            step = 13;
        }
        int tailOffset = 0;
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            stepText = "";
            step = 0;
        } else {
            step += 10;
            builder = null;
            model = null;
        }
        int baseCheck = Integer.parseInt(stepText);
        int tailStep = 9;
        int baseStep;
        if (baseCheck != 0) {
            baseStep = step + 13;
            checkText = stepText;
        } else {
            baseUrl = buildApiUrl(pActivity);
            baseStep = step + 9;
        }
        int urlBase;
        if (baseStep != 0) {
            builder.append(baseUrl);
            urlBase = -62;
            checkText = "";
        } else {
            urlBase = 0;
            urlDelta = 0;
        }
        int middleKey;
        int middleSeed;
        if (Integer.parseInt(checkText) != 0) {
            middleKey = 1;
            middleSeed = 1;
        } else {
            middleKey = urlBase - urlDelta;
            middleSeed = StringSlicer.seed();
        }
        String middlePart = StringSlicer.decode(middleKey,
                middleSeed * 3 % middleSeed == 0 ? "" : StringDecoder.decode("", 31));
        int tailKey;
        if (Integer.parseInt("") != 0) {
            tailStep = 11;
            tailKey = 1;
        } else {
            builder.append(middlePart);
            tailOffset = 65;
            tailKey = 4;
        }
        if (tailStep != 0) {
            tailKey += tailOffset;
            tailSeed = StringSlicer.seed();
        }
        String requestUrl = builder.append(StringSlicer.decode(tailKey,
                tailSeed * 4 % tailSeed == 0 ? ""
                : StringSlicer.decode(27, ""))).toString();
        int callerSeed = StringSlicer.seed();
        sendConnectorRequest(model, requestUrl, pActivity, pResponseListener,
                StringSlicer.decode(123,
                callerSeed * 5 % callerSeed != 0 ? StringDecoder.decode("", 32)
                : ""));
    }

    // Builds the connector request from runtime-decoded string pieces and sends it.
    public void setUserChannels(String pUuid, Context pContext, MCSApiResponseListener pResponseListener,
            Map<String, Object> pData) {
        int firstSeed = StringDecoder.seed();
        String firstPart;
        if (firstSeed * 5 % firstSeed == 0) {
            firstPart = "";
        } else {
            firstPart = StringSlicer.decode(21, "");
        }
        int firstStep;
        if (Integer.parseInt("") != 0) {
            firstStep = 9;
        } else {
            firstPart = StringDecoder.decode(firstPart, 75);
            firstStep = 4;
        }
        int tailSeed = 1;
        int secondSeed;
        int secondDivisor;
        int secondFactor;
        if (firstStep != 0) {
            secondSeed = StringDecoder.seed();
            secondDivisor = secondSeed;
            secondFactor = 5;
        } else {
            secondSeed = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String secondPart;
        if (secondSeed * secondFactor % secondDivisor == 0) {
            secondPart = "";
        } else {
            secondPart = StringDecoder.decode("", 113);
        }
        int secondCheck = Integer.parseInt("");
        String checkText = "";
        String stepText;
        int secondStep;
        if (secondCheck != 0) {
            stepText = "";
            secondStep = 14;
        } else {
            secondPart = StringDecoder.decode(secondPart, 5);
            stepText = "";
            secondStep = 2;
        }
        String baseUrl = null;
        int step;
        ConnectorRequestModel model;
        if (secondStep != 0) {
            model = buildRequestModel(firstPart, secondPart, pUuid, pData, pContext);
            step = 0;
            stepText = "";
        } else {
            step = secondStep + 5;
            model = null;
        }
        StringBuilder builder;
        if (Integer.parseInt(stepText) != 0) {
            step += 13;
            checkText = stepText;
            builder = null;
            model = null;
        } else {
            builder = new StringBuilder();
            step += 14;
        }
        if (step != 0) {
            baseUrl = buildApiUrl(pContext);
            checkText = "";
        }
        int middleSeed;
        if (Integer.parseInt(checkText) != 0) {
            middleSeed = 1;
        } else {
            builder.append(baseUrl);
            middleSeed = StringDecoder.seed();
        }
        String middlePart;
        if (middleSeed * 2 % middleSeed != 0) {
            middlePart = StringDecoder.decode("", 102);
        } else {
            middlePart = "";
        }
        int middleStep;
        if (Integer.parseInt("") != 0) {
            middleStep = 6;
        } else {
            middlePart = StringDecoder.decode(middlePart, 585);
            middleStep = 8;
        }
        if (middleStep != 0) {
            builder.append(middlePart);
            tailSeed = StringDecoder.seed();
        }
        String lastPart;
        if (tailSeed * 5 % tailSeed != 0) {
            lastPart = StringDecoder.decode("", 90);
        } else {
            lastPart = "";
        }
        String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(lastPart, 999) : lastPart)
                .toString();
        int callerSeed = StringDecoder.seed();
        sendConnectorRequest(model, requestUrl, pContext, pResponseListener,
                StringDecoder.decode(callerSeed * 4 % callerSeed != 0
                ? StringSlicer.decode(93, "") : "", 64));
    }

    // Builds the connector request from runtime-decoded string pieces and sends it.
    public void setUserInfo(String pUuid, Context pContext, MCSApiResponseListener pResponseListener,
            Map<String, Object> pData) {
        int firstSeed = StringDecoder.seed();
        String firstPart;
        if (firstSeed * 2 % firstSeed != 0) {
            firstPart = StringSlicer.decode(72, "");
        } else {
            firstPart = "";
        }
        int firstStep;
        if (Integer.parseInt("") != 0) {
            firstStep = 4;
        } else {
            firstPart = StringDecoder.decode(firstPart, -22);
            firstStep = 8;
        }
        int tailSeed = 1;
        int secondSeed;
        int secondFactor;
        int secondDivisor;
        if (firstStep != 0) {
            secondSeed = StringDecoder.seed();
            secondFactor = 2;
            secondDivisor = secondSeed;
        } else {
            secondSeed = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String secondPart;
        if (secondSeed * secondFactor % secondDivisor == 0) {
            secondPart = "";
        } else {
            secondPart = StringDecoder.decode("", 47);
        }
        int secondCheck = Integer.parseInt("");
        int middleStep = 7;
        String checkText = "";
        String stepText;
        int step;
        if (secondCheck != 0) {
            stepText = "";
            step = 7;
        } else {
            secondPart = StringDecoder.decode(secondPart, -119);
            stepText = "";
            step = 3;
        }
        String baseUrl = null;
        ConnectorRequestModel model;
        if (step != 0) {
            model = buildRequestModel(firstPart, secondPart, pUuid, pData, pContext);
            step = 0;
            stepText = "";
        } else {
            step += 14;
            model = null;
        }
        int baseStep;
        StringBuilder builder;
        if (Integer.parseInt(stepText) != 0) {
            baseStep = step + 10;
            checkText = stepText;
            builder = null;
            model = null;
        } else {
            builder = new StringBuilder();
            baseStep = step + 12;
        }
        if (baseStep != 0) {
            baseUrl = buildApiUrl(pContext);
            checkText = "";
        }
        int middleSeed;
        if (Integer.parseInt(checkText) != 0) {
            middleSeed = 1;
        } else {
            builder.append(baseUrl);
            middleSeed = StringDecoder.seed();
        }
        String middlePart;
        if (middleSeed * 3 % middleSeed != 0) {
            middlePart = StringSlicer.decode(10, "");
        } else {
            middlePart = "";
        }
        if (Integer.parseInt("") != 0) {
            middleStep = 12;
        } else {
            middlePart = StringDecoder.decode(middlePart, 9);
        }
        if (middleStep != 0) {
            builder.append(middlePart);
            tailSeed = StringDecoder.seed();
        }
        String lastPart;
        if (tailSeed * 4 % tailSeed == 0) {
            lastPart = "";
        } else {
            lastPart = StringSlicer.decode(48, "");
        }
        String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(lastPart, 155) : lastPart)
                .toString();
        int callerSeed = StringDecoder.seed();
        sendConnectorRequest(model, requestUrl, pContext, pResponseListener,
                StringDecoder.decode(callerSeed * 5 % callerSeed != 0
                ? StringSlicer.decode(57, "") : "", 4));
    }

    // Builds the connector request from runtime-decoded string pieces and sends it.
    public void setUserLocation(String pUuid, Context pContext, MCSApiResponseListener pResponseListener,
            Map<String, Object> pData) {
        int firstCheck = Integer.parseInt("");
        int tailSeed = 1;
        int firstSeed;
        int firstKey;
        if (firstCheck != 0) {
            firstSeed = 1;
            firstKey = 1;
        } else {
            firstSeed = StringSlicer.seed();
            firstKey = -10;
        }
        String firstPart = StringSlicer.decode(firstKey,
                firstSeed * 2 % firstSeed == 0 ? ""
                : StringSlicer.decode(103, ""));
        int secondCheck = Integer.parseInt("");
        int tailStep = 5;
        int secondKey;
        int secondStep;
        if (secondCheck != 0) {
            secondKey = 1;
            secondStep = 5;
        } else {
            secondKey = 11;
            secondStep = 15;
        }
        int secondSeed;
        int secondFactor;
        int secondDivisor;
        if (secondStep != 0) {
            secondSeed = StringSlicer.seed();
            secondFactor = 3;
            secondDivisor = secondSeed;
        } else {
            secondSeed = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String secondPart = StringSlicer.decode(secondKey,
                secondSeed * secondFactor % secondDivisor != 0 ? StringSlicer.decode(43, "") : "");
        int modelCheck = Integer.parseInt("");
        String checkText = "";
        String baseUrl = null;
        int step;
        String stepText;
        ConnectorRequestModel model;
        if (modelCheck != 0) {
            step = 4;
            stepText = "";
            model = null;
        } else {
            model = buildRequestModel(firstPart, secondPart, pUuid, pData, pContext);
            stepText = "";
            step = 8;
        }
        int tailDivisor = 0;
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            stepText = "";
            step = 0;
        } else {
            step += 9;
            builder = null;
            model = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            step += 15;
            checkText = stepText;
        } else {
            baseUrl = buildApiUrl(pContext);
            step += 10;
        }
        int urlBase;
        int urlDelta;
        if (step != 0) {
            builder.append(baseUrl);
            urlBase = 31;
            urlDelta = -13;
            checkText = "";
        } else {
            urlBase = 0;
            urlDelta = 0;
        }
        int middleSeed;
        int middleKey;
        if (Integer.parseInt(checkText) != 0) {
            middleSeed = 1;
            middleKey = 1;
        } else {
            middleKey = urlDelta + urlBase;
            middleSeed = StringSlicer.seed();
        }
        String middlePart = StringSlicer.decode(middleKey,
                middleSeed * 4 % middleSeed != 0 ? StringSlicer.decode(100, "") : "");
        int tailDividend;
        if (Integer.parseInt("") != 0) {
            tailStep = 6;
            tailDividend = 256;
        } else {
            builder.append(middlePart);
            tailDividend = 131;
            tailDivisor = 41;
        }
        int tailModulus;
        int tailKey;
        if (tailStep != 0) {
            tailKey = tailDividend / tailDivisor;
            tailModulus = StringSlicer.seed();
            tailSeed = tailModulus;
        } else {
            tailModulus = 1;
            tailKey = 1;
        }
        String requestUrl = builder.append(StringSlicer.decode(tailKey,
                tailSeed * 2 % tailModulus == 0 ? ""
                : StringDecoder.decode("", 56))).toString();
        int callerSeed = StringSlicer.seed();
        sendConnectorRequest(model, requestUrl, pContext, pResponseListener,
                StringSlicer.decode(187,
                callerSeed * 5 % callerSeed == 0 ? ""
                : StringDecoder.decode("", 113)));
    }

    // Builds the connector request from runtime-decoded string pieces and sends it.
    public void unsubscribeUser(String pUuid, Activity pActivity, MCSApiResponseListener pResponseListener,
            Map<String, Object> pData) {
        int firstSeed = StringDecoder.seed();
        String firstPart;
        if (firstSeed * 4 % firstSeed == 0) {
            firstPart = "";
        } else {
            firstPart = StringSlicer.decode(88, "");
        }
        int firstCheck = Integer.parseInt("");
        int step = 3;
        int firstStep;
        if (firstCheck != 0) {
            firstStep = 12;
        } else {
            firstPart = StringDecoder.decode(firstPart, 3);
            firstStep = 9;
        }
        int tailSeed = 1;
        int secondSeed;
        int secondDivisor;
        int secondFactor;
        if (firstStep != 0) {
            secondSeed = StringDecoder.seed();
            secondDivisor = secondSeed;
            secondFactor = 3;
        } else {
            secondSeed = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String secondPart;
        if (secondSeed * secondFactor % secondDivisor != 0) {
            secondPart = StringDecoder.decode("", 36);
        } else {
            secondPart = "";
        }
        int secondCheck = Integer.parseInt("");
        String checkText = "";
        String stepText;
        if (secondCheck != 0) {
            stepText = "";
            step = 4;
        } else {
            secondPart = StringDecoder.decode(secondPart, 152);
            stepText = "";
        }
        String baseUrl = null;
        ConnectorRequestModel model;
        if (step != 0) {
            model = buildRequestModel(firstPart, secondPart, pUuid, pData, pActivity);
            step = 0;
            stepText = "";
        } else {
            step += 8;
            model = null;
        }
        int baseStep;
        StringBuilder builder;
        if (Integer.parseInt(stepText) != 0) {
            baseStep = step + 9;
            checkText = stepText;
            builder = null;
            model = null;
        } else {
            builder = new StringBuilder();
            baseStep = step + 12;
        }
        if (baseStep != 0) {
            baseUrl = buildApiUrl(pActivity);
            checkText = "";
        }
        int middleSeed;
        if (Integer.parseInt(checkText) != 0) {
            middleSeed = 1;
        } else {
            builder.append(baseUrl);
            middleSeed = StringDecoder.seed();
        }
        String middlePart;
        if (middleSeed * 4 % middleSeed == 0) {
            middlePart = "";
        } else {
            middlePart = StringSlicer.decode(18, "");
        }
        int middleStep;
        if (Integer.parseInt("") != 0) {
            middleStep = 5;
        } else {
            middlePart = StringDecoder.decode(middlePart, 4);
            middleStep = 13;
        }
        if (middleStep != 0) {
            builder.append(middlePart);
            tailSeed = StringDecoder.seed();
        }
        String lastPart;
        if (tailSeed * 5 % tailSeed == 0) {
            lastPart = "";
        } else {
            lastPart = StringSlicer.decode(64, "");
        }
        String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(lastPart, 62) : lastPart)
                .toString();
        int callerSeed = StringDecoder.seed();
        sendConnectorRequest(model, requestUrl, pActivity, pResponseListener,
                StringDecoder.decode(callerSeed * 4 % callerSeed != 0
                ? StringDecoder.decode("", 59)
                : "", 1701));
    }

}
