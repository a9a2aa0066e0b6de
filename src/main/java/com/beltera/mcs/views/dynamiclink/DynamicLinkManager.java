package com.beltera.mcs.views.dynamiclink;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.database.DynamicLinksProvider;
import com.beltera.mcs.database.operation.DynamicLinkPageStructureOperation;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import java.util.HashMap;
import java.util.Map;

public class DynamicLinkManager {

    public static final String LINKS = "";
    public static final String PAGE_STRUCTURE = "";
    public static final String QUERY_AND = "";
    public static final String RESPONSE = "";

    private String pushOpCode;
    private Map<String, String> linkParams;
    private boolean hasPushData = false;
    private RemoteMessage remoteMessage;
    private String sessionPayload = "";
    private String cachedPayload = "";
    private MCSApiHandler apiHandler;
    private DynamicLinkListCompleteListener listCompleteListener;
    private DynamicLinkListCompleteListener confirmationListener;
    private DynamicLinkListCompleteListener listSaveListener;
    private String dynamicLinkUrl = null;
    private String ssoPayload = null;
    private DynamicLinkListCompleteListener completeListener;
    private DynamicLinkListCompleteListener allCardsListener;
    private DynamicLinkWebViewLaunchListener webViewLaunchListener;
    private DynamicLink currentDynamicLink;
    private Object currentDynamicView;
    boolean dynamicLinkActive = false;
    private boolean landaRoInitializationSuccess = false;
    private boolean cdFragmentActive = false;

    private static DynamicLinkManager instance;
    private static final String lookupKey;

    static {
        lookupKey = "";
    }

