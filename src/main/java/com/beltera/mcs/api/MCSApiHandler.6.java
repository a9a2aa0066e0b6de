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

    // Builds the connector request, appends the path to the API base URL and sends it.
    public void completePayPalProvisioning(String requestId, Context context, MCSApiResponseListener listener,
            Map<String, Object> optionalParameters) {
        int key = StringDecoder.key();
        String connectorName;
        if (key * 4 % key != 0) {
            connectorName = StringDecoder.decode("",
                    80);
        } else {
            connectorName = "";
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 6;
        } else {
            connectorName = StringDecoder.decode(connectorName, 5);
            step = 5;
        }
        int lastKey = 1;
        int key1;
        int divisor;
        int factor;
        if (step != 0) {
            key1 = StringDecoder.key();
            divisor = key1;
            factor = 5;
        } else {
            key1 = 1;
            divisor = 1;
            factor = 1;
        }
        String methodName;
        if (key1 * factor % divisor != 0) {
            methodName = StringSlicer.decode(59, "");
        } else {
            methodName = "";
        }
        int flag = Integer.parseInt("");
        String checkText = "";
        String pendingText;
        int counter;
        if (flag != 0) {
            counter = 7;
            pendingText = "";
        } else {
            methodName = StringDecoder.decode(methodName, 1083);
            counter = 3;
            pendingText = "";
        }
        String baseUrl = null;
        ConnectorRequestModel model;
        if (counter != 0) {
            model = buildRequestModel(connectorName, methodName, requestId, optionalParameters, context);
            counter = 0;
            pendingText = "";
        } else {
            counter += 10;
            model = null;
        }
        StringBuilder builder;
        if (Integer.parseInt(pendingText) != 0) {
            counter += 5;
            checkText = pendingText;
            builder = null;
            model = null;
        } else {
            builder = new StringBuilder();
            counter += 2;
        }
        if (counter != 0) {
            baseUrl = buildApiUrl(context);
            checkText = "";
        }
        if (Integer.parseInt(checkText) == 0) {
            builder.append(baseUrl);
            lastKey = StringDecoder.key();
        }
        String pathPart;
        if (lastKey * 2 % lastKey == 0) {
            pathPart = "";
        } else {
            pathPart = StringSlicer.decode(52, "");
        }
        StringBuilder urlBuilder = builder.append(Integer.parseInt("") == 0
                ? StringDecoder.decode(pathPart, 38) : pathPart);
        int key2 = StringDecoder.key();
        String pathPart2;
        if (key2 * 4 % key2 != 0) {
            pathPart2 = StringDecoder.decode("", 87);
        } else {
            pathPart2 = "";
        }
        String url = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(pathPart2, 44) : pathPart2)
                .toString();
        int key3 = StringDecoder.key();
        sendConnectorRequest(model, url, context, listener,
                StringDecoder.decode(key3 * 3 % key3 == 0
                ? ""
                : StringDecoder.decode("",
                67), 38));
    }

    // Builds the connector request, appends the path to the API base URL and sends it.
    public void delegateCard(String requestId, Activity activity, MCSApiResponseListener listener, Map<String, Object> optionalParameters) {
        int key = StringDecoder.key();
        int remainder = key * 5 % key;
        int lastKey = 1;
        String encodedConnector;
        if (remainder != 0) {
            encodedConnector = StringSlicer.decode(1, "");
        } else {
            encodedConnector = "";
        }
        String connectorName = Integer.parseInt("") == 0 ? StringDecoder.decode(encodedConnector, 135) : encodedConnector;
        int key1 = StringDecoder.key();
        String methodName;
        if (key1 * 4 % key1 == 0) {
            methodName = "";
        } else {
            methodName = StringSlicer.decode(112, "");
        }
        int flag = Integer.parseInt("");
        int step = 8;
        String checkText = "";
        String pendingText;
        int counter;
        if (flag != 0) {
            pendingText = "";
            counter = 8;
        } else {
            methodName = StringDecoder.decode(methodName, -24);
            counter = 4;
            pendingText = "";
        }
        String baseUrl = null;
        ConnectorRequestModel model;
        if (counter != 0) {
            model = buildRequestModel(connectorName, methodName, requestId, optionalParameters, activity);
            counter = 0;
            pendingText = "";
        } else {
            counter += 14;
            model = null;
        }
        StringBuilder builder;
        if (Integer.parseInt(pendingText) != 0) {
            counter += 5;
            checkText = pendingText;
            builder = null;
            model = null;
        } else {
            builder = new StringBuilder();
            counter += 15;
        }
        if (counter != 0) {
            baseUrl = buildApiUrl(activity);
            checkText = "";
        }
        int key2;
        if (Integer.parseInt(checkText) != 0) {
            key2 = 1;
        } else {
            builder.append(baseUrl);
            key2 = StringDecoder.key();
        }
        String pathPart;
        if (key2 * 2 % key2 != 0) {
            pathPart = StringDecoder.decode("", 16);
        } else {
            pathPart = "";
        }
        if (Integer.parseInt("") == 0) {
            pathPart = StringDecoder.decode(pathPart, 3);
            step = 13;
        }
        if (step != 0) {
            builder.append(pathPart);
            lastKey = StringDecoder.key();
        }
        String pathPart2;
        if (lastKey * 2 % lastKey != 0) {
            pathPart2 = StringSlicer.decode(76, "");
        } else {
            pathPart2 = "";
        }
        String url = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(pathPart2, -86) : pathPart2)
                .toString();
        int key3 = StringDecoder.key();
        sendConnectorRequest(model, url, activity, listener,
                StringDecoder.decode(key3 * 3 % key3 == 0 ? ""
                : StringSlicer.decode(32, ""), 107));
    }

    // Builds the connector request, appends the path to the API base URL and sends it.
    public void deleteFundingAccounts(String requestId, Activity activity, MCSApiResponseListener listener,
            Map<String, Object> optionalParameters) {
        int flag = Integer.parseInt("");
        int lastKey = 1;
        int key;
        int shift;
        if (flag != 0) {
            key = 1;
            shift = 1;
        } else {
            key = StringSlicer.key();
            shift = 4;
        }
        String connectorName = StringSlicer.decode(shift,
                key * 4 % key != 0
                ? StringDecoder.decode("", 59)
                : "");
        int flag1 = Integer.parseInt("");
        int addend = 0;
        int step;
        int shift1;
        int multiplier;
        if (flag1 != 0) {
            step = 11;
            shift1 = 1;
            multiplier = 0;
        } else {
            shift1 = 5;
            step = 8;
            multiplier = 37;
        }
        int key1;
        if (step != 0) {
            shift1 *= multiplier;
            key1 = StringSlicer.key();
        } else {
            key1 = 1;
        }
        String methodName = StringSlicer.decode(shift1,
                key1 * 4 % key1 != 0 ? StringSlicer.decode(40, "")
                : "");
        int flag2 = Integer.parseInt("");
        String baseUrl = null;
        ConnectorRequestModel model = flag2 != 0 ? null : buildRequestModel(connectorName, methodName, requestId, optionalParameters, activity);
        StringBuilder builder = new StringBuilder();
        String checkText;
        int step1;
        if (Integer.parseInt("") != 0) {
            checkText = "";
            step1 = 15;
        } else {
            baseUrl = buildApiUrl(activity);
            step1 = 14;
            checkText = "";
        }
        int offset;
        if (step1 != 0) {
            builder.append(baseUrl);
            addend = 61;
            offset = -50;
            checkText = "";
        } else {
            offset = 0;
        }
        int shift2;
        int key2;
        if (Integer.parseInt(checkText) != 0) {
            shift2 = 1;
            key2 = 1;
        } else {
            shift2 = addend + offset;
            key2 = StringSlicer.key();
        }
        String pathPart = StringSlicer.decode(shift2,
                key2 * 3 % key2 != 0
                ? StringSlicer.decode(7,
                "") : "");
        int dividend;
        int step2;
        int divisor;
        if (Integer.parseInt("") != 0) {
            dividend = 256;
            step2 = 4;
            divisor = 256;
        } else {
            builder.append(pathPart);
            dividend = 522;
            divisor = 143;
            step2 = 12;
        }
        int key3;
        int shift3;
        if (step2 != 0) {
            shift3 = dividend / divisor;
            key3 = StringSlicer.key();
            lastKey = key3;
        } else {
            key3 = 1;
            shift3 = 1;
        }
        String url = builder.append(StringSlicer.decode(shift3,
                lastKey * 2 % key3 != 0
                ? StringDecoder.decode("", 69)
                : "")).toString();
        int key4 = StringSlicer.key();
        sendConnectorRequest(model, url, activity, listener,
                StringSlicer.decode(15,
                key4 * 5 % key4 != 0 ? StringSlicer.decode(74, "")
                : ""));
    }

    // Builds the connector request, appends the path to the API base URL and sends it.
    public void deleteTransactionReceipts(String requestId, Activity activity, MCSApiResponseListener listener,
            Map<String, Object> optionalParameters) {
        int key = StringDecoder.key();
        String connectorName;
        if (key * 2 % key != 0) {
            connectorName = StringDecoder.decode("", 4);
        } else {
            connectorName = "";
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 9;
        } else {
            connectorName = StringDecoder.decode(connectorName, -69);
            step = 4;
        }
        int lastKey = 1;
        int key1;
        int divisor;
        int factor;
        if (step != 0) {
            key1 = StringDecoder.key();
            divisor = key1;
            factor = 2;
        } else {
            key1 = 1;
            divisor = 1;
            factor = 1;
        }
        String methodName;
        if (key1 * factor % divisor != 0) {
            methodName = StringDecoder.decode("", 10);
        } else {
            methodName = "";
        }
        int flag = Integer.parseInt("");
        String checkText = "";
        int counter;
        String pendingText;
        if (flag != 0) {
            counter = 14;
            pendingText = "";
        } else {
            methodName = StringDecoder.decode(methodName, 153);
            pendingText = "";
            counter = 12;
        }
        String baseUrl = null;
        int offset;
        ConnectorRequestModel model;
        if (counter != 0) {
            model = buildRequestModel(connectorName, methodName, requestId, optionalParameters, activity);
            offset = 0;
            pendingText = "";
        } else {
            offset = 4 + counter;
            model = null;
        }
        int counter2;
        StringBuilder builder;
        if (Integer.parseInt(pendingText) != 0) {
            counter2 = offset + 6;
            checkText = pendingText;
            builder = null;
            model = null;
        } else {
            builder = new StringBuilder();
            counter2 = offset + 12;
        }
        if (counter2 != 0) {
            baseUrl = buildApiUrl(activity);
            checkText = "";
        }
        int key2;
        if (Integer.parseInt(checkText) != 0) {
            key2 = 1;
        } else {
            builder.append(baseUrl);
            key2 = StringDecoder.key();
        }
        String pathPart;
        if (key2 * 2 % key2 != 0) {
            pathPart = StringSlicer.decode(20, "");
        } else {
            pathPart = "";
        }
        int step2;
        if (Integer.parseInt("") != 0) {
            step2 = 8;
        } else {
            pathPart = StringDecoder.decode(pathPart, 6);
            step2 = 7;
        }
        if (step2 != 0) {
            builder.append(pathPart);
            lastKey = StringDecoder.key();
        }
        String pathPart2;
        if (lastKey * 5 % lastKey == 0) {
            pathPart2 = "";
        } else {
            pathPart2 = StringDecoder.decode("", 45);
        }
        String url = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(pathPart2, 2679) : pathPart2)
                .toString();
        int key3 = StringDecoder.key();
        sendConnectorRequest(model, url, activity, listener,
                StringDecoder.decode(key3 * 4 % key3 != 0
                ? StringDecoder.decode("", 81)
                : "", -109));
    }

    // Builds the connector request, appends the path to the API base URL and sends it.
    public void disputeTransactions(String requestId, Activity activity, MCSApiResponseListener listener,
            Map<String, Object> optionalParameters) {
        int flag = Integer.parseInt("");
        int lastKey = 1;
        int key;
        int shift;
        if (flag != 0) {
            key = 1;
            shift = 1;
        } else {
            key = StringSlicer.key();
            shift = 3;
        }
        String connectorName = StringSlicer.decode(shift,
                key * 5 % key != 0 ? StringSlicer.decode(56, "")
                : "");
        int flag1 = Integer.parseInt("");
        int step2 = 5;
        int shift1;
        int step;
        if (flag1 != 0) {
            shift1 = 1;
            step = 9;
        } else {
            shift1 = 693;
            step = 5;
        }
        int key1;
        int factor;
        int divisor;
        if (step != 0) {
            key1 = StringSlicer.key();
            factor = 4;
            divisor = key1;
        } else {
            key1 = 1;
            divisor = 1;
            factor = 1;
        }
        String methodName = StringSlicer.decode(shift1,
                key1 * factor % divisor == 0 ? "" : StringDecoder.decode("", 36));
        int flag2 = Integer.parseInt("");
        String checkText = "";
        String baseUrl = null;
        String pendingText;
        int counter;
        ConnectorRequestModel model;
        if (flag2 != 0) {
            pendingText = "";
            counter = 13;
            model = null;
        } else {
            model = buildRequestModel(connectorName, methodName, requestId, optionalParameters, activity);
            counter = 12;
            pendingText = "";
        }
        int minuend = 0;
        StringBuilder builder;
        if (counter != 0) {
            builder = new StringBuilder();
            pendingText = "";
            counter = 0;
        } else {
            counter += 6;
            builder = null;
            model = null;
        }
        int counter2;
        if (Integer.parseInt(pendingText) != 0) {
            counter2 = counter + 13;
            checkText = pendingText;
        } else {
            baseUrl = buildApiUrl(activity);
            counter2 = counter + 9;
        }
        int dividend;
        int divisor1;
        if (counter2 != 0) {
            builder.append(baseUrl);
            dividend = 505;
            divisor1 = 86;
            checkText = "";
        } else {
            dividend = 256;
            divisor1 = 0;
        }
        int shift2;
        int key2;
        if (Integer.parseInt(checkText) != 0) {
            shift2 = 1;
            key2 = 1;
        } else {
            shift2 = dividend / divisor1;
            key2 = StringSlicer.key();
        }
        String pathPart = StringSlicer.decode(shift2,
                key2 * 3 % key2 == 0 ? ""
                : StringSlicer.decode(65,
                ""));
        int subtrahend;
        if (Integer.parseInt("") != 0) {
            step2 = 10;
            subtrahend = 0;
        } else {
            builder.append(pathPart);
            minuend = -16;
            subtrahend = -31;
        }
        int key3;
        int shift3;
        if (step2 != 0) {
            key3 = StringSlicer.key();
            shift3 = minuend - subtrahend;
            lastKey = key3;
        } else {
            key3 = 1;
            shift3 = 1;
        }
        String url = builder.append(StringSlicer.decode(shift3,
                lastKey * 2 % key3 == 0 ? ""
                : StringSlicer.decode(91,
                "")))
                .toString();
        int key4 = StringSlicer.key();
        sendConnectorRequest(model, url, activity, listener,
                StringSlicer.decode(-88,
                key4 * 4 % key4 != 0
                ? StringSlicer.decode(62, "") : ""));
    }
}
