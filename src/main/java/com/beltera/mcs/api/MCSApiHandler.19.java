package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

/*
 * Function names, request URLs and modes are obfuscated strings that are
 * decoded at runtime through StringDecoder and StringSlicer.
 */
public class MCSApiHandler {
    private MCSLogger logger = new MCSLogger();

    public void setItsNotMe(String userId, Activity context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
        int seed = StringDecoder.regionMatches();
        String function;
        if (seed * 3 % seed == 0) {
            function = "";
        } else {
            function = StringDecoder.regionMatches("", 16);
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            function = StringDecoder.regionMatches(function, 6);
            step = 3;
        }
        int tailSeed = 1;
        int subSeed;
        int subFactor;
        int subDivisor;
        if (step != 0) {
            subSeed = StringDecoder.regionMatches();
            subFactor = 5;
            subDivisor = subSeed;
        } else {
            subSeed = 1;
            subDivisor = 1;
            subFactor = 1;
        }
        String subFunction;
        if (subSeed * subFactor % subDivisor == 0) {
            subFunction = "";
        } else {
            subFunction = StringDecoder.regionMatches("", 93);
        }
        int flag = Integer.parseInt("");
        String numberText = "";
        String pendingText;
        int counter;
        if (flag != 0) {
            counter = 7;
            pendingText = "";
        } else {
            subFunction = StringDecoder.regionMatches(subFunction, 141);
            counter = 9;
            pendingText = "";
        }
        String urlString_part1 = null;
        ConnectorRequestModel functionRequestContainer;
        if (counter != 0) {
            functionRequestContainer = buildRequestModel(function, subFunction, userId, functionParameters, context);
            counter = 0;
            pendingText = "";
        } else {
            counter += 10;
            functionRequestContainer = null;
        }
        int requestFlag = Integer.parseInt(pendingText);
        int suffixState = 11;
        int builderState;
        StringBuilder functionRequestBuilder;
        if (requestFlag != 0) {
            builderState = counter + 11;
            numberText = pendingText;
            functionRequestBuilder = null;
            functionRequestContainer = null;
        } else {
            functionRequestBuilder = new StringBuilder();
            builderState = counter + 11;
        }
        if (builderState != 0) {
            urlString_part1 = buildApiUrl(context);
            numberText = "";
        }
        int pathSeed;
        if (Integer.parseInt(numberText) != 0) {
            pathSeed = 1;
        } else {
            functionRequestBuilder.append(urlString_part1);
            pathSeed = StringDecoder.regionMatches();
        }
        String urlString_part2;
        if (pathSeed * 4 % pathSeed == 0) {
            urlString_part2 = "";
        } else {
            urlString_part2 = StringDecoder.regionMatches("", 25);
        }
        if (Integer.parseInt("") != 0) {
            suffixState = 15;
        } else {
            urlString_part2 = StringDecoder.regionMatches(urlString_part2, 126);
        }
        if (suffixState != 0) {
            functionRequestBuilder.append(urlString_part2);
            tailSeed = StringDecoder.regionMatches();
        }
        String urlString_part3;
        if (tailSeed * 4 % tailSeed == 0) {
            urlString_part3 = "";
        } else {
            urlString_part3 = StringSlicer.substring(38, "");
        }
        String fetchURL = functionRequestBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlString_part3, 1575) : urlString_part3)
                .toString();
        int modeSeed = StringDecoder.regionMatches();
        String mode = StringDecoder.regionMatches(modeSeed * 5 % modeSeed != 0
                ? StringSlicer.substring(84, "")
                : "", 649);

        sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
    }

    public void setManageAccounts(String userId, Activity context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
        int flag = Integer.parseInt("");
        int pathFactor = 1;
        int seed;
        int offset;
        if (flag != 0) {
            seed = 1;
            offset = 1;
        } else {
            seed = StringSlicer.substring();
            offset = 273;
        }
        String function = StringSlicer.substring(offset,
                seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 117)
                : "");
        int subFlag = Integer.parseInt("");
        int counter = 10;
        int subOffset;
        int step;
        if (subFlag != 0) {
            subOffset = 1;
            step = 10;
        } else {
            subOffset = 36;
            step = 12;
        }
        int subSeed;
        int subFactor;
        int subDivisor;
        if (step != 0) {
            subSeed = StringSlicer.substring();
            subFactor = 5;
            subDivisor = subSeed;
        } else {
            subSeed = 1;
            subDivisor = 1;
            subFactor = 1;
        }
        String subFunction = StringSlicer.substring(subOffset,
                subSeed * subFactor % subDivisor != 0
                ? StringDecoder.regionMatches("", 67) : "");
        int requestFlag = Integer.parseInt("");
        String numberText = "";
        String urlString_part1 = null;
        String pendingText;
        ConnectorRequestModel functionRequestContainer;
        if (requestFlag != 0) {
            pendingText = "";
            functionRequestContainer = null;
        } else {
            functionRequestContainer = buildRequestModel(function, subFunction, userId, functionParameters, context);
            pendingText = "";
            counter = 2;
        }
        int tailBase = 0;
        StringBuilder functionRequestBuilder;
        if (counter != 0) {
            functionRequestBuilder = new StringBuilder();
            pendingText = "";
            counter = 0;
        } else {
            counter += 4;
            functionRequestBuilder = null;
            functionRequestContainer = null;
        }
        if (Integer.parseInt(pendingText) != 0) {
            counter += 6;
            numberText = pendingText;
        } else {
            urlString_part1 = buildApiUrl(context);
            counter += 6;
        }
        int minuend;
        int subtrahend;
        if (counter != 0) {
            functionRequestBuilder.append(urlString_part1);
            minuend = -16;
            subtrahend = -28;
            numberText = "";
        } else {
            minuend = 0;
            subtrahend = 0;
        }
        int pathSeed;
        int pathOffset;
        if (Integer.parseInt(numberText) != 0) {
            pathSeed = 1;
            pathOffset = 1;
        } else {
            pathSeed = StringSlicer.substring();
            pathOffset = minuend - subtrahend;
            pathFactor = pathSeed;
        }
        String urlString_part2 = StringSlicer.substring(pathOffset,
                pathFactor * 2 % pathSeed != 0 ? StringDecoder.regionMatches("", 8)
                : "");
        int tailMultiplier;
        if (Integer.parseInt("") != 0) {
            tailMultiplier = 0;
        } else {
            functionRequestBuilder.append(urlString_part2);
            tailBase = 35;
            tailMultiplier = 55;
        }
        int tailOffset = tailBase * tailMultiplier;
        int tailSeed = StringSlicer.substring();
        String fetchURL = functionRequestBuilder.append(StringSlicer.substring(tailOffset,
                tailSeed * 4 % tailSeed == 0 ? ""
                : StringSlicer.substring(18, ""))).toString();
        int modeSeed = StringSlicer.substring();
        String mode = StringSlicer.substring(195,
                modeSeed * 3 % modeSeed == 0 ? ""
                : StringSlicer.substring(89, ""));

        sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
    }

    public void setManageCards(String userId, Activity context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
        int seed = StringDecoder.regionMatches();
        String function;
        if (seed * 3 % seed != 0) {
            function = StringSlicer.substring(104, "");
        } else {
            function = "";
        }
        int flag = Integer.parseInt("");
        int counter = 14;
        int step;
        if (flag != 0) {
            step = 14;
        } else {
            function = StringDecoder.regionMatches(function, 4);
            step = 12;
        }
        int tailSeed = 1;
        int subSeed;
        int subFactor;
        int subDivisor;
        if (step != 0) {
            subSeed = StringDecoder.regionMatches();
            subFactor = 5;
            subDivisor = subSeed;
        } else {
            subSeed = 1;
            subDivisor = 1;
            subFactor = 1;
        }
        String subFunction;
        if (subSeed * subFactor % subDivisor != 0) {
            subFunction = StringDecoder.regionMatches("", 43);
        } else {
            subFunction = "";
        }
        int subFlag = Integer.parseInt("");
        int suffixState = 8;
        String numberText = "";
        String pendingText;
        if (subFlag != 0) {
            pendingText = "";
            counter = 8;
        } else {
            subFunction = StringDecoder.regionMatches(subFunction, 21);
            pendingText = "";
        }
        String urlString_part1 = null;
        int builderState;
        ConnectorRequestModel functionRequestContainer;
        if (counter != 0) {
            functionRequestContainer = buildRequestModel(function, subFunction, userId, functionParameters, context);
            builderState = 0;
            pendingText = "";
        } else {
            builderState = counter + 12;
            functionRequestContainer = null;
        }
        StringBuilder functionRequestBuilder;
        if (Integer.parseInt(pendingText) != 0) {
            builderState += 6;
            numberText = pendingText;
            functionRequestBuilder = null;
            functionRequestContainer = null;
        } else {
            functionRequestBuilder = new StringBuilder();
            builderState += 15;
        }
        if (builderState != 0) {
            urlString_part1 = buildApiUrl(context);
            numberText = "";
        }
        int pathSeed;
        if (Integer.parseInt(numberText) != 0) {
            pathSeed = 1;
        } else {
            functionRequestBuilder.append(urlString_part1);
            pathSeed = StringDecoder.regionMatches();
        }
        String urlString_part2;
        if (pathSeed * 4 % pathSeed == 0) {
            urlString_part2 = "";
        } else {
            urlString_part2 = StringDecoder.regionMatches("", 68);
        }
        if (Integer.parseInt("") == 0) {
            urlString_part2 = StringDecoder.regionMatches(urlString_part2, 3591);
            suffixState = 11;
        }
        if (suffixState != 0) {
            functionRequestBuilder.append(urlString_part2);
            tailSeed = StringDecoder.regionMatches();
        }
        String urlString_part3;
        if (tailSeed * 2 % tailSeed == 0) {
            urlString_part3 = "";
        } else {
            urlString_part3 = StringDecoder.regionMatches("", 24);
        }
        String fetchURL = functionRequestBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlString_part3, 3) : urlString_part3)
                .toString();
        int modeSeed = StringDecoder.regionMatches();
        String mode = StringDecoder.regionMatches(modeSeed * 4 % modeSeed != 0
                ? StringDecoder.regionMatches("", 111) : "", 17);

        sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
    }

    public void setMessageRead(String userId, Context context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
        int flag = Integer.parseInt("");
        int tailFactor = 1;
        int seed;
        int offset;
        if (flag != 0) {
            seed = 1;
            offset = 1;
        } else {
            seed = StringSlicer.substring();
            offset = 20;
        }
        String function = StringSlicer.substring(offset,
                seed * 5 % seed == 0 ? ""
                : StringSlicer.substring(103,
                ""));
        int subFlag = Integer.parseInt("");
        int tailState = 11;
        int step;
        int subOffset;
        if (subFlag != 0) {
            step = 13;
            subOffset = 1;
        } else {
            subOffset = 6;
            step = 11;
        }
        int subSeed;
        int subDivisor;
        int subFactor;
        if (step != 0) {
            subSeed = StringSlicer.substring();
            subDivisor = subSeed;
            subFactor = 3;
        } else {
            subSeed = 1;
            subDivisor = 1;
            subFactor = 1;
        }
        String subFunction = StringSlicer.substring(subOffset,
                subSeed * subFactor % subDivisor != 0
                ? StringSlicer.substring(113, "")
                : "");
        int requestFlag = Integer.parseInt("");
        String urlString_part1 = null;
        ConnectorRequestModel functionRequestContainer = requestFlag != 0 ? null : buildRequestModel(function, subFunction, userId, functionParameters, context);
        StringBuilder functionRequestBuilder = new StringBuilder();
        String numberText;
        int counter;
        if (Integer.parseInt("") != 0) {
            numberText = "";
            counter = 15;
        } else {
            urlString_part1 = buildApiUrl(context);
            counter = 2;
            numberText = "";
        }
        int tailDividend = 256;
        int pathDividend;
        int pathDivisor;
        if (counter != 0) {
            functionRequestBuilder.append(urlString_part1);
            pathDividend = 730;
            pathDivisor = 217;
            numberText = "";
        } else {
            pathDividend = 256;
            pathDivisor = 256;
        }
        int pathOffset;
        int pathSeed;
        if (Integer.parseInt(numberText) != 0) {
            pathOffset = 1;
            pathSeed = 1;
        } else {
            pathOffset = pathDividend / pathDivisor;
            pathSeed = StringSlicer.substring();
        }
        String urlString_part2 = StringSlicer.substring(pathOffset,
                pathSeed * 5 % pathSeed != 0
                ? StringSlicer.substring(92, "")
                : "");
        int tailDivisor;
        if (Integer.parseInt("") != 0) {
            tailDivisor = 256;
        } else {
            functionRequestBuilder.append(urlString_part2);
            tailDividend = 1075;
            tailDivisor = 184;
            tailState = 3;
        }
        int tailSeed;
        int tailOffset;
        if (tailState != 0) {
            tailOffset = tailDividend / tailDivisor;
            tailSeed = StringSlicer.substring();
            tailFactor = tailSeed;
        } else {
            tailSeed = 1;
            tailOffset = 1;
        }
        String fetchURL = functionRequestBuilder.append(StringSlicer.substring(tailOffset,
                tailFactor * 5 % tailSeed == 0 ? ""
                : StringDecoder.regionMatches("", 75))).toString();
        int modeSeed = StringSlicer.substring();
        String mode = StringSlicer.substring(168,
                modeSeed * 3 % modeSeed == 0 ? ""
                : StringSlicer.substring(121,
                ""));

        sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
    }

    public void setTouchDisable(String userId, Activity context, MCSApiResponseListener apiResponseListener, Map<String, Object> functionParameters) {
        int flag = Integer.parseInt("");
        int tailFactor = 1;
        int seed;
        int offset;
        if (flag != 0) {
            seed = 1;
            offset = 1;
        } else {
            seed = StringSlicer.substring();
            offset = 5;
        }
        String function = StringSlicer.substring(offset,
                seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 120));
        int step;
        int subOffset;
        if (Integer.parseInt("") != 0) {
            step = 15;
            subOffset = 1;
        } else {
            subOffset = 106;
            step = 7;
        }
        int subSeed;
        int subDivisor;
        int subFactor;
        if (step != 0) {
            subSeed = StringSlicer.substring();
            subDivisor = subSeed;
            subFactor = 5;
        } else {
            subSeed = 1;
            subDivisor = 1;
            subFactor = 1;
        }
        String subFunction = StringSlicer.substring(subOffset,
                subSeed * subFactor % subDivisor == 0 ? ""
                : StringSlicer.substring(107, ""));
        int requestFlag = Integer.parseInt("");
        String numberText = "";
        String urlString_part1 = null;
        String pendingText;
        int counter;
        ConnectorRequestModel functionRequestContainer;
        if (requestFlag != 0) {
            pendingText = "";
            counter = 14;
            functionRequestContainer = null;
        } else {
            functionRequestContainer = buildRequestModel(function, subFunction, userId, functionParameters, context);
            counter = 11;
            pendingText = "";
        }
        int tailAddend = 0;
        StringBuilder functionRequestBuilder;
        if (counter != 0) {
            functionRequestBuilder = new StringBuilder();
            pendingText = "";
            counter = 0;
        } else {
            counter += 6;
            functionRequestBuilder = null;
            functionRequestContainer = null;
        }
        int builderState;
        if (Integer.parseInt(pendingText) != 0) {
            builderState = counter + 14;
            numberText = pendingText;
        } else {
            urlString_part1 = buildApiUrl(context);
            builderState = counter + 5;
        }
        int minuend;
        int subtrahend;
        if (builderState != 0) {
            functionRequestBuilder.append(urlString_part1);
            minuend = 53;
            subtrahend = 54;
            numberText = "";
        } else {
            minuend = 0;
            subtrahend = 0;
        }
        int pathOffset;
        int pathSeed;
        if (Integer.parseInt(numberText) != 0) {
            pathOffset = 1;
            pathSeed = 1;
        } else {
            pathOffset = minuend - subtrahend;
            pathSeed = StringSlicer.substring();
        }
        String urlString_part2 = StringSlicer.substring(pathOffset,
                pathSeed * 2 % pathSeed != 0 ? StringSlicer.substring(17, "") : "");
        int tailState;
        int tailBase;
        if (Integer.parseInt("") != 0) {
            tailState = 10;
            tailBase = 0;
        } else {
            functionRequestBuilder.append(urlString_part2);
            tailAddend = 21;
            tailBase = 66;
            tailState = 13;
        }
        int tailSeed;
        int tailOffset;
        if (tailState != 0) {
            tailSeed = StringSlicer.substring();
            tailOffset = tailAddend + tailBase;
            tailFactor = tailSeed;
        } else {
            tailSeed = 1;
            tailOffset = 1;
        }
        String fetchURL = functionRequestBuilder.append(StringSlicer.substring(tailOffset,
                tailFactor * 5 % tailSeed == 0
                ? ""
                : StringDecoder.regionMatches("", 50))).toString();
        int modeSeed = StringSlicer.substring();
        String mode = StringSlicer.substring(3,
                modeSeed * 5 % modeSeed == 0 ? ""
                : StringSlicer.substring(91, ""));

        sendConnectorRequest(functionRequestContainer, fetchURL, context, apiResponseListener, mode);
    }
}