    private static void resetWebView(Context context) {
        try {
            MCSApplicationInitializer.getInstance().resetWebViewInstance(context);
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    private void evaluateScriptWithCallback(String script, String pushOpCode, String msg) {
        try {
            getDynamicLinkWebView().evaluateJavascript(script, s -> handleResponse(pushOpCode, msg, s));
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    private void evaluateScriptForResult(String script) {
        try {
            getDynamicLinkWebView().evaluateJavascript(script, s -> processResponse(s));
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    /**
     * Decodes the log message for a script result; the result itself is not logged.
     */
    private static void logDynamicLinkResult(String result) {
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            factor = 3;
            divisor = seed;
        }
        String message = seed * factor % divisor != 0 ? CreditWellnessProgramsActivity$1.substring(82, "")
                : "";
        if (Integer.parseInt("") == 0) {
            DynamicLabelsCreator$1.regionMatches(message, 5);
        }
    }

    private void evaluateScriptAndLog(String script) {
        try {
            getDynamicLinkWebView().evaluateJavascript(script, DynamicLinkManager::logDynamicLinkResult);
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    private String getFiToken3() {
        return dynamicLinkUrl;
    }

    private Context getAppContext() {
        return MCSApplicationInstance.getInstance();
    }

    private String getDeviceUuidString() {
        try {
            return new DeviceUuidFactory(getAppContext()).getDeviceUuid().toString();
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }

    /**
     * Serializes the pending link parameters, or else the push data, and encodes the result.
     */
    private String buildEncodedPayload() {
        Map<String, String> params;
        String str;
        if (hasPushData && (params = linkParams) != null && !params.isEmpty()) {
            Gson gson = new Gson();
            int parsed = Integer.parseInt("");
            DynamicLinkManager manager = null;
            int step;
            if (parsed != 0) {
                step = 4;
                str = null;
            } else {
                str = gson.toJson(linkParams);
                step = 11;
            }
            if (step != 0) {
                manager = this;
            } else {
                str = null;
            }
            manager.hasPushData = false;
            linkParams.clear();
        } else if (getRemoteMessage() != null) {
            str = new Gson().toJson(getRemoteMessage().getData());
        } else {
            str = "";
        }
        return !TextUtils.isEmpty(str) ? getEncodedString(str) : str;
    }

    private String resolveFiToken() {
        try {
            if (!OnDotAppUtils.isSDKMode()) {
                cachedPayload = MCSUserModel.getSharedInstance(getAppContext()).getFiToken();
            } else if (CardAppDeploymentConfigManager.getInstance() != null) {
                if (CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration() != null) {
                    cachedPayload = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken();
                }

            }
            return cachedPayload;
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }

    private Handler createMainHandler() {
        try {
            return new Handler(Looper.getMainLooper());
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }

    /**
     * Collects the session and device values into a map and wraps its encoded JSON form
     * between a decoded prefix and suffix.
     */
    private String buildWebPayload() {
        DynamicLinkManager manager = this;
        Map<String, String> data = new HashMap<>();

        // Map keys are decoded at runtime.
        int seed = DynamicLabelsCreator$1.regionMatches();
        data.put(DynamicLabelsCreator$1.regionMatches(seed * 5 % seed != 0
                ? CreditWellnessProgramsActivity$1.substring(7, "")
                : "", 122), getSubscriberCredentials());
        seed = DynamicLabelsCreator$1.regionMatches();
        int remainder = seed * 3 % seed;
        int step = 15;
        String key = remainder == 0 ? "" : DynamicLabelsCreator$1.regionMatches("", 15);
        int state = 4;
        data.put(DynamicLabelsCreator$1.regionMatches(key, 4), resolveFiToken());
        seed = DynamicLabelsCreator$1.regionMatches();
        data.put(DynamicLabelsCreator$1.regionMatches(seed * 4 % seed == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(34, ""), -89), getAppToken3());
        seed = DynamicLabelsCreator$1.regionMatches();
        data.put(DynamicLabelsCreator$1.regionMatches(seed * 5 % seed != 0
                ? CreditWellnessProgramsActivity$1.substring(83, "") : "", -40), getSessionId());
        seed = DynamicLabelsCreator$1.regionMatches();
        data.put(DynamicLabelsCreator$1.regionMatches(seed * 2 % seed == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(109, ""), 48), getDeviceUuidString());
        seed = DynamicLabelsCreator$1.regionMatches();
        data.put(DynamicLabelsCreator$1.regionMatches(seed * 3 % seed != 0
                ? CreditWellnessProgramsActivity$1.substring(99, "") : "", 1855),
                LanguageHelper.getLanguageHelper().getLanguageFromPref(MCSApplicationInstance.getInstance()));
        seed = DynamicLabelsCreator$1.regionMatches();
        data.put(DynamicLabelsCreator$1.regionMatches(seed * 5 % seed != 0
                ? CreditWellnessProgramsActivity$1.substring(95, "") : "", 943), getDynamicLinkVersion());
        seed = DynamicLabelsCreator$1.regionMatches();
        data.put(DynamicLabelsCreator$1.regionMatches(seed * 5 % seed != 0
                ? DynamicLabelsCreator$1.regionMatches("", 32) : "",
                777), getBaseUrl());
        seed = DynamicLabelsCreator$1.regionMatches();
        data.put(DynamicLabelsCreator$1.regionMatches(seed * 2 % seed == 0 ? ""
                : DynamicLabelsCreator$1.regionMatches("", 86), 369), getAppProductVersion());
        if (!TextUtils.isEmpty(getSSOPayload())) {
            seed = DynamicLabelsCreator$1.regionMatches();
            data.put(DynamicLabelsCreator$1.regionMatches(seed * 4 % seed != 0
                    ? DynamicLabelsCreator$1.regionMatches("", 11) : "", 11),
                    getSSOPayload());
        }

        StringBuilder builder = new StringBuilder();
        String selector = "";
        int parsed = Integer.parseInt("");
        int suffixSeed = 1;
        int divisor;
        int factor;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            divisor = seed;
            factor = 5;
        }
        String text;
        if (seed * factor % divisor == 0) {
            text = "";
        } else {
            text = DynamicLabelsCreator$1.regionMatches("", 117);
        }
        int parsedAgain = Integer.parseInt("");
        String emptyText = "";
        String check;
        if (parsedAgain != 0) {
            check = "";
        } else {
            text = DynamicLabelsCreator$1.regionMatches(text, 1849);
            step = 14;
            check = "";
        }
        int offset = 0;
        if (step != 0) {
            builder.append(text);
            check = "";
            step = 0;
        } else {
            step += 12;
        }
        int next;
        if (Integer.parseInt(check) != 0) {
            next = step + 4;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(builder.toString());
            next = step + 6;
            check = "";
        }
        String encoded = null;
        StringBuilder payloadBuilder;
        if (next != 0) {
            payloadBuilder = new StringBuilder();
            check = "";
        } else {
            payloadBuilder = null;
        }
        if (Integer.parseInt(check) != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            divisor = seed;
            factor = 5;
        }
        String prefix;
        if (seed * factor % divisor == 0) {
            prefix = "";
        } else {
            prefix = CreditWellnessProgramsActivity$1.substring(115,
                    "");
        }
        if (Integer.parseInt("") != 0) {
            emptyText = "";
        } else {
            prefix = DynamicLabelsCreator$1.regionMatches(prefix, 108);
            state = 6;
        }
        DynamicLinkManager encoder;
        if (state != 0) {
            payloadBuilder.append(prefix);
            encoder = this;
        } else {
            offset = state + 8;
            manager = null;
            encoder = null;
            selector = emptyText;
        }
        if (Integer.parseInt(selector) != 0) {
            offset += 5;
        } else {
            encoded = manager.getEncodedString(OnDotAppUtils.convertMapToJsonString(data));
            offset += 12;
        }
        if (offset != 0) {
            payloadBuilder.append(encoder.getUnescapedStringValue(encoded));
            suffixSeed = DynamicLabelsCreator$1.regionMatches();
        }
        return payloadBuilder.append(DynamicLabelsCreator$1.regionMatches(suffixSeed * 4 % suffixSeed != 0
                ? CreditWellnessProgramsActivity$1.substring(43, "") : "", 377)).toString();
    }

    private String getSessionId() {
        try {
            return MCSUserModel.getSharedInstance(getAppContext()).getOndotSessionId();
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }

    private String getSubscriberCredentials() {
        try {
            return MCSUserModel.getSharedInstance(getAppContext()).getUniqueSubscriberCredentials();
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }

    /**
     * Method is use to get Android WebView instance used for web app features
     *
     * @return WebView
     */
    private WebView getWebAppFeatureWebView() {
        try {
            return MCSApplicationInitializer.getInstance().getWebAppFeatureWebView();
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }

    /**
     * Method is use to get Android WebView instance responsible to handle Dynamic Link
     *
     * @return WebView
     */
    private WebView getDynamicLinkWebView() {
        try {
            return MCSApplicationInitializer.getInstance().getDynamicLinkWebView();
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }


    /**
     * Logs a message and posts reloadWebView on the main thread
     */
    private void scheduleReload() {
        int seed;
        int divisor;
        int position;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            position = 1;
        } else {
            seed = CreditWellnessProgramsActivity$1.substring();
            position = 6;
            divisor = seed;
        }
        String message = CreditWellnessProgramsActivity$1.substring(position,
                seed * 4 % divisor != 0 ? DynamicLabelsCreator$1.regionMatches("", 107)
                : "");
        Handler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(message);
            handler = createMainHandler();
        }
        handler.postDelayed(this::reloadWebView, 0L);
    }

    /**
     * Evaluates a script in the dynamic link WebView
     */
    private void reloadWebView() {
        WebView view = getDynamicLinkWebView();
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            factor = 4;
            divisor = seed;
        }
        view.evaluateJavascript(DynamicLabelsCreator$1.regionMatches(seed * factor % divisor == 0
                ? ""
                : CreditWellnessProgramsActivity$1.substring(125, ""), 1395), null);
    }

    /**
     * Adds the card described by the given data to Google Pay when the feature is enabled
     * and the Google Pay app is installed.
     */
    public void addCardToGooglePay(Context context, LandaRoWebResponseListener listener, String cardData) {
        SystemConfig systemConfig = SystemConfig.getSharedInstance(context);
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            factor = 3;
            divisor = seed;
        }
        if (systemConfig.isFeatureEnable(DynamicLabelsCreator$1.regionMatches(seed * factor % divisor != 0
                ? CreditWellnessProgramsActivity$1.substring(67, "")
                : "", 5)) && PushProvisioningHelper.isGooglePayAppInstalled(context)) {
            try {
                addCardToGooglePay(context, listener, cardData, DynamicLinkPageDataUtils.getOndotCard(cardData));
            } catch (Exception e) {
            }
        }
    }

    private static void postUrlData(String url, String postData) {
        try {
            MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().postUrl(url, postData.getBytes());
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    private void evaluateScriptNoCallback(String script) {
        try {
            getDynamicLinkWebView().evaluateJavascript(script, null);
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    private void requestPageStructure(String bankName, String url, String method,
                                      DynamicLinkListCompleteListener listener) {
        try {
            startPageStructureTask(bankName, url, method, listener);
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    /**
     * Method is use to get App_Product_Version defined in string resources
     *
     * @return String
     */
    private String getAppProductVersion() {
        try {
            return getAppContext().getString(R.string.app_product_version);
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }


    /**
     * Updates the current dynamic view and, when all identifying values are given,
     * the matching dynamic link record.
     */
    private void updateDynamicLinkRecord(String cardId, String lastCode, String subscriberCredentials, String fiToken,
                                         String pageStructure, String source, String pageType, String appearInfo, String version) {

        if (getCurrentDynamicView() != null) {
            new Handler(Looper.getMainLooper()).post(() -> updateDynamicView(pageStructure, source, pageType, appearInfo, version));
        }

        if (cardId == null || lastCode == null || subscriberCredentials == null || fiToken == null) {
            return;
        }

        ContentValues values = new ContentValues();
        int seed = DynamicLabelsCreator$1.regionMatches();
        values.put(DynamicLabelsCreator$1.regionMatches(seed * 3 % seed == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(49, ""), 10), pageStructure);
        seed = DynamicLabelsCreator$1.regionMatches();
        values.put(DynamicLabelsCreator$1.regionMatches(seed * 5 % seed == 0 ? ""
                : DynamicLabelsCreator$1.regionMatches("", 98), 125), source);
        seed = DynamicLabelsCreator$1.regionMatches();
        values.put(DynamicLabelsCreator$1.regionMatches(seed * 4 % seed == 0 ? ""
                : CreditWellnessProgramsActivity$1.substring(109, ""), 124), pageType);
        seed = DynamicLabelsCreator$1.regionMatches();
        String key = seed * 2 % seed != 0
                ? CreditWellnessProgramsActivity$1.substring(114, "") : "";
        int step = 6;
        values.put(DynamicLabelsCreator$1.regionMatches(key, 6), appearInfo);
        int divisor;
        int factor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            divisor = seed;
            factor = 4;
        }
        String selection;
        if (seed * factor % divisor != 0) {
            selection = CreditWellnessProgramsActivity$1.substring(14, "");
        } else {
            selection = "";
        }
        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            selection = DynamicLabelsCreator$1.regionMatches(selection, -7);
        }
        Context context;
        if (step != 0) {
            context = getAppContext();
        } else {
            selection = null;
            context = null;
        }
        String[] selectionArgs = {fiToken, subscriberCredentials, lastCode, cardId};
        context.getContentResolver().update(
                DynamicLinksProvider.CONTENT_URI,
                values,
                selection,
                selectionArgs);

    }

    private void startPageStructureTask(String bankName, String url, String method,
                                        DynamicLinkListCompleteListener listener) {
        StringBuilder builder = new StringBuilder();
        String selector = "";
        int parsed = Integer.parseInt("");
        int index = 1;
        int seed;
        int divisor;
        int factor;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = DynamicLabelsCreator$1.regionMatches();
            divisor = seed;
            factor = 4;
        }
        String prefix;
        if (seed * factor % divisor == 0) {
            prefix = "";
        } else {
            prefix = CreditWellnessProgramsActivity$1.substring(78, "");
        }
        int parsedAgain = Integer.parseInt("");
        String fallback = "";
        String check;
        int step;
        if (parsedAgain != 0) {
            check = "";
            step = 8;
        } else {
            step = 6;
            prefix = DynamicLabelsCreator$1.regionMatches(prefix, 6);
            check = "";
        }
        int offset;
        if (step != 0) {
            builder.append(prefix);
            builder.append(url);
            check = "";
            offset = 0;
        } else {
            offset = step + 8;
        }
        int parsedCheck = Integer.parseInt(check);
        Context context = null;
        OnDotAsyncTask<Context, Integer, String> task;
        if (parsedCheck != 0) {
            offset += 5;
            task = null;
            fallback = check;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(builder.toString());
            task = new DynamicLinkPageStructureOperation(bankName, url, method, listener);
            offset += 4;
        }
        Context[] contexts;
        Context[] taskParams;
        if (offset != 0) {
            contexts = new Context[1];
            taskParams = contexts;
        } else {
            contexts = null;
            taskParams = null;
            selector = fallback;
        }
        if (Integer.parseInt(selector) == 0) {
            context = getAppContext();
            index = 0;
        }
        contexts[index] = context;
        task.execute(taskParams);
    }

}
