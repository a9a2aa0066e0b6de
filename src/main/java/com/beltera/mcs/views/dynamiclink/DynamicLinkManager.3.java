package com.beltera.mcs.views.dynamiclink;
import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.api.connector.DatabaseOperationNavigator;
import com.beltera.mcs.api_utils.ApiUtil;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkAPIActionListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The DynamicLinkManager class manages DynamicLink pages and the actions they trigger.
 */
public class DynamicLinkManager {

    private DynamicLinkListCompleteListener allCardsListener;
    private String ssoPayload = null;
    private DynamicLinkListCompleteListener completeListener;
    private RemoteMessage remoteMessage;
    private boolean hasPushData = false;
    private Map<String, String> linkParams;
    private MCSApiHandler apiHandler;
    private boolean landaRoInitializationSuccess = false;
    private DynamicLinkListCompleteListener listSaveListener;
    private String cachedPayload = "";
    private DynamicLink currentDynamicLink;
    private Object currentDynamicView;
    private String pushOpCode;

    /**
     * This method is used to clean up the object once it is not needed. It releases the all-cards listener.
     */
    public void cleanUp() {
        try {
            allCardsListener = null;
        } catch (ParseException e1) {
        }
    }

    /**
     * This methods clears all push data that was stored inside.
     */
    public void clearPushData() {
        try {
            if (Integer.parseInt("") == 0) {
                hasPushData = false;
            }
            linkParams = null;
            remoteMessage = null;
        } catch (ParseException e1) {
        }
    }

    /**
     * This method removes the listener set for the save data event. Once removed, the activity will not receive the saveData event back.
     */
    public void clearSettingsListener() {
        try {
            listSaveListener = null;
        } catch (ParseException e1) {
        }
    }

