package com.beltera.mcs.api;

import ToolbarController2.IntentDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorId;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

/**
 * THE CLASS TO HANDLE THE REQUEST-RESPONSE TO/FROM BACKEND
 */
public class MCSApiHandler {

    //SINGLETON CLASS
    private static MCSApiHandler sharedInstance;


    //LOGGER INSTANCES
    private MCSLogger logger =new MCSLogger();


    /**
     * PASS THE RESPONSE TO THE LISTENER, IF ANY
     */
    private void deliverResponse(MCSApiResponseListener responseListener, Map<String, Object> response) {
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    /**
     * BUILD A REQUEST MODEL FOR THE DATABASE CONNECTOR
     */
    private ConnectorRequestModel buildDatabaseRequestModel(String apiId, Map<String, Object> data,
            Map<String, Object> dbData, String callBackId) {
        ConnectorRequestModel model = new ConnectorRequestModel();
        if (Integer.parseInt("") != 0) {
            model = null;
        } else {
            model.setApiId(apiId);
        }
        model.setCallBackId(callBackId);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 13;
        } else {
            model.setConnectorId(ConnectorId.DATABASE);
            step = 12;
        }
        if (step != 0) {
            model.setData(data);
        }
        model.setDbData(dbData);
        return model;
    }

    /**
     * CREATE A CONNECTOR LISTENER THAT FORWARDS THE RESULTS TO THE GIVEN RESPONSE LISTENER
     */
    private ConnectorResponseListener createConnectorResponseListener(Context context,
            MCSApiResponseListener responseListener) {
        try {
            return new ConnectorResponseListener() {
                @Override
                public void onError(int errorCode, String message) {
                    MCSApiResponseListener listener = responseListener;
                    if (listener != null) {
                        listener.onError(errorCode, message);
                    }
                }

                @Override
                public void onOperationComplete(String result) {
                    MCSApiResponseListener listener = responseListener;
                    if (listener != null) {
                        listener.onOperationComplete(result);
                    }
                }

                @Override
                public void onResponse(Map<String, Object> response, Map<String, Object> dbResponse) {
                    try {
                        MCSApiHandler.handleConnectorResponse(MCSApiHandler.this, response, dbResponse,
                                responseListener, context);
                    } catch (MCSApiHandler$IOException ignored) {}
                }
            };
        } catch (MCSApiHandler$IOException e) {
            return null;
        }
    }

    /**
     * BUILD THE BASE URL OF THE CBES API
     */
    private String getCbesApiUrl(Context context) {
        String cbesBaseUrl = OnDotAppUtils.getCBESBaseUrl(context);
        int guard = Integer.parseInt("");
        String apiVersion = null;
        int step;
        String guardText;
        StringBuilder builder;
        if (guard != 0) {
            step = 13;
            guardText = "";
            cbesBaseUrl = null;
            builder = null;
        } else {
            builder = new StringBuilder();
            guardText = "";
            step = 14;
        }
        int versionStep = 12;
        CardAppServerConfigManager configManager;
        int counter;
        if (step != 0) {
            builder.append(cbesBaseUrl);
            configManager = CardAppServerConfigManager.getInstance();
            counter = 0;
            guardText = "";
        } else {
            counter = step + 12;
            configManager = null;
        }
        String absoluteUrl;
        if (Integer.parseInt(guardText) != 0) {
            counter += 7;
            absoluteUrl = null;
        } else {
            builder.append(configManager.getServerDeploymentType());
            absoluteUrl = context.getString(R.string.app_cbesAbsoluteUrl_value);
            counter += 9;
        }
        int seed;
        if (counter != 0) {
            builder.append(absoluteUrl);
            seed = StringDecoder.decode();
        } else {
            seed = 1;
        }
        String separator = seed * 4 % seed != 0 ? StringDecoder.decode("", 33)
                : "";
        if (Integer.parseInt("") != 0) {
            versionStep = 11;
        } else {
            builder.append(StringDecoder.decode(separator, 3));
        }
        if (versionStep != 0) {
            builder.append("");
            apiVersion = context.getString(R.string.app_cbesAPIVersion_value);
        }
        return builder.append(apiVersion).append("").toString();
    }

    /**
     * CANCEL ALL PENDING REQUESTS AND BROADCAST THE MESSAGE LOCALLY
     */
    private void cancelRequestsAndBroadcast(Context context, String message) {
        OndotVolleyHttpHandler.getSharedInstance().cancelAllRequests();
        int seed;
        Intent intent = new Intent(StringSlicer.slice(4,
                (seed = StringSlicer.slice()) * 5 % seed == 0
                ? ""
                : StringDecoder.decode("", 3)));
        int seed1 = StringSlicer.slice();
        intent.putExtra(StringSlicer.slice(52,
                seed1 * 2 % seed1 != 0
                ? StringSlicer.slice(9, "") : ""),
                message);
        (Integer.parseInt("") != 0 ? null : IntentDispatcher.getInstance(context)).sendBroadcast(intent);
    }

