package com.beltera.mcs.api;

import android.content.Context;

import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLDecoder;
import java.util.Map;

public class MCSApiHandler {
    private MCSLogger logger = new MCSLogger();

    //region METHOD: forgotUsername

    public void forgotUsername(String identifier, Context context, MCSApiResponseListener listener, Map<String, Object> params) {
        int flag = Integer.parseInt("");
        int separatorFactor = 45;
        int suffixKey = 1;
        int nameKey;
        int nameOffset;
        if (flag != 0) {
            nameKey = 1;
            nameOffset = 1;
        } else {
            nameKey = StringSlicer.substring();
            nameOffset = 45;
        }
        String modelName = StringSlicer.substring(nameOffset,
                nameKey * 3 % nameKey != 0 ? StringSlicer.substring(32, "") : "");

        int actionFlag = Integer.parseInt("");
        int step = 14;
        int actionOffset;
        int actionStage;
        if (actionFlag != 0) {
            actionOffset = 1;
            actionStage = 14;
        } else {
            actionStage = 8;
            actionOffset = 5;
        }
        int actionKey;
        int actionDivisor;
        int actionFactor;
        if (actionStage != 0) {
            actionKey = StringSlicer.substring();
            actionDivisor = actionKey;
            actionFactor = 3;
        } else {
            actionKey = 1;
            actionDivisor = 1;
            actionFactor = 1;
        }
        String modelAction = StringSlicer.substring(actionOffset,
                actionKey * actionFactor % actionDivisor != 0
                ? StringDecoder.regionMatches("", 114)
                : "");

        // Build the request model
        int modelFlag = Integer.parseInt("");
        String check = "";
        String apiUrl = null;
        String pending;
        ConnectorRequestModel requestModel;
        if (modelFlag != 0) {
            pending = "";
            requestModel = null;
        } else {
            requestModel = buildRequestModel(modelName, modelAction, identifier, params, context);
            step = 8;
            pending = "";
        }

        // Will contain the full connector method url
        int suffixBase = 0;
        StringBuilder builder;
        int counter;
        if (step != 0) {
            builder = new StringBuilder();
            pending = "";
            counter = 0;
        } else {
            counter = step + 5;
            builder = null;
            requestModel = null;
        }
        if (Integer.parseInt(pending) != 0) {
            counter += 5;
            check = pending;
        } else {
            apiUrl = buildApiUrl(context);
            counter += 11;
        }
        int separatorMultiplier;
        if (counter != 0) {
            builder.append(apiUrl);
            separatorMultiplier = 39;
            check = "";
        } else {
            separatorFactor = 0;
            separatorMultiplier = 0;
        }
        int separatorOffset;
        int separatorKey;
        if (Integer.parseInt(check) != 0) {
            separatorOffset = 1;
            separatorKey = 1;
        } else {
            separatorOffset = separatorFactor * separatorMultiplier;
            separatorKey = StringSlicer.substring();
        }
        String separator = StringSlicer.substring(separatorOffset,
                separatorKey * 5 % separatorKey != 0
                ? StringDecoder.regionMatches("",
                18) : "");
        int suffixStage;
        int suffixShift;
        if (Integer.parseInt("") != 0) {
            suffixStage = 12;
            suffixShift = 0;
        } else {
            builder.append(separator);
            suffixBase = 17;
            suffixShift = 121;
            suffixStage = 7;
        }
        int suffixDivisor;
        int suffixOffset;
        if (suffixStage != 0) {
            suffixDivisor = StringSlicer.substring();
            suffixOffset = suffixBase + suffixShift;
            suffixKey = suffixDivisor;
        } else {
            suffixDivisor = 1;
            suffixOffset = 1;
        }
        String methodUrl = builder.append(StringSlicer.substring(suffixOffset,
                suffixKey * 3 % suffixDivisor == 0 ? ""
                : StringSlicer.substring(99, ""))).toString();

        int requestKey = StringSlicer.substring();
        sendConnectorRequest(requestModel, methodUrl, context, listener,
                StringSlicer.substring(-13,
                requestKey * 4 % requestKey != 0 ? StringDecoder.regionMatches("", 91)
                : ""));
    }

    //endregion

    //region PRIVATE METHOD: decodeNestedValues

    /*
        Decode nested dictionary values
    */
    private void decodeNestedValues(Map<String, Object> params) {
        // Loop through the dictionary
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof Map) { // The Value contains a nested Dictionary
                decodeNestedValues((Map<String, Object>) entry.getValue());
                continue;
            }
            Object key = entry.getKey();
            int flag = Integer.parseInt("");
            MCSLogger activeLogger = null;
            int logStage = 14;
            int dividend;
            int divisor;
            String keyName;
            int keyStage;
            if (flag != 0) {
                dividend = 256;
                divisor = 256;
                keyName = null;
                keyStage = 14;
            } else {
                keyName = (String) key;
                divisor = 192;
                keyStage = 11;
                dividend = 942;
            }
            int logKey = 1;
            int keyOffset;
            int keyFactor;
            if (keyStage != 0) {
                keyOffset = dividend / divisor;
                keyFactor = StringSlicer.substring();
            } else {
                keyOffset = 1;
                keyFactor = 1;
            }
            if (!keyName.equalsIgnoreCase(StringSlicer.substring(keyOffset,
                    keyFactor * 5 % keyFactor == 0 ? ""
                    : StringSlicer.substring(2, "")))) {
                continue;
            }
            Object value = entry.getValue();
            if (value != null) { // Make sure a value was supplied
                int logFactor = 13;
                try {
                    if (value.toString().length() > 0) {
                        String rawValue = value.toString();
                        int charsetStage;
                        int charsetOffset;
                        if (Integer.parseInt("") != 0) {
                            charsetStage = 6;
                            charsetOffset = 1;
                        } else {
                            charsetOffset = 84;
                            charsetStage = 13;
                        }
                        int charsetKey;
                        int charsetFactor;
                        int charsetDivisor;
                        if (charsetStage != 0) {
                            charsetKey = StringSlicer.substring();
                            charsetFactor = 4;
                            charsetDivisor = charsetKey;
                        } else {
                            charsetKey = 1;
                            charsetDivisor = 1;
                            charsetFactor = 1;
                        }
                        value = URLDecoder.decode(rawValue,
                                StringSlicer.substring(charsetOffset,
                                charsetKey * charsetFactor % charsetDivisor == 0 ? ""
                                : StringDecoder.regionMatches("",
                                87)));
                    }
                } catch (Exception ex) {
                    // Log URL decode exception
                    int logOffset;
                    if (Integer.parseInt("") != 0) {
                        logStage = 8;
                        logFactor = 0;
                        logOffset = 1;
                    } else {
                        activeLogger = logger;
                        logOffset = 3;
                    }
                    if (logStage != 0) {
                        logOffset *= logFactor;
                        logKey = StringSlicer.substring();
                    }
                    activeLogger.error(StringSlicer.substring(logOffset,
                            logKey * 5 % logKey == 0 ? ""
                            : StringDecoder.regionMatches("", 30)),
                            ex.getMessage());
                }
            }
            // Only the first matching key is decoded
            params.put(entry.getKey(), value);
            break;
        }
    }

    //endregion

}
