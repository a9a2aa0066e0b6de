package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.api.connector.DatabaseOperationNavigator;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.Map;

/**
 * Modular class to handle the various api requests.
 */
public class MCSApiHandler {

    private MCSLogger logger = new MCSLogger();

    public CloudApiResponseListener getCloudApiResponseListener(final Context context, final String jsonEntryView,
                                                                final CloudApiResponseListener cloudApiResponseListener) {
        try {
            return new CloudApiResponseListener() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (cloudApiResponseListener != null) {
                        cloudApiResponseListener.onError(errorCode, errorMessage);
                    }
                }

                @Override
                public void onResponse(String jsonTag, Object object) {
                    if (cloudApiResponseListener != null) {
                        cloudApiResponseListener.onResponse(jsonTag, object);
                    }
                    if (!TextUtils.isEmpty(jsonEntryView)) {
                        String entryView = jsonEntryView;
                        int flag = Integer.parseInt("");
                        int seed = 1;
                        int next;
                        int key;
                        if (flag != 0) {
                            next = 6;
                            key = 1;
                        } else {
                            key = 43;
                            next = 7;
                        }
                        int factor;
                        int divisor;
                        if (next != 0) {
                            seed = StringSlicer.substring();
                            factor = 4;
                            divisor = seed;
                        } else {
                            factor = 1;
                            divisor = 1;
                        }
                        // only enrichment responses for the matching entry view are stored
                        if (entryView.equalsIgnoreCase(StringSlicer.substring(key,
                                seed * factor % divisor == 0 ? ""
                                : StringDecoder.regionMatches("", 39)))) {
                            DatabaseOperationNavigator.getSharedInstance().insertEnrichmentDataToDatabase(context, jsonTag, object);
                        }
                    }
                }
            };
        } catch (MCSApiHandler$IOException e) {
            return null;
        }
    }

    /**
     * Request the Credit Score
     */
    public void getCreditScore(String jsonTag, Activity activity, final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
        int moduleSeed = StringDecoder.regionMatches();
        final String ConnectModule = StringDecoder.regionMatches(moduleSeed * 5 % moduleSeed == 0
                ? ""
                : StringSlicer.substring(126, ""), 86);
        int methodSeed = StringDecoder.regionMatches();
        final String method = StringDecoder.regionMatches(methodSeed * 3 % methodSeed == 0 ? ""
                : StringDecoder.regionMatches("", 66), 46);
        sendActivityRequest(jsonTag, ConnectModule, method, activity, mcsApiResponseListener, formAnswers);
    }

    /**
     * Request the Customer Information
     */
    public void getCustInfo(String jsonTag, Context context, MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
        int moduleSeed = StringDecoder.regionMatches();
        String ConnectModule;
        if (moduleSeed * 4 % moduleSeed != 0) {
            ConnectModule = StringDecoder.regionMatches("", 88);
        } else {
            ConnectModule = "";
        }
        int flag = Integer.parseInt("");
        int step = 6;
        int next;
        if (flag != 0) {
            next = 15;
        } else {
            ConnectModule = StringDecoder.regionMatches(ConnectModule, 5);
            next = 6;
        }
        int suffixSeed = 1;
        int methodSeed;
        int factor;
        int divisor;
        if (next != 0) {
            methodSeed = StringDecoder.regionMatches();
            factor = 3;
            divisor = methodSeed;
        } else {
            methodSeed = 1;
            divisor = 1;
            factor = 1;
        }
        String method;
        if (methodSeed * factor % divisor == 0) {
            method = "";
        } else {
            method = StringDecoder.regionMatches("", 16);
        }
        int flag1 = Integer.parseInt("");
        String marker = "";
        String pending;
        int state;
        if (flag1 != 0) {
            state = 11;
            pending = "";
        } else {
            method = StringDecoder.regionMatches(method, 1075);
            state = 10;
            pending = "";
        }
        String baseUrl = null;
        ConnectorRequestModel connectorRequestModel;
        if (state != 0) {
            connectorRequestModel = buildRequestModel(ConnectModule, method, jsonTag, formAnswers, context);
            state = 0;
            pending = "";
        } else {
            state += 9;
            connectorRequestModel = null;
        }
        StringBuilder sb;
        if (Integer.parseInt(pending) != 0) {
            marker = pending;
            state += 15;
            sb = null;
            connectorRequestModel = null;
        } else {
            sb = new StringBuilder();
            state += 7;
        }
        if (state != 0) {
            baseUrl = buildApiUrl(context);
            marker = "";
        }
        int pathSeed;
        if (Integer.parseInt(marker) != 0) {
            pathSeed = 1;
        } else {
            sb.append(baseUrl);
            pathSeed = StringDecoder.regionMatches();
        }
        String path;
        if (pathSeed * 2 % pathSeed != 0) {
            path = StringDecoder.regionMatches("", 122);
        } else {
            path = "";
        }
        if (Integer.parseInt("") == 0) {
            path = StringDecoder.regionMatches(path, 157);
            step = 2;
        }
        if (step != 0) {
            sb.append(path);
            suffixSeed = StringDecoder.regionMatches();
        }
        String suffix;
        if (suffixSeed * 5 % suffixSeed == 0) {
            suffix = "";
        } else {
            suffix = StringSlicer.substring(50, "");
        }
        String initCustInfoUrl = sb.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 91) : suffix)
                .toString();
        int tagSeed = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, initCustInfoUrl, context, mcsApiResponseListener,
                StringDecoder.regionMatches(tagSeed * 3 % tagSeed != 0
                ? StringDecoder.regionMatches("", 33) : "", 975));
    }

    /**
     * Get Delivery address
     */
    public void getDeliveryAddress(String jsonTag, Activity activity, MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
        int moduleSeed = StringDecoder.regionMatches();
        String ConnectModule;
        if (moduleSeed * 2 % moduleSeed == 0) {
            ConnectModule = "";
        } else {
            ConnectModule = StringDecoder.regionMatches("", 82);
        }
        int flag = Integer.parseInt("");
        int step = 7;
        int next;
        if (flag != 0) {
            next = 9;
        } else {
            ConnectModule = StringDecoder.regionMatches(ConnectModule, 40);
            next = 7;
        }
        int state = 4;
        int suffixSeed = 1;
        int methodSeed;
        int factor;
        int divisor;
        if (next != 0) {
            methodSeed = StringDecoder.regionMatches();
            factor = 4;
            divisor = methodSeed;
        } else {
            methodSeed = 1;
            divisor = 1;
            factor = 1;
        }
        String method;
        if (methodSeed * factor % divisor != 0) {
            method = StringSlicer.substring(76, "");
        } else {
            method = "";
        }
        ConnectorRequestModel connectorRequestModel = buildRequestModel(ConnectModule,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(method, 6) : method, jsonTag, formAnswers, activity);
        int flag1 = Integer.parseInt("");
        String baseUrl = null;
        String marker;
        StringBuilder sb;
        if (flag1 != 0) {
            state = 14;
            marker = "";
            sb = null;
            connectorRequestModel = null;
        } else {
            sb = new StringBuilder();
            marker = "";
        }
        if (state != 0) {
            baseUrl = buildApiUrl(activity);
            marker = "";
        }
        int pathSeed;
        if (Integer.parseInt(marker) != 0) {
            pathSeed = 1;
        } else {
            sb.append(baseUrl);
            pathSeed = StringDecoder.regionMatches();
        }
        String path;
        if (pathSeed * 2 % pathSeed == 0) {
            path = "";
        } else {
            path = StringSlicer.substring(100, "");
        }
        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            path = StringDecoder.regionMatches(path, 5);
        }
        if (step != 0) {
            sb.append(path);
            suffixSeed = StringDecoder.regionMatches();
        }
        String suffix;
        if (suffixSeed * 5 % suffixSeed != 0) {
            suffix = StringDecoder.regionMatches("", 74);
        } else {
            suffix = "";
        }
        String getDeliveryAddressUrl = sb.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 1715) : suffix)
                .toString();
        int tagSeed = StringDecoder.regionMatches();
        sendConnectorRequest(connectorRequestModel, getDeliveryAddressUrl, activity, mcsApiResponseListener,
                StringDecoder.regionMatches(tagSeed * 3 % tagSeed != 0
                ? StringDecoder.regionMatches("", 46) : "", 55));
    }

    /**
     * Get Deposit CheckList
     */
    public void getDepositCheckList(String jsonTag, Activity activity, MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
        int flag = Integer.parseInt("");
        int suffixFactorBase = 1;
        int moduleSeed;
        int moduleKey;
        if (flag != 0) {
            moduleSeed = 1;
            moduleKey = 1;
        } else {
            moduleSeed = StringSlicer.substring();
            moduleKey = 6;
        }
        String ConnectModule = StringSlicer.substring(moduleKey,
                moduleSeed * 5 % moduleSeed != 0 ? StringDecoder.regionMatches("", 27)
                : "");
        int flag1 = Integer.parseInt("");
        int state = 8;
        int methodKey;
        int next;
        if (flag1 != 0) {
            methodKey = 1;
            next = 8;
        } else {
            methodKey = -46;
            next = 4;
        }
        int methodSeed;
        int factor;
        int divisor;
        if (next != 0) {
            methodSeed = StringSlicer.substring();
            factor = 2;
            divisor = methodSeed;
        } else {
            methodSeed = 1;
            divisor = 1;
            factor = 1;
        }
        String method = StringSlicer.substring(methodKey,
                methodSeed * factor % divisor != 0
                ? StringDecoder.regionMatches("", 105) : "");
        int flag2 = Integer.parseInt("");
        String marker = "";
        String baseUrl = null;
        String pending;
        ConnectorRequestModel connectorRequestModel;
        if (flag2 != 0) {
            state = 13;
            pending = "";
            connectorRequestModel = null;
        } else {
            connectorRequestModel = buildRequestModel(ConnectModule, method, jsonTag, formAnswers, activity);
            pending = "";
        }
        int suffixDivisor = 0;
        StringBuilder sb;
        if (state != 0) {
            sb = new StringBuilder();
            pending = "";
            state = 0;
        } else {
            state += 11;
            sb = null;
            connectorRequestModel = null;
        }
        if (Integer.parseInt(pending) != 0) {
            state += 7;
            marker = pending;
        } else {
            baseUrl = buildApiUrl(activity);
            state += 3;
        }
        int pathFactorA;
        int pathFactorB;
        if (state != 0) {
            sb.append(baseUrl);
            pathFactorA = 25;
            pathFactorB = 29;
            marker = "";
        } else {
            pathFactorA = 0;
            pathFactorB = 0;
        }
        int pathKey;
        int pathSeed;
        if (Integer.parseInt(marker) != 0) {
            pathKey = 1;
            pathSeed = 1;
        } else {
            pathKey = pathFactorA * pathFactorB;
            pathSeed = StringSlicer.substring();
        }
        String path = StringSlicer.substring(pathKey,
                pathSeed * 3 % pathSeed != 0
                ? StringDecoder.regionMatches("", 76)
                : "");
        int next1;
        int suffixDividend;
        if (Integer.parseInt("") != 0) {
            next1 = 14;
            suffixDividend = 256;
        } else {
            sb.append(path);
            suffixDividend = 231;
            suffixDivisor = 52;
            next1 = 10;
        }
        int suffixSeed;
        int suffixKey;
        if (next1 != 0) {
            suffixKey = suffixDividend / suffixDivisor;
            suffixSeed = StringSlicer.substring();
            suffixFactorBase = suffixSeed;
        } else {
            suffixSeed = 1;
            suffixKey = 1;
        }
        String getDepositChecklistUrl = sb.append(StringSlicer.substring(suffixKey,
                suffixFactorBase * 4 % suffixSeed != 0 ? StringDecoder.regionMatches("", 27)
                : "")).toString();
        int tagSeed = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, getDepositChecklistUrl, activity, mcsApiResponseListener,
                StringSlicer.substring(6,
                tagSeed * 2 % tagSeed != 0
                ? StringSlicer.substring(21, "")
                : ""));
    }

    /**
     * get First Time Provision Status
     */
    public void getFirstTimeProvisionStatus(String jsonTag, Context context, MCSApiResponseListener mcsApiResponseListener, Map<String, Object> formAnswers) {
        int flag = Integer.parseInt("");
        int pathFactorBase = 1;
        int moduleSeed;
        int moduleKey;
        if (flag != 0) {
            moduleSeed = 1;
            moduleKey = 1;
        } else {
            moduleSeed = StringSlicer.substring();
            moduleKey = 4;
        }
        String ConnectModule = StringSlicer.substring(moduleKey,
                moduleSeed * 3 % moduleSeed != 0
                ? StringSlicer.substring(79, "")
                : "");
        int methodKey;
        int next;
        if (Integer.parseInt("") != 0) {
            methodKey = 1;
            next = 11;
        } else {
            methodKey = -35;
            next = 4;
        }
        int methodSeed;
        int divisor;
        int factor;
        if (next != 0) {
            methodSeed = StringSlicer.substring();
            divisor = methodSeed;
            factor = 2;
        } else {
            methodSeed = 1;
            divisor = 1;
            factor = 1;
        }
        String method = StringSlicer.substring(methodKey,
                methodSeed * factor % divisor != 0 ? StringSlicer.substring(96, "")
                : "");
        int flag1 = Integer.parseInt("");
        String marker = "";
        String baseUrl = null;
        String pending;
        int state;
        ConnectorRequestModel connectorRequestModel;
        if (flag1 != 0) {
            pending = "";
            state = 4;
            connectorRequestModel = null;
        } else {
            connectorRequestModel = buildRequestModel(ConnectModule, method, jsonTag, formAnswers, context);
            state = 11;
            pending = "";
        }
        int suffixDivisor = 0;
        StringBuilder sb;
        if (state != 0) {
            sb = new StringBuilder();
            pending = "";
            state = 0;
        } else {
            state += 8;
            sb = null;
            connectorRequestModel = null;
        }
        if (Integer.parseInt(pending) != 0) {
            state += 7;
            marker = pending;
        } else {
            baseUrl = buildApiUrl(context);
            state += 11;
        }
        int suffixDividend = 256;
        int pathDividend;
        int pathDivisor;
        if (state != 0) {
            sb.append(baseUrl);
            pathDividend = 199;
            pathDivisor = 34;
            marker = "";
        } else {
            pathDividend = 256;
            pathDivisor = 0;
        }
        int pathSeed;
        int pathKey;
        if (Integer.parseInt(marker) != 0) {
            pathSeed = 1;
            pathKey = 1;
        } else {
            pathKey = pathDividend / pathDivisor;
            pathSeed = StringSlicer.substring();
            pathFactorBase = pathSeed;
        }
        String path = StringSlicer.substring(pathKey,
                pathFactorBase * 2 % pathSeed != 0 ? StringDecoder.regionMatches("", 124) : "");
        if (Integer.parseInt("") == 0) {
            sb.append(path);
            suffixDividend = 462;
            suffixDivisor = 88;
        }
        int suffixKey = suffixDividend / suffixDivisor;
        int suffixSeed = StringSlicer.substring();
        String initCustInfoUrl = sb.append(StringSlicer.substring(suffixKey,
                suffixSeed * 5 % suffixSeed == 0 ? ""
                : StringDecoder.regionMatches("", 84))).toString();
        int tagSeed = StringSlicer.substring();
        sendConnectorRequest(connectorRequestModel, initCustInfoUrl, context, mcsApiResponseListener,
                StringSlicer.substring(4,
                tagSeed * 4 % tagSeed != 0
                ? StringDecoder.regionMatches("", 51)
                : ""));
    }
}