    /**
     * BROADCAST THE DEPRECATED API MESSAGE WITHIN THE APP AND LOG THE CODE
     */
    private void broadcastDeprecatedApi(int statusCode, Context context) {
        int seed;
        Intent intent = new Intent(StringSlicer.slice(157,
                (seed = StringSlicer.slice()) * 2 % seed != 0
                ? StringSlicer.slice(40, "") : ""));
        int seed1 = StringSlicer.slice();
        intent.putExtra(StringSlicer.slice(5,
                seed1 * 5 % seed1 != 0 ? StringSlicer.slice(62, "") : ""),
                context.getString(R.string.msg_deprecated_api));
        int seed2 = StringSlicer.slice();
        intent.putExtra(StringSlicer.slice(90,
                seed2 * 3 % seed2 != 0 ? StringSlicer.slice(113, "")
                : ""), context.getString(R.string.app_global_yes_text));
        int seed3 = StringSlicer.slice();
        intent.putExtra(StringSlicer.slice(2745,
                seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decode("", 120)),
                context.getString(R.string.app_global_later_text));
        intent.setPackage(context.getPackageName());
        StringBuilder permissionBuilder = new StringBuilder().append(context.getPackageName());
        int seed4 = StringSlicer.slice();
        context.sendBroadcast(intent,
                permissionBuilder.append(StringSlicer.slice(3,
                seed4 * 5 % seed4 != 0
                ? StringSlicer.slice(89, "")
                : "")).toString());
        int guard = Integer.parseInt("");
        String suffix = null;
        int step;
        int base;
        MCSLogger apiLogger;
        if (guard != 0) {
            step = 14;
            base = 256;
            apiLogger = null;
        } else {
            apiLogger = logger;
            step = 11;
            base = 1213;
        }
        int offset;
        int seed5;
        if (step != 0) {
            offset = base / 185;
            seed5 = StringSlicer.slice();
        } else {
            offset = 1;
            seed5 = 1;
        }
        String tag = StringSlicer.slice(offset,
                seed5 * 5 % seed5 != 0 ? StringSlicer.slice(117, "")
                : "");
        StringBuilder messageBuilder = new StringBuilder();
        if (Integer.parseInt("") == 0) {
            messageBuilder.append(statusCode);
            suffix = "";
        }
        apiLogger.debug(tag, messageBuilder.append(suffix).toString());
    }

    private MCSApiHandler(){


    }

