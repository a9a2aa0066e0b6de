package com.beltera.mcs.api;

import android.app.Activity;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

/**
 * MCSApiHandler builds connector request models for the API calls and
 * hands them on, together with the request URL, for sending.
 */
public class MCSApiHandler {

    /**
     * Logger used by this handler
     */
    private MCSLogger log = new MCSLogger();

    /**
     * Builds the subscriber summary request and hands it on for sending.
     * @param provider value passed on to the request model
     * @param activity the calling activity
     * @param responseListener the listener that is awaiting on the response
     * @param parameters the parameters to add to the request when sending
     */
    public void getSubscriberSummary(String provider, Activity activity, MCSApiResponseListener responseListener,
            Map<String, Object> parameters) {
        int guard = Integer.parseInt("");
        int multiplier = 1;
        int seed;
        int key;
        if (guard != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 945;
        }
        String requestType = StringSlicer.substring(key,
                seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 7) : "");
        int actionKey = Integer.parseInt("") != 0 ? 1 : 7;
        int actionSeed = StringSlicer.substring();
        String requestAction = StringSlicer.substring(actionKey,
                actionSeed * 3 % actionSeed != 0
                ? StringDecoder.regionMatches("", 117)
                : "");
        int modelGuard = Integer.parseInt("");
        String checkText = "";
        String baseUrl = null;
        int state;
        String stateText;
        ConnectorRequestModel requestModel;
        if (modelGuard != 0) {
            state = 15;
            stateText = "";
            requestModel = null;
        } else {
            requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
            stateText = "";
            state = 2;
        }
        int suffixBase = 0;
        StringBuilder urlBuilder;
        if (state != 0) {
            urlBuilder = new StringBuilder();
            stateText = "";
            state = 0;
        } else {
            state += 11;
            urlBuilder = null;
            requestModel = null;
        }
        if (Integer.parseInt(stateText) != 0) {
            state += 13;
            checkText = stateText;
        } else {
            baseUrl = buildApiUrl(activity);
            state += 2;
        }
        int pathKeyLow;
        int pathKeyHigh;
        if (state != 0) {
            urlBuilder.append(baseUrl);
            pathKeyLow = 29;
            pathKeyHigh = 123;
            checkText = "";
        } else {
            pathKeyLow = 0;
            pathKeyHigh = 0;
        }
        int pathSeed;
        int pathKey;
        if (Integer.parseInt(checkText) != 0) {
            pathSeed = 1;
            pathKey = 1;
        } else {
            pathKey = pathKeyHigh + pathKeyLow;
            pathSeed = StringSlicer.substring();
        }
        String pathPart = StringSlicer.substring(pathKey,
                pathSeed * 4 % pathSeed != 0 ? StringDecoder.regionMatches("", 30)
                : "");
        int nextState;
        int suffixOffset;
        if (Integer.parseInt("") != 0) {
            nextState = 6;
            suffixOffset = 0;
        } else {
            urlBuilder.append(pathPart);
            nextState = 3;
            suffixBase = -54;
            suffixOffset = 34;
        }
        int suffixSeed;
        int suffixKey;
        if (nextState != 0) {
            suffixSeed = StringSlicer.substring();
            suffixKey = suffixBase - suffixOffset;
            multiplier = suffixSeed;
        } else {
            suffixSeed = 1;
            suffixKey = 1;
        }
        String url = urlBuilder.append(StringSlicer.substring(suffixKey,
                multiplier * 4 % suffixSeed == 0 ? ""
                : StringSlicer.substring(74, "")))
                .toString();
        int tagSeed = StringSlicer.substring();
        sendConnectorRequest(requestModel, url, activity, responseListener,
                StringSlicer.substring(171,
                tagSeed * 4 % tagSeed != 0
                ? StringSlicer.substring(53, "")
                : ""));
    }

    public void getSystemMessages(String provider, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
        int guard = Integer.parseInt("");
        int multiplier = 1;
        int seed;
        int key;
        if (guard != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 5;
        }
        String requestType = StringSlicer.substring(key,
                seed * 2 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 124));
        int actionState;
        int actionKey;
        if (Integer.parseInt("") != 0) {
            actionState = 8;
            actionKey = 1;
        } else {
            actionKey = -11;
            actionState = 7;
        }
        int actionSeed;
        int actionFactor;
        int actionDivisor;
        if (actionState != 0) {
            actionSeed = StringSlicer.substring();
            actionFactor = 3;
            actionDivisor = actionSeed;
        } else {
            actionSeed = 1;
            actionDivisor = 1;
            actionFactor = 1;
        }
        String requestAction = StringSlicer.substring(actionKey,
                actionSeed * actionFactor % actionDivisor == 0 ? "" : StringDecoder.regionMatches("", 69));
        int modelGuard = Integer.parseInt("");
        String checkText = "";
        int nextState = 12;
        String baseUrl = null;
        int modelState;
        String stateText;
        ConnectorRequestModel requestModel;
        if (modelGuard != 0) {
            modelState = 4;
            stateText = "";
            requestModel = null;
        } else {
            requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
            stateText = "";
            modelState = 12;
        }
        int suffixBase = 0;
        StringBuilder urlBuilder;
        int builderState;
        if (modelState != 0) {
            urlBuilder = new StringBuilder();
            stateText = "";
            builderState = 0;
        } else {
            builderState = modelState + 7;
            urlBuilder = null;
            requestModel = null;
        }
        int baseState;
        if (Integer.parseInt(stateText) != 0) {
            baseState = builderState + 5;
            checkText = stateText;
        } else {
            baseUrl = buildApiUrl(activity);
            baseState = builderState + 5;
        }
        int pathKeyHigh;
        int pathKeyLow;
        if (baseState != 0) {
            urlBuilder.append(baseUrl);
            pathKeyHigh = 37;
            checkText = "";
            pathKeyLow = 12;
        } else {
            pathKeyHigh = 0;
            pathKeyLow = 0;
        }
        int pathKey;
        int pathSeed;
        if (Integer.parseInt(checkText) != 0) {
            pathKey = 1;
            pathSeed = 1;
        } else {
            pathKey = pathKeyHigh - pathKeyLow;
            pathSeed = StringSlicer.substring();
        }
        String pathPart = StringSlicer.substring(pathKey,
                pathSeed * 2 % pathSeed != 0
                ? StringDecoder.regionMatches("", 66) : "");
        int suffixOffset;
        if (Integer.parseInt("") != 0) {
            suffixOffset = 0;
        } else {
            urlBuilder.append(pathPart);
            suffixBase = -37;
            suffixOffset = -64;
            nextState = 13;
        }
        int suffixSeed;
        int suffixKey;
        if (nextState != 0) {
            suffixSeed = StringSlicer.substring();
            suffixKey = suffixBase - suffixOffset;
            multiplier = suffixSeed;
        } else {
            suffixSeed = 1;
            suffixKey = 1;
        }
        String url = urlBuilder.append(StringSlicer.substring(suffixKey,
                multiplier * 5 % suffixSeed == 0 ? ""
                : StringDecoder.regionMatches("", 87))).toString();
        int tagSeed = StringSlicer.substring();
        sendConnectorRequest(requestModel, url, activity, responseListener,
                StringSlicer.substring(57,
                tagSeed * 3 % tagSeed == 0 ? ""
                : StringSlicer.substring(84, "")));
    }

    public void getTransactionDetails(String provider, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
        int guard = Integer.parseInt("");
        int modelState = 6;
        int multiplier = 1;
        int seed;
        int key;
        if (guard != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 6;
        }
        String requestType = StringSlicer.substring(key,
                seed * 5 % seed == 0 ? ""
                : StringSlicer.substring(77, ""));
        int actionState;
        int actionKey;
        if (Integer.parseInt("") != 0) {
            actionState = 6;
            actionKey = 1;
        } else {
            actionKey = 1271;
            actionState = 11;
        }
        int actionSeed;
        int actionDivisor;
        int actionFactor;
        if (actionState != 0) {
            actionSeed = StringSlicer.substring();
            actionDivisor = actionSeed;
            actionFactor = 3;
        } else {
            actionSeed = 1;
            actionDivisor = 1;
            actionFactor = 1;
        }
        String requestAction = StringSlicer.substring(actionKey,
                actionSeed * actionFactor % actionDivisor != 0 ? StringSlicer.substring(101, "")
                : "");
        int modelGuard = Integer.parseInt("");
        String checkText = "";
        String baseUrl = null;
        String stateText;
        ConnectorRequestModel requestModel;
        if (modelGuard != 0) {
            stateText = "";
            requestModel = null;
        } else {
            requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
            modelState = 4;
            stateText = "";
        }
        int suffixBase = 0;
        StringBuilder urlBuilder;
        int builderState;
        if (modelState != 0) {
            urlBuilder = new StringBuilder();
            stateText = "";
            builderState = 0;
        } else {
            builderState = modelState + 11;
            urlBuilder = null;
            requestModel = null;
        }
        int baseState;
        if (Integer.parseInt(stateText) != 0) {
            baseState = builderState + 11;
            checkText = stateText;
        } else {
            baseUrl = buildApiUrl(activity);
            baseState = builderState + 11;
        }
        int pathKeyHigh;
        int pathKeyLow;
        if (baseState != 0) {
            urlBuilder.append(baseUrl);
            pathKeyHigh = 67;
            pathKeyLow = 27;
            checkText = "";
        } else {
            pathKeyHigh = 0;
            pathKeyLow = 0;
        }
        int pathKey;
        int pathSeed;
        if (Integer.parseInt(checkText) != 0) {
            pathKey = 1;
            pathSeed = 1;
        } else {
            pathKey = pathKeyHigh + pathKeyLow;
            pathSeed = StringSlicer.substring();
        }
        String pathPart = StringSlicer.substring(pathKey,
                pathSeed * 5 % pathSeed != 0
                ? StringDecoder.regionMatches("", 59)
                : "");
        int nextState;
        int suffixFactor;
        if (Integer.parseInt("") != 0) {
            nextState = 10;
            suffixFactor = 0;
        } else {
            urlBuilder.append(pathPart);
            suffixBase = 15;
            suffixFactor = 51;
            nextState = 12;
        }
        int suffixSeed;
        int suffixKey;
        if (nextState != 0) {
            suffixSeed = StringSlicer.substring();
            suffixKey = suffixBase * suffixFactor;
            multiplier = suffixSeed;
        } else {
            suffixSeed = 1;
            suffixKey = 1;
        }
        String url = urlBuilder.append(StringSlicer.substring(suffixKey,
                multiplier * 2 % suffixSeed != 0
                ? StringSlicer.substring(104, "")
                : "")).toString();
        int tagSeed = StringSlicer.substring();
        sendConnectorRequest(requestModel, url, activity, responseListener,
                StringSlicer.substring(3,
                tagSeed * 4 % tagSeed == 0 ? ""
                : StringSlicer.substring(35, "")));
    }

    public void getTransactionReceipts(String provider, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
        int seed = StringDecoder.regionMatches();
        String requestType;
        if (seed * 2 % seed != 0) {
            requestType = StringDecoder.regionMatches("", 79);
        } else {
            requestType = "";
        }
        int typeState;
        if (Integer.parseInt("") != 0) {
            typeState = 11;
        } else {
            requestType = StringDecoder.regionMatches(requestType, 146);
            typeState = 4;
        }
        int pathSeed = 1;
        int actionSeed;
        int actionFactor;
        int actionDivisor;
        if (typeState != 0) {
            actionSeed = StringDecoder.regionMatches();
            actionFactor = 5;
            actionDivisor = actionSeed;
        } else {
            actionSeed = 1;
            actionDivisor = 1;
            actionFactor = 1;
        }
        String requestAction;
        if (actionSeed * actionFactor % actionDivisor == 0) {
            requestAction = "";
        } else {
            requestAction = StringSlicer.substring(68, "");
        }
        int guard = Integer.parseInt("");
        String checkText = "";
        String stateText;
        int actionState;
        if (guard != 0) {
            stateText = "";
            actionState = 15;
        } else {
            requestAction = StringDecoder.regionMatches(requestAction, -42);
            actionState = 11;
            stateText = "";
        }
        String baseUrl = null;
        int state;
        ConnectorRequestModel requestModel;
        if (actionState != 0) {
            requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
            state = 0;
            stateText = "";
        } else {
            state = 11 + actionState;
            requestModel = null;
        }
        StringBuilder urlBuilder;
        if (Integer.parseInt(stateText) != 0) {
            state += 10;
            checkText = stateText;
            urlBuilder = null;
            requestModel = null;
        } else {
            urlBuilder = new StringBuilder();
            state += 13;
        }
        if (state != 0) {
            baseUrl = buildApiUrl(activity);
            checkText = "";
        }
        if (Integer.parseInt(checkText) == 0) {
            urlBuilder.append(baseUrl);
            pathSeed = StringDecoder.regionMatches();
        }
        String pathPart;
        if (pathSeed * 3 % pathSeed == 0) {
            pathPart = "";
        } else {
            pathPart = StringDecoder.regionMatches("", 81);
        }
        StringBuilder pathBuilder = urlBuilder.append(Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(pathPart, 15) : pathPart);
        int suffixSeed = StringDecoder.regionMatches();
        String suffix;
        if (suffixSeed * 5 % suffixSeed == 0) {
            suffix = "";
        } else {
            suffix = StringSlicer.substring(105, "");
        }
        String url = pathBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 117) : suffix)
                .toString();
        int tagSeed = StringDecoder.regionMatches();
        sendConnectorRequest(requestModel, url, activity, responseListener,
                StringDecoder.regionMatches(tagSeed * 5 % tagSeed == 0
                ? "" : StringDecoder.regionMatches("", 106), -8));
    }

    public void getTransactions(String provider, Activity activity, MCSApiResponseListener responseListener, Map<String, Object> parameters) {
        int seed = StringDecoder.regionMatches();
        String requestType;
        if (seed * 2 % seed == 0) {
            requestType = "";
        } else {
            requestType = StringSlicer.substring(19, "");
        }
        int guard = Integer.parseInt("");
        int pathState = 11;
        int typeState;
        if (guard != 0) {
            typeState = 11;
        } else {
            requestType = StringDecoder.regionMatches(requestType, 3);
            typeState = 3;
        }
        int suffixSeed = 1;
        int actionSeed;
        int actionFactor;
        int actionDivisor;
        if (typeState != 0) {
            actionSeed = StringDecoder.regionMatches();
            actionFactor = 3;
            actionDivisor = actionSeed;
        } else {
            actionSeed = 1;
            actionDivisor = 1;
            actionFactor = 1;
        }
        String requestAction;
        if (actionSeed * actionFactor % actionDivisor == 0) {
            requestAction = "";
        } else {
            requestAction = StringDecoder.regionMatches("", 114);
        }
        int actionGuard = Integer.parseInt("");
        String checkText = "";
        String stateText;
        int state;
        if (actionGuard != 0) {
            state = 14;
            stateText = "";
        } else {
            requestAction = StringDecoder.regionMatches(requestAction, 391);
            state = 12;
            stateText = "";
        }
        String baseUrl = null;
        ConnectorRequestModel requestModel;
        if (state != 0) {
            requestModel = buildRequestModel(requestType, requestAction, provider, parameters, activity);
            state = 0;
            stateText = "";
        } else {
            state += 7;
            requestModel = null;
        }
        StringBuilder urlBuilder;
        if (Integer.parseInt(stateText) != 0) {
            state += 9;
            checkText = stateText;
            urlBuilder = null;
            requestModel = null;
        } else {
            urlBuilder = new StringBuilder();
            state += 7;
        }
        if (state != 0) {
            baseUrl = buildApiUrl(activity);
            checkText = "";
        }
        int pathSeed;
        if (Integer.parseInt(checkText) != 0) {
            pathSeed = 1;
        } else {
            urlBuilder.append(baseUrl);
            pathSeed = StringDecoder.regionMatches();
        }
        String pathPart;
        if (pathSeed * 5 % pathSeed == 0) {
            pathPart = "";
        } else {
            pathPart = StringSlicer.substring(121, "");
        }
        if (Integer.parseInt("") != 0) {
            pathState = 9;
        } else {
            pathPart = StringDecoder.regionMatches(pathPart, 4);
        }
        if (pathState != 0) {
            urlBuilder.append(pathPart);
            suffixSeed = StringDecoder.regionMatches();
        }
        String suffix;
        if (suffixSeed * 2 % suffixSeed == 0) {
            suffix = "";
        } else {
            suffix = StringSlicer.substring(22, "");
        }
        String url = urlBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 765) : suffix)
                .toString();
        int tagSeed = StringDecoder.regionMatches();
        sendConnectorRequest(requestModel, url, activity, responseListener,
                StringDecoder.regionMatches(tagSeed * 3 % tagSeed == 0
                ? "" : StringDecoder.regionMatches("", 112),
                132));
    }
}