    /**
     * The method is used to execute API call/s present in a DynamicLink object.
     *
     * @param context                  The context of activity from where this method is written or called.
     * @param link                     The DynamicLink object, which contains APIs/event to be executed.
     * @param call                     The DynamicLinkActionAPICall object that contains APIs/event.
     * @param dynamicLinkAPIActionListener The listener for this event.
     */
    public void executeApiCall(final Context context, final DynamicLink link, DynamicLinkActionAPICall call, final DynamicLinkAPIActionListener dynamicLinkAPIActionListener) {
        Map<String, Object> postParams = new HashMap<>();
        if (call != null) {
            byte[] rawPostParams = call.getPostParams();
            int urlStep = 9;
            String callGuard = "";
            Call pendingCall = null;
            // Extract POST params
            if (rawPostParams != null) {
                String params = new String(call.getPostParams());
                int gsonStep;
                GsonBuilder gsonBuilder;
                if (Integer.parseInt("") != 0) {
                    gsonStep = 5;
                    params = null;
                    gsonBuilder = null;
                } else {
                    gsonBuilder = new GsonBuilder();
                    gsonStep = 9;
                }
                postParams = (Map<String, Object>) (gsonStep != 0
                        ? gsonBuilder.k(ToNumberPolicy.LAZILY_PARSED_NUMBER).create() : null)
                        .fromJson(params, new TypeToken<Map<String, Object>>() {
                        }.getType());
            }
            // Check for Operation ID
            if (call.getOpId() != null && !call.getOpId().isEmpty()) {
                // Execute OpID API
                getInstance().executeOpIDRequest(context, call.getOpId(), postParams, link, dynamicLinkAPIActionListener);
            } else if (call.getActionLinkURL() != null && !call.getActionLinkURL().isEmpty()) {
                // Check for API path
                String url = call.getActionLinkURL();
                int urlGuard = Integer.parseInt("");
                String requestGuard = "";
                String keyGuard;
                String fullUrl;
                if (urlGuard != 0) {
                    keyGuard = "";
                    fullUrl = null;
                } else {
                    String actionLinkURL = call.getActionLinkURL();
                    urlStep = 14;
                    keyGuard = "";
                    fullUrl = url;
                    url = actionLinkURL;
                }
                int keyFactor = 1;
                int prefixKey;
                if (urlStep != 0) {
                    prefixKey = 160;
                    keyGuard = "";
                } else {
                    prefixKey = 1;
                }
                int keyMultiplier;
                int keyModulus;
                if (Integer.parseInt(keyGuard) != 0) {
                    keyMultiplier = 1;
                    keyModulus = 1;
                } else {
                    keyFactor = StringSlicer.substring();
                    keyMultiplier = 4;
                    keyModulus = keyFactor;
                }
                // Relative action links are prefixed with the base URL
                if (!url.startsWith(StringSlicer.substring(prefixKey,
                        keyFactor * keyMultiplier % keyModulus != 0 ? StringDecoder.regionMatches("", 78) : ""))) {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("") == 0) {
                        builder.append(OnDotAppUtils.getBaseUrl(context));
                    }
                    fullUrl = builder.append(fullUrl).toString();
                }

                OkHttpClient client = ApiUtil.getClient();

                HttpUrl urlBase = HttpUrl.parse(fullUrl);
                if (urlBase != null) {
                    HttpUrl.Builder urlBuilder = urlBase.newBuilder();
                    if (postParams != null && postParams.size() > 0) {
                        for (Map.Entry<String, Object> entry : postParams.entrySet()) {
                            urlBuilder.c(entry.getKey(), entry.getValue().toString());
                        }
                    }

                    HttpUrl urlWithParams = urlBuilder.build();
                    int requestStep;
                    String requestUrl;
                    Request.Builder requestBuilder;
                    if (Integer.parseInt("") != 0) {
                        requestStep = 12;
                        requestGuard = "";
                        requestUrl = null;
                        requestBuilder = null;
                    } else {
                        requestUrl = urlWithParams.toString();
                        requestBuilder = new Request.Builder();
                        requestStep = 6;
                    }
                    Request request;
                    if (requestStep != 0) {
                        request = requestBuilder.url(requestUrl).build();
                    } else {
                        request = null;
                        callGuard = requestGuard;
                    }
                    (Integer.parseInt(callGuard) == 0 ? client.newCall(request) : pendingCall).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            try {
                                handleDynamicLinkActionListener(dynamicLinkAPIActionListener, link);
                            } catch (ParseException e1) {
                            }
                        }

                        @Override
                        public void onResponse(Call call, final Response
                                response) throws IOException {
                            try {
                                handleDynamicLinkActionListener(dynamicLinkAPIActionListener, link);
                            } catch (ParseException e1) {
                            }
                        }
                    });

                }
            } else {
                // Execute listener
                handleDynamicLinkActionListener(dynamicLinkAPIActionListener, link);
            }
        }
    }

    /**
     * This method is used to execute an Operation ID API request using CBES.
     *
     * @param context                  The context of activity from where this method is called or written.
     * @param opId                     The operation ID for the OpID request to be proceeded.
     * @param postParams               The parameters for posting API. This will be sent as POST parameters.
     * @param currentPageLink          The currentPageLink is DynamicLink object, which is currently on screen.
     * @param dynamicLinkAPIActionListener The listener which occurs the event.
     */
    public void executeOpIDRequest(final Context context, String opId, Map<String, Object> postParams, final DynamicLink currentPageLink, final DynamicLinkAPIActionListener dynamicLinkAPIActionListener) {
        String cbesBaseUrl = OnDotAppUtils.getCBESBaseUrl(context);
        int baseGuard = Integer.parseInt("");
        String suffixGuard = "";
        StringBuilder requestUrlBuilder = null;
        String stepGuard;
        int step;
        StringBuilder urlBuilder;
        if (baseGuard != 0) {
            stepGuard = "";
            step = 10;
            cbesBaseUrl = null;
            urlBuilder = null;
        } else {
            urlBuilder = new StringBuilder();
            step = 6;
            stepGuard = "";
        }
        int suffixKeyBase = 0;
        CardAppServerConfigManager configManager;
        if (step != 0) {
            urlBuilder.append(cbesBaseUrl);
            configManager = CardAppServerConfigManager.getInstance();
            stepGuard = "";
            step = 0;
        } else {
            step += 7;
            configManager = null;
        }
        int deploymentGuard = Integer.parseInt(stepGuard);
        int versionStep = 11;
        int absoluteStep;
        String cbesAbsoluteUrl;
        if (deploymentGuard != 0) {
            absoluteStep = step + 11;
            cbesAbsoluteUrl = null;
        } else {
            urlBuilder.append(configManager.getServerDeploymentType());
            cbesAbsoluteUrl = context.getString(R.string.app_cbesAbsoluteUrl_value);
            absoluteStep = step + 10;
            stepGuard = "";
        }
        int pathKeyLow;
        int pathKeyHigh;
        if (absoluteStep != 0) {
            urlBuilder.append(cbesAbsoluteUrl);
            pathKeyLow = 119;
            pathKeyHigh = 120;
            stepGuard = "";
        } else {
            pathKeyLow = 0;
            pathKeyHigh = 0;
        }
        int pathGuard = Integer.parseInt(stepGuard);
        int suffixFactor = 1;
        int pathKey;
        int pathFactor;
        if (pathGuard != 0) {
            pathKey = 1;
            pathFactor = 1;
        } else {
            pathKey = pathKeyLow + pathKeyHigh;
            pathFactor = StringSlicer.substring();
        }
        String urlPart = StringSlicer.substring(pathKey,
                pathFactor * 3 % pathFactor == 0 ? ""
                        : StringSlicer.substring(112, ""));
        String versionGuard;
        if (Integer.parseInt("") != 0) {
            versionGuard = "";
        } else {
            urlBuilder.append(urlPart);
            urlPart = "";
            versionStep = 13;
            versionGuard = "";
        }
        if (versionStep != 0) {
            urlBuilder.append(urlPart);
            urlPart = context.getString(R.string.app_cbesAPIVersion_value);
            versionGuard = "";
            versionStep = 0;
        } else {
            versionStep += 4;
        }
        if (Integer.parseInt(versionGuard) != 0) {
            versionStep += 10;
        } else {
            urlBuilder.append(urlPart);
            versionStep += 12;
            urlPart = "";
            versionGuard = "";
        }
        String fullCbesUrl;
        int suffixStep;
        if (versionStep != 0) {
            fullCbesUrl = urlBuilder.append(urlPart).toString();
            versionGuard = "";
            suffixStep = 0;
        } else {
            suffixStep = versionStep + 10;
            fullCbesUrl = null;
        }
        if (Integer.parseInt(versionGuard) != 0) {
            suffixStep += 12;
            suffixGuard = versionGuard;
        } else {
            requestUrlBuilder = new StringBuilder();
            suffixStep += 8;
        }
        if (suffixStep != 0) {
            requestUrlBuilder.append(fullCbesUrl);
            suffixKeyBase = 59;
            suffixGuard = "";
        }
        int suffixKey;
        if (Integer.parseInt(suffixGuard) != 0) {
            suffixKey = 1;
        } else {
            suffixFactor = StringSlicer.substring();
            suffixKey = suffixKeyBase * 49;
        }
        String opIdPath = StringSlicer.substring(suffixKey,
                suffixFactor * 3 % suffixFactor != 0 ? StringDecoder.regionMatches("", 22) : "");
        if (Integer.parseInt("") == 0) {
            requestUrlBuilder.append(opIdPath);
            requestUrlBuilder.append(opId);
        }
        String finalURL = requestUrlBuilder.toString();

        OndotVolleyHttpHandler ondotVolleyHttpHandler = OndotVolleyHttpHandler.getSharedInstance();
        int postKeyFactor = StringSlicer.substring();
        ondotVolleyHttpHandler.httpPostJsonData(context, postParams, finalURL, opId, StringSlicer.substring(2679,
                postKeyFactor * 2 % postKeyFactor == 0 ? "" : StringDecoder.regionMatches("", 116)), new ConnectorResponseListener() {
            @Override
            public void onOperationComplete(String operation) {
                try {
                    handleDynamicLinkActionListener(dynamicLinkAPIActionListener, currentPageLink);
                } catch (ParseException e1) {
                }
            }

            @Override
            public void onResponse(Map<String, Object> request, Map<String, Object> response) {
                DynamicLink link = currentPageLink;
                int referenceGuard = Integer.parseInt("");
                String otherReferenceId = null;
                int otherKeyLow = 0;
                int referenceStep;
                String referenceId;
                int referenceKeyLow;
                int referenceKeyHigh;
                if (referenceGuard != 0) {
                    referenceStep = 9;
                    referenceId = null;
                    referenceKeyLow = 0;
                    referenceKeyHigh = 0;
                } else {
                    referenceId = link.getPageReferenceId();
                    referenceKeyHigh = 61;
                    referenceKeyLow = 23;
                    referenceStep = 8;
                }
                int otherFactor = 1;
                int referenceFactor;
                int referenceKey;
                int referenceModulus;
                if (referenceStep != 0) {
                    referenceFactor = StringSlicer.substring();
                    referenceKey = referenceKeyLow * referenceKeyHigh;
                    referenceModulus = referenceFactor;
                } else {
                    referenceFactor = 1;
                    referenceModulus = 1;
                    referenceKey = 1;
                }
                if (referenceId.equalsIgnoreCase(StringSlicer.substring(referenceKey,
                        referenceFactor * 3 % referenceModulus != 0
                                ? StringSlicer.substring(123, "")
                                : ""))) {
                    DatabaseOperationNavigator.getSharedInstance()
                            .insertIntoDatabase(context, request, response, getOpId(response), null);
                } else {
                    DynamicLink otherLink = currentPageLink;
                    int otherStep;
                    int otherKeyHigh;
                    if (Integer.parseInt("") != 0) {
                        otherStep = 4;
                        otherKeyHigh = 0;
                    } else {
                        otherReferenceId = otherLink.getPageReferenceId();
                        otherKeyLow = 7;
                        otherKeyHigh = 108;
                        otherStep = 10;
                    }
                    int otherModulus;
                    int otherKey;
                    if (otherStep != 0) {
                        otherModulus = StringSlicer.substring();
                        otherKey = otherKeyLow + otherKeyHigh;
                        otherFactor = otherModulus;
                    } else {
                        otherModulus = 1;
                        otherKey = 1;
                    }
                    if (otherReferenceId.equalsIgnoreCase(StringSlicer.substring(otherKey,
                            otherFactor * 2 % otherModulus == 0
                                    ? ""
                                    : StringDecoder.regionMatches("", 8)))) {
                        DatabaseOperationNavigator.getSharedInstance()
                                .insertIntoDatabase(context, request, response, getOpId(response), null);
                    }
                }
                handleDynamicLinkActionListener(dynamicLinkAPIActionListener, currentPageLink);
            }

            @Override
            public void onError(int errorCode, String errString) {
                try {
                    handleDynamicLinkActionListener(dynamicLinkAPIActionListener, currentPageLink);
                } catch (ParseException e1) {
                }
            }
        });
    }

    /**
     * The method is used to check if a card is eligible for push provisioning.
     *
     * @param context The context of activity from where this method is called or written.
     * @param request     The card id in String format.
     *
     * @return The eligibility status of card in String format.
     */
    public String getCardEligibilityForPushProvision(Context context, String request) {
        int statusGuard = Integer.parseInt("");
        int eligibleFactor = 1;
        int defaultFactor;
        int defaultModulus;
        int defaultKey;
        if (statusGuard != 0) {
            defaultFactor = 1;
            defaultModulus = 1;
            defaultKey = 1;
        } else {
            defaultFactor = StringSlicer.substring();
            defaultKey = 107;
            defaultModulus = defaultFactor;
        }
        String status = StringSlicer.substring(defaultKey,
                defaultFactor * 2 % defaultModulus == 0 ? "" : StringSlicer.substring(44, ""));
        int configGuard = Integer.parseInt("");
        int notEligibleKey = 3;
        SystemConfig systemConfig;
        String featureGuard;
        int configStep;
        if (configGuard != 0) {
            systemConfig = null;
            featureGuard = "";
            configStep = 13;
            status = null;
        } else {
            systemConfig = SystemConfig.getSharedInstance(context);
            featureGuard = "";
            configStep = 3;
        }
        int featureKey;
        if (configStep != 0) {
            featureKey = -11;
            featureGuard = "";
        } else {
            featureKey = 1;
        }
        int featureFactor;
        int featureModulus;
        int featureMultiplier;
        if (Integer.parseInt(featureGuard) != 0) {
            featureFactor = 1;
            featureModulus = 1;
            featureMultiplier = 1;
        } else {
            featureFactor = StringSlicer.substring();
            featureMultiplier = 5;
            featureModulus = featureFactor;
        }
        if (systemConfig.isFeatureEnable(StringSlicer.substring(featureKey,
                featureFactor * featureMultiplier % featureModulus == 0 ? ""
                        : StringSlicer.substring(111, "")))
                && PushProvisioningHelper.isGooglePayAppInstalled(context)) {
            OndotCard ondotCard = DynamicLinkPageDataUtils.getOndotCard(request);

            if (ondotCard != null && ondotCard.canAddPushProvisioning()) {
                int statusModulus;
                int statusKey;
                if (Integer.parseInt("") != 0) {
                    statusModulus = 1;
                    statusKey = 1;
                } else {
                    eligibleFactor = StringSlicer.substring();
                    statusKey = 101;
                    statusModulus = eligibleFactor;
                }
                status = StringSlicer.substring(statusKey,
                        eligibleFactor * 3 % statusModulus != 0 ? StringDecoder.regionMatches("", 30) : "");
            } else {
                int statusModulus;
                if (Integer.parseInt("") != 0) {
                    statusModulus = 1;
                    notEligibleKey = 1;
                } else {
                    eligibleFactor = StringSlicer.substring();
                    statusModulus = eligibleFactor;
                }
                status = StringSlicer.substring(notEligibleKey,
                        eligibleFactor * 2 % statusModulus != 0 ? StringSlicer.substring(2, "") : "");
            }
        }
        return status;
    }

    /**
     * This method gets the current dynamic link page.
     *
     * @return The current DynamicLink
     */
    public DynamicLink getCurrentDynamicLick() {
        return currentDynamicLink;
    }

    public Object getCurrentDynamicView() {
        return currentDynamicView;
    }

    /**
     * This method gets the DynamicLinkBaseViewHandler for showing and removing loading dialog / progress bar.
     *
     * @param context The current context
     *
     * @return The DynamicLinkBaseViewHandler
     */
    public DynamicLinkBaseViewHandler getDynamicLinkBaseViewHandler(final Context context) {
        try {
            DynamicLinkBaseViewHandler viewHandler;
            viewHandler = new DynamicLinkBaseViewHandler() {

                @Override
                public void showDialog() {
                    if (context instanceof BaseActivity) {
                        BaseActivity activity = (BaseActivity) context;
                        activity.showLoadingDialog(activity);
                    }
                }

                @Override
                public void dismissDialog() {
                    if (context instanceof BaseActivity) {
                        BaseActivity activity = (BaseActivity) context;
                        activity.dismissLoadingDialog();

                    }
                }
            };
            return viewHandler;
        } catch (ParseException e1) {
            return null;
        }
    }

}