    /**
     * BROADCAST THE MESSAGE LOCALLY TOGETHER WITH A FLAG SET TO TRUE
     */
    private void broadcastFlaggedMessage(Context context, String message) {
        int seed;
        Intent intent = new Intent(StringDecoder.decode((seed = StringDecoder.decode())
                * 5 % seed != 0
                ? StringSlicer.slice(81, "")
                : "",
                2891));
        int seed1 = StringDecoder.decode();
        intent.putExtra(StringDecoder.decode(seed1 * 5 % seed1 != 0
                ? StringDecoder.decode("", 109)
                : "", 4), true);
        int seed2 = StringDecoder.decode();
        intent.putExtra(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? ""
                : StringDecoder.decode("", 69), 16), message);
        (Integer.parseInt("") != 0 ? null : IntentDispatcher.getInstance(context)).sendBroadcast(intent);
    }


    /**
     * GET THE SHARED INSTANCE OF THE CLASS
     * @return-MCSApiHandler Instance
     */
    public static MCSApiHandler getSharedInstance(){
        if (sharedInstance==null){
            sharedInstance=new MCSApiHandler();

        }
        return sharedInstance;
    }

    /**
     * METHOD USED TO ACCEPT THE CFC TERMS
     * @param userID
     * @param context
     * @param responseListener
     * @param dbData
     */
    public void acceptCfcTermsAndConditions(String userID, Activity context, final MCSApiResponseListener responseListener, Map<String, Object> dbData) {
        int seed = StringDecoder.decode();
        String methodName;
        if (seed * 4 % seed != 0) {
            methodName = StringSlicer.slice(74, "");
        } else {
            methodName = "";
        }
        int guard = Integer.parseInt("");
        int pathStep = 12;
        int step;
        if (guard != 0) {
            step = 5;
        } else {
            methodName = StringDecoder.decode(methodName, 76);
            step = 12;
        }
        int suffixSeed = 1;
        int seed1;
        int divisor;
        int factor;
        if (step != 0) {
            seed1 = StringDecoder.decode();
            divisor = seed1;
            factor = 3;
        } else {
            seed1 = 1;
            divisor = 1;
            factor = 1;
        }
        String apiId;
        if (seed1 * factor % divisor == 0) {
            apiId = "";
        } else {
            apiId = StringSlicer.slice(40, "");
        }
        int guard1 = Integer.parseInt("");
        String guardText = "";
        String guardText1;
        int counter;
        if (guard1 != 0) {
            counter = 7;
            guardText1 = "";
        } else {
            apiId = StringDecoder.decode(apiId, 2601);
            counter = 8;
            guardText1 = "";
        }
        String baseUrl = null;

        //BUILD THE API REQUEST MODEL
        ConnectorRequestModel connectorRequestModel;
        if (counter != 0) {
            connectorRequestModel = buildRequestModel(methodName, apiId, userID, dbData, context);
            counter = 0;
            guardText1 = "";
        } else {
            counter += 10;
            connectorRequestModel = null;
        }

        //BUILD THE REQUEST URL
        StringBuilder builder;
        if (Integer.parseInt(guardText1) != 0) {
            guardText = guardText1;
            counter += 5;
            builder = null;
            connectorRequestModel = null;
        } else {
            builder = new StringBuilder();
            counter += 14;
        }
        if (counter != 0) {
            baseUrl = getCbesApiUrl(context);
            guardText = "";
        }
        int seed2;
        if (Integer.parseInt(guardText) != 0) {
            seed2 = 1;
        } else {
            builder.append(baseUrl);
            seed2 = StringDecoder.decode();
        }
        String path;
        if (seed2 * 3 % seed2 != 0) {
            path = StringSlicer.slice(3, "");
        } else {
            path = "";
        }
        if (Integer.parseInt("") == 0) {
            path = StringDecoder.decode(path, 675);
            pathStep = 11;
        }
        if (pathStep != 0) {
            builder.append(path);
            suffixSeed = StringDecoder.decode();
        }
        String suffix;
        if (suffixSeed * 5 % suffixSeed == 0) {
            suffix = "";
        } else {
            suffix = StringSlicer.slice(110, "");
        }
        String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(suffix, 6) : suffix)
                .toString();
        int seed3 = StringDecoder.decode();

        //SEND THE REQUEST BY INVOKING PRIVATE MEHTOD SEND CONNECTOR REQUEST
        sendConnectorRequest(connectorRequestModel, requestUrl, context, responseListener,
                StringDecoder.decode(seed3 * 4 % seed3 == 0
                ? "" : StringSlicer.slice(101, ""),
                2809));
    }

    /**
     * METHOD USED TO ACTIVATE THE USER
     * @param userID
     * @param mActivity
     * @param responseListener
     * @param dbData
     */
    public void activateUser(String userID, Activity mActivity, final MCSApiResponseListener responseListener, Map<String,Object> dbData){
        int seed = StringDecoder.decode();
        String methodName;
        if (seed * 3 % seed != 0) {
            methodName = StringDecoder.decode("", 124);
        } else {
            methodName = "";
        }
        int guard = Integer.parseInt("");
        int pathStep = 12;
        int step;
        if (guard != 0) {
            step = 9;
        } else {
            methodName = StringDecoder.decode(methodName, 4);
            step = 12;
        }
        int suffixSeed = 1;
        int seed1;
        int factor;
        int divisor;
        if (step != 0) {
            seed1 = StringDecoder.decode();
            factor = 2;
            divisor = seed1;
        } else {
            seed1 = 1;
            divisor = 1;
            factor = 1;
        }
        String apiId;
        if (seed1 * factor % divisor == 0) {
            apiId = "";
        } else {
            apiId = StringDecoder.decode("",
                    63);
        }
        int guard1 = Integer.parseInt("");
        String guardText = "";
        int counter;
        String guardText1;
        if (guard1 != 0) {
            counter = 5;
            guardText1 = "";
        } else {
            apiId = StringDecoder.decode(apiId, 3);
            counter = 10;
            guardText1 = "";
        }
        String baseUrl = null;
        int urlCounter;

        //BUILD THE API REQUEST MODEL
        ConnectorRequestModel connectorRequestModel;
        if (counter != 0) {
            connectorRequestModel = buildRequestModel(methodName, apiId, userID, dbData, mActivity);
            urlCounter = 0;
            guardText1 = "";
        } else {
            urlCounter = counter + 8;
            connectorRequestModel = null;
        }

        //BUILD THE REQUEST URL
        StringBuilder builder;
        if (Integer.parseInt(guardText1) != 0) {
            urlCounter += 11;
            guardText = guardText1;
            builder = null;
            connectorRequestModel = null;
        } else {
            builder = new StringBuilder();
            urlCounter += 8;
        }
        if (urlCounter != 0) {
            baseUrl = getCbesApiUrl(mActivity);
            guardText = "";
        }
        int seed2;
        if (Integer.parseInt(guardText) != 0) {
            seed2 = 1;
        } else {
            builder.append(baseUrl);
            seed2 = StringDecoder.decode();
        }
        String path;
        if (seed2 * 5 % seed2 == 0) {
            path = "";
        } else {
            path = StringSlicer.slice(68, "");
        }
        if (Integer.parseInt("") == 0) {
            path = StringDecoder.decode(path, 143);
            pathStep = 8;
        }
        if (pathStep != 0) {
            builder.append(path);
            suffixSeed = StringDecoder.decode();
        }
        String suffix;
        if (suffixSeed * 5 % suffixSeed == 0) {
            suffix = "";
        } else {
            suffix = StringDecoder.decode("", 18);
        }
        String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(suffix, 3) : suffix)
                .toString();
        int seed3 = StringDecoder.decode();

        //SEND THE REQUEST BY INVOKING PRIVATE MEHTOD SEND CONNECTOR REQUEST
        sendConnectorRequest(connectorRequestModel, requestUrl, mActivity, responseListener,
                StringDecoder.decode(seed3 * 3 % seed3 == 0 ? ""
                : StringSlicer.slice(59, ""), 2));
    }



    //	ADD USERS CARD
    public void addUsersCard(String userID, Activity mActivity, final MCSApiResponseListener responseListener, Map<String,Object> dbData){
        int seed = StringDecoder.decode();
        String methodSeedText;
        if (seed * 2 % seed != 0) {
            methodSeedText = StringDecoder.decode("",
                    73);
        } else {
            methodSeedText = "";
        }
        String methodName = Integer.parseInt("") == 0 ? StringDecoder.decode(methodSeedText, 15) : methodSeedText;
        int seed1 = StringDecoder.decode();
        String apiId;
        if (seed1 * 3 % seed1 == 0) {
            apiId = "";
        } else {
            apiId = StringSlicer.slice(52, "");
        }
        int guard = Integer.parseInt("");
        String guardText = "";
        String guardText1;
        int step;
        if (guard != 0) {
            guardText1 = "";
            step = 13;
        } else {
            apiId = StringDecoder.decode(apiId, 77);
            step = 4;
            guardText1 = "";
        }
        String baseUrl = null;
        int counter;

        //BUILD THE API REQUEST MODEL
        ConnectorRequestModel connectorRequestModel;
        if (step != 0) {
            connectorRequestModel = buildRequestModel(methodName, apiId, userID, dbData, mActivity);
            counter = 0;
            guardText1 = "";
        } else {
            counter = step + 15;
            connectorRequestModel = null;
        }

        //BUILD THE REQUEST URL
        StringBuilder builder;
        if (Integer.parseInt(guardText1) != 0) {
            guardText = guardText1;
            counter += 13;
            builder = null;
            connectorRequestModel = null;
        } else {
            builder = new StringBuilder();
            counter += 5;
        }
        if (counter != 0) {
            baseUrl = getCbesApiUrl(mActivity);
            guardText = "";
        }
        int guard1 = Integer.parseInt(guardText);
        int suffixSeed = 1;
        int seed2;
        if (guard1 != 0) {
            seed2 = 1;
        } else {
            builder.append(baseUrl);
            seed2 = StringDecoder.decode();
        }
        String path;
        if (seed2 * 3 % seed2 == 0) {
            path = "";
        } else {
            path = StringDecoder.decode("", 108);
        }
        int pathStep;
        if (Integer.parseInt("") != 0) {
            pathStep = 9;
        } else {
            path = StringDecoder.decode(path, 609);
            pathStep = 2;
        }
        if (pathStep != 0) {
            builder.append(path);
            suffixSeed = StringDecoder.decode();
        }
        String suffix;
        if (suffixSeed * 5 % suffixSeed != 0) {
            suffix = StringDecoder.decode("", 101);
        } else {
            suffix = "";
        }
        String requestUrl = builder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(suffix, -12) : suffix)
                .toString();
        int seed3 = StringDecoder.decode();

        //SEND THE REQUEST BY INVOKING PRIVATE MEHTOD SEND CONNECTOR REQUEST
        sendConnectorRequest(connectorRequestModel, requestUrl, mActivity, responseListener,
                StringDecoder.decode(seed3 * 2 % seed3 != 0
                ? StringSlicer.slice(62, "")
                : "", 6));
    }

}
