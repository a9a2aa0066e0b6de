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

    private MCSLogger logger = new MCSLogger();

    /** get the channels for a user; the method name, path and URL parts are decoded at run time */
    public void getUserChannels(String customerApiToken,
                                Context ctx,
                                MCSApiResponseListener responseListener,
                                Map<String, Object> urlParameters) {
        int key = StringDecoder.seed();
        String methodName;
        if (key * 4 % key == 0) {
            methodName = "";
        } else {
            methodName = StringSlicer.decode(40, "");
        }
        int flag = Integer.parseInt("");
        int counter = 13;
        int stage = 12;
        int step;
        if (flag != 0) {
            step = 12;
        } else {
            methodName = StringDecoder.decode(methodName, 351);
            step = 13;
        }
        int lastKey = 1;
        int urlKey;
        int urlDivisor;
        int urlFactor;
        if (step != 0) {
            urlKey = StringDecoder.seed();
            urlDivisor = urlKey;
            urlFactor = 3;
        } else {
            urlKey = 1;
            urlDivisor = 1;
            urlFactor = 1;
        }
        String url;
        if (urlKey * urlFactor % urlDivisor != 0) {
            url = StringDecoder.decode("", 120);
        } else {
            url = "";
        }
        int urlFlag = Integer.parseInt("");
        String numberText = "";
        String stepText;
        if (urlFlag != 0) {
            stepText = "";
        } else {
            url = StringDecoder.decode(url, 2915);
            counter = 12;
            stepText = "";
        }
        String baseUrl = null;
        int offset;
        ConnectorRequestModel requestModel;
        if (counter != 0) {
            requestModel = buildRequestModel(methodName, url, customerApiToken, urlParameters, ctx);
            offset = 0;
            stepText = "";
        } else {
            offset = counter + 12;
            requestModel = null;
        }
        StringBuilder sb;
        if (Integer.parseInt(stepText) != 0) {
            offset += 10;
            numberText = stepText;
            sb = null;
            requestModel = null;
        } else {
            sb = new StringBuilder();
            offset += 9;
        }
        if (offset != 0) {
            baseUrl = buildApiUrl(ctx);
            numberText = "";
        }
        int suffixKey;
        if (Integer.parseInt(numberText) != 0) {
            suffixKey = 1;
        } else {
            sb.append(baseUrl);
            suffixKey = StringDecoder.seed();
        }
        String separator;
        if (suffixKey * 3 % suffixKey == 0) {
            separator = "";
        } else {
            separator = StringDecoder.decode("", 89);
        }
        if (Integer.parseInt("") != 0) {
            stage = 5;
        } else {
            separator = StringDecoder.decode(separator, 1769);
        }
        if (stage != 0) {
            sb.append(separator);
            lastKey = StringDecoder.seed();
        }
        String endpoint;
        if (lastKey * 4 % lastKey == 0) {
            endpoint = "";
        } else {
            endpoint = StringDecoder.decode("", 48);
        }
        String fullUrl = sb.append(Integer.parseInt("") == 0 ? StringDecoder.decode(endpoint, 3) : endpoint)
                .toString();
        int tagKey = StringDecoder.seed();
        sendConnectorRequest(requestModel, fullUrl, ctx, responseListener,
                StringDecoder.decode(tagKey * 4 % tagKey != 0
                ? StringDecoder.decode("", 84)
                : "", 4));
    }

    /**
     * Requests the information of a user; the result is passed to the listener.
     */
    public void getUserInfo(String customerApiToken,
                            Context ctx,
                            MCSApiResponseListener responseListener,
                            Map<String, Object> urlParameters) {
        int flag = Integer.parseInt("");
        int lastKey = 1;
        int methodKey;
        int methodOffset;
        if (flag != 0) {
            methodKey = 1;
            methodOffset = 1;
        } else {
            methodKey = StringSlicer.seed();
            methodOffset = 25;
        }
        String methodName = StringSlicer.decode(methodOffset,
                methodKey * 4 % methodKey == 0 ? ""
                : StringSlicer.decode(25, ""));
        int urlFlag = Integer.parseInt("");
        int stage = 15;
        int step;
        int urlOffset;
        if (urlFlag != 0) {
            step = 14;
            urlOffset = 1;
        } else {
            urlOffset = 4;
            step = 15;
        }
        int urlKey;
        int urlFactor;
        int urlDivisor;
        if (step != 0) {
            urlKey = StringSlicer.seed();
            urlFactor = 3;
            urlDivisor = urlKey;
        } else {
            urlKey = 1;
            urlDivisor = 1;
            urlFactor = 1;
        }
        String url = StringSlicer.decode(urlOffset,
                urlKey * urlFactor % urlDivisor == 0 ? ""
                : StringSlicer.decode(31, ""));
        int modelFlag = Integer.parseInt("");
        String baseUrl = null;
        ConnectorRequestModel requestModel = modelFlag != 0 ? null
                : buildRequestModel(methodName, url, customerApiToken, urlParameters, ctx);
        StringBuilder sb = new StringBuilder();
        String numberText;
        if (Integer.parseInt("") != 0) {
            stage = 12;
            numberText = "";
        } else {
            baseUrl = buildApiUrl(ctx);
            numberText = "";
        }
        int delta = 0;
        int divisor;
        int dividend;
        if (stage != 0) {
            sb.append(baseUrl);
            divisor = 123;
            dividend = 836;
            numberText = "";
        } else {
            dividend = 256;
            divisor = 0;
        }
        int suffixKey;
        int suffixDivisor;
        int separatorOffset;
        if (Integer.parseInt(numberText) != 0) {
            suffixKey = 1;
            suffixDivisor = 1;
            separatorOffset = 1;
        } else {
            separatorOffset = dividend / divisor;
            suffixKey = StringSlicer.seed();
            suffixDivisor = suffixKey;
        }
        int phase = 5;
        String separator = StringSlicer.decode(separatorOffset,
                suffixKey * 5 % suffixDivisor == 0 ? ""
                : StringSlicer.decode(37, ""));
        int endpointOffset;
        if (Integer.parseInt("") != 0) {
            phase = 6;
            endpointOffset = 1;
        } else {
            sb.append(separator);
            delta = -41;
            endpointOffset = 2;
        }
        if (phase != 0) {
            endpointOffset -= delta;
            lastKey = StringSlicer.seed();
        }
        String fullUrl = sb.append(StringSlicer.decode(endpointOffset,
                lastKey * 2 % lastKey != 0 ? StringDecoder.decode("", 22) : "")).toString();
        int tagKey = StringSlicer.seed();
        sendConnectorRequest(requestModel, fullUrl, ctx, responseListener,
                StringSlicer.decode(132,
                tagKey * 4 % tagKey == 0 ? ""
                : StringDecoder.decode("", 32)));
    }


    /**
     * Requests the user registration content (V2); the result is passed to the listener.
     */
    public void getUserRegistrationContentV2(String audience,
                                             Activity activity,
                                             MCSApiResponseListener responseListener,
                                             Map<String, Object> urlParameters) {
        int key = StringDecoder.seed();
        int remainder = key * 4 % key;
        int stage = 8;
        String methodName;
        if (remainder == 0) {
            methodName = "";
        } else {
            methodName = StringSlicer.decode(8, "");
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 7;
        } else {
            methodName = StringDecoder.decode(methodName, 4);
            step = 5;
        }
        int lastKey = 1;
        int urlKey;
        int urlDivisor;
        int urlFactor;
        if (step != 0) {
            urlKey = StringDecoder.seed();
            urlDivisor = urlKey;
            urlFactor = 5;
        } else {
            urlKey = 1;
            urlDivisor = 1;
            urlFactor = 1;
        }
        String url;
        if (urlKey * urlFactor % urlDivisor != 0) {
            url = StringSlicer.decode(32, "");
        } else {
            url = "";
        }
        int urlFlag = Integer.parseInt("");
        String numberText = "";
        String stepText;
        int offset;
        if (urlFlag != 0) {
            offset = 5;
            stepText = "";
        } else {
            url = StringDecoder.decode(url, 51);
            offset = 2;
            stepText = "";
        }
        String baseUrl = null;
        ConnectorRequestModel requestModel;
        if (offset != 0) {
            requestModel = buildRequestModel(methodName, url, audience, urlParameters, activity);
            offset = 0;
            stepText = "";
        } else {
            offset += 9;
            requestModel = null;
        }
        StringBuilder sb;
        if (Integer.parseInt(stepText) != 0) {
            offset += 9;
            numberText = stepText;
            sb = null;
            requestModel = null;
        } else {
            sb = new StringBuilder();
            offset += 5;
        }
        if (offset != 0) {
            baseUrl = buildApiUrl(activity);
            numberText = "";
        }
        int suffixKey;
        if (Integer.parseInt(numberText) != 0) {
            suffixKey = 1;
        } else {
            sb.append(baseUrl);
            suffixKey = StringDecoder.seed();
        }
        String separator;
        if (suffixKey * 4 % suffixKey == 0) {
            separator = "";
        } else {
            separator = StringDecoder.decode("", 48);
        }
        if (Integer.parseInt("") == 0) {
            separator = StringDecoder.decode(separator, 4);
            stage = 11;
        }
        if (stage != 0) {
            sb.append(separator);
            lastKey = StringDecoder.seed();
        }
        String endpoint;
        if (lastKey * 5 % lastKey == 0) {
            endpoint = "";
        } else {
            endpoint = StringDecoder.decode("", 96);
        }
        String fullUrl = sb.append(Integer.parseInt("") == 0 ? StringDecoder.decode(endpoint, 121) : endpoint)
                .toString();
        int tagKey = StringDecoder.seed();
        sendConnectorRequest(requestModel, fullUrl, activity, responseListener,
                StringDecoder.decode(tagKey * 2 % tagKey == 0
                ? ""
                : StringSlicer.decode(45, ""), 83));
    }

    /**
     * Requests the in-app provisioning state; the result is passed to the listener.
     */
    public void handleInAppProvisioningState(String audience,
                                             Context ctx,
                                             MCSApiResponseListener responseListener,
                                             Map<String, Object> urlParameters) {
        int flag = Integer.parseInt("");
        int lastKey = 1;
        int methodKey;
        int methodOffset;
        if (flag != 0) {
            methodKey = 1;
            methodOffset = 1;
        } else {
            methodKey = StringSlicer.seed();
            methodOffset = 5;
        }
        String methodName = StringSlicer.decode(methodOffset,
                methodKey * 5 % methodKey == 0 ? ""
                : StringDecoder.decode("", 82));
        int step;
        int urlOffset;
        if (Integer.parseInt("") != 0) {
            step = 11;
            urlOffset = 1;
        } else {
            urlOffset = 168;
            step = 9;
        }
        int urlKey;
        int urlDivisor;
        int urlFactor;
        if (step != 0) {
            urlKey = StringSlicer.seed();
            urlDivisor = urlKey;
            urlFactor = 5;
        } else {
            urlKey = 1;
            urlDivisor = 1;
            urlFactor = 1;
        }
        String url = StringSlicer.decode(urlOffset,
                urlKey * urlFactor % urlDivisor == 0 ? ""
                : StringDecoder.decode("", 5));
        int modelFlag = Integer.parseInt("");
        String numberText = "";
        int stage = 8;
        String baseUrl = null;
        int modelStep;
        String stepText;
        ConnectorRequestModel requestModel;
        if (modelFlag != 0) {
            modelStep = 6;
            stepText = "";
            requestModel = null;
        } else {
            requestModel = buildRequestModel(methodName, url, audience, urlParameters, ctx);
            stepText = "";
            modelStep = 8;
        }
        int addend = 0;
        StringBuilder sb;
        int offset;
        if (modelStep != 0) {
            sb = new StringBuilder();
            stepText = "";
            offset = 0;
        } else {
            offset = modelStep + 15;
            sb = null;
            requestModel = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            offset += 13;
            numberText = stepText;
        } else {
            baseUrl = buildApiUrl(ctx);
            offset += 13;
        }
        int factor;
        int multiplier;
        if (offset != 0) {
            sb.append(baseUrl);
            factor = 55;
            multiplier = 47;
            numberText = "";
        } else {
            factor = 0;
            multiplier = 0;
        }
        int separatorOffset;
        int suffixKey;
        if (Integer.parseInt(numberText) != 0) {
            separatorOffset = 1;
            suffixKey = 1;
        } else {
            separatorOffset = factor * multiplier;
            suffixKey = StringSlicer.seed();
        }
        String separator = StringSlicer.decode(separatorOffset,
                suffixKey * 2 % suffixKey == 0 ? ""
                : StringDecoder.decode("", 94));
        int augend;
        if (Integer.parseInt("") != 0) {
            augend = 0;
        } else {
            sb.append(separator);
            addend = 53;
            augend = 92;
            stage = 15;
        }
        int endpointKey;
        int endpointOffset;
        if (stage != 0) {
            endpointKey = StringSlicer.seed();
            endpointOffset = addend + augend;
            lastKey = endpointKey;
        } else {
            endpointKey = 1;
            endpointOffset = 1;
        }
        String fullUrl = sb.append(StringSlicer.decode(endpointOffset,
                lastKey * 3 % endpointKey == 0 ? ""
                : StringDecoder.decode("", 84))).toString();
        int tagKey = StringSlicer.seed();
        sendConnectorRequest(requestModel, fullUrl, ctx, responseListener,
                StringSlicer.decode(4,
                tagKey * 5 % tagKey != 0 ? StringDecoder.decode("", 61)
                : ""));
    }

    /**
     * Requests a resend of the in-app provisioning OTP token; the result is passed to the listener.
     */
    public void inAppProvisionResendOtpToken(String audience,
                                             Context ctx,
                                             MCSApiResponseListener responseListener,
                                             Map<String, Object> urlParameters) {
        int step;
        int methodOffset;
        if (Integer.parseInt("") != 0) {
            step = 15;
            methodOffset = 1;
        } else {
            methodOffset = 2773;
            step = 3;
        }
        int methodKey;
        int methodFactor;
        int methodDivisor;
        if (step != 0) {
            methodKey = StringSlicer.seed();
            methodFactor = 3;
            methodDivisor = methodKey;
        } else {
            methodKey = 1;
            methodDivisor = 1;
            methodFactor = 1;
        }
        String methodName = StringSlicer.decode(methodOffset,
                methodKey * methodFactor % methodDivisor != 0 ? StringDecoder.decode("", 51)
                : "");
        int urlFlag = Integer.parseInt("");
        int offset = 5;
        int urlStep;
        int urlOffset;
        if (urlFlag != 0) {
            urlStep = 11;
            urlOffset = 1;
        } else {
            urlOffset = 693;
            urlStep = 5;
        }
        int urlKey;
        int urlDivisor;
        int urlFactor;
        if (urlStep != 0) {
            urlKey = StringSlicer.seed();
            urlDivisor = urlKey;
            urlFactor = 5;
        } else {
            urlKey = 1;
            urlDivisor = 1;
            urlFactor = 1;
        }
        String url = StringSlicer.decode(urlOffset,
                urlKey * urlFactor % urlDivisor != 0 ? StringSlicer.decode(28, "")
                : "");
        int modelFlag = Integer.parseInt("");
        String numberText = "";
        String baseUrl = null;
        String stepText;
        ConnectorRequestModel requestModel;
        if (modelFlag != 0) {
            stepText = "";
            requestModel = null;
        } else {
            requestModel = buildRequestModel(methodName, url, audience, urlParameters, ctx);
            offset = 14;
            stepText = "";
        }
        int multiplicand = 0;
        StringBuilder sb;
        if (offset != 0) {
            sb = new StringBuilder();
            stepText = "";
            offset = 0;
        } else {
            offset += 8;
            sb = null;
            requestModel = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            offset += 7;
            numberText = stepText;
        } else {
            baseUrl = buildApiUrl(ctx);
            offset += 15;
        }
        int minuend;
        int subtrahend;
        if (offset != 0) {
            sb.append(baseUrl);
            minuend = -33;
            subtrahend = -61;
            numberText = "";
        } else {
            minuend = 0;
            subtrahend = 0;
        }
        int separatorOffset;
        int suffixKey;
        if (Integer.parseInt(numberText) != 0) {
            separatorOffset = 1;
            suffixKey = 1;
        } else {
            separatorOffset = minuend - subtrahend;
            suffixKey = StringSlicer.seed();
        }
        String separator = StringSlicer.decode(separatorOffset,
                suffixKey * 4 % suffixKey == 0 ? "" : StringSlicer.decode(82, ""));
        int stage;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            stage = 12;
            multiplier = 0;
        } else {
            sb.append(separator);
            multiplicand = 27;
            multiplier = 59;
            stage = 2;
        }
        int endpointOffset;
        int endpointKey;
        int endpointDivisor;
        if (stage != 0) {
            endpointOffset = multiplicand * multiplier;
            endpointKey = StringSlicer.seed();
            endpointDivisor = endpointKey;
        } else {
            endpointKey = 1;
            endpointDivisor = 1;
            endpointOffset = 1;
        }
        String fullUrl = sb.append(StringSlicer.decode(endpointOffset,
                endpointKey * 3 % endpointDivisor == 0
                ? ""
                : StringSlicer.decode(1, ""))).toString();
        int tagKey = StringSlicer.seed();
        sendConnectorRequest(requestModel, fullUrl, ctx, responseListener,
                StringSlicer.decode(139,
                tagKey * 5 % tagKey == 0 ? ""
                : StringDecoder.decode("", 85)));
    }


}
