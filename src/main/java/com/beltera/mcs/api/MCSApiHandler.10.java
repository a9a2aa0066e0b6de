package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorId;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class MCSApiHandler {
    private MCSLogger logger = new MCSLogger();

    public void getFraudTransactions(String callBackId, Activity context, MCSApiResponseListener responseListener,
            Map<String, Object> params) {
        // Request parts and the request path are decoded at runtime through opaque branches.
        int parsed = Integer.parseInt("");
        int seed = 1;
        int key;
        int offset;
        if (parsed != 0) {
            key = 1;
            offset = 1;
        } else {
            key = StringSlicer.substring();
            offset = 385;
        }
        String part1 = StringSlicer.substring(offset,
                key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 103));
        int state;
        int secondOffset;
        if (Integer.parseInt("") != 0) {
            state = 11;
            secondOffset = 1;
        } else {
            secondOffset = -6;
            state = 7;
        }
        int guard = 5;
        int secondKey;
        int secondDivisor;
        int secondFactor;
        if (state != 0) {
            secondKey = StringSlicer.substring();
            secondDivisor = secondKey;
            secondFactor = 5;
        } else {
            secondKey = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String part2 = StringSlicer.substring(secondOffset,
                secondKey * secondFactor % secondDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 80));
        int parsedAgain = Integer.parseInt("");
        String numberText = "";
        String baseUrl = null;
        String zeroText;
        int step;
        ConnectorRequestModel requestModel;
        if (parsedAgain != 0) {
            zeroText = "";
            step = 8;
            requestModel = null;
        } else {
            requestModel = buildRequestModel(part1, part2, callBackId, params, context);
            step = 14;
            zeroText = "";
        }
        int multiplier = 0;
        StringBuilder url;
        int counter;
        if (step != 0) {
            url = new StringBuilder();
            zeroText = "";
            counter = 0;
        } else {
            counter = step + 8;
            url = null;
            requestModel = null;
        }
        if (Integer.parseInt(zeroText) != 0) {
            counter += 8;
            numberText = zeroText;
        } else {
            baseUrl = buildApiUrl(context);
            counter += 9;
        }
        int left;
        int right;
        if (counter != 0) {
            url.append(baseUrl);
            left = 31;
            right = 19;
            numberText = "";
        } else {
            right = 0;
            left = 0;
        }
        int thirdKey;
        int thirdDivisor;
        int thirdOffset;
        if (Integer.parseInt(numberText) != 0) {
            thirdKey = 1;
            thirdDivisor = 1;
            thirdOffset = 1;
        } else {
            thirdKey = StringSlicer.substring();
            thirdOffset = right * left;
            thirdDivisor = thirdKey;
        }
        String pathPart = StringSlicer.substring(thirdOffset,
                thirdKey * 5 % thirdDivisor == 0 ? "" : StringSlicer.substring(83, ""));
        int multiplicand;
        if (Integer.parseInt("") != 0) {
            multiplicand = 1;
        } else {
            url.append(pathPart);
            multiplier = 53;
            guard = 12;
            multiplicand = 3;
        }
        int fourthKey;
        int fourthOffset;
        if (guard != 0) {
            fourthKey = StringSlicer.substring();
            fourthOffset = multiplier * multiplicand;
            seed = fourthKey;
        } else {
            fourthKey = 1;
            fourthOffset = 1;
        }
        String requestUrl = url.append(StringSlicer.substring(fourthOffset,
                seed * 3 % fourthKey != 0 ? StringSlicer.substring(18, "")
                : "")).toString();
        int lastKey = StringSlicer.substring();
        sendConnectorRequest(requestModel, requestUrl, context, responseListener,
                StringSlicer.substring(3,
                lastKey * 4 % lastKey != 0
                ? StringSlicer.substring(112, "")
                : ""));
    }

    public void getFundingAccountDetails(String callBackId, Activity context, MCSApiResponseListener responseListener,
            Map<String, Object> params) {
        // Request parts and the request path are decoded at runtime through opaque branches.
        int key = StringDecoder.regionMatches();
        String part1;
        if (key * 3 % key != 0) {
            part1 = StringDecoder.regionMatches("", 59);
        } else {
            part1 = "";
        }
        int parsed = Integer.parseInt("");
        int guard = 15;
        int step;
        if (parsed != 0) {
            step = 15;
        } else {
            part1 = StringDecoder.regionMatches(part1, 5);
            step = 8;
        }
        int fourthKey = 1;
        int secondKey;
        int secondDivisor;
        int secondFactor;
        if (step != 0) {
            secondKey = StringDecoder.regionMatches();
            secondDivisor = secondKey;
            secondFactor = 4;
        } else {
            secondKey = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String part2;
        if (secondKey * secondFactor % secondDivisor == 0) {
            part2 = "";
        } else {
            part2 = StringSlicer.substring(14, "");
        }
        int parsedAgain = Integer.parseInt("");
        String numberText = "";
        String zeroText;
        int counter;
        if (parsedAgain != 0) {
            zeroText = "";
            counter = 5;
        } else {
            part2 = StringDecoder.regionMatches(part2, 19);
            counter = 12;
            zeroText = "";
        }
        String baseUrl = null;
        ConnectorRequestModel requestModel;
        if (counter != 0) {
            requestModel = buildRequestModel(part1, part2, callBackId, params, context);
            counter = 0;
            zeroText = "";
        } else {
            counter += 9;
            requestModel = null;
        }
        StringBuilder url;
        if (Integer.parseInt(zeroText) != 0) {
            numberText = zeroText;
            counter += 8;
            url = null;
            requestModel = null;
        } else {
            url = new StringBuilder();
            counter += 7;
        }
        if (counter != 0) {
            baseUrl = buildApiUrl(context);
            numberText = "";
        }
        int thirdKey;
        if (Integer.parseInt(numberText) != 0) {
            thirdKey = 1;
        } else {
            url.append(baseUrl);
            thirdKey = StringDecoder.regionMatches();
        }
        String pathPart;
        if (thirdKey * 5 % thirdKey != 0) {
            pathPart = StringSlicer.substring(23, "");
        } else {
            pathPart = "";
        }
        if (Integer.parseInt("") != 0) {
            guard = 13;
        } else {
            pathPart = StringDecoder.regionMatches(pathPart, 3);
        }
        if (guard != 0) {
            url.append(pathPart);
            fourthKey = StringDecoder.regionMatches();
        }
        String suffix;
        if (fourthKey * 4 % fourthKey != 0) {
            suffix = StringSlicer.substring(11, "");
        } else {
            suffix = "";
        }
        String requestUrl = url.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, -8) : suffix)
                .toString();
        int lastKey = StringDecoder.regionMatches();
        sendConnectorRequest(requestModel, requestUrl, context, responseListener,
                StringDecoder.regionMatches(lastKey * 5 % lastKey == 0
                ? "" : StringSlicer.substring(66, ""), 6));
    }

    public void getFundingAccounts(String callBackId, Activity context, MCSApiResponseListener responseListener,
            Map<String, Object> params) {
        // Request parts and the request path are decoded at runtime through opaque branches.
        int parsed = Integer.parseInt("");
        int seed = 1;
        int key;
        int offset;
        if (parsed != 0) {
            key = 1;
            offset = 1;
        } else {
            key = StringSlicer.substring();
            offset = 2457;
        }
        int remainder = key * 5 % key;
        int left = 63;
        String part1 = StringSlicer.substring(offset,
                remainder != 0 ? StringDecoder.regionMatches("", 63)
                : "");
        int parsedAgain = Integer.parseInt("");
        int guard = 6;
        int secondOffset;
        int state;
        if (parsedAgain != 0) {
            secondOffset = 1;
            state = 6;
        } else {
            secondOffset = 1683;
            state = 9;
        }
        int secondKey;
        int secondFactor;
        int secondDivisor;
        if (state != 0) {
            secondKey = StringSlicer.substring();
            secondFactor = 2;
            secondDivisor = secondKey;
        } else {
            secondKey = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String part2 = StringSlicer.substring(secondOffset,
                secondKey * secondFactor % secondDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 85));
        int parsedThird = Integer.parseInt("");
        String numberText = "";
        int lastGuard = 12;
        String baseUrl = null;
        String zeroText;
        ConnectorRequestModel requestModel;
        if (parsedThird != 0) {
            zeroText = "";
            guard = 12;
            requestModel = null;
        } else {
            requestModel = buildRequestModel(part1, part2, callBackId, params, context);
            zeroText = "";
        }
        int minuend = 0;
        StringBuilder url;
        int counter;
        if (guard != 0) {
            url = new StringBuilder();
            zeroText = "";
            counter = 0;
        } else {
            counter = guard + 12;
            url = null;
            requestModel = null;
        }
        if (Integer.parseInt(zeroText) != 0) {
            counter += 14;
            numberText = zeroText;
        } else {
            baseUrl = buildApiUrl(context);
            counter += 7;
        }
        int right;
        if (counter != 0) {
            url.append(baseUrl);
            right = 35;
            numberText = "";
        } else {
            left = 0;
            right = 0;
        }
        int thirdOffset;
        int thirdKey;
        if (Integer.parseInt(numberText) != 0) {
            thirdOffset = 1;
            thirdKey = 1;
        } else {
            thirdOffset = left * right;
            thirdKey = StringSlicer.substring();
        }
        String pathPart = StringSlicer.substring(thirdOffset,
                thirdKey * 4 % thirdKey == 0 ? ""
                : StringSlicer.substring(122, ""));
        int subtrahend;
        if (Integer.parseInt("") != 0) {
            lastGuard = 8;
            subtrahend = 0;
        } else {
            url.append(pathPart);
            minuend = 39;
            subtrahend = 27;
        }
        int fourthKey;
        int fourthOffset;
        if (lastGuard != 0) {
            fourthKey = StringSlicer.substring();
            fourthOffset = minuend - subtrahend;
            seed = fourthKey;
        } else {
            fourthKey = 1;
            fourthOffset = 1;
        }
        String requestUrl = url.append(StringSlicer.substring(fourthOffset,
                seed * 5 % fourthKey != 0
                ? StringDecoder.regionMatches("", 17)
                : "")).toString();
        int lastKey = StringSlicer.substring();
        sendConnectorRequest(requestModel, requestUrl, context, responseListener,
                StringSlicer.substring(5,
                lastKey * 3 % lastKey != 0
                ? StringDecoder.regionMatches("", 10)
                : ""));
    }

    public void getGeoCode(String callBackId, Activity context, MCSApiResponseListener responseListener, Map<String, Object> params) {
        // Request parts and the request path are decoded at runtime through opaque branches.
        int key = StringDecoder.regionMatches();
        String part1;
        if (key * 2 % key != 0) {
            part1 = StringSlicer.substring(103, "");
        } else {
            part1 = "";
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 6;
        } else {
            part1 = StringDecoder.regionMatches(part1, 4);
            step = 9;
        }
        int fourthKey = 1;
        int secondKey;
        int secondFactor;
        int secondDivisor;
        if (step != 0) {
            secondKey = StringDecoder.regionMatches();
            secondFactor = 5;
            secondDivisor = secondKey;
        } else {
            secondKey = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String part2;
        if (secondKey * secondFactor % secondDivisor != 0) {
            part2 = StringDecoder.regionMatches("", 38);
        } else {
            part2 = "";
        }
        int parsed = Integer.parseInt("");
        String numberText = "";
        String zeroText;
        int state;
        if (parsed != 0) {
            zeroText = "";
            state = 7;
        } else {
            part2 = StringDecoder.regionMatches(part2, 106);
            state = 13;
            zeroText = "";
        }
        String baseUrl = null;
        int counter;
        ConnectorRequestModel requestModel;
        if (state != 0) {
            requestModel = buildRequestModel(part1, part2, callBackId, params, context);
            counter = 0;
            zeroText = "";
        } else {
            counter = state + 7;
            requestModel = null;
        }
        StringBuilder url;
        if (Integer.parseInt(zeroText) != 0) {
            counter += 14;
            numberText = zeroText;
            url = null;
            requestModel = null;
        } else {
            url = new StringBuilder();
            counter += 15;
        }
        if (counter != 0) {
            baseUrl = buildApiUrl(context);
            numberText = "";
        }
        int thirdKey;
        if (Integer.parseInt(numberText) != 0) {
            thirdKey = 1;
        } else {
            url.append(baseUrl);
            thirdKey = StringDecoder.regionMatches();
        }
        String pathPart;
        if (thirdKey * 4 % thirdKey == 0) {
            pathPart = "";
        } else {
            pathPart = StringDecoder.regionMatches("", 16);
        }
        int guard;
        if (Integer.parseInt("") != 0) {
            guard = 10;
        } else {
            pathPart = StringDecoder.regionMatches(pathPart, 108);
            guard = 5;
        }
        if (guard != 0) {
            url.append(pathPart);
            fourthKey = StringDecoder.regionMatches();
        }
        String suffix;
        if (fourthKey * 5 % fourthKey == 0) {
            suffix = "";
        } else {
            suffix = StringDecoder.regionMatches("", 49);
        }
        String requestUrl = url.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 1887) : suffix)
                .toString();
        int lastKey = StringDecoder.regionMatches();
        sendConnectorRequest(requestModel, requestUrl, context, responseListener,
                StringDecoder.regionMatches(lastKey * 2 % lastKey != 0
                ? StringDecoder.regionMatches("",
                110) : "", 79));
    }

    public void getImageFromServer(String callBackId, Context context, MCSApiResponseListener responseListener, String imageUrl,
            Map<String, Object> params) {
        ConnectorRequestModel requestModel = new ConnectorRequestModel();
        int step;
        if (Integer.parseInt("") != 0) {
            step = 7;
            requestModel = null;
        } else {
            requestModel.setCallBackId(callBackId);
            step = 13;
        }
        if (step != 0) {
            requestModel.setConnectorId(ConnectorId.IMAGE);
        }
        requestModel.setData(params);
        int key = StringDecoder.regionMatches();
        sendConnectorRequest(requestModel, imageUrl, context, responseListener,
                StringDecoder.regionMatches(key * 3 % key != 0
                ? StringSlicer.substring(24, "")
                : "", 43));
    }

    public void getLoadAtLaunch(String callBackId, Context context, MCSApiResponseListener responseListener, Map<String, Object> params) {
        // Request parts and the request path are decoded at runtime through opaque branches.
        int parsed = Integer.parseInt("");
        int seed = 1;
        int key;
        int offset;
        if (parsed != 0) {
            key = 1;
            offset = 1;
        } else {
            key = StringSlicer.substring();
            offset = -18;
        }
        String part1 = StringSlicer.substring(offset,
                key * 5 % key != 0 ? StringSlicer.substring(54, "")
                : "");
        int parsedAgain = Integer.parseInt("");
        int guard = 5;
        int state;
        int secondOffset;
        if (parsedAgain != 0) {
            state = 13;
            secondOffset = 1;
        } else {
            state = 9;
            secondOffset = 5;
        }
        int secondKey;
        int secondFactor;
        int secondDivisor;
        if (state != 0) {
            secondKey = StringSlicer.substring();
            secondFactor = 4;
            secondDivisor = secondKey;
        } else {
            secondKey = 1;
            secondDivisor = 1;
            secondFactor = 1;
        }
        String part2 = StringSlicer.substring(secondOffset,
                secondKey * secondFactor % secondDivisor != 0 ? StringSlicer.substring(81, "")
                : "");
        int parsedThird = Integer.parseInt("");
        String numberText = "";
        String baseUrl = null;
        int counter;
        String zeroText;
        ConnectorRequestModel requestModel;
        if (parsedThird != 0) {
            counter = 15;
            zeroText = "";
            requestModel = null;
        } else {
            requestModel = buildRequestModel(part1, part2, callBackId, params, context);
            zeroText = "";
            counter = 7;
        }
        int left = 0;
        StringBuilder url;
        if (counter != 0) {
            url = new StringBuilder();
            zeroText = "";
            counter = 0;
        } else {
            counter += 11;
            url = null;
            requestModel = null;
        }
        int nextCounter;
        if (Integer.parseInt(zeroText) != 0) {
            nextCounter = counter + 5;
            numberText = zeroText;
        } else {
            baseUrl = buildApiUrl(context);
            nextCounter = counter + 2;
        }
        int right;
        if (nextCounter != 0) {
            url.append(baseUrl);
            numberText = "";
            left = 41;
            right = 25;
        } else {
            right = 0;
        }
        int thirdKey;
        int thirdOffset;
        if (Integer.parseInt(numberText) != 0) {
            thirdKey = 1;
            thirdOffset = 1;
        } else {
            thirdOffset = left * right;
            thirdKey = StringSlicer.substring();
        }
        String pathPart = StringSlicer.substring(thirdOffset,
                thirdKey * 4 % thirdKey != 0
                ? StringDecoder.regionMatches("", 51) : "");
        int dividend;
        int divisor;
        if (Integer.parseInt("") != 0) {
            dividend = 256;
            divisor = 256;
        } else {
            url.append(pathPart);
            dividend = 560;
            divisor = 135;
            guard = 2;
        }
        int fourthKey;
        int fourthOffset;
        if (guard != 0) {
            fourthOffset = dividend / divisor;
            fourthKey = StringSlicer.substring();
            seed = fourthKey;
        } else {
            fourthKey = 1;
            fourthOffset = 1;
        }
        String requestUrl = url.append(StringSlicer.substring(fourthOffset,
                seed * 3 % fourthKey == 0 ? ""
                : StringSlicer.substring(89, ""))).toString();
        int lastKey = StringSlicer.substring();
        sendConnectorRequest(requestModel, requestUrl, context, responseListener,
                StringSlicer.substring(45,
                lastKey * 4 % lastKey != 0
                ? StringDecoder.regionMatches("", 86)
                : ""));
    }
}
