package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.CbesConnector;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

public class MCSApiHandler {
    private MCSLogger logger = new MCSLogger();

    // Builds the request model and URL from encoded strings behind guard branches, then sends the request.
    public void autoPayDetails(String accountNumber, String rtNumber, Activity activity, final MCSApiResponseListener listener, Map<String ,Object> inviteObject) {

        ConnectorRequestModel model = buildRequestModel(rtNumber, rtNumber, accountNumber, inviteObject, activity);
        int guard = Integer.parseInt("");
        String baseUrl = null;
        int step;
        String flag;
        StringBuilder builder;
        if (guard != 0) {
            step = 7;
            flag = "";
            builder = null;
            model = null;
        } else {
            builder = new StringBuilder();
            step = 10;
            flag = "";
        }
        int left = 0;
        if (step != 0) {
            baseUrl = buildApiUrl(activity);
            flag = "";
            step = 0;
        } else {
            step += 14;
        }
        int right;
        if (Integer.parseInt(flag) != 0) {
            step += 8;
            right = 0;
        } else {
            builder.append(baseUrl);
            step += 11;
            left = 41;
            right = -10;
        }
        int key;
        int index;
        int divisor;
        if (step != 0) {
            key = StringSlicer.substring();
            index = left - right;
            divisor = key;
        } else {
            divisor = 1;
            key = 1;
            index = 1;
        }
        String path = StringSlicer.substring(index,
                key * 3 % divisor == 0 ? "" : StringSlicer.substring(117, ""));
        if (Integer.parseInt("") == 0) {
            builder.append(path);
            builder.append(rtNumber);
        }
        String url = builder.toString();
        int tagKey = StringSlicer.substring();

        sendConnectorRequest(model, url, activity, listener,
                StringSlicer.substring(5, tagKey * 4 % tagKey != 0 ? LabelStringDecoder.regionMatches("", 126) : ""));

    }

    // Builds the request model and URL from encoded strings behind guard branches, then sends the request.
    public void changePassword(String accountNumber, Activity activity, final MCSApiResponseListener listener, Map<String ,Object> inviteObject) {

        int guard = Integer.parseInt("");
        int pathKey = 1;
        int nameKey;
        int nameIndex;
        if (guard != 0) {
            nameKey = 1;
            nameIndex = 1;
        } else {
            nameKey = StringSlicer.substring();
            nameIndex = 3465;
        }
        String requestName = StringSlicer.substring(nameIndex,
                nameKey * 3 % nameKey != 0 ? LabelStringDecoder.regionMatches("", 3) : "");
        int typeGuard = Integer.parseInt("");
        int step = 10;
        int typeIndex;
        int typeStep;
        if (typeGuard != 0) {
            typeIndex = 1;
            typeStep = 10;
        } else {
            typeIndex = 189;
            typeStep = 4;
        }
        int typeKey;
        int typeDivisor;
        int typeFactor;
        if (typeStep != 0) {
            typeKey = StringSlicer.substring();
            typeDivisor = typeKey;
            typeFactor = 4;
        } else {
            typeKey = 1;
            typeDivisor = 1;
            typeFactor = 1;
        }
        String requestType = StringSlicer.substring(typeIndex,
                typeKey * typeFactor % typeDivisor == 0 ? "" : LabelStringDecoder.regionMatches("", 113));
        int modelGuard = Integer.parseInt("");
        String flag = "";
        String baseUrl = null;
        String nextFlag;
        ConnectorRequestModel model2;
        if (modelGuard != 0) {
            nextFlag = "";
            model2 = null;
        } else {
            model2 = buildRequestModel(requestName, requestType, accountNumber, inviteObject, activity);
            step = 13;
            nextFlag = "";
        }
        int divisor = 0;
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            nextFlag = "";
            step = 0;
        } else {
            step += 9;
            builder = null;
            model2 = null;
        }
        if (Integer.parseInt(nextFlag) != 0) {
            step += 12;
            flag = nextFlag;
        } else {
            baseUrl = buildApiUrl(activity);
            step += 12;
        }
        int left;
        int right;
        if (step != 0) {
            builder.append(baseUrl);
            left = 64;
            right = 58;
            flag = "";
        } else {
            left = 0;
            right = 0;
        }
        int segmentKey;
        int segmentIndex;
        if (Integer.parseInt(flag) != 0) {
            segmentKey = 1;
            segmentIndex = 1;
        } else {
            segmentIndex = right + left;
            segmentKey = StringSlicer.substring();
        }
        String segment = StringSlicer.substring(segmentIndex,
                segmentKey * 3 % segmentKey != 0 ? LabelStringDecoder.regionMatches("", 7) : "");
        int dividend;
        int pathStep;
        if (Integer.parseInt("") != 0) {
            dividend = 256;
            pathStep = 4;
        } else {
            builder.append(segment);
            dividend = 787;
            divisor = 116;
            pathStep = 14;
        }
        int pathDivisor;
        int pathIndex;
        if (pathStep != 0) {
            pathIndex = dividend / divisor;
            pathDivisor = StringSlicer.substring();
            pathKey = pathDivisor;
        } else {
            pathDivisor = 1;
            pathIndex = 1;
        }
        String url2 = builder.append(StringSlicer.substring(pathIndex,
                pathKey * 4 % pathDivisor == 0 ? "" : StringSlicer.substring(4, ""))).toString();
        int tagKey = StringSlicer.substring();

