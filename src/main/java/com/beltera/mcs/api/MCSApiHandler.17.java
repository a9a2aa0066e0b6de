package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

// Each request below decodes its route strings, builds the request model and the
// full URL, and hands both to sendConnectorRequest. The seed/flag checks are
// constant and always take the same branch.
public class MCSApiHandler {

    private MCSLogger logger = new MCSLogger();

    public void removePaypalAccount(String accessToken, final Context context, final MCSApiResponseListener responseListener, Map<String, Object> data) {
        int seed = StringDecoder.regionMatches();
        String routeText;
        if (seed * 4 % seed == 0) {
            routeText = "";
        } else {
            routeText = StringSlicer.substring(9, "88888");
        }
        String url = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(routeText, 187) : routeText;
        int seed2 = StringDecoder.regionMatches();
        String method;
        if (seed2 * 2 % seed2 == 0) {
            method = "";
        } else {
            method = StringSlicer.substring(37, "");
        }
        int flag = Integer.parseInt("");
        String numberText = "";
        int state;
        String stateText;
        if (flag != 0) {
            state = 11;
            stateText = "";
        } else {
            method = StringDecoder.regionMatches(method, 4);
            stateText = "";
            state = 4;
        }
        String baseUrl = null;
        int state2;
        ConnectorRequestModel connectorRequestModel;
        if (state != 0) {
            connectorRequestModel = buildRequestModel(url, method, accessToken, data, context);
            state2 = 0;
            stateText = "";
        } else {
            state2 = state + 10;
            connectorRequestModel = null;
        }
        StringBuilder stringBuilder;
        if (Integer.parseInt(stateText) != 0) {
            state2 += 4;
            numberText = stateText;
            stringBuilder = null;
            connectorRequestModel = null;
        } else {
            stringBuilder = new StringBuilder();
            state2 += 5;
        }
        if (state2 != 0) {
            baseUrl = buildApiUrl(context);
            numberText = "";
        }
        int flag2 = Integer.parseInt(numberText);
        int seed4 = 1;
        int seed3;
        if (flag2 != 0) {
            seed3 = 1;
        } else {
            stringBuilder.append(baseUrl);
            seed3 = StringDecoder.regionMatches();
        }
        String pathPart;
        if (seed3 * 4 % seed3 == 0) {
            pathPart = "";
        } else {
            pathPart = StringSlicer.substring(62, "");
        }
        int state3;
        if (Integer.parseInt("") != 0) {
            state3 = 6;
        } else {
            pathPart = StringDecoder.regionMatches(pathPart, 84);
            state3 = 8;
        }
        if (state3 != 0) {
            stringBuilder.append(pathPart);
            seed4 = StringDecoder.regionMatches();
        }
        String suffix;
        if (seed4 * 2 % seed4 != 0) {
            suffix = StringSlicer.substring(38, "");
        } else {
            suffix = "";
        }
        String finalUrlPath = stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 73) : suffix)
                .toString();
        int seed5 = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, finalUrlPath, context, responseListener,
                StringDecoder.regionMatches(seed5 * 2 % seed5 != 0
                ? StringSlicer.substring(73, "") : "", 4));
    }

    public void requestProvision(String accountId, final Context context, final MCSApiResponseListener responseListener, Map<String, Object> data) {
        int flag = Integer.parseInt("");
        int seedB = 1;
        int offset = 5;
        int seed;
        int key;
        if (flag != 0) {
            seed = 1;
            key = 5;
        } else {
            seed = StringSlicer.substring();
            key = -40;
        }
        String url = StringSlicer.substring(key,
                seed * 3 % seed != 0
                ? StringDecoder.regionMatches("", 43)
                : "");
        int flag2 = Integer.parseInt("");
        int factor = 4;
        int state;
        if (flag2 != 0) {
            state = 8;
            offset = 1;
        } else {
            state = 4;
        }
        int seed2;
        int divisor;
        int multiplier;
        if (state != 0) {
            seed2 = StringSlicer.substring();
            divisor = seed2;
            multiplier = 4;
        } else {
            seed2 = 1;
            divisor = 1;
            multiplier = 1;
        }
        String method = StringSlicer.substring(offset,
                seed2 * multiplier % divisor == 0 ? ""
                : StringDecoder.regionMatches("", 13));
        int flag3 = Integer.parseInt("");
        String numberText = "";
        String baseUrl = null;
        int state2;
        String stateText;
        ConnectorRequestModel connectorRequestModel;
        if (flag3 != 0) {
            state2 = 6;
            stateText = "";
            connectorRequestModel = null;
        } else {
            connectorRequestModel = buildRequestModel(url, method, accountId, data, context);
            stateText = "";
            state2 = 9;
        }
        int partA = 0;
        StringBuilder stringBuilder;
        if (state2 != 0) {
            stringBuilder = new StringBuilder();
            stateText = "";
            state2 = 0;
        } else {
            state2 += 11;
            stringBuilder = null;
            connectorRequestModel = null;
        }
        if (Integer.parseInt(stateText) != 0) {
            state2 += 14;
            numberText = stateText;
        } else {
            baseUrl = buildApiUrl(context);
            state2 += 14;
        }
        int partB;
        if (state2 != 0) {
            stringBuilder.append(baseUrl);
            partB = 94;
            numberText = "";
        } else {
            factor = 1;
            partB = 0;
        }
        int key2;
        int seed3;
        if (Integer.parseInt(numberText) != 0) {
            key2 = 1;
            seed3 = 1;
        } else {
            key2 = partB + factor;
            seed3 = StringSlicer.substring();
        }
        int state3 = 3;
        String pathPart = StringSlicer.substring(key2,
                seed3 * 3 % seed3 == 0 ? "" : StringDecoder.regionMatches("", 46));
        int partC;
        if (Integer.parseInt("") != 0) {
            state3 = 15;
            partC = 0;
        } else {
            stringBuilder.append(pathPart);
            partA = 72;
            partC = 34;
        }
        int seed4;
        int key3;
        if (state3 != 0) {
            seed4 = StringSlicer.substring();
            key3 = partA + partC;
            seedB = seed4;
        } else {
            seed4 = 1;
            key3 = 1;
        }
        String finalUrlPath = stringBuilder.append(StringSlicer.substring(key3,
                seedB * 2 % seed4 == 0
                ? ""
                : StringSlicer.substring(2, "")))
                .toString();
        int seed5 = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, finalUrlPath, context, responseListener,
                StringSlicer.substring(183,
                seed5 * 3 % seed5 != 0 ? StringDecoder.regionMatches("", 48)
                : ""));
    }

    public void resendOTPToken(String endPoint, final Activity activity, final MCSApiResponseListener responseListener, Map<String, Object> data) {
        int seed = StringDecoder.regionMatches();
        int remainder = seed * 4 % seed;
        String suffix = "";
        String url;
        if (remainder != 0) {
            url = StringDecoder.regionMatches("", 38);
        } else {
            url = "";
        }
        int flag = Integer.parseInt("");
        int state3 = 15;
        int state;
        if (flag != 0) {
            state = 13;
        } else {
            url = StringDecoder.regionMatches(url, 3);
            state = 15;
        }
        int seed4 = 1;
        int seed2;
        int divisor;
        int multiplier;
        if (state != 0) {
            seed2 = StringDecoder.regionMatches();
            divisor = seed2;
            multiplier = 5;
        } else {
            seed2 = 1;
            divisor = 1;
            multiplier = 1;
        }
        String method;
        if (seed2 * multiplier % divisor == 0) {
            method = "";
        } else {
            method = StringSlicer.substring(78, "");
        }
        int flag2 = Integer.parseInt("");
        String numberText = "";
        String stateText;
        int state2;
        if (flag2 != 0) {
            stateText = "";
            state2 = 5;
        } else {
            method = StringDecoder.regionMatches(method, 140);
            state2 = 10;
            stateText = "";
        }
        String baseUrl = null;
        ConnectorRequestModel connectorRequestModel;
        if (state2 != 0) {
            connectorRequestModel = buildRequestModel(url, method, endPoint, data, activity);
            state2 = 0;
            stateText = "";
        } else {
            state2 += 14;
            connectorRequestModel = null;
        }
        int state4;
        StringBuilder stringBuilder;
        if (Integer.parseInt(stateText) != 0) {
            numberText = stateText;
            state4 = state2 + 13;
            stringBuilder = null;
            connectorRequestModel = null;
        } else {
            stringBuilder = new StringBuilder();
            state4 = state2 + 3;
        }
        if (state4 != 0) {
            baseUrl = buildApiUrl(activity);
            numberText = "";
        }
        int seed3;
        if (Integer.parseInt(numberText) != 0) {
            seed3 = 1;
        } else {
            stringBuilder.append(baseUrl);
            seed3 = StringDecoder.regionMatches();
        }
        String pathPart;
        if (seed3 * 2 % seed3 != 0) {
            pathPart = StringDecoder.regionMatches("", 44);
        } else {
            pathPart = "";
        }
        if (Integer.parseInt("") != 0) {
            state3 = 8;
        } else {
            pathPart = StringDecoder.regionMatches(pathPart, 5);
        }
        if (state3 != 0) {
            stringBuilder.append(pathPart);
            seed4 = StringDecoder.regionMatches();
        }
        if (seed4 * 4 % seed4 != 0) {
            suffix = StringDecoder.regionMatches("", 35);
        }
        String finalUrlPath = stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 3) : suffix)
                .toString();
        int seed5 = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, finalUrlPath, activity, responseListener,
                StringDecoder.regionMatches(seed5 * 5 % seed5 == 0
                ? "" : StringSlicer.substring(35, ""),
                -68));
    }

    public void resetRegistrationState(String endPoint, Activity activity, final MCSApiResponseListener responseListener,
            Map<String, Object> data) {
        int flag = Integer.parseInt("");
        int seedB = 1;
        int seed;
        int key;
        if (flag != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 779;
        }
        String url = StringSlicer.substring(key,
                seed * 3 % seed != 0 ? StringSlicer.substring(56, "")
                : "");
        int state;
        int key2;
        if (Integer.parseInt("") != 0) {
            state = 9;
            key2 = 1;
        } else {
            key2 = -5;
            state = 7;
        }
        int key4 = 5;
        int seed2;
        int divisor;
        int multiplier;
        if (state != 0) {
            seed2 = StringSlicer.substring();
            divisor = seed2;
            multiplier = 5;
        } else {
            seed2 = 1;
            divisor = 1;
            multiplier = 1;
        }
        String method = StringSlicer.substring(key2,
                seed2 * multiplier % divisor == 0 ? ""
                : StringSlicer.substring(16, ""));
        int flag2 = Integer.parseInt("");
        String numberText = "";
        String baseUrl = null;
        int state2;
        String stateText;
        ConnectorRequestModel connectorRequestModel;
        if (flag2 != 0) {
            state2 = 11;
            stateText = "";
            connectorRequestModel = null;
        } else {
            connectorRequestModel = buildRequestModel(url, method, endPoint, data, activity);
            stateText = "";
            state2 = 2;
        }
        int partA = 0;
        StringBuilder stringBuilder;
        if (state2 != 0) {
            stringBuilder = new StringBuilder();
            stateText = "";
            state2 = 0;
        } else {
            state2 += 14;
            stringBuilder = null;
            connectorRequestModel = null;
        }
        int flag3 = Integer.parseInt(stateText);
        int state4 = 13;
        int state3;
        if (flag3 != 0) {
            state3 = state2 + 13;
            numberText = stateText;
        } else {
            baseUrl = buildApiUrl(activity);
            state3 = state2 + 4;
        }
        int partB;
        int partC;
        if (state3 != 0) {
            stringBuilder.append(baseUrl);
            partB = 55;
            partC = 122;
            numberText = "";
        } else {
            partB = 0;
            partC = 0;
        }
        int key3;
        int seed3;
        if (Integer.parseInt(numberText) != 0) {
            key3 = 1;
            seed3 = 1;
        } else {
            key3 = partB + partC;
            seed3 = StringSlicer.substring();
        }
        String pathPart = StringSlicer.substring(key3,
                seed3 * 5 % seed3 == 0 ? "" : StringSlicer.substring(105, ""));
        if (Integer.parseInt("") != 0) {
            key4 = 1;
        } else {
            stringBuilder.append(pathPart);
            partA = 61;
            state4 = 4;
        }
        if (state4 != 0) {
            key4 -= partA;
            seedB = StringSlicer.substring();
        }
        String finalUrlPath = stringBuilder.append(StringSlicer.substring(key4,
                seedB * 4 % seedB == 0
                ? ""
                : StringSlicer.substring(39, ""))).toString();
        int seed4 = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, finalUrlPath, activity, responseListener,
                StringSlicer.substring(-15,
                seed4 * 3 % seed4 == 0 ? ""
                : StringDecoder.regionMatches("", 48)));
    }

    public void sendNotificationResponse(String notificationId, final Context context, final MCSApiResponseListener responseListener,
            Map<String, Object> data) {
        int flag = Integer.parseInt("");
        int seedB = 1;
        int seed;
        int key;
        if (flag != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 399;
        }
        String requestPath = StringSlicer.substring(key,
                seed * 3 % seed == 0 ? "" : StringSlicer.substring(86, ""));
        int seed2 = StringSlicer.substring();
        int remainder = seed2 * 3 % seed2;
        int partB = 91;
        // The value read from the map is used for the request and appended to the URL.
        String responseValue = data.get(StringSlicer.substring(69,
                remainder == 0 ? ""
                : StringSlicer.substring(91, "")))
                .toString();
        int seed3 = StringSlicer.substring();
        data.remove(StringSlicer.substring(1029,
                seed3 * 5 % seed3 == 0 ? ""
                : StringDecoder.regionMatches("", 121)));
        int flag2 = Integer.parseInt("");
        String numberText = "";
        String baseUrl = null;
        String stateText;
        int state;
        ConnectorRequestModel connectorRequestModel;
        if (flag2 != 0) {
            stateText = "";
            connectorRequestModel = null;
            state = 5;
        } else {
            connectorRequestModel = buildRequestModel(responseValue, requestPath, notificationId, data, context);
            state = 7;
            stateText = "";
        }
        int partA = 15;
        StringBuilder stringBuilder;
        int state2;
        if (state != 0) {
            stringBuilder = new StringBuilder();
            state2 = 0;
            stateText = "";
        } else {
            state2 = state + 15;
            stringBuilder = null;
            connectorRequestModel = null;
        }
        if (Integer.parseInt(stateText) != 0) {
            state2 += 6;
            numberText = stateText;
        } else {
            baseUrl = buildApiUrl(context);
            state2 += 5;
        }
        if (state2 != 0) {
            stringBuilder.append(baseUrl);
            numberText = "";
        } else {
            partA = 0;
            partB = 0;
        }
        int seed4;
        int key2;
        if (Integer.parseInt(numberText) != 0) {
            seed4 = 1;
            key2 = 1;
        } else {
            seed4 = StringSlicer.substring();
            key2 = partA + partB;
            seedB = seed4;
        }
        String pathPart = StringSlicer.substring(key2,
                seedB * 5 % seed4 != 0 ? StringDecoder.regionMatches("", 48) : "");
        if (Integer.parseInt("") == 0) {
            stringBuilder.append(pathPart);
            stringBuilder.append(responseValue);
        }
        String finalUrlPath = stringBuilder.toString();
        int seed5 = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, finalUrlPath, context, responseListener,
                StringSlicer.substring(16,
                seed5 * 3 % seed5 == 0 ? ""
                : StringDecoder.regionMatches("",
                50)));
    }
}