        sendConnectorRequest(model2, url2, activity, listener,
                StringSlicer.substring(5, tagKey * 5 % tagKey == 0 ? "" : StringSlicer.substring(69, ""))
        );
    }


    // Builds the request model and URL from encoded strings behind guard branches, then sends the request.
    public void checkEligibilityAndGetToken(String accountNumber, Activity activity, final MCSApiResponseListener listener, Map<String ,Object> inviteObject) {

        int guard = Integer.parseInt("");
        int pathKey = 1;
        int nameStep;
        int nameIndex;
        if (guard != 0) {
            nameStep = 7;
            nameIndex = 1;
        } else {
            nameIndex = 61;
            nameStep = 3;
        }
        int nameKey;
        int nameDivisor;
        int nameFactor;
        if (nameStep != 0) {
            nameKey = StringSlicer.substring();
            nameDivisor = nameKey;
            nameFactor = 4;
        } else {
            nameKey = 1;
            nameDivisor = 1;
            nameFactor = 1;
        }
        String requestName = StringSlicer.substring(nameIndex,
                nameKey * nameFactor % nameDivisor == 0 ? "" : LabelStringDecoder.regionMatches("", 89));
        int typeGuard = Integer.parseInt("");
        int step = 9;
        int typeIndex;
        int typeStep;
        if (typeGuard != 0) {
            typeIndex = 1;
            typeStep = 9;
        } else {
            typeIndex = 3;
            typeStep = 4;
        }
        int typeKey;
        int typeFactor;
        int typeDivisor;
        if (typeStep != 0) {
            typeKey = StringSlicer.substring();
            typeFactor = 2;
            typeDivisor = typeKey;
        } else {
            typeKey = 1;
            typeDivisor = 1;
            typeFactor = 1;
        }
        String requestType = StringSlicer.substring(typeIndex,
                typeKey * typeFactor % typeDivisor != 0 ? StringSlicer.substring(32, "") : "");
        int modelGuard = Integer.parseInt("");
        String flag = "";
        String baseUrl = null;
        String nextFlag;
        ConnectorRequestModel model2;
        if (modelGuard != 0) {
            nextFlag = "";
            model2 = null;
        } else {
            model2 = buildRequestModel(requestName, requestType, accountNumber, inviteObject, activity);
            step = 5;
            nextFlag = "";
        }
        int left = 0;
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            nextFlag = "";
            step = 0;
        } else {
            step += 13;
            builder = null;
            model2 = null;
        }
        int nextStep;
        if (Integer.parseInt(nextFlag) != 0) {
            nextStep = step + 4;
            flag = nextFlag;
        } else {
            baseUrl = buildApiUrl(activity);
            nextStep = step + 3;
        }
        int minuend;
        int subtrahend;
        if (nextStep != 0) {
            builder.append(baseUrl);
            minuend = 59;
            subtrahend = -62;
            flag = "";
        } else {
            minuend = 0;
            subtrahend = 0;
        }
        int segmentIndex;
        int segmentKey;
        if (Integer.parseInt(flag) != 0) {
            segmentIndex = 1;
            segmentKey = 1;
        } else {
            segmentIndex = minuend - subtrahend;
            segmentKey = StringSlicer.substring();
        }
        String segment = StringSlicer.substring(segmentIndex,
                segmentKey * 4 % segmentKey == 0 ? "" : LabelStringDecoder.regionMatches("", 31));
        int pathStep;
        int right;
        if (Integer.parseInt("") != 0) {
            pathStep = 8;
            right = 0;
        } else {
            builder.append(segment);
            left = 57;
            right = 55;
            pathStep = 15;
        }
        int pathDivisor;
        int pathIndex;
        if (pathStep != 0) {
            pathDivisor = StringSlicer.substring();
            pathIndex = left * right;
            pathKey = pathDivisor;
        } else {
            pathDivisor = 1;
            pathIndex = 1;
        }
        String url2 = builder.append(StringSlicer.substring(pathIndex,
                pathKey * 4 % pathDivisor != 0 ? StringSlicer.substring(3, "") : "")).toString();
        int tagKey = StringSlicer.substring();

        sendConnectorRequest(model2, url2, activity, listener,
                StringSlicer.substring(1007, tagKey * 2 % tagKey != 0 ? LabelStringDecoder.regionMatches("", 98) : "")
        );
    }

    // Builds the request model and URL from encoded strings behind guard branches, then sends the request.
    public void checkLocationMonitoring(String accountNumber, Activity activity, final MCSApiResponseListener listener, Map<String ,Object> inviteObject) {

        int guard = Integer.parseInt("");
        int pathKey = 1;
        int nameKey;
        int nameIndex;
        if (guard != 0) {
            nameKey = 1;
            nameIndex = 1;
        } else {
            nameKey = StringSlicer.substring();
            nameIndex = 11;
        }
        String requestName = StringSlicer.substring(nameIndex,
                nameKey * 2 % nameKey != 0 ? LabelStringDecoder.regionMatches("", 49) : "");
        int typeStep;
        int typeIndex;
        if (Integer.parseInt("") != 0) {
            typeStep = 7;
            typeIndex = 1;
        } else {
            typeIndex = 459;
            typeStep = 13;
        }
        int typeKey;
        int typeFactor;
        int typeDivisor;
        if (typeStep != 0) {
            typeKey = StringSlicer.substring();
            typeFactor = 5;
            typeDivisor = typeKey;
        } else {
            typeKey = 1;
            typeDivisor = 1;
            typeFactor = 1;
        }
        String requestType = StringSlicer.substring(typeIndex,
                typeKey * typeFactor % typeDivisor == 0 ? "" : StringSlicer.substring(16, ""));
        int modelGuard = Integer.parseInt("");
        String flag = "";
        String baseUrl = null;
        String nextFlag;
        int modelStep;
        ConnectorRequestModel model2;
        if (modelGuard != 0) {
            nextFlag = "";
            model2 = null;
            modelStep = 4;
        } else {
            model2 = buildRequestModel(requestName, requestType, accountNumber, inviteObject, activity);
            modelStep = 6;
            nextFlag = "";
        }
        int divisor = 0;
        StringBuilder builder;
        int step;
        if (modelStep != 0) {
            builder = new StringBuilder();
            nextFlag = "";
            step = 0;
        } else {
            step = modelStep + 4;
            builder = null;
            model2 = null;
        }
        if (Integer.parseInt(nextFlag) != 0) {
            step += 13;
            flag = nextFlag;
        } else {
            baseUrl = buildApiUrl(activity);
            step += 8;
        }
        int left;
        int right;
        if (step != 0) {
            builder.append(baseUrl);
            left = 50;
            right = 17;
            flag = "";
        } else {
            left = 0;
            right = 0;
        }
        int segmentIndex;
        int segmentKey;
        if (Integer.parseInt(flag) != 0) {
            segmentIndex = 1;
            segmentKey = 1;
        } else {
            segmentIndex = left + right;
            segmentKey = StringSlicer.substring();
        }
        String segment = StringSlicer.substring(segmentIndex,
                segmentKey * 4 % segmentKey != 0 ? StringSlicer.substring(125, "") : "");
        int pathStep;
        int dividend;
        if (Integer.parseInt("") != 0) {
            pathStep = 9;
            dividend = 256;
        } else {
            builder.append(segment);
            dividend = 465;
            divisor = 82;
            pathStep = 14;
        }
        int pathDivisor;
        int pathIndex;
        if (pathStep != 0) {
            pathIndex = dividend / divisor;
            pathDivisor = StringSlicer.substring();
            pathKey = pathDivisor;
        } else {
            pathDivisor = 1;
            pathIndex = 1;
        }
        String url2 = builder.append(StringSlicer.substring(pathIndex,
                pathKey * 4 % pathDivisor == 0 ? "" : StringSlicer.substring(10, ""))).toString();
        int tagKey = StringSlicer.substring();

        sendConnectorRequest(model2, url2, activity, listener,
                StringSlicer.substring(3, tagKey * 5 % tagKey != 0 ? LabelStringDecoder.regionMatches("", 124) : "")
        );

    }


    // Builds the request model and URL from encoded strings behind guard branches, then sends the request.
    public void checkSession(String sessionId, Context activity, final MCSApiResponseListener listener, Map<String,Object> inviteObject) {

        int nameKey = LabelStringDecoder.regionMatches();
        String requestName;
        if (nameKey * 5 % nameKey == 0) {
            requestName = "";
        } else {
            requestName = LabelStringDecoder.regionMatches("", 125);
        }
        int nameStep;
        if (Integer.parseInt("") != 0) {
            nameStep = 6;
        } else {
            requestName = LabelStringDecoder.regionMatches(requestName, 51);
            nameStep = 11;
        }
        int tailKey = 1;
        int typeKey;
        if (nameStep != 0) {
            typeKey = LabelStringDecoder.regionMatches();
        } else {
            typeKey = 1;
        }
        String requestType;
        if (typeKey * 4 % typeKey != 0) {
            requestType = LabelStringDecoder.regionMatches("", 88);
        } else {
            requestType = "";
        }
        int guard = Integer.parseInt("");
        String flag = "";
        int modelStep;
        String nextFlag;
        if (guard != 0) {
            modelStep = 7;
            nextFlag = "";
        } else {
            requestType = LabelStringDecoder.regionMatches(requestType, 92);
            modelStep = 12;
            nextFlag = "";
        }
        String baseUrl = null;
        int step;
        ConnectorRequestModel model2;
        if (modelStep != 0) {
            model2 = buildRequestModel(requestName, requestType, sessionId, inviteObject, activity);
            step = 0;
            nextFlag = "";
        } else {
            step = modelStep + 13;
            model2 = null;
        }
        StringBuilder builder;
        if (Integer.parseInt(nextFlag) != 0) {
            step += 14;
            flag = nextFlag;
            builder = null;
            model2 = null;
        } else {
            builder = new StringBuilder();
            step += 13;
        }
        if (step != 0) {
            baseUrl = buildApiUrl(activity);
            flag = "";
        }
        int segmentKey;
        if (Integer.parseInt(flag) != 0) {
            segmentKey = 1;
        } else {
            builder.append(baseUrl);
            segmentKey = LabelStringDecoder.regionMatches();
        }
        int segmentStep = 2;
        String segment;
        if (segmentKey * 2 % segmentKey != 0) {
            segment = StringSlicer.substring(38, "");
        } else {
            segment = "";
        }
        if (Integer.parseInt("") != 0) {
            segmentStep = 5;
        } else {
            segment = LabelStringDecoder.regionMatches(segment, 101);
        }
        if (segmentStep != 0) {
            builder.append(segment);
            tailKey = LabelStringDecoder.regionMatches();
        }
        String tail;
        if (tailKey * 4 % tailKey == 0) {
            tail = "";
        } else {
            tail = LabelStringDecoder.regionMatches("", 64);
        }
        String url2 = builder.append(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(tail, 159) : tail)
                .toString();
        int tagKey = LabelStringDecoder.regionMatches();

        sendConnectorRequest(model2, url2, activity, listener,
                LabelStringDecoder.regionMatches(tagKey * 5 % tagKey == 0 ? "" : StringSlicer.substring(65, ""), 149)
        );
    }

    public void cloudApiRequestFeedback(final Activity activity, final String userNumber, final CloudApiResponseListener listener) {
        try {
            String urlString = activity.getString(R.string.app_mde_cloudFeedbackServerUrl_value);
            CbesConnector connector = CbesConnector.getSharedInstance();
            int tagKey = LabelStringDecoder.regionMatches();
            connector.performRequest(activity, urlString, userNumber,
                    getCloudApiResponseListener(activity,
                            LabelStringDecoder.regionMatches(tagKey * 4 % tagKey == 0 ? "" : StringSlicer.substring(59, ""), 149),
                            listener)
            );
        }
        catch (MCSApiHandler.IOException e) {
        }
    }

}
