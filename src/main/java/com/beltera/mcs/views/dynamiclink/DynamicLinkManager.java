/*
 * Drives the app's dynamic links through a hidden dynamic-link WebView, local content providers
 * and native navigation. initialize builds a payload from session, device and configuration values
 * and evaluates it as JavaScript. The script's result decides whether dynamicLinkActive is set and
 * a reload is scheduled, or whether both link tables are wiped. The getLinksFor* methods build
 * request scripts, and postUpdateDelayed only runs them while dynamicLinkActive is true; their
 * results come back through handleResponse and handleDynamicLinksResponse into the page-structure
 * task. Push data stored by the setters (linkParams, remoteMessage, pushOpCode) is sent by
 * getPushPayloadHandler after setLandaRoInitialization(true). Link and group rows read back by the
 * query methods feed navigateToPageReferenceId, post-action dialogs and Google Pay provisioning,
 * and all WebView and UI work is posted to the main looper.
 */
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
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import com.beltera.mcs.database.DynamicLinksPageStructureProvider;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkActionRowComponent;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkBannerPanelComponent;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkOverlayComponent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.api.connector.DatabaseOperationNavigator;
import com.beltera.mcs.api_utils.ApiUtil;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkAPIActionListener;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.content.SharedPreferences;
import java.lang.reflect.Type;
import java.util.Collections;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.database.TransactionDetailDataProvider;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import android.content.res.AssetManager;
import java.io.InputStream;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.views.AppSettingsActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.MessagesActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.dynamiclink.uicomponent.LandaRoWebView;

/**
 * A single shared instance from getInstance holds every listener, flag and cached value below, so
 * state set for one screen stays visible to the next caller until it is overwritten or cleared.
 * Many methods call getInstance() instead of using this; since the instance is a lazily created
 * singleton, both refer to the same object once it exists.
 */
public class DynamicLinkManager {

    public static final String LINKS = "";
    public static final String PAGE_STRUCTURE = "";
    public static final String QUERY_AND = "";
    public static final String RESPONSE = "";

    /**
     * Operation code from a push, set by setPushOpCode. buildPushParams URL-encodes it into the
     * script that getPushPayloadHandler sends. clearPushData does not reset it, so a later payload
     * can still carry an earlier code.
     */
    private String pushOpCode;
    /**
     * Notification data handed over by setNotificationDataForSDK. buildEncodedPayload serializes
     * it to JSON only while hasPushData is true, then calls clear() on it. Because the field holds
     * the caller's own map, the caller's map is emptied as well.
     */
    private Map<String, String> linkParams;
    /**
     * True from setNotificationDataForSDK until buildEncodedPayload consumes the link parameters
     * or clearPushData runs. setLandaRoInitialization(true) sends the push payload only while this
     * is set.
     */
    private boolean hasPushData = false;
    /**
     * Fallback push source for buildEncodedPayload, used when no link parameters are pending. Only
     * its data map is serialized. Unlike linkParams, it is not cleared by that build; only
     * clearPushData resets it.
     */
    private RemoteMessage remoteMessage;
    /**
     * Last app token read by getAppToken3. When the deployment manager or its configuration is
     * missing, the previous value (initially the field's literal) is returned unchanged.
     */
    private String sessionPayload = "";
    /**
     * Last FI token read by resolveFiToken. In SDK mode with no deployment configuration, the
     * earlier value is what goes into the web payload.
     */
    private String cachedPayload = "";
    /**
     * Created on first use by fetchCardList from MCSApiHandler.getSharedInstance and reused for
     * later card-list requests.
     */
    private MCSApiHandler apiHandler;
    /**
     * Listener stored by getLinksForTransactions. updateDynamicDataByKey calls that method with a
     * null listener, which replaces any listener stored here earlier.
     */
    private DynamicLinkListCompleteListener listCompleteListener;
    /**
     * Listener stored by getLinksForConfirmationPage each time it finds card data; a call that
     * finds none leaves the previous listener in place.
     */
    private DynamicLinkListCompleteListener confirmationListener;
    /**
     * Listener stored by getLinksForSubscriber; clearSettingsListener sets it back to null so the
     * screen that set it is no longer referenced.
     */
    private DynamicLinkListCompleteListener listSaveListener;
    /**
     * JSON of the URL configuration map from the card hub init response, written by
     * handleLandaRoWebViewInitResponse and reset to null by initialize. getFiToken3 returns it,
     * and resetLandaRoHiddenInitialization acts only when it is non-empty.
     */
    private String dynamicLinkUrl = null;
    /**
     * Single-sign-on payload from setSSOPayload. buildWebPayload adds it as an extra map entry
     * only when it is non-empty, so it affects the next initialize.
     */
    private String ssoPayload = null;
    /**
     * Listener stored by getLinksForPayments when card data for the configuration id is found.
     */
    private DynamicLinkListCompleteListener completeListener;
    /**
     * Listener stored by getLinksForAllCards; cleanUp sets it to null.
     */
    private DynamicLinkListCompleteListener allCardsListener;
    /**
     * Receives the DynamicLink built from a push payload in handlePushPayLoadResponse. It is not
     * called while the field is null.
     */
    private DynamicLinkWebViewLaunchListener webViewLaunchListener;
    /**
     * Link whose screen is currently shown, set together with currentDynamicView by
     * setCurrentDynamicLick. handlePostActionDialog reads its post action; when it is null,
     * navigation falls back to the reference id.
     */
    private DynamicLink currentDynamicLink;
    /**
     * The on-screen component for the current link, held as Object. updateDynamicView casts it by
     * runtime type, and updateDynamicLinkRecord posts a refresh only when it is non-null.
     */
    private Object currentDynamicView;
    /**
     * Package-visible gate for request scripts. handleDynamicLinksFetchResponse sets it on a
     * success response, and initialize clears it. postUpdateDelayed drops every request while it
     * is false.
     */
    boolean dynamicLinkActive = false;
    /**
     * Result of the card hub initialization as reported through setLandaRoInitialization.
     * initialize resets it to false before a new payload is sent.
     */
    private boolean landaRoInitializationSuccess = false;
    /**
     * Plain flag owned by callers through setCDFragmentActive and isCDFragmentActive; nothing else
     * in this class reads or writes it.
     */
    private boolean cdFragmentActive = false;

    /**
     * Lazily created by getInstance under the class lock; it is never reset, so the manager lives
     * as long as the process.
     */
    private static DynamicLinkManager instance;
    private static final String lookupKey;

    static {
        lookupKey = "";
    }

    /**
     * Asks the application initializer to replace the WebView instance for context.
     * handleLandaRoWebViewInitResponse posts this call to the main looper before it posts
     * postUrlData, so the reset runs first.
     */
    private static void resetWebView(Context context) {
        try {
            MCSApplicationInitializer.getInstance().resetWebViewInstance(context);
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    /**
     * Runs a request script in the dynamic-link WebView. The JavaScript result s arrives on the UI
     * thread, as WebView guarantees for evaluateJavascript callbacks. It is passed to
     * handleResponse together with the two strings carried from postUpdateDelayed, which become
     * the link id and url of handleDynamicLinksResponse.
     */
    private void evaluateScriptWithCallback(String script, String pushOpCode, String msg) {
        try {
            getDynamicLinkWebView().evaluateJavascript(script, s -> handleResponse(pushOpCode, msg, s));
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    /**
     * Runs initialize's payload script; the string result goes to handleDynamicLinksFetchResponse,
     * which decides between activating the link layer and wiping its tables.
     */
    private void evaluateScriptForResult(String script) {
        try {
            getDynamicLinkWebView().evaluateJavascript(script, s -> handleDynamicLinksFetchResponse(s));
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
        // Like many blocks below, a parsed flag picks either fixed values of 1 or a seed from
        // StringDecoder.regionMatches(), and a product-modulo test on those values then chooses
        // which text goes to StringSlicer or StringDecoder. Keep the numeric arguments as they
        // are: they are inputs to those helpers, which produce the keys, labels and URL parts used
        // throughout this class.
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            factor = 3;
            divisor = seed;
        }
        String message = seed * factor % divisor != 0 ? StringSlicer.substring(82, "")
                : "";
        if (Integer.parseInt("") == 0) {
            StringDecoder.regionMatches(message, 5);
        }
    }

    private void evaluateScriptAndLog(String script) {
        try {
            getDynamicLinkWebView().evaluateJavascript(script, DynamicLinkManager::logDynamicLinkResult);
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    /**
     * Returns dynamicLinkUrl, the URL-configuration JSON stored from the card hub init response.
     * It is null before that response arrives and again after initialize.
     */
    private String getFiToken3() {
        return dynamicLinkUrl;
    }

    /**
     * The application instance serves as context for providers, resources and preferences, so
     * nothing here holds a reference to an Activity.
     */
    private Context getAppContext() {
        return MCSApplicationInstance.getInstance();
    }

    /**
     * Device UUID from DeviceUuidFactory in its string form, used as one value of the web payload.
     * It is null if the factory throws the caught exception.
     */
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
        // Link parameters from setNotificationDataForSDK take priority over the remote message,
        // but only while hasPushData is set and the map is non-empty. Otherwise the remote
        // message's data is used, and with neither the result is the final fallback literal.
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
            // The link parameters are used once: clearing the flag and emptying the map makes the
            // next call fall through to the remote message or to the fallback.
            manager.hasPushData = false;
            linkParams.clear();
        } else if (getRemoteMessage() != null) {
            str = new Gson().toJson(getRemoteMessage().getData());
        } else {
            str = "";
        }
        // Only non-empty JSON is URL-encoded. For example, {"k":"a b"} becomes
        // %7B%22k%22%3A%22a%20b%22%7D. An empty result is returned as is, which lets
        // getPushPayloadHandler skip sending a script.
        return !TextUtils.isEmpty(str) ? getEncodedString(str) : str;
    }

    /**
     * The push operation code the web app is to handle, encoded as the payload is; empty when no
     * push is pending.
     */
    private String buildPushParams() {
        return TextUtils.isEmpty(pushOpCode) ? "" : getEncodedString(pushOpCode);
    }

    /**
     * Outside SDK mode the token comes from the shared user model. In SDK mode it comes from the
     * deployment configuration when both the manager and its configuration exist; otherwise the
     * previous cachedPayload is returned.
     */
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

    /**
     * Returns a new Handler on the main looper on each call. Callers post WebView work through it
     * because WebView methods must run on the UI thread.
     */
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
        // Nine values are put under keys from StringDecoder: subscriber credentials, FI token, app
        // token, session id, device UUID, preferred language, dynamic-link version, base URL and
        // app product version. Any of them may be null when its getter caught an exception.
        Map<String, String> data = new HashMap<>();

        // Map keys are decoded at runtime.
        int seed = StringDecoder.regionMatches();
        data.put(StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringSlicer.substring(7, "")
                : "", 122), getSubscriberCredentials());
        seed = StringDecoder.regionMatches();
        int remainder = seed * 3 % seed;
        int step = 15;
        String key = remainder == 0 ? "" : StringDecoder.regionMatches("", 15);
        int state = 4;
        data.put(StringDecoder.regionMatches(key, 4), resolveFiToken());
        seed = StringDecoder.regionMatches();
        data.put(StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
                : StringSlicer.substring(34, ""), -89), getAppToken3());
        seed = StringDecoder.regionMatches();
        data.put(StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringSlicer.substring(83, "") : "", -40), getSessionId());
        seed = StringDecoder.regionMatches();
        data.put(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
                : StringSlicer.substring(109, ""), 48), getDeviceUuidString());
        seed = StringDecoder.regionMatches();
        data.put(StringDecoder.regionMatches(seed * 3 % seed != 0
                ? StringSlicer.substring(99, "") : "", 1855),
                LanguageHelper.getLanguageHelper().getLanguageFromPref(MCSApplicationInstance.getInstance()));
        seed = StringDecoder.regionMatches();
        data.put(StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringSlicer.substring(95, "") : "", 943), getDynamicLinkVersion());
        seed = StringDecoder.regionMatches();
        data.put(StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringDecoder.regionMatches("", 32) : "",
                777), getBaseUrl());
        seed = StringDecoder.regionMatches();
        data.put(StringDecoder.regionMatches(seed * 2 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 86), 369), getAppProductVersion());
        // The SSO payload becomes a tenth entry only when setSSOPayload supplied a non-empty
        // string, so sessions without SSO send no key for it.
        if (!TextUtils.isEmpty(getSSOPayload())) {
            seed = StringDecoder.regionMatches();
            data.put(StringDecoder.regionMatches(seed * 4 % seed != 0
                    ? StringDecoder.regionMatches("", 11) : "", 11),
                    getSSOPayload());
        }

        // From here the result is assembled in order: a header is logged, then a prefix, then the
        // URL-encoded JSON of data rewritten by getUnescapedStringValue, then a suffix. The step,
        // offset and selector variables only choose between the branches that do this.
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
            seed = StringDecoder.regionMatches();
            divisor = seed;
            factor = 5;
        }
        String text;
        if (seed * factor % divisor == 0) {
            text = "";
        } else {
            text = StringDecoder.regionMatches("", 117);
        }
        int parsedAgain = Integer.parseInt("");
        String emptyText = "";
        String check;
        if (parsedAgain != 0) {
            check = "";
        } else {
            text = StringDecoder.regionMatches(text, 1849);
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
            seed = StringDecoder.regionMatches();
            divisor = seed;
            factor = 5;
        }
        String prefix;
        if (seed * factor % divisor == 0) {
            prefix = "";
        } else {
            prefix = StringSlicer.substring(115,
                    "");
        }
        if (Integer.parseInt("") != 0) {
            emptyText = "";
        } else {
            prefix = StringDecoder.regionMatches(prefix, 108);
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
            // The map's JSON is URL-encoded first, and getUnescapedStringValue then rewrites parts
            // of that encoded text before it is appended between the prefix and the suffix.
            encoded = manager.getEncodedString(OnDotAppUtils.convertMapToJsonString(data));
            offset += 12;
        }
        if (offset != 0) {
            payloadBuilder.append(encoder.getUnescapedStringValue(encoded));
            suffixSeed = StringDecoder.regionMatches();
        }
        // The closing part is appended last, so the returned script is prefix + encoded data +
        // suffix. initialize evaluates exactly this string.
        return payloadBuilder.append(StringDecoder.regionMatches(suffixSeed * 4 % suffixSeed != 0
                ? StringSlicer.substring(43, "") : "", 377)).toString();
    }

    /**
     * Ondot session id from the shared user model, or null if the lookup throws the caught
     * exception.
     */
    private String getSessionId() {
        try {
            return MCSUserModel.getSharedInstance(getAppContext()).getOndotSessionId();
        } catch (DynamicLinkManager$ParseException e) {
            return null;
        }
    }

    /**
     * Unique subscriber credentials from the shared user model. They are used both in the web
     * payload and as the second selection argument of getTransactionDetailData.
     */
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
            seed = StringSlicer.substring();
            position = 6;
            divisor = seed;
        }
        String message = StringSlicer.substring(position,
                seed * 4 % divisor != 0 ? StringDecoder.regionMatches("", 107)
                : "");
        Handler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(message);
            handler = createMainHandler();
        }
        // A zero delay still defers reloadWebView to a later turn of the main loop. It therefore
        // runs after the evaluateJavascript callback that called scheduleReload has returned.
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
            seed = StringDecoder.regionMatches();
            factor = 4;
            divisor = seed;
        }
        // The null callback discards the script's result. The WebView is fetched at the start
        // without a null check, so the method relies on the initializer already having created it.
        view.evaluateJavascript(StringDecoder.regionMatches(seed * factor % divisor == 0
                ? ""
                : StringSlicer.substring(125, ""), 1395), null);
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
            seed = StringDecoder.regionMatches();
            factor = 3;
            divisor = seed;
        }
        // Both conditions must hold, the feature flag and then the installed Google Pay app.
        // Otherwise the method returns without calling the listener.
        if (systemConfig.isFeatureEnable(StringDecoder.regionMatches(seed * factor % divisor != 0
                ? StringSlicer.substring(67, "")
                : "", 5)) && PushProvisioningHelper.isGooglePayAppInstalled(context)) {
            try {
                // The card is rebuilt from cardData, and the same string is passed on as the JSON
                // source for the PNO lookup in the four-argument overload. Any exception from
                // either step is swallowed.
                addCardToGooglePay(context, listener, cardData, DynamicLinkPageDataUtils.getOndotCard(cardData));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads url in the web-app feature WebView as a POST whose body is postData's bytes in the
     * platform default charset. It must run on the main thread, which is why it is reached only
     * through a posted lambda.
     */
    private static void postUrlData(String url, String postData) {
        try {
            MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().postUrl(url, postData.getBytes());
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    /**
     * Evaluates a script with no result callback; getPushPayloadHandler uses it because a push
     * script's result is not needed.
     */
    private void evaluateScriptNoCallback(String script) {
        try {
            getDynamicLinkWebView().evaluateJavascript(script, null);
        } catch (DynamicLinkManager$ParseException e) {
        }
    }

    /**
     * Entry point that handleDynamicLinksResponse posts to the main thread. Its argument order
     * must match startPageStructureTask, which names them bank name, url and method.
     */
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

        // Component updates touch views, so they are posted to the main thread. The refresh uses
        // the last five arguments and runs even when the database update below is skipped.
        if (getCurrentDynamicView() != null) {
            // The arguments map by position: pageStructure becomes linkKey, source becomes
            // display_type, pageType becomes title, appearInfo becomes description and version
            // becomes imageUrl.
            new Handler(Looper.getMainLooper()).post(() -> updateDynamicView(pageStructure, source, pageType, appearInfo, version));
        }

        // The row update needs all four identifying values, because they fill the selection
        // arguments. A null in any of them ends the method after the view refresh.
        if (cardId == null || lastCode == null || subscriberCredentials == null || fiToken == null) {
            return;
        }

        // Four columns are written, from pageStructure, source, pageType and appearInfo; version
        // is used only for the on-screen component.
        ContentValues values = new ContentValues();
        int seed = StringDecoder.regionMatches();
        values.put(StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
                : StringSlicer.substring(49, ""), 10), pageStructure);
        seed = StringDecoder.regionMatches();
        values.put(StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 98), 125), source);
        seed = StringDecoder.regionMatches();
        values.put(StringDecoder.regionMatches(seed * 4 % seed == 0 ? ""
                : StringSlicer.substring(109, ""), 124), pageType);
        seed = StringDecoder.regionMatches();
        String key = seed * 2 % seed != 0
                ? StringSlicer.substring(114, "") : "";
        int step = 6;
        values.put(StringDecoder.regionMatches(key, 6), appearInfo);
        int divisor;
        int factor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            divisor = seed;
            factor = 4;
        }
        String selection;
        if (seed * factor % divisor != 0) {
            selection = StringSlicer.substring(14, "");
        } else {
            selection = "";
        }
        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            selection = StringDecoder.regionMatches(selection, -7);
        }
        Context context;
        if (step != 0) {
            context = getAppContext();
        } else {
            selection = null;
            context = null;
        }
        // The argument order must match the placeholders in the selection produced above: fiToken,
        // subscriberCredentials, lastCode, then cardId.
        String[] selectionArgs = {fiToken, subscriberCredentials, lastCode, cardId};
        context.getContentResolver().update(
                DynamicLinksProvider.CONTENT_URI,
                values,
                selection,
                selectionArgs);

    }

    /**
     * Logs a prefix and url, then builds DynamicLinkPageStructureOperation with bankName, url,
     * method and listener, and executes it with the application context as its single parameter.
     * The listener is passed to the task, which reports the result through it.
     */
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
            seed = StringDecoder.regionMatches();
            divisor = seed;
            factor = 4;
        }
        String prefix;
        if (seed * factor % divisor == 0) {
            prefix = "";
        } else {
            prefix = StringSlicer.substring(78, "");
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
            prefix = StringDecoder.regionMatches(prefix, 6);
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
            // The operation receives the response text as bankName, the link id as url and the
            // page reference or card type as method, in the order handleDynamicLinksResponse
            // passes them.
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
        // contexts has one slot. On the path that fetches the application context, index is set to
        // 0, so the slot is filled before the task runs.
        contexts[index] = context;
        task.execute(taskParams);
    }

    /**
     * Simple class name that fetchCardList puts first in its log line.
     */
    private static final String logTag = DynamicLinkManager.class.getSimpleName();

    /**
     * Flattens groups and their links into one map: group keys map to true and link display keys
     * to false. Example: group A with links x and y gives {A=true, x=false, y=false}. Entries are
     * written in order, so a link key equal to an earlier group key overwrites it with false.
     * Empty keys are skipped, and null or empty input gives an empty map.
     */
    public static Map<String,Boolean> getDynamicSections(List<DynamicLinkPageGroup> dynamicLinkPageGroups){

        Map<String,Boolean> groupSectionsMap = new HashMap<>();

        if(dynamicLinkPageGroups != null && !dynamicLinkPageGroups.isEmpty()){

            for(DynamicLinkPageGroup modelGroup : dynamicLinkPageGroups){

                if(!TextUtils.isEmpty(modelGroup.getGroupKey())) groupSectionsMap.put(modelGroup.getGroupKey(),true);

                if(modelGroup.getDynamicLinks() != null && !modelGroup.getDynamicLinks().isEmpty()){

                    for(DynamicLink modelLink : modelGroup.getDynamicLinks()){

                        if(!TextUtils.isEmpty(modelLink.getLinkDisplayKey()))
                            groupSectionsMap.put(modelLink.getLinkDisplayKey(),false);
                    }
                }
            }
        }

        return groupSectionsMap;
    }

    /**
     * Hands linkValue, which may be null when the map had no value, to the listener's VDC flow;
     * navigateToPageReferenceId posts this call to the main thread.
     */
    private static void launchVdcFlow(LandaRoWebResponseListener landaRoWebResponseListener, String vdcParameter) {
        try {
            landaRoWebResponseListener.launchVDCFlow(vdcParameter);
        }catch(ParseException e){

        }
    }

    /**
     * Dynamic-link version from the app's string resources. It goes into the web payload, and is
     * null if the lookup throws the caught exception.
     */
    private String getDynamicLinkVersion() {
            String dynamicLinkAppVersion = null;
            try {
                    dynamicLinkAppVersion = MCSApplicationInstance.getInstance().getResources().getString(R.string.app_dynamic_link_version);
            } catch (ParseException e) {

            }

            return dynamicLinkAppVersion;
    }

    /**
     * Refreshes sessionPayload from the deployment configuration when it is available, and returns
     * the cached value either way.
     */
    private String getAppToken3() {
        if (CardAppDeploymentConfigManager.getInstance() != null
                && CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration() != null) {
            sessionPayload = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken();
        }

        return sessionPayload;
    }

    // Add card to Google Pay
    public void addCardToGooglePay(Context context, final LandaRoWebResponseListener landaRoWebResponseListener, String result, OndotCard ondotCard) {

        // Same feature and Google Pay app gate as the three-argument overload, with the feature
        // key built by StringSlicer here. When the gate is open, result is parsed as card JSON; if
        // a nested value is present, it becomes the card's PNO before eligibility is checked.
        SystemConfig config = SystemConfig.getSharedInstance(context);
        int parsedValue = Integer.parseInt("");
        int featureSeed = 1;
        int featureStep;
        int featureKey;
        if (parsedValue != 0) {
            featureStep = 6;
            featureKey = 1;
        } else {
            featureKey = 101;
            featureStep = 4;
        }
        int featureDivisor;
        int featureFactor;
        if (featureStep != 0) {
            featureSeed = StringSlicer.substring();
            featureDivisor = featureSeed;
            featureFactor = 4;
        } else {
            featureFactor = 1;
            featureDivisor = 1;
        }

        if (config.isFeatureEnable(StringSlicer.substring(featureKey,
                featureSeed * featureFactor % featureDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 4)))
                && PushProvisioningHelper.isGooglePayAppInstalled(context)) {

            try {
                // The lookup goes two levels deep. The outer object must hold a key whose value is
                // a JSONObject, and that inner object supplies the value copied into setPno via
                // toString. A JSONException at any step leaves the card as it was.
                JSONObject cardJsonObj = DynamicLinkPageDataUtils.getCardJson(result);
                if (cardJsonObj != null) {
                    int hasCardKey = StringSlicer.substring();
                    if (cardJsonObj.has(StringSlicer.substring(-22,
                            hasCardKey * 4 % hasCardKey == 0 ? "" : StringSlicer.substring(7, "")))) {
                        int getCardKey = StringSlicer.substring();
                        if (cardJsonObj.get(StringSlicer.substring(675,
                                getCardKey * 3 % getCardKey == 0 ? "" : StringDecoder.regionMatches("", 117))) != null) {

                            int cardDetailsKey = StringSlicer.substring();
                            JSONObject cardDetailsObj = (JSONObject) cardJsonObj.get(StringSlicer.substring(2337,
                                    cardDetailsKey * 4 % cardDetailsKey != 0 ? StringDecoder.regionMatches("", 103) : ""));

                            int hasPnoKey = StringSlicer.substring();
                            if (cardDetailsObj.has(StringSlicer.substring(6,
                                    hasPnoKey * 4 % hasPnoKey == 0 ? "" : StringDecoder.regionMatches("", 56)))) {
                                int getPnoKey = StringSlicer.substring();
                                if (cardDetailsObj.get(StringSlicer.substring(2565,
                                        getPnoKey * 3 % getPnoKey != 0 ? StringSlicer.substring(55, "") : "")) != null) {
                                    int pnoKey = StringSlicer.substring();
                                    ondotCard.setPno(cardDetailsObj.get(StringSlicer.substring(30,
                                            pnoKey * 5 % pnoKey == 0 ? "" : StringSlicer.substring(2, ""))).toString());
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
            }

            // Provisioning starts only for a non-null card that canAddPushProvisioning accepts.
            // Otherwise the method ends without any callback.
            if (ondotCard != null && ondotCard.canAddPushProvisioning()) {
                landaRoWebResponseListener.startGooglePayPushProvisioningState(ondotCard);
            }
        }
    }

    /**
     * Ascending by group order using subtraction. Example: orders 2 and 5 give -3, so the group
     * with 2 sorts first. getDynamicLinkPageGroup uses it.
     */
    private static int compareGroupOrder(DynamicLinkPageGroup o1, DynamicLinkPageGroup o2) {
        try {
            return o1.getGroupOrder() - o2.getGroupOrder();
        }catch(ParseException e){

        }
        return 0;

    }

    /**
     * Ascending by the numeric value of each order string, so "3" sorts before "10" (3 - 10 = -7),
     * which is not the text order.
     */
    private static int compareLinkOrder(DynamicLink o1, DynamicLink o2) {
        try {
            return Integer.parseInt(o1.getLinkOrder()) - Integer.parseInt(o2.getLinkOrder());
        }catch(ParseException e){

        }
        return 0;
    }

    /**
     * Base URL from OnDotAppUtils. It goes into the web payload, and is null if the lookup throws
     * the caught exception.
     */
    private String getBaseUrl(){
        String baseUrl = null;
        try {
            baseUrl = OnDotAppUtils.getBaseUrl(getAppContext());
        }catch(ParseException e){

        }
        return baseUrl;
    }

    /**
     * Starts intent from the application instance; such a start needs FLAG_ACTIVITY_NEW_TASK on
     * the intent.
     */
    private static void startAppActivity(Intent intent) {
            try {
                MCSApplicationInstance.getInstance().startActivity(intent);
            }catch(ParseException e){

            }
    }

    /**
     * Opens card detail through the push utility with the parameter map built in
     * navigateToPageReferenceId's SDK card branch.
     */
    private static void openCardDetail(HashMap details) {
            PushUtility.launchCardDetailFragmentPush(details);
    }

    /**
     * Closes the current page first, then starts intent only when appContext is a BaseActivity;
     * for any other context the page is closed and nothing is started.
     */
    private static void closePageAndStart(final LandaRoWebResponseListener landaRoWebResponseListener,Context appContext,Intent intent) {
            landaRoWebResponseListener.onPageClose(true);

            if (appContext instanceof BaseActivity) {
                appContext.startActivity(intent);
            }
    }

    /**
     * Same delegation as openCardDetail; navigateToPageReferenceId posts it with the tab-style
     * parameter map in the SDK navigation branch.
     */
    private static void launchCardDetail(HashMap details) {
        PushUtility.launchCardDetailFragmentPush(details);
    }

    /**
     * Closes the current web page with true; handleLinkNavigation posts it when popPage is set.
     */
    private static void closePage(final LandaRoWebResponseListener landaRoWebResponseListener) {
        try {
            landaRoWebResponseListener.onPageClose(true);
        }catch(ParseException e){

        }
    }

    /**
     * Same close as closePage; handlePostActionDialog posts it when a card-hub push has no current
     * link.
     */
    private static void closePageQuietly(final LandaRoWebResponseListener landaRoWebResponseListener) {
        try {
            landaRoWebResponseListener.onPageClose(true);
        }catch(ParseException e){

        }
    }

    /**
     * Builds a main-looper Handler and posts launchIntent, so the intent is started from the UI
     * thread even when called from a callback thread.
     */
    private void startIntentOnMainThread(Context context, String className, Intent intent,
                                         final LandaRoWebResponseListener landaRoWebResponseListener,
                                         boolean isTransactionPage) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> launchIntent(isTransactionPage, intent, className, context, landaRoWebResponseListener));
        }catch(ParseException e){

        }
    }

    /**
     * Shows a blocking message with the given texts. PostActionListener receives this manager, the
     * context, the listeners, the link, the generated link, the data map and popPage.
     * handlePostActionDialog passes its isLandaRoCom flag as popPage.
     */
    private void showBlockingDialog(Context context, final LandaRoWebResponseListener landaRoWebResponseListener, final DynamicLinkBaseViewHandler viewHandler,final DynamicLink dynamicLink, final String generatedLink, final Map<String, Object> dataMap,
                                    final boolean popPage,String title, String description, String positiveBtnLabel, String negativeBtnLabel) {
        try {
            OnDotDialogUtils.showBlockingMessage(context, new PostActionListener(this, context, landaRoWebResponseListener, viewHandler, dynamicLink, generatedLink, dataMap, popPage),
                    title, description, positiveBtnLabel, negativeBtnLabel, null);
        }catch(ParseException e){

        }
    }

    /**
     * Wrapper used by navigateToPageReferenceId's posted lambda to run fetchCardList.
     */
    private void fetchCardListSafely(Context context, LandaRoWebResponseListener listener, String type) {
        try {
            fetchCardList(context, listener, type);
        }catch(ParseException e){

        }
    }

    /**
     * Handles the result of initialize's script. A success response marks the link layer active
     * and schedules a reload. A version-failure response or a null result wipes both link tables.
     * Any other response leaves state unchanged, so dynamicLinkActive stays false and request
     * scripts keep being dropped.
     */
    private void handleDynamicLinksFetchResponse(String response) {
        StringBuilder builder = new StringBuilder();
        int logSeed;
        int logDivisor;
        int logFactor;
        if (Integer.parseInt("") != 0) {
            logSeed = 1;
            logDivisor = 1;
            logFactor = 1;
        } else {
            logSeed = StringDecoder.regionMatches();
            logFactor = 2;
            logDivisor = logSeed;
        }
        String logPrefix;
        if (logSeed * logFactor % logDivisor != 0) {
            logPrefix = StringSlicer.substring(81, "");
        } else {
            logPrefix = "";
        }
        DynamicLinkLogger.printDynamicLinkLogs(builder.append(Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(logPrefix, 4) : logPrefix).append(response).toString());
        if (response != null) {
            if (getInstance().isSuccessResponse(response)) {
                dynamicLinkActive = true;
                scheduleReload();
            } else if (isVersionFailureResponse(response)) {
                clearDynamicLinkData();
            }
        } else {
            clearDynamicLinkData();
        }
    }

    /**
     * Dispatches on the current component's type: action rows take all five values, banner panels
     * take key, title and description, and overlays take only the key. A null view or any other
     * type is ignored.
     */
    private void updateDynamicView(String linkKey, String display_type, String title, String description, String imageUrl){
        try {
            if (getCurrentDynamicView() instanceof DynamicLinkActionRowComponent) {
                ((DynamicLinkActionRowComponent) getCurrentDynamicView()).update(linkKey, display_type, title, description, imageUrl);
            } else if (getCurrentDynamicView() instanceof DynamicLinkBannerPanelComponent) {
                ((DynamicLinkBannerPanelComponent) getCurrentDynamicView()).update(linkKey, title, description);
            } else if (getCurrentDynamicView() instanceof DynamicLinkOverlayComponent) {
                ((DynamicLinkOverlayComponent) getCurrentDynamicView()).update(linkKey);
            }
        }catch(ParseException e){

        }
    }

    /**
     * Goes through the singleton's three-argument addCardToGooglePay, so the feature and Google
     * Pay app checks run again.
     */
    private static void addCardToGooglePaySafely(Context context, LandaRoWebResponseListener listener, String result) {
        try {
            DynamicLinkManager.getInstance().addCardToGooglePay(context, listener, result);
        }catch(ParseException e){

        }
    }

    /**
     * Two launch modes. For a transaction page the intent gets an extra of 500, clear-top and
     * new-task flags, and one more boolean extra when className matches a StringDecoder value
     * outside SDK mode; it starts from the application instance. Otherwise the intent gets
     * clear-top and single-top and a boolean extra, starts from context, and the current page is
     * closed.
     */
    private static void launchIntent(boolean isTransactionPage,Intent intent, String className, Context context, LandaRoWebResponseListener landaRoWebResponseListener) {
        if (isTransactionPage) {
            int extraKey = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(extraKey * 2 % extraKey != 0
                    ? StringSlicer.substring(34, "") : "", 675), 500);
            if (Integer.parseInt("") == 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // Needed because the start below goes through the application instance rather than an
            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for such starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int classKey = StringDecoder.regionMatches();
            if (className.equalsIgnoreCase(StringDecoder.regionMatches(classKey * 3 % classKey != 0
                    ? StringSlicer.substring(44, "") : "", 4)) && !OnDotAppUtils.isSDKMode()) {
                int flagKey = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(flagKey * 4 % flagKey != 0
                        ? StringSlicer.substring(28, "") : "", 175), true);
            }
            MCSApplicationInstance.getInstance().startActivity(intent);
        } else {
            // Clear-top with single-top reuses an existing instance of the target at the top of
            // the stack instead of stacking a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            int extraKey = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(extraKey * 4 % extraKey == 0
                    ? "" : StringDecoder.regionMatches("", 61), 3), true);
            context.startActivity(intent);
            landaRoWebResponseListener.onPageClose(true);
        }
    }

    /**
     * Queues the request script only while dynamicLinkActive is true; otherwise the request is
     * dropped and nothing is retried. The flag is read on the calling thread, before the post.
     * timeStamp and input_value travel on as the link id and url of handleDynamicLinksResponse.
     */
    private void postUpdateDelayed(String action, String timeStamp,String input_value, DynamicLinkListCompleteListener listener) {
        boolean linkActived = dynamicLinkActive;
        if(linkActived) {
            Handler handler = createMainHandler();
            handler.postDelayed(() -> evaluateScriptWithCallback(action,  timeStamp,input_value), 0);
        }
    }

    /**
     * Passes isLandaRoCom as false and a null listener, so handleDynamicLinksResponse skips its
     * listener lookup and hands null to the page-structure task.
     */
    private void handleResponse(String action,String time_stamp,String response){
        try {
            handleDynamicLinksResponse(false,response, action, time_stamp,null);
        }catch(ParseException e){

        }
    }

    /**
     * Calls delete with no selection on DynamicLinksProvider, then on
     * DynamicLinksPageStructureProvider. An exception from either call is caught and ends the
     * method, so a failure in the first delete also skips the second.
     */
    private void clearDynamicLinkData() {
        String parseSource = "";
        try{
            Context appContext = getAppContext();
            int step;
            String nextSource;
            ContentResolver resolver;
            Uri uri;
            if (Integer.parseInt("") != 0) {
                step = 8;
                nextSource = "";
                resolver = null;
                uri = null;
            } else {
                resolver = appContext.getContentResolver();
                uri = DynamicLinksProvider.CONTENT_URI;
                step = 15;
                nextSource = "";
            }
            if (step != 0) {
                resolver.delete(uri, null, null);
            } else {
                parseSource = nextSource;
            }
            (Integer.parseInt(parseSource) != 0 ? null : getAppContext().getContentResolver())
                    .delete(DynamicLinksPageStructureProvider.CONTENT_URI, null, null);
        }catch(Exception e){

        }
    }

    /**
     * Adapter used as the callback of the post action's API call. pop is handlePostAction's
     * isLandaRoCom. Navigation uses link, not the trailing dynamicLink the callback delivers.
     */
    private void showDialogSafely(Context context, DynamicLinkBaseViewHandler viewHandler, LandaRoWebResponseListener landaRoWebResponseListener, DynamicLink link, String s, Map map, boolean pop, DynamicLink dynamicLink) {
        try {
            handleLinkNavigation(context, viewHandler, landaRoWebResponseListener, link, s, map, pop);
        }catch(ParseException e){

        }
    }

    /**
     * Runs after a post action's API call ends. It refreshes page data for the link, posts the
     * loading-dialog dismissal, then either posts a page close (popPage with a listener) or
     * navigates to generatedLink as a page reference id from the current activity. It then reports
     * a native response to the hosting web screen. The return value tells whether close or
     * navigation happened.
     */
    private boolean handleLinkNavigation(Context context, DynamicLinkBaseViewHandler viewHandler, final LandaRoWebResponseListener landaRoWebResponseListener, final DynamicLink dynamicLink, final String generatedLink, final Map<String, Object> dataMap, boolean popPage) {
        boolean isTransactionLink = false;
        DynamicLinkManager.getInstance().updateDynamicDataByKey(dynamicLink);

        if (viewHandler != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> viewHandler.dismissDialog());
        }
        int responseSeed = 1;
        if (popPage && landaRoWebResponseListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> closePage(landaRoWebResponseListener));
            isTransactionLink = true;
        } else {
            isTransactionLink = DynamicLinkManager.getInstance().navigateToPageReferenceId(MCSApplicationInstance.getCurrentActivity(), landaRoWebResponseListener, generatedLink, dataMap, false);
        }
        int responseDivisor;
        int responseKey;
        if (Integer.parseInt("") != 0) {
            responseDivisor = 1;
            responseKey = 1;
        } else {
            responseSeed = StringSlicer.substring();
            responseKey = 1653;
            responseDivisor = responseSeed;
        }
        sendBackNativeResponse(context, StringSlicer.substring(responseKey,
                responseSeed * 4 % responseDivisor == 0 ? "" : StringSlicer.substring(100, "")));
        return isTransactionLink;
    }

    /**
     * Only the two web-hosting screen types receive the response; a null context or any other type
     * is ignored.
     */
    private void sendBackNativeResponse(Context context, String methodName) {
        if(context==null){
            return;
        }
        if (context instanceof DynamicLinkDetailWebView) {
            ((DynamicLinkDetailWebView) context).sendBackNativeComponentResponse(methodName);
        } else if (context instanceof LandaRoWebViewActivity) {
            ((LandaRoWebViewActivity) context).sendBackNativeComponentResponse(methodName);
        }
    }

    /**
     * Card-list request for Google Pay provisioning. It logs the tag, type and context; then, when
     * the feature and Google Pay app checks pass, it requests the card list with a bitmap
     * parameter and a one-element document-ID list parsed from type.
     * DynamicLinkApiCompletionHandler refreshes the card from the provider and calls
     * addCardToGooglePay. If a check fails, nothing is requested.
     */
    private void fetchCardList(final Context context, final LandaRoWebResponseListener landaRoWebResponseListener, final String type) {
        if (apiHandler == null) {
            apiHandler = MCSApiHandler.getSharedInstance();
        }

        StringBuilder sb = new StringBuilder();
        int parsedValue = Integer.parseInt("");
        int featureSeed = 1;
        int tagKey;
        if (parsedValue != 0) {
            tagKey = 1;
        } else {
            sb.append(logTag);
            tagKey = StringDecoder.regionMatches();
        }
        String typeLabel;
        if (tagKey * 5 % tagKey != 0) {
            typeLabel = StringDecoder.regionMatches("", 86);
        } else {
            typeLabel = "";
        }
        int typeParsedValue = Integer.parseInt("");
        String contextSource = "";
        int featureFactor = 2;
        int typeStep;
        String typeSource;
        if (typeParsedValue != 0) {
            typeStep = 14;
            typeSource = "";
        } else {
            typeLabel = StringDecoder.regionMatches(typeLabel, 136);
            typeSource = "";
            typeStep = 2;
        }
        if (typeStep != 0) {
            sb.append(typeLabel);
            sb.append(type);
            typeSource = "";
        }
        int contextSeed;
        int contextDivisor;
        int contextFactor;
        if (Integer.parseInt(typeSource) != 0) {
            contextSeed = 1;
            contextDivisor = 1;
            contextFactor = 1;
        } else {
            contextSeed = StringDecoder.regionMatches();
            contextFactor = 4;
            contextDivisor = contextSeed;
        }
        String contextLabel;
        if (contextSeed * contextFactor % contextDivisor == 0) {
            contextLabel = "";
        } else {
            contextLabel = StringSlicer.substring(56, "");
        }
        int contextStep;
        if (Integer.parseInt("") != 0) {
            contextStep = 7;
            contextSource = "";
        } else {
            contextLabel = StringDecoder.regionMatches(contextLabel, 187);
            contextStep = 13;
        }
        int featureStep;
        if (contextStep != 0) {
            sb.append(contextLabel);
            sb.append(context);
            featureStep = 0;
            contextSource = "";
        } else {
            featureStep = contextStep + 5;
        }
        int contextParsedValue = Integer.parseInt(contextSource);
        MCSApiHandler fallbackHandler = null;
        SystemConfig config;
        if (contextParsedValue != 0) {
            featureStep += 13;
            config = null;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(sb.toString());
            config = SystemConfig.getSharedInstance(context);
            featureStep += 12;
        }
        int featureDivisor;
        if (featureStep != 0) {
            featureSeed = StringDecoder.regionMatches();
            featureDivisor = featureSeed;
        } else {
            featureDivisor = 1;
            featureFactor = 1;
        }

        if (config.isFeatureEnable(StringDecoder.regionMatches(featureSeed * featureFactor % featureDivisor == 0 ? ""
                : StringSlicer.substring(20, ""), 6))
                && PushProvisioningHelper.isGooglePayAppInstalled(context)) {

            Map<String , Object> addCardAPIParams = new HashMap<>();

            int bitmapKey = StringDecoder.regionMatches();
            addCardAPIParams.put(StringDecoder.regionMatches(bitmapKey * 2 % bitmapKey == 0 ? ""
                            : StringDecoder.regionMatches("", 113), 945),
                    ApiBitmapUtils.getGetCardDetailsBitmap(getAppContext()));

            List<BigInteger> documentIDs;
            if (Integer.parseInt("") != 0) {
                documentIDs = null;
            } else {
                documentIDs = new ArrayList<>();
            }
            // type must be a decimal integer string, because new BigInteger throws
            // NumberFormatException otherwise. For example, "1234" works and "12a" does not.
            documentIDs.add(new BigInteger(type));
            int documentIdsKey = StringDecoder.regionMatches();
            addCardAPIParams.put(StringDecoder.regionMatches(documentIdsKey * 4 % documentIdsKey != 0
                    ? StringSlicer.substring(58, "") : "", 5), documentIDs);

            (Integer.parseInt("") == 0 ? apiHandler : fallbackHandler)
                    .getCardList("", context, new DynamicLinkApiCompletionHandler(landaRoWebResponseListener, type, context), addCardAPIParams);


            // The loading dialog is shown after the request is queued. The completion handler
            // dismisses it in onError and onResponse, but not in onOperationComplete.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoadingDialog((Activity) context);
            }
        }

    }

    /**
     * Lazy singleton. Creation is synchronized on the class, so concurrent first calls share one
     * object; later calls still take the lock before reading the field.
     */
    public static DynamicLinkManager getInstance() {
        synchronized (DynamicLinkManager.class) {
            if (instance == null) {
                instance = new DynamicLinkManager();
            }
        }

        return instance;
    }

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
            // pushOpCode is not reset here, so a later getPushPayloadHandler can still send the
            // earlier op code.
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
        // A null call does nothing, and the listener is not notified in that case.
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
                // The stored bytes are read as a JSON object with the default charset.
                // LAZILY_PARSED_NUMBER keeps numbers in their text form instead of converting them
                // to Double, so 42 is later sent as 42 rather than 42.0.
                postParams = (Map<String, Object>) (gsonStep != 0
                        ? gsonBuilder.setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create() : null)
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
                // Priority order: an op id goes to CBES through executeOpIDRequest, a non-empty
                // action URL becomes a GET request, and with neither the listener is called at
                // once.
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

                // HttpUrl.parse returns null for text it cannot read as an http or https URL. In
                // that case no request is sent and the listener is not called.
                HttpUrl urlBase = HttpUrl.parse(fullUrl);
                if (urlBase != null) {
                    HttpUrl.Builder urlBuilder = urlBase.newBuilder();
                    // On this path the POST params become query parameters of a GET request, each
                    // value sent via toString. For example, {"id":7} adds ?id=7 to the URL.
                    if (postParams != null && postParams.size() > 0) {
                        for (Map.Entry<String, Object> entry : postParams.entrySet()) {
                            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue().toString());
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
                        // Request.Builder without a method call builds a GET. Both callbacks below
                        // only notify the listener with the link, and the response is not read.
                        // OkHttp runs them on its own threads, not the main thread.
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
        // The URL is concatenated in this order: CBES base URL, server deployment type, the
        // absolute-URL resource, a StringSlicer path part, the API version resource, then a second
        // StringSlicer part and opId.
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
        // postParams are posted as JSON through Volley, with opId passed along with the request.
        // Each of the three callbacks ends by notifying the listener with currentPageLink.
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
                    // The response is stored through DatabaseOperationNavigator only when the
                    // link's page reference id equals one of two fixed values, compared ignoring
                    // case. getOpId(response) supplies the operation id used for storage.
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
        // status starts at a default value. It changes only when the feature and Google Pay checks
        // pass: to one value for a card that canAddPushProvisioning accepts, and to another when
        // the card is null or not eligible.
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

    /**
     * The component stored by setCurrentDynamicLick; callers cast it to the type they expect.
     */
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
            // Both methods do nothing unless context is a BaseActivity. Callers post them to the
            // main looper because they change dialogs.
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

    /**
     * SuppressLint("Range") silences the lint warning that getColumnIndex can return -1.
     * getDynamicLinkPageGroup calls this with MCSID, the group's reference id and the group key as
     * displayMode.
     */
    @SuppressLint("Range")
    public List<DynamicLink> getDynamicLinkByGroup(String pageId, String linkGroup, String displayMode) {
        List<DynamicLink> dynamicLinkList = new ArrayList<>();
        int guard = Integer.parseInt("");
        String argGuard = "";
        Context context;
        int step;
        String resolverGuard;
        if (guard != 0) {
            resolverGuard = "";
            dynamicLinkList = null;
            context = null;
            step = 12;
        } else {
            context = this.getAppContext();
            resolverGuard = "";
            step = 2;
        }
        ContentResolver resolver;
        Uri providerUri;
        if (step != 0) {
            resolver = context.getContentResolver();
            providerUri = DynamicLinksProvider.CONTENT_URI;
            resolverGuard = "";
        } else {
            resolver = null;
            providerUri = null;
        }

        // Selection and column names are decoded at runtime.
        int key;
        int keyCopy;
        int factor;
        if (Integer.parseInt(resolverGuard) != 0) {
            key = 1;
            keyCopy = 1;
            factor = 1;
        } else {
            key = StringDecoder.regionMatches();
            keyCopy = key;
            factor = 3;
        }
        String sqlWhere;
        if (key * factor % keyCopy == 0) {
            sqlWhere = "";
        } else {
            sqlWhere = StringSlicer.substring(73, "");
        }
        int argStep;
        String arrayGuard;
        if (Integer.parseInt("") != 0) {
            argStep = 8;
            arrayGuard = "";
        } else {
            sqlWhere = StringDecoder.regionMatches(sqlWhere, 2107);
            arrayGuard = "";
            argStep = 9;
        }

        String[] argArray;
        String[] sqlArgs;
        int argIndex;
        if (argStep != 0) {
            argArray = new String[3];
            arrayGuard = "";
            sqlArgs = argArray;
            argIndex = 0;
        } else {
            sqlArgs = null;
            argIndex = argStep + 9;
            argArray = null;
        }
        int nextStep;
        if (Integer.parseInt(arrayGuard) != 0) {
            nextStep = argIndex + 9;
            argGuard = arrayGuard;
        } else {
            // The selection arguments go in order: pageId, linkGroup, displayMode, and must match
            // the order of the placeholders in sqlWhere.
            argArray[0] = pageId;
            nextStep = argIndex + 2;
        }
        if (nextStep != 0) {
            sqlArgs[1] = linkGroup;
            argGuard = "";
        }
        if (Integer.parseInt(argGuard) == 0) {
            sqlArgs[2] = displayMode;
        }

        // A null cursor gives an empty list. Each row becomes one DynamicLink with ids, display
        // key, group and order set; the other fields are filled only for rows whose dynamic flag
        // matches.
        Cursor links = resolver.query(providerUri, null, sqlWhere, sqlArgs, null, null);

        if (null != links) {
            while (links.moveToNext()) {
                DynamicLink link = new DynamicLink();

                key = StringDecoder.regionMatches();
                link.setReferenceId(links.getString(
                        links.getColumnIndex(
                                StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 15), 66)
                        )
                ));

                key = StringDecoder.regionMatches();
                link.setPageReferenceId(links.getString(
                        links.getColumnIndex(
                                StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 34) : "", 66)
                        )
                ));

                key = StringDecoder.regionMatches();
                link.setLinkDisplayKey(links.getString(
                        links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(57, ""), 1575))
                ));

                key = StringDecoder.regionMatches();
                link.setLinkGroup(links.getString(
                        links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(25, ""), 157))
                ));

                key = StringDecoder.regionMatches();
                String linkOrder = links.getString(
                        links.getColumnIndex(
                                StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 108) : "", 143)
                        )
                );

                // An empty order column is stored as given. Otherwise setLinkOrder reads the
                // column named by a second StringDecoder call.
                if (linkOrder.isEmpty()) {
                    link.setLinkOrder("");
                }
                else {
                    key = StringDecoder.regionMatches();
                    link.setLinkOrder(
                            links.getString(
                                    links.getColumnIndex(
                                            StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 94) : "", 110)
                                    )
                            )
                    );
                }

                key = StringDecoder.regionMatches();
                String dynamicFlag = links.getString(
                        links.getColumnIndex(
                                StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(30, "") : "", 49)
                        )
                );
                boolean isDynamicLink;
                if (Integer.parseInt("") != 0) {
                    isDynamicLink = false;
                } else {
                    // The flag column is compared to a fixed value ignoring case. Only matching
                    // rows get action, texts, labels, URL, icon, badge, title bar data and the
                    // pre- and post-actions.
                    isDynamicLink = dynamicFlag.equalsIgnoreCase("");
                }

                link.setDynamic(isDynamicLink);

                if(isDynamicLink) {
                    key = StringDecoder.regionMatches();
                    link.setLinkAction(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(17, "") : "", 391))));

                    key = StringDecoder.regionMatches();
                    link.setLinkDataContent(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(41, "") : "", 1363))));

                    key = StringDecoder.regionMatches();
                    link.setLinkDescription(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 23) : "", 45))));

                    key = StringDecoder.regionMatches();
                    link.setLinkPrimaryText(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 38) : "", 25))));

                    key = StringDecoder.regionMatches();
                    link.setLinkSecondaryText(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(124, "") : "", 73))));

                    key = StringDecoder.regionMatches();
                    link.setLinkLabel1(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 49), 125))));

                    key = StringDecoder.regionMatches();
                    link.setLinkLabel2(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 87) : "", 23))));

                    key = StringDecoder.regionMatches();
                    link.setLinkLabel3(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 73) : "", 989))));

                    key = StringDecoder.regionMatches();
                    link.setLinkLabel4(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(32, "") : "", -98))));

                    key = StringDecoder.regionMatches();
                    link.setFeatureToken(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 14) : "", 5))));

                    key = StringDecoder.regionMatches();
                    link.setLinkType(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(20, "") : "", 191))));

                    key = StringDecoder.regionMatches();
                    link.setLinkUrl(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(105, "") : "", 201))));

                    key = StringDecoder.regionMatches();
                    link.setLinkUrlType(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 14) : "", 218))));

                    key = StringDecoder.regionMatches();
                    link.setLinkIcon(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 17), 190))));

                    key = StringDecoder.regionMatches();
                    link.setBadgeCount(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(108, "") : "", -51))));

                    key = StringDecoder.regionMatches();
                    link.setIconBrandable(Boolean.parseBoolean(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 57), 2793)))));

                    key = StringDecoder.regionMatches();
                    link.setTitleBarButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 118) : "", 139))));

                    key = StringDecoder.regionMatches();
                    link.setShowTitleBar(
                            Boolean.parseBoolean(
                                    links.getString(
                                            links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(63, "") : "", 1599)))));

                    key = StringDecoder.regionMatches();
                    link.setTitleBarText(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(54, ""), 145))));

                    key = StringDecoder.regionMatches();
                    // The link's own post params are copied only when the blob is non-null; the
                    // action API calls below copy their blobs whether or not they are null.
                    if (null != links.getBlob(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 105) : "", 3339)))) {
                        key = StringDecoder.regionMatches();
                        link.setPostParams(links.getBlob(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 104) : "", 1175))));
                    }

                    int actionStep;
                    // The pre-action bundles an API call (op id, action URL, post params), a
                    // dialog (title, description, button labels) and a spinner flag.
                    // Boolean.parseBoolean yields true only for "true" in any case, so null or
                    // other text gives false.
                    DynamicLinkAction dynamicLinkAction = new DynamicLinkAction(); {
                        DynamicLinkActionAPICall dynamicLinkActionAPICall = new DynamicLinkActionAPICall();
                        key = StringDecoder.regionMatches();
                        dynamicLinkActionAPICall.setOpId(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(51, ""), 17))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkActionAPICall.setActionLinkURL(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 93), 67))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkActionAPICall.setPostParams(links.getBlob(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 78), -15))));

                        DynamicLinkShowDialog dynamicLinkShowDialog = new DynamicLinkShowDialog();
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialog.setActionTitle(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(26, "") : "", 129))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialog.setActionDescription(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 44) : "", 3))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialog.setActionPositiveButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 9), 693))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialog.setActionNegativeButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(98, "") : "", 55))));
                        if (Integer.parseInt("") == 0) {
                            dynamicLinkAction.setDynamicLinkActionAPICall(dynamicLinkActionAPICall);
                        }
                        dynamicLinkAction.setDynamicLinkShowDialog(dynamicLinkShowDialog);
                        key = StringDecoder.regionMatches();
                        dynamicLinkAction.setShowSpinner(Boolean.parseBoolean(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(57, ""), 3465)))));

                        if (Integer.parseInt("") != 0) {
                            actionStep = 7;
                        } else {
                            link.setPreAction(dynamicLinkAction);
                            actionStep = 12;
                        }
                    }

                    // The post-action has the same shape as the pre-action but reads its own
                    // columns. handlePostAction and handlePostActionDialog use it after the link's
                    // page is finished.
                    DynamicLinkAction postLinkAction;
                    if (actionStep != 0) {
                        postLinkAction = new DynamicLinkAction();
                    } else {
                        postLinkAction = null;
                    }
                    {
                        DynamicLinkActionAPICall postLinkActionAPICall = new DynamicLinkActionAPICall();
                        key = StringDecoder.regionMatches();
                        postLinkActionAPICall.setOpId(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 36), 124))));
                        key = StringDecoder.regionMatches();
                        postLinkActionAPICall.setActionLinkURL(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 94), 122))));
                        key = StringDecoder.regionMatches();
                        postLinkActionAPICall.setPostParams(links.getBlob(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 79), 4))));

                        DynamicLinkShowDialog dynamicLinkShowDialogPost = new DynamicLinkShowDialog();
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialogPost.setActionTitle(links.getString(links.getColumnIndex(
                                StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(19, "") : "", 6))
                        ));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialogPost.setActionDescription(
                                links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 126), 3))
                        ));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialogPost.setActionPositiveButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 78) : "", 188))));
                        key = StringDecoder.regionMatches();
                        dynamicLinkShowDialogPost.setActionNegativeButtonLabel(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(62, ""), 4))));
                        if (Integer.parseInt("") == 0) {
                            postLinkAction.setDynamicLinkActionAPICall(postLinkActionAPICall);
                        }
                        postLinkAction.setDynamicLinkShowDialog(dynamicLinkShowDialogPost);
                        key = StringDecoder.regionMatches();
                        postLinkAction.setShowSpinner(Boolean.parseBoolean(links.getString(links.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 26), 2)))));

                        link.setPostAction(postLinkAction);
                    }
                }

                dynamicLinkList.add(link);
            }

            if (!links.isClosed()) {
                links.close();
            }
        }
        return dynamicLinkList;
    }

    /**
     * Same provider as getDynamicLinkByGroup, but filtered by screenId, fragmentId and dialogId in
     * that order. Every row gets the full field set plus pre- and post-actions, with no
     * dynamic-flag check. A null cursor gives an empty list.
     */
    @SuppressLint("Range")
    public List<DynamicLink> getDynamicLinkList(String screenId, String fragmentId, String dialogId) {
        List<DynamicLink> dynamicLinkList = new ArrayList<>();
        String flagText;
        int contextStep;
        Context context;
        if (Integer.parseInt("") != 0) {
            flagText = "";
            contextStep = 14;
            dynamicLinkList = null;
            context = null;
        } else {
            context = getAppContext();
            contextStep = 7;
            flagText = "";
        }
        int argsStep = 0;
        ContentResolver resolver;
        Uri mBaseUri;
        int uriStep;
        if (contextStep != 0) {
            resolver = context.getContentResolver();
            mBaseUri = DynamicLinksProvider.CONTENT_URI;
            flagText = "";
            uriStep = 0;
        } else {
            uriStep = contextStep + 14;
            resolver = null;
            mBaseUri = null;
        }
        int selectionKey;
        if (Integer.parseInt(flagText) != 0) {
            uriStep += 10;
            selectionKey = 1;
        } else {
            uriStep += 12;
            selectionKey = 119;
        }
        int selectionSeed;
        int selectionDivisor;
        int selectionFactor;
        if (uriStep != 0) {
            selectionSeed = StringSlicer.substring();
            selectionDivisor = selectionSeed;
            selectionFactor = 3;
        } else {
            selectionSeed = 1;
            selectionDivisor = 1;
            selectionFactor = 1;
        }
        // Selection and column names are built by StringSlicer at runtime.
        String selectClause = StringSlicer.substring(selectionKey,
                selectionSeed * selectionFactor % selectionDivisor != 0
                ? StringDecoder.regionMatches("", 40)
                : "");
        int arrayStep;
        String argsFlag;
        String[] selectArgs;
        String[] selectArgsRef;
        if (Integer.parseInt("") != 0) {
            arrayStep = 13;
            argsFlag = "";
            selectArgs = null;
            selectArgsRef = null;
        } else {
            selectArgs = new String[3];
            selectArgsRef = selectArgs;
            argsFlag = "";
            arrayStep = 8;
        }
        if (arrayStep != 0) {
            selectArgs[0] = screenId;
            argsFlag = "";
        } else {
            argsStep = arrayStep + 14;
        }
        int lastArgStep;
        if (Integer.parseInt(argsFlag) != 0) {
            lastArgStep = argsStep + 10;
        } else {
            selectArgsRef[1] = fragmentId;
            lastArgStep = argsStep + 8;
        }
        if (lastArgStep != 0) {
            selectArgsRef[2] = dialogId;
        }

        // Each column name below comes from StringSlicer; a name that does not match a column
        // makes getColumnIndex return -1.
        Cursor dynamicLinkCursor = resolver.query(mBaseUri, null, selectClause, selectArgsRef, null, null);
        if (dynamicLinkCursor != null) {
            while (dynamicLinkCursor.moveToNext()) {
                DynamicLink dynamicLink = new DynamicLink();
                int linkActionSeed = StringSlicer.substring();
                dynamicLink.setLinkAction(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(-82,
                        linkActionSeed * 5 % linkActionSeed != 0 ? StringDecoder.regionMatches("", 103) : ""))));
                int dataContentSeed = StringSlicer.substring();
                dynamicLink.setLinkDataContent(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(99,
                        dataContentSeed * 3 % dataContentSeed == 0 ? "" : StringSlicer.substring(62, "")))));
                int descriptionSeed = StringSlicer.substring();
                dynamicLink.setLinkDescription(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(48,
                        descriptionSeed * 2 % descriptionSeed == 0 ? "" : StringDecoder.regionMatches("", 18)))));
                int displayKeySeed = StringSlicer.substring();
                dynamicLink.setLinkDisplayKey(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(2303,
                        displayKeySeed * 3 % displayKeySeed == 0 ? "" : StringDecoder.regionMatches("", 19)))));
                int groupSeed = StringSlicer.substring();
                dynamicLink.setLinkGroup(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(26,
                        groupSeed * 4 % groupSeed != 0 ? StringDecoder.regionMatches("", 70) : ""))));
                int orderCheckSeed = StringSlicer.substring();
                if (!dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(187,
                        orderCheckSeed * 5 % orderCheckSeed == 0 ? "" : StringDecoder.regionMatches("", 73)))).isEmpty()) {
                    int orderSeed = StringSlicer.substring();
                    dynamicLink.setLinkOrder(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(2773,
                            orderSeed * 3 % orderSeed != 0 ? StringSlicer.substring(41, "") : ""))));
                } else {
                    dynamicLink.setLinkOrder("");
                }
                int typeSeed = StringSlicer.substring();
                dynamicLink.setLinkType(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(209,
                        typeSeed * 5 % typeSeed != 0 ? StringDecoder.regionMatches("", 2) : ""))));
                int urlSeed = StringSlicer.substring();
                dynamicLink.setLinkUrl(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(91,
                        urlSeed * 2 % urlSeed != 0 ? StringSlicer.substring(27, "") : ""))));
                int urlTypeSeed = StringSlicer.substring();
                dynamicLink.setLinkUrlType(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(273,
                        urlTypeSeed * 5 % urlTypeSeed != 0 ? StringSlicer.substring(78, "") : ""))));
                int iconSeed = StringSlicer.substring();
                dynamicLink.setLinkIcon(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(441,
                        iconSeed * 5 % iconSeed == 0 ? "" : StringDecoder.regionMatches("", 59)))));
                int badgeCountSeed = StringSlicer.substring();
                dynamicLink.setBadgeCount(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(1107,
                        badgeCountSeed * 5 % badgeCountSeed == 0 ? "" : StringSlicer.substring(112, "")))));
                int iconBrandableSeed = StringSlicer.substring();
                dynamicLink.setIconBrandable(Boolean.parseBoolean(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(5,
                        iconBrandableSeed * 2 % iconBrandableSeed == 0 ? "" : StringSlicer.substring(45, ""))))));
                int buttonLabelSeed = StringSlicer.substring();
                dynamicLink.setTitleBarButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(178,
                        buttonLabelSeed * 3 % buttonLabelSeed != 0 ? StringDecoder.regionMatches("", 8) : ""))));
                int showTitleBarSeed = StringSlicer.substring();
                dynamicLink.setShowTitleBar(Boolean.parseBoolean(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(110,
                        showTitleBarSeed * 2 % showTitleBarSeed != 0 ? StringSlicer.substring(114, "") : "")))));
                int titleBarTextSeed = StringSlicer.substring();
                dynamicLink.setTitleBarText(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(125,
                        titleBarTextSeed * 3 % titleBarTextSeed != 0 ? StringDecoder.regionMatches("", 22) : ""))));
                int postParamsCheckSeed = StringSlicer.substring();
                if (dynamicLinkCursor.getBlob(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(4,
                        postParamsCheckSeed * 2 % postParamsCheckSeed == 0 ? "" : StringDecoder.regionMatches("", 16)))) != null) {
                    int postParamsSeed = StringSlicer.substring();
                    dynamicLink.setPostParams(dynamicLinkCursor.getBlob(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(5,
                            postParamsSeed * 4 % postParamsSeed == 0 ? "" : StringSlicer.substring(61, "")))));
                }

                // The pre-action and post-action are rebuilt for every row from their own column
                // groups and attached to the link, as in getDynamicLinkByGroup.
                DynamicLinkAction preAction = new DynamicLinkAction();
                DynamicLinkActionAPICall preActionAPICall = new DynamicLinkActionAPICall();
                int preOpIdSeed = StringSlicer.substring();
                preActionAPICall.setOpId(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(46,
                        preOpIdSeed * 5 % preOpIdSeed == 0 ? "" : StringDecoder.regionMatches("", 66)))));
                int preLinkUrlSeed = StringSlicer.substring();
                preActionAPICall.setActionLinkURL(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(68,
                        preLinkUrlSeed * 5 % preLinkUrlSeed == 0 ? "" : StringSlicer.substring(30, "")))));
                int prePostParamsSeed = StringSlicer.substring();
                preActionAPICall.setPostParams(dynamicLinkCursor.getBlob(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(6,
                        prePostParamsSeed * 2 % prePostParamsSeed == 0 ? "" : StringDecoder.regionMatches("", 69)))));

                DynamicLinkShowDialog preActionDialog = new DynamicLinkShowDialog();
                int preTitleSeed = StringSlicer.substring();
                preActionDialog.setActionTitle(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(741,
                        preTitleSeed * 5 % preTitleSeed == 0 ? "" : StringSlicer.substring(54, "")))));
                int preDescriptionSeed = StringSlicer.substring();
                preActionDialog.setActionDescription(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(351,
                        preDescriptionSeed * 2 % preDescriptionSeed != 0 ? StringSlicer.substring(80, "") : ""))));
                int prePositiveSeed = StringSlicer.substring();
                preActionDialog.setActionPositiveButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(74,
                        prePositiveSeed * 4 % prePositiveSeed != 0 ? StringSlicer.substring(108, "") : ""))));
                int preNegativeSeed = StringSlicer.substring();
                preActionDialog.setActionNegativeButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(4,
                        preNegativeSeed * 2 % preNegativeSeed != 0 ? StringSlicer.substring(54, "") : ""))));

                if (Integer.parseInt("") == 0) {
                    preAction.setDynamicLinkActionAPICall(preActionAPICall);
                }
                preAction.setDynamicLinkShowDialog(preActionDialog);
                int preSpinnerSeed = StringSlicer.substring();
                preAction.setShowSpinner(Boolean.parseBoolean(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(4,
                        preSpinnerSeed * 3 % preSpinnerSeed != 0 ? StringSlicer.substring(61, "") : "")))));
                int postActionStep;
                if (Integer.parseInt("") != 0) {
                    postActionStep = 10;
                } else {
                    dynamicLink.setPreAction(preAction);
                    postActionStep = 2;
                }

                DynamicLinkAction postAction;
                if (postActionStep != 0) {
                    postAction = new DynamicLinkAction();
                } else {
                    postAction = null;
                }
                DynamicLinkActionAPICall postActionAPICall = new DynamicLinkActionAPICall();
                int postOpIdSeed = StringSlicer.substring();
                postActionAPICall.setOpId(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(105,
                        postOpIdSeed * 5 % postOpIdSeed == 0 ? "" : StringSlicer.substring(86, "")))));
                int postLinkUrlSeed = StringSlicer.substring();
                postActionAPICall.setActionLinkURL(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(3,
                        postLinkUrlSeed * 3 % postLinkUrlSeed != 0 ? StringSlicer.substring(94, "") : ""))));
                int postPostParamsSeed = StringSlicer.substring();
                postActionAPICall.setPostParams(dynamicLinkCursor.getBlob(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(91,
                        postPostParamsSeed * 2 % postPostParamsSeed != 0 ? StringSlicer.substring(2, "") : ""))));

                DynamicLinkShowDialog postActionDialog = new DynamicLinkShowDialog();
                int postTitleSeed = StringSlicer.substring();
                postActionDialog.setActionTitle(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(6,
                        postTitleSeed * 5 % postTitleSeed == 0 ? "" : StringSlicer.substring(81, "")))));
                int postDescriptionSeed = StringSlicer.substring();
                postActionDialog.setActionDescription(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(6,
                        postDescriptionSeed * 5 % postDescriptionSeed == 0 ? "" : StringDecoder.regionMatches("", 61)))));
                int postPositiveSeed = StringSlicer.substring();
                postActionDialog.setActionPositiveButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(223,
                        postPositiveSeed * 3 % postPositiveSeed == 0 ? "" : StringDecoder.regionMatches("", 41)))));
                int postNegativeSeed = StringSlicer.substring();
                postActionDialog.setActionNegativeButtonLabel(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(2135,
                        postNegativeSeed * 2 % postNegativeSeed != 0 ? StringSlicer.substring(41, "") : ""))));

                if (Integer.parseInt("") == 0) {
                    postAction.setDynamicLinkActionAPICall(postActionAPICall);
                }
                postAction.setDynamicLinkShowDialog(postActionDialog);
                int postSpinnerSeed = StringSlicer.substring();
                postAction.setShowSpinner(Boolean.parseBoolean(dynamicLinkCursor.getString(dynamicLinkCursor.getColumnIndex(StringSlicer.substring(-46,
                        postSpinnerSeed * 3 % postSpinnerSeed == 0 ? "" : StringSlicer.substring(9, ""))))));
                if (Integer.parseInt("") == 0) {
                    dynamicLink.setPostAction(postAction);
                }

                dynamicLinkList.add(dynamicLink);
            }
            if (!dynamicLinkCursor.isClosed()) {
                dynamicLinkCursor.close();
            }
        }
        return dynamicLinkList;
    }

    /**
     * Builds a page's layout for MCSID and referenceId from the page-structure provider. Groups
     * whose link flag is false get their links from getDynamicLinkByGroup, sorted by numeric link
     * order and attached only when there is at least one. The groups are then sorted by group
     * order.
     */
    @SuppressLint("Range")
    public List<DynamicLinkPageGroup> getDynamicLinkPageGroup(String MCSID, String referenceId) {
        List<DynamicLinkPageGroup> dynamicLinkPageGroups = new ArrayList<>();
        ContentResolver cr = getAppContext().getContentResolver();
        String sortOrder = null;
        String selection = StringDecoder.regionMatches("", 142);
        String[] selectionArgs = new String[]{MCSID, referenceId};
        // A null cursor gives an empty list of groups.
        Cursor cursor = cr.query(DynamicLinksPageStructureProvider.CONTENT_URI, null, selection, selectionArgs, sortOrder, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DynamicLinkPageGroup group = new DynamicLinkPageGroup();
                group.setPageReferenceId(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 161))));
                group.setReferenceId(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 4))));
                group.setGroupKey(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", -33))));
                group.setGroupType(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 82))));
                group.setGroupLabel(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 4))));
                group.setGroupOrder(cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", -114))));
                // Both flags come from comparing a column with a fixed value, ignoring case.
                group.setDynamic(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 4))).equalsIgnoreCase(""));
                group.setLink(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 126))).equalsIgnoreCase(""));
                // Only non-link groups are containers, so only they query their child links. A
                // group that is itself a link keeps no link list.
                if (!group.isLink()) {
                    //Fetch all links contained in this group
                    List<DynamicLink> links = getDynamicLinkByGroup(MCSID, group.getReferenceId(), group.getGroupKey());
                    if (links.size() > 0) {
                        Collections.sort(links, (link, anotherLink) -> compareLinkOrder(link, anotherLink));
                        group.setDynamicLinks(links);
                    }
                }
                dynamicLinkPageGroups.add(group);
            }
        }

        if (!dynamicLinkPageGroups.isEmpty()) {
            // Collections.sort is stable, so groups with equal order keep the order of the
            // provider's rows.
            Collections.sort(dynamicLinkPageGroups, (pageGroup, anotherPageGroup) -> compareGroupOrder(pageGroup, anotherPageGroup));
        }

        return dynamicLinkPageGroups;
    }

    public DynamicLinkWebViewLaunchListener getDynamicLinkWebViewLaunchListener() {
        return webViewLaunchListener;
    }

    /**
     * URL-encodes param with Uri.encode, so "a b&c" becomes a%20b%26c. In simulator mode a
     * non-empty result is wrapped in a prefix and a suffix from StringDecoder. Null or empty input
     * is returned unchanged.
     */
    public String getEncodedObject(String param, boolean isSimulator) {
        String encodedParam = param;
        if (!TextUtils.isEmpty(param)) {
            encodedParam = Uri.encode(param);
        }
        if (isSimulator && !TextUtils.isEmpty(encodedParam)) {
            StringBuilder base64param = new StringBuilder();
            String base64paramPrefix = StringDecoder.regionMatches("", 29);
            base64param.append(base64paramPrefix);
            base64param.append(encodedParam);
            String base64paramSuffix = StringDecoder.regionMatches("", 495);
            base64param.append(base64paramSuffix);
            encodedParam = base64param.toString();
        }
        return encodedParam;
    }

    /**
     * Uri.encode escapes everything except letters, digits and -_.!~*'(). For example, "x=1/2"
     * becomes x%3D1%2F2. Null or empty input is returned as is, and getPushPayloadHandler relies
     * on that to detect an empty payload.
     */
    public String getEncodedString(String param) {
        String encodedParam = param;
        if (!TextUtils.isEmpty(param)) {
            encodedParam = Uri.encode(param);

        }

        return encodedParam;
    }

    /**
     * Get Label from Localised String
     */

    public String getLabelFromLocalisedString(Context context, String key) {
        // Reads a JSON string map from private preferences and looks key up. When no map is parsed
        // or it lacks key, key itself is returned. Example: a stored {"OK":"Okay"} turns OK into
        // Okay and leaves Cancel as Cancel.
        SharedPreferences mprefs = context.getSharedPreferences(StringSlicer.substring(5, ""), Context.MODE_PRIVATE);
        String strMap = mprefs.getString(StringSlicer.substring(3, ""), "");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();

        HashMap<String, String> o = new Gson().fromJson(strMap, type);

        // A key mapped to null is returned as null, because containsKey is true for it.
        if (o != null && o.containsKey(key)) {
            return o.get(key);
        }
        return key;
    }

    /**
     * Builds a request script from fixed StringSlicer parts, MCSID, the URL-encoded card data for
     * pageRefCode and the literal true, stores listener as confirmationListener, and queues the
     * script. Nothing happens when no card data is found.
     */
    public void getLinksForConfirmationPage(String MCSID, String pageRefCode, DynamicLinkListCompleteListener listener) {
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(54, ""));

        String cardData = DynamicLinkPageDataUtils.getCardData(pageRefCode);
        if (!TextUtils.isEmpty(cardData)) {

            StringBuilder url = new StringBuilder();
            String urlId = StringSlicer.substring(72, "");
            url.append(urlId);
            url.append(MCSID);

            String dataPart = StringSlicer.substring(43, "");
            url.append(dataPart);
            url.append(getEncodedString(cardData));

            String sessionKey = StringSlicer.substring(4, "");
            url.append(sessionKey);
            // StringBuilder.append(boolean) writes the text true, so the flag is sent as that
            // literal word.
            url.append(true);

            String submissionPage = StringSlicer.substring(4, "");
            url.append(submissionPage);

            String urlStr = url.toString();
            confirmationListener = listener;
            postUpdateDelayed(urlStr, MCSID, pageRefCode, confirmationListener);
        }
    }

    /**
     * Synchronized on the shared instance, so two callers cannot interleave their writes to
     * allCardsListener. The card data here covers all cards, not one page reference.
     */
    public synchronized void getLinksForAllCards(String MCSID, String pageRefCode, DynamicLinkListCompleteListener listener) {
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(2223, ""));
        String cardData = DynamicLinkPageDataUtils.getCardData();
        if (!TextUtils.isEmpty(cardData)) {
            StringBuilder url = new StringBuilder();
            String defaultTemplate = StringSlicer.substring(-79, "");

            url.append(defaultTemplate);
            url.append(MCSID);
            String urlId = StringSlicer.substring(-14, "");
            url.append(urlId);
            url.append(getEncodedString(cardData));
            String sessionKey = StringSlicer.substring(111, "");
            url.append(sessionKey);
            url.append(true);

            String submissionPage = StringSlicer.substring(4, "");
            url.append(submissionPage);

            String urlStr = url.toString();
            allCardsListener = listener;
            postUpdateDelayed(urlStr, MCSID, pageRefCode, allCardsListener);
        }


    }

    //get link items for PAYMENT
    public void getLinksForPayments(String cid, String encodedCardCfgId, DynamicLinkListCompleteListener rl) {
        // Looks up card data for encodedCardCfgId after logging a label. When data is found, it
        // builds cid, the encoded card data, true and a tail into a script, stores rl as
        // completeListener and queues the script.
        int flag = Integer.parseInt("");
        int tailFactor = 4;
        int tailSeed = 1;
        int seed;
        int divisor;
        int key;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            divisor = seed;
            key = 4;
        }
        int flagState = 5;
        String cardData = StringSlicer.substring(key,
                seed * 5 % divisor == 0 ? ""
                : StringDecoder.regionMatches("",
                42));
        if (Integer.parseInt("") == 0) {
            DynamicLinkLogger.printDynamicLinkLogs(cardData);
            cardData = DynamicLinkPageDataUtils.getCardData(encodedCardCfgId);
        }
        if (!TextUtils.isEmpty(cardData)) {
            StringBuilder urlBuilder = new StringBuilder();
            int cidFlag = Integer.parseInt("");
            int encodeState = 9;
            int cidKey;
            int cidState;
            if (cidFlag != 0) {
                cidKey = 1;
                cidState = 9;
            } else {
                cidKey = 741;
                cidState = 15;
            }
            int cidSeed;
            int cidFactor;
            int cidDivisor;
            if (cidState != 0) {
                cidSeed = StringSlicer.substring();
                cidFactor = 2;
                cidDivisor = cidSeed;
            } else {
                cidSeed = 1;
                cidDivisor = 1;
                cidFactor = 1;
            }
            int cidCheck = cidSeed * cidFactor % cidDivisor;
            int dataKeyBase = 55;
            String cidParam = StringSlicer.substring(cidKey,
                    cidCheck == 0 ? ""
                    : StringSlicer.substring(55, ""));
            int appendFlag = Integer.parseInt("");
            String flagText = "";
            int appendState;
            String stateText;
            if (appendFlag != 0) {
                appendState = 7;
                stateText = "";
            } else {
                urlBuilder.append(cidParam);
                urlBuilder.append(cid);
                appendState = 9;
                stateText = "";
            }
            int dataOffset = 0;
            int dataKeyFactor;
            if (appendState != 0) {
                dataKeyFactor = 39;
                stateText = "";
            } else {
                dataKeyFactor = 0;
                dataKeyBase = 0;
            }
            int dataSeed;
            int dataDivisor;
            int dataKey;
            if (Integer.parseInt(stateText) != 0) {
                dataSeed = 1;
                dataDivisor = 1;
                dataKey = 1;
            } else {
                // On the branch that keeps dataKeyBase at 55 and sets dataKeyFactor to 39, dataKey
                // is 55 × 39 = 2145, which is passed to StringSlicer for the data parameter name.
                dataKey = dataKeyBase * dataKeyFactor;
                dataSeed = StringSlicer.substring();
                dataDivisor = dataSeed;
            }
            String dataParam = StringSlicer.substring(dataKey,
                    dataSeed * 4 % dataDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 94));
            String encodeText;
            if (Integer.parseInt("") != 0) {
                encodeState = 6;
                encodeText = "";
            } else {
                urlBuilder.append(dataParam);
                dataParam = getEncodedString(cardData);
                encodeText = "";
            }
            int dataKeyOffset;
            if (encodeState != 0) {
                urlBuilder.append(dataParam);
                dataOffset = 46;
                dataKeyOffset = -5;
                encodeText = "";
            } else {
                dataKeyOffset = 0;
            }
            int redirectSeed;
            int redirectDivisor;
            int redirectKey;
            if (Integer.parseInt(encodeText) != 0) {
                redirectSeed = 1;
                redirectDivisor = 1;
                redirectKey = 1;
            } else {
                // On the same branch dataOffset is 46 and dataKeyOffset is -5, so redirectKey is
                // 46 + (-5) = 41.
                redirectKey = dataOffset + dataKeyOffset;
                redirectSeed = StringSlicer.substring();
                redirectDivisor = redirectSeed;
            }
            String redirectParam = StringSlicer.substring(redirectKey,
                    redirectSeed * 4 % redirectDivisor != 0 ? StringDecoder.regionMatches("", 11) : "");
            if (Integer.parseInt("") != 0) {
                flagState = 14;
                flagText = "";
            } else {
                urlBuilder.append(redirectParam);
                urlBuilder.append(true);
            }
            int tailKey;
            if (flagState != 0) {
                tailKey = 52;
                flagText = "";
            } else {
                tailKey = 1;
            }
            int tailDivisor;
            if (Integer.parseInt(flagText) != 0) {
                tailFactor = 1;
                tailDivisor = 1;
            } else {
                tailSeed = StringSlicer.substring();
                tailDivisor = tailSeed;
            }
            String tailParam = StringSlicer.substring(tailKey,
                    tailSeed * tailFactor % tailDivisor != 0
                    ? StringSlicer.substring(38,
                    "") : "");
            String url = Integer.parseInt("") != 0 ? null : urlBuilder.append(tailParam).toString();
            this.completeListener = rl;
            postUpdateDelayed(url, cid, encodedCardCfgId, rl);
        }
    }

    /**
     * Builds a script from a StringDecoder label, cid and a tail, stores rl as listSaveListener
     * and queues it. Unlike the other getLinksFor methods, it does not look up card data first and
     * always queues.
     */
    public void getLinksForSubscriber(String cid, String cardTypeId, DynamicLinkListCompleteListener rl) {
        int logSeed = StringDecoder.regionMatches();
        String logText;
        if (logSeed * 5 % logSeed != 0) {
            logText = StringSlicer.substring(61, "");
        } else {
            logText = "";
        }
        String flagText = "";
        int flag = Integer.parseInt("");
        String fallbackText = "";
        int urlState = 5;
        String stateText;
        int logState;
        if (flag != 0) {
            stateText = "";
            logState = 5;
        } else {
            logText = StringDecoder.regionMatches(logText, 140);
            logState = 6;
            stateText = "";
        }
        String url = null;
        StringBuilder urlBuilder;
        if (logState != 0) {
            DynamicLinkLogger.printDynamicLinkLogs(logText);
            urlBuilder = new StringBuilder();
            stateText = "";
        } else {
            urlBuilder = null;
        }
        int cidFlag = Integer.parseInt(stateText);
        int tailSeed = 1;
        int cidSeed;
        int cidDivisor;
        int cidFactor;
        if (cidFlag != 0) {
            cidSeed = 1;
            cidDivisor = 1;
            cidFactor = 1;
        } else {
            cidSeed = StringDecoder.regionMatches();
            cidDivisor = cidSeed;
            cidFactor = 5;
        }
        String cidParam;
        if (cidSeed * cidFactor % cidDivisor == 0) {
            cidParam = "";
        } else {
            cidParam = StringSlicer.substring(61, "");
        }
        int appendState;
        String appendText;
        if (Integer.parseInt("") != 0) {
            appendState = 8;
            appendText = "";
        } else {
            cidParam = StringDecoder.regionMatches(cidParam, 181);
            appendState = 12;
            appendText = "";
        }
        if (appendState != 0) {
            urlBuilder.append(cidParam);
            urlBuilder.append(cid);
            appendText = "";
        }
        int tailFactor;
        int tailDivisor;
        if (Integer.parseInt(appendText) != 0) {
            tailFactor = 1;
            tailDivisor = 1;
        } else {
            tailSeed = StringDecoder.regionMatches();
            tailFactor = 3;
            tailDivisor = tailSeed;
        }
        String tailParam;
        if (tailSeed * tailFactor % tailDivisor != 0) {
            tailParam = StringSlicer.substring(11, "");
        } else {
            tailParam = "";
        }
        if (Integer.parseInt("") != 0) {
            fallbackText = "";
        } else {
            tailParam = StringDecoder.regionMatches(tailParam, 1815);
            urlState = 11;
        }
        if (urlState != 0) {
            url = urlBuilder.append(tailParam).toString();
        } else {
            flagText = fallbackText;
        }
        if (Integer.parseInt(flagText) == 0) {
            // listSaveListener is only replaced on this branch; clearSettingsListener is the way
            // to drop it.
            this.listSaveListener = rl;
        }
        postUpdateDelayed(url, cid, cardTypeId, rl);
    }

    //get push payload
    public void getPushPayloadHandler(Context context) {
        // Sends pending push data to the web app. The encoded payload and the encoded op code go
        // between parts from StringDecoder, and the script runs on the main thread without a
        // result callback.
        DynamicLinkManager manager = this;
        // An empty payload means no link params and no remote message, so no script is sent.
        String payload = buildEncodedPayload();
        if (!TextUtils.isEmpty(payload)) {
            StringBuilder urlBuilder = new StringBuilder();
            String flagText = "";
            int flag = Integer.parseInt("");
            int tailSeed = 1;
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (flag != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.regionMatches();
                prefixDivisor = prefixSeed;
                prefixFactor = 2;
            }
            String prefixParam;
            if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                prefixParam = StringDecoder.regionMatches("", 2);
            } else {
                prefixParam = "";
            }
            int prefixFlag = Integer.parseInt("");
            int urlState = 7;
            String fallbackText = "";
            int prefixState;
            String stateText;
            if (prefixFlag != 0) {
                prefixState = 12;
                stateText = "";
            } else {
                prefixParam = StringDecoder.regionMatches(prefixParam, 225);
                prefixState = 7;
                stateText = "";
            }
            if (prefixState != 0) {
                urlBuilder.append(prefixParam);
                prefixParam = payload;
                stateText = "";
            }
            int midSeed;
            if (Integer.parseInt(stateText) != 0) {
                midSeed = 1;
            } else {
                urlBuilder.append(prefixParam);
                midSeed = StringDecoder.regionMatches();
            }
            String midParam;
            if (midSeed * 4 % midSeed == 0) {
                midParam = "";
            } else {
                midParam = StringDecoder.regionMatches("", 33);
            }
            int midState;
            String midText;
            if (Integer.parseInt("") != 0) {
                midState = 14;
                midText = "";
            } else {
                midParam = StringDecoder.regionMatches(midParam, -16);
                midState = 5;
                midText = "";
            }
            if (midState != 0) {
                urlBuilder.append(midParam);
                // buildPushParams returns an empty string when no op code is set, so the script
                // then carries only the payload.
                midParam = buildPushParams();
                midText = "";
            }
            if (Integer.parseInt(midText) == 0) {
                urlBuilder.append(midParam);
                tailSeed = StringDecoder.regionMatches();
            }
            String tailParam;
            if (tailSeed * 3 % tailSeed == 0) {
                tailParam = "";
            } else {
                tailParam = StringSlicer.substring(100, "");
            }
            if (Integer.parseInt("") != 0) {
                fallbackText = "";
            } else {
                tailParam = StringDecoder.regionMatches(tailParam, -41);
                urlState = 6;
            }
            Handler handler = null;
            String url;
            if (urlState != 0) {
                url = urlBuilder.append(tailParam).toString();
            } else {
                url = null;
                flagText = fallbackText;
            }
            if (Integer.parseInt(flagText) != 0) {
                manager = null;
            } else {
                handler = createMainHandler();
            }
            DynamicLinkManager target = manager;
            String script = url;
            // target and script are copies that the lambda can capture as effectively final.
            handler.postDelayed(() -> target.evaluateScriptNoCallback(script), 0L);
        }
    }

    //get rewards tile only
    public DynamicLink getRewardsTile(List<DynamicLink> availableLinks) {
        // Returns the first link whose type equals one fixed value and whose display key matches
        // another ignoring case. It returns null when none match. Each element is cast to
        // DynamicLink, so the list must hold only links.
        DynamicLink rewards = null;
        try {
            for (Object item : availableLinks) {
                int flag = Integer.parseInt("");
                int keyState = 11;
                String stateText;
                DynamicLink link;
                String linkType;
                int typeState;
                if (flag != 0) {
                    stateText = "";
                    link = null;
                    linkType = null;
                    typeState = 15;
                } else {
                    link = (DynamicLink) item;
                    linkType = link.getLinkType();
                    stateText = "";
                    typeState = 11;
                }
                int keySeed = 1;
                int typeKey;
                if (typeState != 0) {
                    typeKey = 245;
                    stateText = "";
                } else {
                    typeKey = 1;
                }
                int typeSeed;
                int typeDivisor;
                int typeFactor;
                if (Integer.parseInt(stateText) != 0) {
                    typeSeed = 1;
                    typeDivisor = 1;
                    typeFactor = 1;
                } else {
                    typeSeed = StringSlicer.substring();
                    typeFactor = 3;
                    typeDivisor = typeSeed;
                }
                // The type test uses equals and is case-sensitive, while the display key test
                // below ignores case.
                if (linkType.equals(StringSlicer.substring(typeKey,
                        typeSeed * typeFactor % typeDivisor == 0 ? ""
                        : StringDecoder.regionMatches("", 110)))) {
                    String linkDisplayKey = link.getLinkDisplayKey();
                    int displayKey;
                    if (Integer.parseInt("") != 0) {
                        keyState = 15;
                        displayKey = 1;
                    } else {
                        displayKey = 667;
                    }
                    int keyFactor;
                    int keyDivisor;
                    if (keyState != 0) {
                        keySeed = StringSlicer.substring();
                        keyFactor = 4;
                        keyDivisor = keySeed;
                    } else {
                        keyFactor = 1;
                        keyDivisor = 1;
                    }
                    if (linkDisplayKey.equalsIgnoreCase(StringSlicer.substring(displayKey,
                            keySeed * keyFactor % keyDivisor != 0 ? StringDecoder.regionMatches("", 39)
                            : ""))) {
                        return link;
                    }
                }
            }
            return rewards;
        } catch (ParseException e) {
        }
        return rewards;
    }

    public void getLinksForTransactions(String cid, String cardTypeId, DynamicLinkListCompleteListener rl) {
        // Works like getLinksForPayments, but its data comes from
        // getTransactionDetailData(cardTypeId). It stores rl as listCompleteListener and does
        // nothing when no transaction data is stored.
        int flag = Integer.parseInt("");
        int tailSeed = 1;
        int seed;
        int divisor;
        int key;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 3021;
            divisor = seed;
        }
        int tailFactor = 3;
        String transactionData = StringSlicer.substring(key,
                seed * 3 % divisor != 0
                ? StringDecoder.regionMatches("",
                42) : "");
        if (Integer.parseInt("") == 0) {
            DynamicLinkLogger.printDynamicLinkLogs(transactionData);
            // cardTypeId is used as the HREF selection value of the transaction detail table.
            transactionData = getTransactionDetailData(cardTypeId);
        }
        if (!TextUtils.isEmpty(transactionData)) {
            StringBuilder urlBuilder = new StringBuilder();
            int cidKey;
            int cidState;
            if (Integer.parseInt("") != 0) {
                cidKey = 1;
                cidState = 6;
            } else {
                cidKey = 147;
                cidState = 4;
            }
            int cidSeed;
            int cidFactor;
            int cidDivisor;
            if (cidState != 0) {
                cidSeed = StringSlicer.substring();
                cidFactor = 3;
                cidDivisor = cidSeed;
            } else {
                cidSeed = 1;
                cidDivisor = 1;
                cidFactor = 1;
            }
            String cidParam = StringSlicer.substring(cidKey,
                    cidSeed * cidFactor % cidDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 124));
            int appendFlag = Integer.parseInt("");
            String encodeText = "";
            int appendState;
            String stateText;
            if (appendFlag != 0) {
                appendState = 13;
                stateText = "";
            } else {
                urlBuilder.append(cidParam);
                urlBuilder.append(cid);
                appendState = 11;
                stateText = "";
            }
            int dataKey;
            if (appendState != 0) {
                dataKey = 33;
                stateText = "";
            } else {
                dataKey = 1;
            }
            int dataSeed;
            int dataDivisor;
            int dataFactor;
            if (Integer.parseInt(stateText) != 0) {
                dataSeed = 1;
                dataDivisor = 1;
                dataFactor = 1;
            } else {
                dataSeed = StringSlicer.substring();
                dataFactor = 4;
                dataDivisor = dataSeed;
            }
            String dataParam = StringSlicer.substring(dataKey,
                    dataSeed * dataFactor % dataDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 27));
            int encodeState;
            if (Integer.parseInt("") != 0) {
                encodeState = 15;
                encodeText = "";
            } else {
                urlBuilder.append(dataParam);
                dataParam = getEncodedString(transactionData);
                encodeState = 9;
            }
            int redirectKeyBase;
            int redirectKeyOffset;
            if (encodeState != 0) {
                urlBuilder.append(dataParam);
                redirectKeyBase = 116;
                redirectKeyOffset = -38;
                encodeText = "";
            } else {
                redirectKeyBase = 0;
                redirectKeyOffset = 0;
            }
            int redirectKey;
            int redirectSeed;
            if (Integer.parseInt(encodeText) != 0) {
                redirectKey = 1;
                redirectSeed = 1;
            } else {
                // On the branch that sets 116 and -38, redirectKey is 116 + (-38) = 78.
                redirectKey = redirectKeyBase + redirectKeyOffset;
                redirectSeed = StringSlicer.substring();
            }
            String redirectParam = StringSlicer.substring(redirectKey,
                    redirectSeed * 4 % redirectSeed == 0 ? ""
                    : StringSlicer.substring(6, ""));
            if (Integer.parseInt("") == 0) {
                urlBuilder.append(redirectParam);
                urlBuilder.append(true);
            }
            int tailDivisor;
            if (Integer.parseInt("") != 0) {
                tailDivisor = 1;
                tailFactor = 1;
            } else {
                tailSeed = StringSlicer.substring();
                tailDivisor = tailSeed;
            }
            String tailParam = StringSlicer.substring(4,
                    tailSeed * tailFactor % tailDivisor != 0
                    ? StringSlicer.substring(98, "")
                    : "");
            String url = Integer.parseInt("") != 0 ? null : urlBuilder.append(tailParam).toString();
            this.listCompleteListener = rl;
            postUpdateDelayed(url, cid, cardTypeId, rl);
        }
    }

    /**
     * Returns the value under one key as text via toString, or the fallback string when the key is
     * absent or maps to null. CBES responses are stored under this id.
     */
    public String getOpId(Map<String, Object> responseData) {
        int keySeed = StringDecoder.regionMatches();
        String opId;
        if (isKeyValueExist(responseData,
                StringDecoder.regionMatches(keySeed * 5 % keySeed == 0 ? ""
                : StringSlicer.substring(5, ""), 3))) {
            int valueSeed = StringDecoder.regionMatches();
            opId = responseData.get(StringDecoder.regionMatches(valueSeed * 2 % valueSeed != 0
                    ? StringSlicer.substring(123, "") : "", -89))
                    .toString();
        } else {
            opId = "";
        }
        return opId;
    }

    /**
     * Parses the asset JSON array into PageReference objects with Jackson and indexes them by page
     * reference id. A later entry with the same id replaces an earlier one. On IOException the map
     * keeps what was added before the failure.
     */
    public Map<String, PageReference> getPageReferenceIdMappings(Context context)
    {
        HashMap<String, PageReference> pageReferenceLabels = new HashMap<>();
        String pageReference;
        if (Integer.parseInt("") != 0) {
            pageReference = null;
            pageReferenceLabels = null;
        } else {
            pageReference = loadJSONFromAsset(context);
        }
        ObjectMapper objectMapper = new ObjectMapper();

        try {
            // convert JSON array to PageReference objects
            PageReference[] pageReferences = objectMapper.readValue(pageReference, PageReference[].class);

            // Each PageReference is stored as parsed; navigateToPageReferenceId then reads its
            // view class name.
            for (PageReference referenceObject: pageReferences) {
                pageReferenceLabels.put(referenceObject.getPageReferenceId(), referenceObject);
            }
        } catch (IOException e) {
            int key = Integer.parseInt("") != 0 ? 1 : 1197;
            int seed = StringSlicer.substring();
            StringSlicer.substring(key,
                    seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 111)
                    : "");
        }
        return pageReferenceLabels;
    }

    /**
     * Decodes the link's post-param bytes as a JSON object with plain Gson, so numbers come back
     * as Double (42 becomes 42.0), unlike executeApiCall's lazily parsed numbers. Returns null for
     * a null link or missing or empty params.
     */
    public Map<String, Object> getPostParams(DynamicLink link) {
        Gson gson = null;
        if (link != null && link.getPostParams() != null && link.getPostParams().length > 0) {
            String postParams = new String(link.getPostParams());
            if (Integer.parseInt("") != 0) {
                postParams = null;
            } else {
                gson = new Gson();
            }
            // The raw Map cast is unchecked; values are Gson's default types (String, Double,
            // Boolean, List, Map).
            return (Map) gson.fromJson(postParams, new TypeToken<Map<String, Object>>() {}.getType());
        }
        return null;
    }

    public String getPushOpCode() {
        return pushOpCode;
    }

    public RemoteMessage getRemoteMessage() {
        return remoteMessage;
    }

    /**
     * Parses response into a map through OndotJSONUtils. It returns null for null input, for a
     * response equal to a fixed StringSlicer value, or when parsing throws IOException.
     */
    public Map<String, Object> getResponseMap(String response) {
        if (response != null) {
            int seed = StringSlicer.substring();
            if (!response.equals(StringSlicer.substring(3,
                    seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 82) : ""))) {
                try {
                    return OndotJSONUtils.toMap(response);
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        return null;
    }

    public String getSSOPayload() {
        return ssoPayload;
    }

    private Object dataObject;

    /**
     * <p>Get the transaction detail data stored for the given HREF</p>
     *
     * @param href HREF String value, set as DB search parameter
     * @return String
     */
    @SuppressLint("Range")
    public String getTransactionDetailData(String href) {
        DynamicLinkManager manager = this;
        String checkText = "";
        int parseInt = Integer.parseInt("");
        String spareText = "";
        int state = 7;
        String data = null;
        String stepText;
        int stepFlag;
        ContentResolver contentResolver;
        if (parseInt != 0) {
            stepText = "";
            stepFlag = 4;
            contentResolver = null;
        } else {
            contentResolver = getAppContext().getContentResolver();
            stepText = "";
            stepFlag = 7;
        }
        Uri transactionDetailUri;
        int seed;
        if (stepFlag != 0) {
            transactionDetailUri = TransactionDetailDataProvider.CONTENT_URI;
            seed = 719;
            stepText = "";
        } else {
            seed = 256;
            transactionDetailUri = null;
        }
        int key;
        int divisor;
        if (Integer.parseInt(stepText) != 0) {
            key = 1;
            divisor = 1;
        } else {
            // On the branch that sets seed to 719, integer division gives key = 719 / 165 = 4; the
            // remainder 59 is dropped.
            key = seed / 165;
            divisor = StringSlicer.substring();
        }
        String selection = StringSlicer.substring(key,
                divisor * 5 % divisor == 0 ? ""
                : StringDecoder.regionMatches("", 12));
        String[] selectionArgs;
        String[] queryArgs;
        if (Integer.parseInt("") != 0) {
            spareText = "";
            selectionArgs = null;
            queryArgs = null;
            state = 10;
        } else {
            // Two selection arguments in order: href, then the subscriber credentials filled in
            // below.
            selectionArgs = new String[2];
            queryArgs = selectionArgs;
        }
        int offset;
        if (state != 0) {
            offset = 0;
            selectionArgs[0] = href;
        } else {
            checkText = spareText;
            offset = state + 6;
        }
        int nextOffset;
        String[] argsTarget;
        if (Integer.parseInt(checkText) != 0) {
            nextOffset = offset + 4;
            manager = null;
            argsTarget = null;
        } else {
            nextOffset = offset + 10;
            argsTarget = queryArgs;
        }
        if (nextOffset != 0) {
            argsTarget[1] = manager.getSubscriberCredentials();
        }
        Cursor cursor = contentResolver.query(transactionDetailUri, null, selection, queryArgs, null, null);
        // Get the details
        if (cursor != null) {
            // When several rows match, the last row's value wins. data stays null when no row
            // matches or the cursor is null.
            while (cursor.moveToNext()) {
                int columnSeed = StringSlicer.substring();
                data = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-15,
                        columnSeed * 2 % columnSeed == 0 ? ""
                        : StringSlicer.substring(33, ""))));
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return data;
    }  // end getTransactionDetailData method

    /**
     * <p>Get the unescaped text value of the transaction detail data</p>
     *
     * @param itemData transaction detail data
     * @return String
     */
    public String getUnescapedStringValue(String itemData) {
        int seed = StringSlicer.substring();
        // Two literal replacements: the first is always applied, and the second only when the text
        // contains a marker. Each target and replacement pair comes from StringSlicer.
        String resString = itemData.replace("",
                StringSlicer.substring(-34,
                seed * 4 % seed == 0 ? ""
                : StringSlicer.substring(24, "")));
        int containsSeed = StringSlicer.substring();
        if (resString.contains(StringSlicer.substring(23,
                containsSeed * 4 % containsSeed == 0 ? ""
                : StringSlicer.substring(5, "")))) {
            int targetSeed = StringSlicer.substring();
            String target = StringSlicer.substring(3477,
                    targetSeed * 4 % targetSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 120));
            int replacementSeed = StringSlicer.substring();
            resString = resString.replace(target,
                    StringSlicer.substring(206,
                    replacementSeed * 4 % replacementSeed != 0
                    ? StringDecoder.regionMatches("", 3)
                    : ""));
        }

        return resString;
    } // end getUnescapedStringValue method

    /**
     * <p>Operation to get the updated value of HREF with the action and source parameters</p>
     *
     * @param getHrefValue        Current HREF value
     * @param hrefKeyActionValue  Action parameter value
     * @param hrefKeySourceValue2 Source parameter value
     * @return String
     */
    public String getUpdatedValue(String getHrefValue,
                                  String hrefKeyActionValue,
                                  String hrefKeySourceValue2) {
        // Builds prefix + href + separator + action + separator + source + suffix, where each
        // fixed part comes from StringDecoder. The arguments are appended as given, without
        // encoding.
        StringBuilder builder = new StringBuilder();
        String checkText = "";
        int check = Integer.parseInt("");
        int factor = 2;
        int lastSeed = 1;
        int seed;
        int divisor;
        int multiplier;
        if (check != 0) {
            seed = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            seed = StringDecoder.regionMatches();
            divisor = seed;
            multiplier = 2;
        }
        String prefix;
        if (seed * multiplier % divisor != 0) {
            prefix = StringSlicer.substring(56, "");
        } else {
            prefix = "";
        }
        int secondCheck = Integer.parseInt("");
        int sourceStep = 14;
        int actionFactor = 3;
        String spareText = "";
        String stepText;
        int step;
        if (secondCheck != 0) {
            stepText = "";
            step = 14;
        } else {
            prefix = StringDecoder.regionMatches(prefix, 3);
            step = 11;
            stepText = "";
        }
        if (step != 0) {
            builder.append(prefix);
            builder.append(getHrefValue);
            stepText = "";
        }
        int actionSeed;
        int actionDivisor;
        if (Integer.parseInt(stepText) != 0) {
            actionSeed = 1;
            actionDivisor = 1;
            actionFactor = 1;
        } else {
            actionSeed = StringDecoder.regionMatches();
            actionDivisor = actionSeed;
        }
        String actionSeparator;
        if (actionSeed * actionFactor % actionDivisor != 0) {
            actionSeparator = StringDecoder.regionMatches("", 49);
        } else {
            actionSeparator = "";
        }
        String sourceText;
        if (Integer.parseInt("") != 0) {
            sourceText = "";
            sourceStep = 4;
        } else {
            actionSeparator = StringDecoder.regionMatches(actionSeparator, 245);
            sourceText = "";
        }
        if (sourceStep != 0) {
            builder.append(actionSeparator);
            builder.append(hrefKeyActionValue);
            sourceText = "";
        }
        int sourceSeed;
        int sourceDivisor;
        int sourceFactor;
        if (Integer.parseInt(sourceText) != 0) {
            sourceSeed = 1;
            sourceDivisor = 1;
            sourceFactor = 1;
        } else {
            sourceSeed = StringDecoder.regionMatches();
            sourceDivisor = sourceSeed;
            sourceFactor = 4;
        }
        String sourceSeparator;
        if (sourceSeed * sourceFactor % sourceDivisor == 0) {
            sourceSeparator = "";
        } else {
            sourceSeparator = StringSlicer.substring(62, "");
        }
        int sourceStepFlag;
        if (Integer.parseInt("") != 0) {
            sourceStepFlag = 8;
            spareText = "";
        } else {
            sourceSeparator = StringDecoder.regionMatches(sourceSeparator, 4);
            sourceStepFlag = 7;
        }
        if (sourceStepFlag != 0) {
            builder.append(sourceSeparator);
            builder.append(hrefKeySourceValue2);
        } else {
            checkText = spareText;
        }
        int lastDivisor;
        if (Integer.parseInt(checkText) != 0) {
            lastDivisor = 1;
            factor = 1;
        } else {
            lastSeed = StringDecoder.regionMatches();
            lastDivisor = lastSeed;
        }
        return builder.append(StringDecoder.regionMatches(lastSeed * factor % lastDivisor != 0
                ? StringDecoder.regionMatches("", 30) : "", 713)).toString();
    } // end getUpdatedValue method

    /**
     * <p>Operation to get the updated value of HREF with the action and source parameters,
     * where the source value is sent as an object for the POST operation</p>
     *
     * @param getHrefValue        Current HREF value
     * @param hrefKeyActionValue  Action parameter value
     * @param hrefKeySourceValue2 Source parameter value
     * @return String
     */
    public String getUpdatedValuePostData(String getHrefValue, String hrefKeyActionValue, Object hrefKeySourceValue2) {
        // Same layout as getUpdatedValue, but with StringSlicer parts. The source is appended
        // through StringBuilder.append(Object), which uses String.valueOf: null becomes "null" and
        // a map its toString.
        StringBuilder builder = new StringBuilder();
        String checkText = "";
        int check = Integer.parseInt("");
        int valueKey = 5;
        int lastSeed = 1;
        int step;
        int prefixKey;
        if (check != 0) {
            step = 7;
            prefixKey = 1;
        } else {
            prefixKey = 1007;
            step = 5;
        }
        int valueStep = 3;
        int seed;
        int divisor;
        int factor;
        if (step != 0) {
            seed = StringSlicer.substring();
            divisor = seed;
            factor = 3;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        String prefix = StringSlicer.substring(prefixKey,
                seed * factor % divisor != 0
                ? StringDecoder.regionMatches("", 16)
                : "");
        int secondCheck = Integer.parseInt("");
        String spareText = "";
        int actionStep;
        String stepText;
        if (secondCheck != 0) {
            actionStep = 9;
            stepText = "";
        } else {
            builder.append(prefix);
            builder.append(getHrefValue);
            actionStep = 3;
            stepText = "";
        }
        int actionKey;
        if (actionStep != 0) {
            actionKey = 459;
            stepText = "";
        } else {
            actionKey = 1;
        }
        int actionSeed;
        int actionDivisor;
        int actionFactor;
        if (Integer.parseInt(stepText) != 0) {
            actionSeed = 1;
            actionDivisor = 1;
            actionFactor = 1;
        } else {
            actionSeed = StringSlicer.substring();
            actionFactor = 2;
            actionDivisor = actionSeed;
        }
        String actionSeparator = StringSlicer.substring(actionKey,
                actionSeed * actionFactor % actionDivisor != 0 ? StringSlicer.substring(50, "")
                : "");
        String sourceText;
        int sourceStep;
        if (Integer.parseInt("") != 0) {
            sourceText = "";
            sourceStep = 15;
        } else {
            builder.append(actionSeparator);
            builder.append(hrefKeyActionValue);
            sourceStep = 5;
            sourceText = "";
        }
        if (sourceStep != 0) {
            sourceText = "";
        } else {
            valueKey = 1;
        }
        int sourceSeed;
        int sourceDivisor;
        int sourceFactor;
        if (Integer.parseInt(sourceText) != 0) {
            sourceSeed = 1;
            sourceDivisor = 1;
            sourceFactor = 1;
        } else {
            sourceSeed = StringSlicer.substring();
            sourceDivisor = sourceSeed;
            sourceFactor = 3;
        }
        String sourceSeparator = StringSlicer.substring(valueKey,
                sourceSeed * sourceFactor % sourceDivisor == 0 ? ""
                : StringSlicer.substring(36, ""));
        if (Integer.parseInt("") != 0) {
            spareText = "";
            valueStep = 15;
        } else {
            builder.append(sourceSeparator);
            builder.append(hrefKeySourceValue2);
        }
        int suffixKey;
        if (valueStep != 0) {
            suffixKey = 95;
        } else {
            suffixKey = 1;
            checkText = spareText;
        }
        int lastFactor;
        int lastDivisor;
        if (Integer.parseInt(checkText) != 0) {
            lastFactor = 1;
            lastDivisor = 1;
        } else {
            lastSeed = StringSlicer.substring();
            lastFactor = 4;
            lastDivisor = lastSeed;
        }
        return builder.append(StringSlicer.substring(suffixKey,
                lastSeed * lastFactor % lastDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 48))).toString();
    } // end getUpdatedValuePostData method

    /**
     * <p>Operation to handle the card hub web view init response</p>
     *
     * @param context  Context used to reach the base url
     * @param response Response value
     */
    @SuppressWarnings("unchecked")
    public void handleLandaRoWebViewInitResponse(Context context, String response) {
        // Resets the WebView, logs the response, then posts the card hub URL with a query string
        // built from the response's URL configuration. If either the URL or the configuration is
        // missing, only the reset and the log happen.
        Handler handler = new Handler(Looper.getMainLooper());
        int check = Integer.parseInt("");
        String scanType = "";
        int logFactor = 5;
        String stepText;
        int step;
        if (check != 0) {
            stepText = "";
            step = 6;
        } else {
            // The reset is posted before the later postUrlData post on the same main looper, so it
            // runs first.
            handler.post(() -> resetWebView(context));
            stepText = "";
            step = 5;
        }
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            stepText = "";
        } else {
            builder = null;
        }
        int secondCheck = Integer.parseInt(stepText);
        int logSeed = 1;
        int seed;
        int divisor;
        int factor;
        if (secondCheck != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            divisor = seed;
            factor = 5;
        }
        String responseLabel;
        if (seed * factor % divisor != 0) {
            responseLabel = StringSlicer.substring(25, "");
        } else {
            responseLabel = "";
        }
        String logText;
        int offset;
        if (Integer.parseInt("") != 0) {
            logText = "";
            offset = 4;
        } else {
            responseLabel = StringDecoder.regionMatches(responseLabel, 6);
            logText = "";
            offset = 3;
        }
        int urlStep = 14;
        int urlOffset = 0;
        if (offset != 0) {
            builder.append(responseLabel);
            builder.append(response);
            logText = "";
            offset = 0;
        } else {
            offset += 14;
        }
        int thirdCheck = Integer.parseInt(logText);
        int labelStep = 11;
        int nextOffset;
        String landaRoWebsiteUrl;
        if (thirdCheck != 0) {
            nextOffset = offset + 11;
            landaRoWebsiteUrl = null;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(builder.toString());
            nextOffset = offset + 11;
            landaRoWebsiteUrl = "";
        }
        if (nextOffset == 0) {
            landaRoWebsiteUrl = null;
        }

        Map<String, Object> urlConfiguration;

        // Both the website URL and the URL configuration must be present in the response's data
        // section; otherwise landaRoWebsiteUrl or urlConfiguration stays empty and no URL is
        // posted.
        if (isSuccessResponse(response)) {
            Map<String, Object> responseMap = getResponseMap(response);
            int dataSeed = StringDecoder.regionMatches();
            Map<String, Object> responseData = (Map<String, Object>) responseMap.get(StringDecoder.regionMatches(
                    dataSeed * 4 % dataSeed != 0
                    ? StringDecoder.regionMatches("", 119) : "", 5));

            if (responseData != null) {
                int urlKeySeed = StringDecoder.regionMatches();
                if (responseData.containsKey(StringDecoder.regionMatches(urlKeySeed * 4 % urlKeySeed != 0
                        ? StringSlicer.substring(45, "") : "", 6))) {
                    int urlValueSeed = StringDecoder.regionMatches();
                    if (responseData.get(StringDecoder.regionMatches(urlValueSeed * 3 % urlValueSeed == 0
                            ? "" : StringDecoder.regionMatches("", 50), 1431)) != null) {
                        int urlSeed = StringDecoder.regionMatches();
                        landaRoWebsiteUrl = (String) responseData.get(StringDecoder.regionMatches(
                                urlSeed * 5 % urlSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 122),
                                1517));
                    }
                }
            }

            if (responseData != null) {
                int configKeySeed = StringDecoder.regionMatches();
                if (responseData.containsKey(StringDecoder.regionMatches(configKeySeed * 2 % configKeySeed == 0
                        ? "" : StringDecoder.regionMatches("", 82), 63))) {
                    int configValueSeed = StringDecoder.regionMatches();
                    if (responseData.get(StringDecoder.regionMatches(configValueSeed * 5 % configValueSeed == 0
                            ? ""
                            : StringDecoder.regionMatches("", 113), 195))
                            != null) {
                        int configSeed = StringDecoder.regionMatches();
                        urlConfiguration = (Map<String, Object>) responseData.get(StringDecoder.regionMatches(
                                configSeed * 3 % configSeed == 0 ? ""
                                : StringSlicer.substring(107, ""), 25));
                    } else {
                        urlConfiguration = null;
                    }
                } else {
                    urlConfiguration = null;
                }
            } else {
                urlConfiguration = null;
            }
        } else {
            urlConfiguration = null;
        }

        if (!StringUtils.isEmpty(landaRoWebsiteUrl) && urlConfiguration != null) {

            Gson gson = new Gson();
            if (Integer.parseInt("") == 0) {
                // The configuration's JSON is kept as dynamicLinkUrl; getFiToken3 and
                // resetLandaRoHiddenInitialization use it later.
                dynamicLinkUrl = gson.toJson(urlConfiguration);
            }

            // Get the query string
            StringBuilder queryString = new StringBuilder();
            if (urlConfiguration.size() > 0) {
                Set rsMap = urlConfiguration.entrySet();
                // Each non-null entry adds key, a separator, its value and a terminator, in the
                // parsed map's iteration order. Entries with null values are skipped.
                for (Map.Entry<String, Object> m : (Iterable<Map.Entry<String, Object>>) rsMap) {
                    if (m.getValue() != null) {
                        queryString.append(m.getKey());
                        int separatorStep;
                        if (Integer.parseInt("") != 0) {
                            separatorStep = 5;
                        } else {
                            queryString.append("");
                            separatorStep = 8;
                        }
                        queryString.append(separatorStep != 0 ? m.getValue().toString() : null);
                        queryString.append("");
                    }
                }
            }

            if (queryString.length() > 0) {

                // Add the base url if not present
                if (!TextUtils.isEmpty(landaRoWebsiteUrl)) {
                    int baseUrlSeed = StringDecoder.regionMatches();
                    if (!landaRoWebsiteUrl.startsWith(StringDecoder.regionMatches(baseUrlSeed * 5 % baseUrlSeed != 0
                            ? StringDecoder.regionMatches("", 94) : "", 3))) {
                        StringBuilder webViewUrlBuilder = new StringBuilder();
                        if (Integer.parseInt("") == 0) {
                            webViewUrlBuilder.append(OnDotAppUtils.getBaseUrl(context));
                        }
                        landaRoWebsiteUrl = webViewUrlBuilder.append(landaRoWebsiteUrl).toString();
                    }
                }

                // Drop the trailing separator of the query string
                String webUrlString = queryString.substring(0, queryString.length() - 1);
                StringBuilder urlBuilder;
                if (Integer.parseInt("") != 0) {
                    urlStep = 12;
                    webUrlString = null;
                    urlBuilder = null;
                } else {
                    urlBuilder = new StringBuilder();
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (urlStep != 0) {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 4;
                } else {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                }
                String urlLabel;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    urlLabel = StringDecoder.regionMatches("", 31);
                } else {
                    urlLabel = "";
                }
                if (Integer.parseInt("") != 0) {
                    labelStep = 9;
                    scanType = "";
                } else {
                    urlLabel = StringDecoder.regionMatches(urlLabel, 5);
                }
                if (labelStep != 0) {
                    urlBuilder.append(urlLabel);
                    urlBuilder.append(landaRoWebsiteUrl);
                    scanType = "";
                } else {
                    urlOffset = labelStep + 4;
                }
                int queryStep;
                if (Integer.parseInt(scanType) != 0) {
                    queryStep = urlOffset + 8;
                } else {
                    DynamicLinkLogger.printDynamicLinkLogs(urlBuilder.toString());
                    urlBuilder = new StringBuilder();
                    queryStep = urlOffset + 4;
                }
                int queryDivisor;
                if (queryStep != 0) {
                    logSeed = StringDecoder.regionMatches();
                    queryDivisor = logSeed;
                } else {
                    queryDivisor = 1;
                    logFactor = 1;
                }
                String queryLabel;
                if (logSeed * logFactor % queryDivisor == 0) {
                    queryLabel = "";
                } else {
                    queryLabel = StringSlicer.substring(111, "");
                }
                DynamicLinkLogger.printDynamicLinkLogs(urlBuilder.append(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(queryLabel, 6) : queryLabel).append(webUrlString).toString());

                // Hand the url and the query string to the main thread
                Handler postHandler = Integer.parseInt("") != 0 ? null : new Handler(Looper.getMainLooper());

                String finalLandaRoWebsiteUrl = landaRoWebsiteUrl;
                String finalWebUrlString = webUrlString;
                // The lambda needs effectively final values, and landaRoWebsiteUrl and
                // webUrlString are reassigned above, hence these final copies.
                postHandler.post(() -> postUrlData(finalLandaRoWebsiteUrl, finalWebUrlString));

            }
        }
    } // end handleLandaRoWebViewInitResponse method

    /**
     * <p>Operation to pass the dynamic link to the action listener</p>
     * @param apiActionListener listener to notify, may be null
     * @param dynamicLink dynamic link passed to the listener
     */
    public void handleDynamicLinkActionListener(DynamicLinkAPIActionListener apiActionListener, DynamicLink dynamicLink) {
        // A null listener is allowed and simply not notified; every API path in executeApiCall and
        // executeOpIDRequest ends here.
        if (apiActionListener != null) {
            apiActionListener.DynamicLinkAPIActionListener(dynamicLink);
        }
    } // end handleDynamicLinkActionListener method

    private Object cachedObject;

    // Listeners picked by link id when the response comes from the card hub
    private DynamicLinkListCompleteListener primaryListCompleteListener;

    private DynamicLinkListCompleteListener secondaryListCompleteListener;

    private DynamicLinkListCompleteListener tertiaryListCompleteListener;

    private DynamicLinkListCompleteListener quaternaryListCompleteListener;

    private DynamicLinkListCompleteListener commonListCompleteListener;

    private String pendingText = "";

    /**
     * For card-hub responses, listener is replaced by the field whose fixed value matches linkId
     * ignoring case; with no match the passed listener stays. Only success responses go on:
     * requestPageStructure is posted with response, linkId, url and listener. Null responses are
     * ignored.
     */
    public void handleDynamicLinksResponse(boolean isLandaRoCom, String response, String linkId, String url, DynamicLinkListCompleteListener listener) {

        if (response != null) {

            if (isLandaRoCom) {
                DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(351, ""));
                // The checks run top to bottom and the first match wins, so an id equal to two of
                // the values gets the earlier listener.
                if (linkId.equalsIgnoreCase(StringSlicer.substring(901, ""))) {
                    listener = primaryListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(2695, ""))){
                    listener = secondaryListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(315, ""))){
                    listener = tertiaryListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(425, ""))){
                    listener = quaternaryListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(4, ""))) {
                    listener = commonListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(2491, ""))){
                    listener = commonListCompleteListener;
                }else if (linkId.equalsIgnoreCase(StringSlicer.substring(6, ""))) {
                    listener = commonListCompleteListener;
                }
            }
            // The page-structure task gets the full response text; failed responses are not
            // reported to any listener.
            if (isSuccessResponse(response)) {
                Handler handler = new Handler(Looper.getMainLooper());
                DynamicLinkListCompleteListener finalListener = listener;
                handler.post(() -> requestPageStructure(response, linkId, url,
                        finalListener));
            } else {
                StringSlicer.substring(19, "");
            }
        }
    }

    /**
     * Stores the first element of a nested list from a success response as JSON in private
     * preferences. The nested lookups assume that section exists.
     */
    public void handleLocalisedStringResponse(String response) {
        if (DynamicLinkManager.getInstance().isSuccessResponse(response)) {
            Map<String, Object> responseMap = DynamicLinkManager.getInstance().getResponseMap(response);
            ArrayList responseList = (ArrayList) ((Map) responseMap.get(StringDecoder.regionMatches("", -70))).get(StringDecoder.regionMatches("", 375));
            if (responseList != null) {
                // Only index 0 is kept; any further elements of the list are ignored.
                HashMap responseMapData = (HashMap) responseList.get(0);
                Gson gson = new Gson();
                String jsonFormatString = gson.toJson(responseMapData);
                SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(StringDecoder.regionMatches("", 6), Context.MODE_PRIVATE);
                sharedPreferences.edit().putString(StringDecoder.regionMatches("", 1363), jsonFormatString).apply();
            }
        }
    }

    /**
     * Shows the loading dialog, starts the post action's API call, and continues in
     * showDialogSafely when the call ends. It returns true as soon as the call is started.
     * dynamicLink and its post action must be non-null.
     */
    public boolean handlePostAction(Context context, LandaRoWebResponseListener rootListener, DynamicLinkBaseViewHandler dynamicLinkBaseViewHandler, DynamicLink dynamicLink, String referenceId, Map<String, Object> pageLanguageMap, boolean isLandaRoCom) {
        if (dynamicLinkBaseViewHandler != null) {
            new Handler(Looper.getMainLooper()).post(() -> dynamicLinkBaseViewHandler.showDialog());
        }
        // isLandaRoCom becomes the pop flag of handleLinkNavigation, so card-hub links close the
        // page instead of navigating.
        DynamicLinkManager.getInstance().executeApiCall(context, dynamicLink, dynamicLink.getPostAction().getDynamicLinkActionAPICall(), // For call api
                response -> {
                    showDialogSafely(context, dynamicLinkBaseViewHandler, rootListener, dynamicLink, referenceId,
                            pageLanguageMap, isLandaRoCom, response);
                });
        return true;
    }

    /**
     * Decision order: a card-hub push without a current link closes the page. Without a link, a
     * reference id and a language map navigate directly. A post action with a complete dialog
     * shows that dialog. Anything else runs handlePostAction.
     */
    public boolean handlePostActionDialog(Context context, LandaRoWebResponseListener rootListener, String referenceId,
                                           Map<String, Object> pageLanguageMap, boolean isLandaRoCom) {

        boolean isHandled = false;
        DynamicLinkBaseViewHandler dynamicLinkBaseViewHandler = getDynamicLinkBaseViewHandler(context); // for dialog
        DynamicLink dynamicLink = currentDynamicLink;

        // From a push notification without a post action: just close the screen
        if (isLandaRoCom && dynamicLink == null) {
            new Handler(Looper.getMainLooper()).post(() -> closePageQuietly(rootListener));
            return true;
        }

        if (dynamicLink == null) {
            // Without a link and without either a reference id or a map, the method falls through
            // to handlePostAction, which needs a non-null link.
            if (!TextUtils.isEmpty(referenceId) && pageLanguageMap != null) {
                isHandled = DynamicLinkManager.getInstance().navigateToPageReferenceId(
                        MCSApplicationInstance.getCurrentActivity(), rootListener, referenceId, pageLanguageMap, false);
                return isHandled;
            }
        }

        DynamicLinkAction dynamicLinkAction = (dynamicLink != null ? dynamicLink.getPostAction() : null);

        // The dialog path is taken only when the description and positive label are present;
        // otherwise the post action runs at once.
        if (dynamicLinkAction != null && DynamicLinkManager.getInstance().isDynamicLinkDialogAvailable(dynamicLinkAction)) {
            String title = dynamicLinkAction.getDynamicLinkShowDialog().getActionTitle();
            // An empty title falls back to the app name resource.
            title = (TextUtils.isEmpty(title)) ? context.getResources().getString(R.string.app_appName_value) : title;
            String message = dynamicLinkAction.getDynamicLinkShowDialog().getActionDescription();
            String positiveBtn = dynamicLinkAction.getDynamicLinkShowDialog().getActionPositiveButtonLabel();
            String negativeBtn = dynamicLinkAction.getDynamicLinkShowDialog().getActionNegativeButtonLabel();
            // The negative label must be non-null here. An empty one is replaced by null before it
            // reaches the dialog.
            negativeBtn = (negativeBtn.isEmpty()) ? null : negativeBtn;

            final String finalTitle = title;
            final String finalMessage = message;
            final String finalPositiveBtn = positiveBtn;
            final String finalNegativeBtn = negativeBtn;

            new Handler(Looper.getMainLooper()).post(() -> {
                showBlockingDialog(context, rootListener, dynamicLinkBaseViewHandler, dynamicLink, referenceId,
                        pageLanguageMap, isLandaRoCom, finalTitle, finalMessage, finalPositiveBtn, finalNegativeBtn);
            });

            isHandled = true;
        } else {
            // Without a dialog, the post action's API call runs directly and navigation follows
            // when it completes.
            isHandled = handlePostAction(context, rootListener, dynamicLinkBaseViewHandler, dynamicLink, referenceId, pageLanguageMap, isLandaRoCom);
        }
        return isHandled;
    }

    /**
     * Reads a payload section from a success response. It tries the page reference id first; if
     * that does not navigate, it builds a link from the payload for the WebView launch listener;
     * if neither key is present, it navigates to a default page.
     */
    public void handlePushPayLoadResponse(Context context, LandaRoWebResponseListener rootListener, String response) {
        if (isSuccessResponse(response)) {
            Map<String, Object> responseMap = getResponseMap(response);
            Map<String, Object> dynamicLinkPayload = (Map<String, Object>) responseMap.get(StringSlicer.substring(351, ""));

            if (dynamicLinkPayload != null) {
                DynamicLink dynamicLink = null;
                // The language map is taken only when its key exists with a non-null value;
                // otherwise pageLanguageMap is null and map-dependent routes return false.
                Map<String, Object> pageLanguageMap = (dynamicLinkPayload.containsKey(StringSlicer.substring(1377, "")) &&
                        dynamicLinkPayload.get(StringSlicer.substring(159, "")) != null) ?
                        (Map<String, Object>) dynamicLinkPayload.get(StringSlicer.substring(43, "")) : null;

                boolean isHandled = false;
                // Stays true only when no page reference id was tried
                boolean isReferenceIdMissing = true;
                // The reference id must be present, non-null and non-empty as text before
                // navigation is tried.
                if (dynamicLinkPayload.containsKey(StringSlicer.substring(149, "")) &&
                        dynamicLinkPayload.get(StringSlicer.substring(104, "")) != null &&
                        !dynamicLinkPayload.get(StringSlicer.substring(4, "")).toString().isEmpty()) {

                    String referenceId = dynamicLinkPayload.get(StringSlicer.substring(52, "")).toString();
                    isHandled = navigateToPageReferenceId(context, null, referenceId, pageLanguageMap, true);
                    isReferenceIdMissing = false;
                }

                boolean shouldNavigateToDefault = false;
                if (!isHandled) {
                    if (dynamicLinkPayload.containsKey(StringSlicer.substring(2805, "")) &&
                            dynamicLinkPayload.get(StringSlicer.substring(3, "")) !=null &&
                            !dynamicLinkPayload.get(StringSlicer.substring(89, "")).toString().isEmpty()) {
                        DynamicLinkConvertUtils dynamicLinkConvertUtils = new DynamicLinkConvertUtils(dynamicLinkPayload);
                        dynamicLink = dynamicLinkConvertUtils.getDynamicLink();
                        if (this.webViewLaunchListener != null) {
                            if (dynamicLink != null)
                                this.webViewLaunchListener.onPushPayResponseReceived(dynamicLink);
                        }
                    } else {
                        // The default page is used only when no reference id was present. A
                        // reference id that failed to navigate does not fall back to the default.
                        shouldNavigateToDefault = isReferenceIdMissing;
                    }
                }

                // The default route gets rootListener, while the first attempt above passed null;
                // both launch as a new task.
                if (shouldNavigateToDefault) {
                    navigateToPageReferenceId(context, rootListener, StringSlicer.substring(64, ""),
                            pageLanguageMap, true);
                }
            }
        }
    }

    private String lastValue = "";

    /**
     * Reads the first record of a JSON array, takes five top-level values and four localized
     * dialog texts from a nested list, and passes them to updateDynamicLinkRecord. Any exception
     * leaves the later values null, and the update still runs with what was read.
     */
    public void handleUpdateKeyResponse(String webPageResult) {
        String UserAcctId = null;
        String ProductCode = null;
        String ActionType = null;
        String ActionWebPage = null;
        String ActionWebPageTitle = null;
        String ActionShowDialogTitle = null;
        String ActionShowDialogDesc = null;
        String ActionShowDialogBtnTitle = null;
        String ActionShowWebPageDesc = null;

        if(webPageResult != null && !webPageResult.isEmpty()){
            try{
                // An empty array or a null record leaves every value null. updateDynamicLinkRecord
                // then only refreshes the current component.
                ArrayList records = (ArrayList) OndotJSONUtils.toList(new JSONArray(webPageResult));

                Map<String, Object> record = null;
                if (records != null && !records.isEmpty()) {
                    record = (Map<String, Object>) records.get(0);
                }
                // Each key is decoded right before use; the seed only feeds the decoder's guard
                int seed;
                // Each value is set only when its key exists with a non-null value, and its text
                // is taken through toString.
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(174, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 35)))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(50, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 61))) != null){
                            seed = StringSlicer.substring();
                            UserAcctId = record.get(StringSlicer.substring(567, (seed * 4 % seed != 0) ? StringSlicer.substring(50, "") : "")).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(5, (seed * 4 % seed == 0) ? "" : StringSlicer.substring(16, "")))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(559, (seed * 3 % seed == 0) ? "" : StringDecoder.regionMatches("", 37))) != null){
                            seed = StringSlicer.substring();
                            ProductCode = record.get(StringSlicer.substring(-95, (seed * 5 % seed == 0) ? "" : StringDecoder.regionMatches("", 26))).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(5, (seed * 3 % seed != 0) ? StringDecoder.regionMatches("", 24) : ""))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(26, (seed * 4 % seed != 0) ? StringSlicer.substring(55, "") : "")) != null){
                            seed = StringSlicer.substring();
                            ActionType = record.get(StringSlicer.substring(4, (seed * 4 % seed == 0) ? "" : StringSlicer.substring(90, ""))).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(4, (seed * 4 % seed != 0) ? StringSlicer.substring(35, "") : ""))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(6, (seed * 5 % seed == 0) ? "" : StringSlicer.substring(91, ""))) != null){
                            seed = StringSlicer.substring();
                            ActionWebPage = record.get(StringSlicer.substring(4, (seed * 4 % seed != 0) ? StringSlicer.substring(80, "") : "")).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(899, (seed * 5 % seed != 0) ? StringDecoder.regionMatches("", 57) : ""))){
                        seed = StringSlicer.substring();
                        if(record.get(StringSlicer.substring(-18, (seed * 4 % seed == 0) ? "" : StringSlicer.substring(66, ""))) != null){
                            seed = StringSlicer.substring();
                            ActionWebPageTitle = record.get(StringSlicer.substring(1127, (seed * 3 % seed == 0) ? "" : StringDecoder.regionMatches("", 101))).toString();
                        }
                    }
                }
                if(record != null){
                    seed = StringSlicer.substring();
                    if(record.containsKey(StringSlicer.substring(138, (seed * 3 % seed != 0) ? StringSlicer.substring(95, "") : ""))){
                        seed = StringSlicer.substring();
                        if(
                                record.get(
                                        StringSlicer.substring(31, (seed * 3 % seed != 0) ? StringDecoder.regionMatches("", 112) : "")
                                ) != null
                        ){
                            seed = StringSlicer.substring();
                            List<Map<String, Object>> subrecords = (List<Map<String, Object>>)record.get(StringSlicer.substring(62, (seed * 2 % seed == 0) ? "" : StringSlicer.substring(32, "")));
                            // In each sub-record the first matching key wins: continue skips the
                            // later checks, so a map with both a title and a description key
                            // yields only the title.
                            for(Object object : subrecords){
                                if(object instanceof Map){
                                    HashMap<String, Object> subRecord = (HashMap<String, Object>) object;
                                    seed = StringSlicer.substring();
                                    if(
                                            subRecord.containsKey(StringSlicer.substring(675, (seed * 5 % seed != 0) ? StringDecoder.regionMatches("", 65) : ""))
                                    ){
                                        seed = StringSlicer.substring();
                                        if(
                                                subRecord.get(StringSlicer.substring(122, (seed * 4 % seed != 0) ? StringSlicer.substring(49, "") : "")
                                                ) != null
                                        ){
                                            seed = StringSlicer.substring();
                                            ActionShowDialogTitle = getInstance().getLabelFromLocalisedString(getAppContext(), (String)subRecord.get(StringSlicer.substring(165, (seed * 4 % seed == 0) ? "" : StringSlicer.substring(13, ""))));
                                        }
                                        continue;
                                    }
                                    seed = StringSlicer.substring();
                                    if(
                                            subRecord.containsKey(StringSlicer.substring(731, (seed * 3 % seed == 0) ? "" : StringSlicer.substring(105, "")))
                                    ){
                                        seed = StringSlicer.substring();
                                        if(
                                                subRecord.get(StringSlicer.substring(527, (seed * 2 % seed != 0) ? StringSlicer.substring(111, "") : "")
                                                ) != null
                                        ){
                                            seed = StringSlicer.substring();
                                            ActionShowDialogDesc = getInstance().getLabelFromLocalisedString(getAppContext(), (String)subRecord.get(StringSlicer.substring(158, (seed * 3 % seed != 0) ? StringSlicer.substring(110, "") : "")));
                                        }
                                        continue;
                                    }
                                    seed = StringSlicer.substring();
                                    if(
                                            subRecord.containsKey(StringSlicer.substring(455, (seed * 5 % seed == 0) ? "" : StringSlicer.substring(24, "")))
                                    ){
                                        seed = StringSlicer.substring();
                                        if(
                                                subRecord.get(StringSlicer.substring(2491, (seed * 3 % seed != 0) ? StringDecoder.regionMatches("", 51) : "")
                                                ) != null
                                        ){
                                            seed = StringSlicer.substring();
                                            ActionShowDialogBtnTitle = getInstance().getLabelFromLocalisedString(getAppContext(), (String)subRecord.get(StringSlicer.substring(-31, (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 106) : "")));
                                        }
                                        continue;
                                    }
                                    seed = StringSlicer.substring();
                                    if(
                                            subRecord.containsKey(StringSlicer.substring(51, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 51)))
                                    ){
                                        seed = StringSlicer.substring();
                                        if(
                                                subRecord.get(StringSlicer.substring(3, (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 27) : "")
                                                ) != null
                                        ){
                                            seed = StringSlicer.substring();
                                            ActionShowWebPageDesc = getInstance().getLabelFromLocalisedString(getAppContext(), (String)subRecord.get(StringSlicer.substring(689, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 65))));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }catch(Exception e){
                e.getMessage();
            }

            // The order maps UserAcctId to cardId, ProductCode to lastCode, ActionType to
            // subscriberCredentials and ActionWebPage to fiToken. It then passes dialog title,
            // description, button title, web page description and web page title as the view
            // values.
            updateDynamicLinkRecord(
                    UserAcctId,
                    ProductCode,
                    ActionType,
                    ActionWebPage,
                    ActionShowDialogTitle,
                    ActionShowDialogDesc,
                    ActionShowDialogBtnTitle,
                    ActionShowWebPageDesc,
                    ActionWebPageTitle
            );
        }
    }

    /**
     * Synchronized, so overlapping calls cannot interleave their resets. It clears
     * dynamicLinkActive and dynamicLinkUrl and marks card hub initialization as failed, which also
     * stops any push payload from being sent here.
     */
    public synchronized void initialize() {
        int seed = StringDecoder.regionMatches();
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches((seed * 2 % seed == 0) ? "" : StringSlicer.substring(44, ""), 4));
        dynamicLinkActive = false;
        dynamicLinkUrl = null;
        setLandaRoInitialization(false);
        // buildWebPayload runs on the calling thread; only the evaluation is posted, and its
        // result reaches handleDynamicLinksFetchResponse.
        String webPayload = buildWebPayload();
        createMainHandler().postDelayed(() -> this.evaluateScriptForResult(webPayload),0);
    }

    public boolean isCDFragmentActive() {
        return cdFragmentActive;
    }

    /**
     * Set only through setLandaRoInitialization and reset to false by initialize.
     */
    public boolean isLandaRoInitializationSuccess() {
        return this.landaRoInitializationSuccess;
    }

    /**
     * A dialog needs a non-empty description and positive button label. The title and negative
     * label may be missing, because handlePostActionDialog supplies defaults for them.
     */
    public boolean isDynamicLinkDialogAvailable(DynamicLinkAction action) {
        boolean status = false;

        if (
            action != null &&
            action.getDynamicLinkShowDialog() != null &&
            action.getDynamicLinkShowDialog().getActionDescription() != null &&
            !action.getDynamicLinkShowDialog().getActionDescription().isEmpty() &&
            action.getDynamicLinkShowDialog().getActionPositiveButtonLabel() != null &&
            !action.getDynamicLinkShowDialog().getActionPositiveButtonLabel().isEmpty()
        ) {
            status = true;
        }

        return status;
    }

    /**
     * True only when the map is non-null and key maps to a non-null value. A key present with null
     * counts as missing.
     */
    public boolean isKeyValueExist(Map<String, Object> webPageResult, String key) {
        boolean status = false;

        if (webPageResult != null) {
            try {
                if (webPageResult.containsKey(key)) {
                    if (webPageResult.get(key) != null) {
                        status = true;
                    }
                }
            } catch (ParseException e) {
            }
        }

        return status;
    }

    /**
     * Success means the parsed response holds a nested map under one key, and its status entry
     * equals a fixed value ignoring case. A null, unparsable or mismatching response gives false.
     */
    public boolean isSuccessResponse(String jsonData) {
        // Convert JSON data to a Map
        Map<String, Object> responseData = getResponseMap(jsonData);

        if (responseData != null) {
            String sectionKey = StringSlicer.substring(357 * 3, "");

            // Access the nested object
            Map<String, Object> sectionObject = (Map<String, Object>) responseData.get(sectionKey);

            if (sectionObject != null) {
                if (sectionObject.containsKey(StringSlicer.substring(225, ""))) {
                    Object value = sectionObject.get(StringSlicer.substring(385, ""));

                    String valueStr = value.toString();
                    String expected = StringSlicer.substring(473, "");

                    // The comparison ignores case, so a value differing from the expected text
                    // only in letter case still counts as success.
                    if (valueStr.equalsIgnoreCase(expected)) {
                        return true;
                    }
                }
            }
            // decoded message is not used
            StringSlicer.substring(4, "");
        } else {
            // decoded message is not used
            StringSlicer.substring(1265, "");
        }

        return false;
    }

    /**
     * Same structure as isSuccessResponse but with its own keys and expected value.
     * handleDynamicLinksFetchResponse wipes the link tables when it is true.
     */
    public boolean isVersionFailureResponse(String jsonData) {
        // Convert JSON data to a Map
        Map<String, Object> responseData = getResponseMap(jsonData);

        if (responseData != null) {
            String sectionKey = StringDecoder.regionMatches("", 225);

            // Access the nested object
            Map<String, Object> sectionObject = (Map<String, Object>) responseData.get(sectionKey);

            if (sectionObject != null) {
                if (sectionObject.containsKey(StringDecoder.regionMatches("", 122))) {
                    Object value = sectionObject.get(StringDecoder.regionMatches("", 759));
                    String valueStr = value.toString();

                    String expected = StringDecoder.regionMatches("", -114);
                    if (valueStr.equalsIgnoreCase(expected)) {
                        return true;
                    }
                }
            }
            // decoded message is not used
            StringDecoder.regionMatches("", -69);
        } else {
            // decoded message is not used
            StringDecoder.regionMatches("", 5);
        }
        return false;
    }

    /**
     * Reads a whole asset into a UTF-8 string and returns null if opening or reading fails.
     * getPageReferenceIdMappings parses the result.
     */
    public String loadJSONFromAsset(Context context) {
        String jsonString = null;
        InputStream is = null;
        try {
            AssetManager assetManager = context.getAssets();
            String jsonFile = StringDecoder.regionMatches("", 77);
            is = assetManager.open(jsonFile);
            // The buffer is sized by available() and filled with one read call; the bytes read are
            // then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException ex) {
            // decoded message is not used
            StringDecoder.regionMatches("", -7);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    // decoded message is not used
                    StringDecoder.regionMatches("", -18);
                }
            }
        }
        return jsonString;
    }

    /**
     * Routes a page reference id to a native screen or action. linkValue is null and linkType the
     * fallback string when the map lacks a usable entry. Known ids are checked in order; anything
     * else is looked up in the asset mappings and started by class name. Returns true once an
     * action is queued, and false for a null id, a missing required value or an unknown id.
     */
    public boolean navigateToPageReferenceId(Context context, final LandaRoWebResponseListener landaRoWebResponseListener, String pageReferenceId, Map<String, Object> map, boolean launchAsNewTask) {
        String linkValue = (map == null || !map.containsKey(StringDecoder.regionMatches("", 1575)) || map.get(StringDecoder.regionMatches("", 4)) == null || TextUtils.isEmpty(map.get(StringDecoder.regionMatches("", 18)).toString())) ? null : map.get(StringDecoder.regionMatches("", 5)).toString();
        String linkType = (map == null || !map.containsKey(StringDecoder.regionMatches("", 1505)) || map.get(StringDecoder.regionMatches("", 459)) == null || TextUtils.isEmpty(map.get(StringDecoder.regionMatches("", 11)).toString())) ? "" : map.get(StringDecoder.regionMatches("", -25)).toString();
        // The map lookups above run first, so a null id still costs those reads but returns false.
        if (pageReferenceId == null) {
            return false;
        }
        // Listener-based actions are posted to the main thread; without a listener the id still
        // counts as handled.
        if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 143))) {
            if (landaRoWebResponseListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> landaRoWebResponseListener.navigateToSDKHome());
            }
            return true;
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 1071))) {
            if (landaRoWebResponseListener != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> launchVdcFlow(landaRoWebResponseListener, linkValue));
            }
            return true;
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 133)) && map != null) {
            // When the link type matches, the card list is fetched before provisioning; otherwise
            // the link value itself is used as card data for Google Pay.
            if (!TextUtils.isEmpty(linkValue) && StringDecoder.regionMatches("", 1239).equals(linkType)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> fetchCardListSafely(context, landaRoWebResponseListener, linkValue));
                return true;
            } else if (!TextUtils.isEmpty(linkValue)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> addCardToGooglePaySafely(context, landaRoWebResponseListener, linkValue));
                return true;
            } else {
                return false;
            }
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 6)) || pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 3))) {
            // LandingScreenActivity opens when the first feature is on or the second is off.
            // Otherwise SDK navigation is used when it is supported, and
            // CardDetailFragmentActivity when it is not.
            if (SystemConfig.getSharedInstance(context).isFeatureEnable(StringDecoder.regionMatches("", 3)) || !SystemConfig.getSharedInstance(context).isFeatureEnable(StringDecoder.regionMatches("", 157))) {
                Intent intent = new Intent(context, LandingScreenActivity.class);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else if (OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported()) {
                HashMap navigationParams = new HashMap();
                navigationParams.put(StringDecoder.regionMatches("", -58), 500);
                new Handler(Looper.getMainLooper()).post(() -> launchCardDetail(navigationParams));
                return true;
            } else {
                Intent intent = new Intent(context, CardDetailFragmentActivity.class);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            }
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 36))) {
            // In SDK mode with navigation support, the card id goes to the SDK's card detail;
            // otherwise it goes on the intent, but only when it is non-empty.
            if (OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported()) {
                HashMap cardParams = new HashMap();
                cardParams.put(StringDecoder.regionMatches("", 3), linkValue);
                new Handler(Looper.getMainLooper()).post(() -> openCardDetail(cardParams));
                return true;
            }
            Intent intent = new Intent(context, CardDetailFragmentActivity.class);
            if (!TextUtils.isEmpty(linkValue)) {
                intent.putExtra(StringDecoder.regionMatches("", 3), linkValue);
            }
            launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
            return true;
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 108))) {
            // Transaction detail needs a link value; the list, flags and value go into the intent
            // as extras, and without a value the method returns false.
            if (!TextUtils.isEmpty(linkValue)) {
                ArrayList list = new ArrayList();
                list.add(linkValue);
                Intent intent = new Intent(context, TransactionDetailActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 3), list);
                intent.putExtra(StringDecoder.regionMatches("", 4), true);
                intent.putExtra(StringDecoder.regionMatches("", 5), true);
                intent.putExtra(StringDecoder.regionMatches("", 16), linkValue);
                intent.putExtra(StringDecoder.regionMatches("", 138), StringDecoder.regionMatches("", 67));
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            }
            return false;
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 239))) {
            launchPageIntent(context, pageReferenceId, new Intent(context, AppSettingsActivity.class), landaRoWebResponseListener, launchAsNewTask);
            return true;
        } else {
            if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 6))) {
                launchPageIntent(context, pageReferenceId, new Intent(context, MessagesActivity.class), landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 1763))) {
                Intent intent = new Intent(context, MySpendActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 2009), 0);
                intent.putExtra(StringDecoder.regionMatches("", -68), true);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 3))) {
                Intent intent = new Intent(context, MySpendActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 149), 1);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 6))) {
                Intent intent = new Intent(context, MySpendActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 1665), 2);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else {
                // Unknown ids fall back to the asset mappings, which are re-read and parsed on
                // every call.
                Map<String, PageReference> pageReferenceIdMappings = getInstance().getPageReferenceIdMappings(context);
                // Class.forName loads the mapped view class; a name that does not resolve returns
                // false instead of throwing.
                if (pageReferenceIdMappings != null && pageReferenceIdMappings.containsKey(pageReferenceId) && pageReferenceIdMappings.get(pageReferenceId) != null && pageReferenceIdMappings.get(pageReferenceId).getViewClass() != null && !TextUtils.isEmpty(pageReferenceIdMappings.get(pageReferenceId).getViewClass())) {
                    try {
                        Intent intent = new Intent(context, Class.forName(pageReferenceIdMappings.get(pageReferenceId).getViewClass()));
                        // Repeats launchPageIntent's new-task setup inline, because the intent is
                        // created inside this try block.
                        if (launchAsNewTask) {
                            intent.putExtra(StringDecoder.regionMatches("", 5), 500);
                            // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK
                            intent.addFlags(67108864);
                            intent.addFlags(268435456);
                            new Handler(Looper.getMainLooper()).post(() -> startPageIntent(intent));
                            return true;
                        }
                        new Handler(Looper.getMainLooper()).post(() -> openPageIntent(landaRoWebResponseListener, context, intent));
                        return true;
                    } catch (ClassNotFoundException e) {
                        return false;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Opens the native page of a link: as a new task on top of a cleared stack, or from the
     * current screen.
     */
    private void launchPageIntent(Context context, String pageReferenceId, Intent intent,
                                  LandaRoWebResponseListener landaRoWebResponseListener, boolean launchAsNewTask) {
        // A new-task launch goes through the application instance with clear-top and new-task
        // flags. Otherwise the intent starts from context, which keeps it in the caller's task.
        if (launchAsNewTask) {
            intent.putExtra(StringDecoder.regionMatches("", 5), 500);
            // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            new Handler(Looper.getMainLooper()).post(() -> startPageIntent(intent));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> openPageIntent(landaRoWebResponseListener, context, intent));
    }

    /**
     * Must be called with the new-task flag already set on intent, since the application instance
     * is not an Activity.
     */
    private void startPageIntent(Intent intent) {
        MCSApplicationInstance.getInstance().startActivity(intent);
    }

    /**
     * Starts from the given context; when context is an Activity, the new screen joins its task.
     */
    private void openPageIntent(LandaRoWebResponseListener landaRoWebResponseListener, Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Inner, not static, so onOperationComplete can call the enclosing manager's
     * addCardToGooglePay. Each instance holds the context that showed the loading dialog.
     */
    public class DynamicLinkApiCompletionHandler implements MCSApiResponseListener {
        private Context context;
        private String cardId;
        private LandaRoWebResponseListener responseListener;

        public DynamicLinkApiCompletionHandler(final LandaRoWebResponseListener responseListener,
                                               final String cardId, final Context context) {
            this.cardId = cardId;
            this.responseListener = responseListener;
            this.context = context;
        }

        @Override
        public void onError(final int statusCode, final String message) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).dismissLoadingDialog();
            }
        }

        /**
         * Queries the card provider at CONTENT_URI plus a suffix, with a selection ending in
         * cardId. It rebuilds the card list for the card's group, copies number, type, user name,
         * group and PNO from the matching entry, then runs the Google Pay flow.
         */
        @Override
        public void onOperationComplete(final String content) {
            int uriKey = StringDecoder.regionMatches();
            Uri uri = Uri.parse(CardsProvider.CONTENT_URI + StringDecoder.regionMatches(
                    uriKey * 2 % uriKey == 0 ? "" : StringSlicer.substring(36, ""), 60));
            ContentResolver contentResolver = context.getContentResolver();
            int selectionKey = StringDecoder.regionMatches();
            String selectionPrefix = selectionKey * 4 % selectionKey == 0 ? ""
                    : StringDecoder.regionMatches("", 64);
            Cursor cursor = contentResolver.query(uri, null, StringDecoder.regionMatches(selectionPrefix, 6) + cardId, null, null);

            OndotCard ondotCard = DynamicLinkPageDataUtils.getOndotCard(cardId);

            // The card from DynamicLinkPageDataUtils supplies the group id, so the list is built
            // for that card's group.
            List<OndotCard> cardList = CardDataHelper.getCardList(cursor, context, ondotCard.getCardGroupId());
            OndotCard responseOndotCard = null;

            // When several entries share the id, the last one wins because the loop does not stop.
            for (OndotCard card : cardList) {
                if (card.getcardId().equals(cardId)) {
                    responseOndotCard = card;
                }
            }

            if (responseOndotCard != null) {
                ondotCard.setCardNumber(responseOndotCard.getCrdNo());
                ondotCard.setcardType(responseOndotCard.getcardType());
                ondotCard.setcardUserName(responseOndotCard.getcardUserName());
                ondotCard.setCardGroupId(responseOndotCard.getCardGroupId());
                ondotCard.setPno(responseOndotCard.getPno());
            }

            // With no matching entry, the card goes to provisioning as it was read from the page
            // data.
            addCardToGooglePay(context, responseListener, cardId, ondotCard);
        }

        @Override
        public void onResponse(final Map<String, Object> parsedContent) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).dismissLoadingDialog();
            }
        }
    }

    /**
     * Runs only when a URL configuration is stored and the link's action and URL type match fixed
     * values. It then asks the web-app WebView's JavaScript interface for navigation data, passing
     * that configuration JSON. The WebView must be a LandaRoWebView for the cast to succeed.
     */
    public void resetLandaRoHiddenInitialization(DynamicLink link) {
        if (!TextUtils.isEmpty(getFiToken3()) && link != null) {
            String linkAction = link.getLinkAction();
            int actionKey = StringDecoder.regionMatches();
            if (linkAction.equalsIgnoreCase(StringDecoder.regionMatches(actionKey * 3 % actionKey != 0
                    ? StringSlicer.substring(93, "") : "", 1581))
                    && !TextUtils.isEmpty(link.getLinkUrlType())) {
                String linkUrlType = link.getLinkUrlType();
                int urlTypeKey = StringDecoder.regionMatches();
                if (linkUrlType.equalsIgnoreCase(StringDecoder.regionMatches(urlTypeKey * 4 % urlTypeKey != 0
                        ? StringSlicer.substring(70, "") : "", -11))) {
                    ((LandaRoWebView) getWebAppFeatureWebView()).getJavaScriptInterface().getWebViewNavigationData(getFiToken3());
                }
            }
        }
    }

    public void setCDFragmentActive(final boolean cdFragmentActive) {
        this.cdFragmentActive = cdFragmentActive;
    }

    /**
     * A successful init with push data pending sends it at once through getPushPayloadHandler,
     * which consumes the link params.
     */
    public void setLandaRoInitialization(final boolean isSuccess) {
        this.landaRoInitializationSuccess = isSuccess;
        if (isSuccess && hasPushData) {
            getInstance().getPushPayloadHandler(getAppContext());
        }
    }

    /**
     * Sets the link and its component together, so updateDynamicView and handlePostActionDialog
     * see a matching pair.
     */
    public void setCurrentDynamicLick(final DynamicLink dynamicLink, final Object dynamicView) {
        currentDynamicLink = dynamicLink;
        currentDynamicView = dynamicView;
    }

    public void setDynamicLinkWebViewLaunchListener(final DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener) {
        this.webViewLaunchListener = dynamicLinkWebViewLaunchListener;
    }

    /**
     * Stores the map itself, not a copy. buildEncodedPayload empties it after sending.
     */
    public void setNotificationDataForSDK(final Map<String, String> notificationData) {
        hasPushData = true;
        linkParams = notificationData;
    }

    public void setPushOpCode(final String pushOpCode) {
        this.pushOpCode = pushOpCode;
    }

    public void setRemoteMessage(final RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    public void setSSOPayload(final String ssoPayload) {
        int logKey = StringSlicer.substring();
        String logPrefix = StringSlicer.substring(96,
                logKey * 5 % logKey != 0 ? StringDecoder.regionMatches("", 94) : "");
        // the payload itself is not written to the log
        DynamicLinkLogger.printDynamicLinkLogs(logPrefix);
        // Takes effect on the next buildWebPayload, which happens during the next initialize.
        this.ssoPayload = ssoPayload;
    }

    /**
     * For two page reference ids, the card data for the link's reference id is fetched. For a
     * third, the transaction links are requested instead and value stays null. The resulting
     * script is evaluated on the main thread with its result passed to logDynamicLinkResult.
     */
    public synchronized void updateDynamicDataByKey(DynamicLink dynamicLink) {
        String value = null;
        int firstKey = StringSlicer.substring();
        int secondKey;
        int thirdKey;
        // Synchronized on the shared instance. getPageReferenceId must be non-null, since
        // equalsIgnoreCase is called on it directly.
        if (dynamicLink.getPageReferenceId().equalsIgnoreCase(StringSlicer.substring(122,
                firstKey * 5 % firstKey != 0 ? StringSlicer.substring(83, "") : ""))) {
            value = DynamicLinkPageDataUtils.getCardData(dynamicLink.getReferenceId());
        } else if (dynamicLink.getPageReferenceId().equalsIgnoreCase(StringSlicer.substring(125,
                (secondKey = StringSlicer.substring()) * 2 % secondKey == 0 ? "" : StringSlicer.substring(52, "")))) {
            value = DynamicLinkPageDataUtils.getCardData(dynamicLink.getReferenceId());
        } else if (dynamicLink.getPageReferenceId().equalsIgnoreCase(StringSlicer.substring(18,
                (thirdKey = StringSlicer.substring()) * 5 % thirdKey == 0 ? "" : StringDecoder.regionMatches("", 48)))) {
            getLinksForTransactions(dynamicLink.getPageReferenceId(), dynamicLink.getReferenceId(), null);
        }

        StringBuilder strBuilder = new StringBuilder();
        int key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(6, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 31)));
        strBuilder.append(dynamicLink.getPageReferenceId());
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(1485, key * 4 % key == 0 ? "" : StringSlicer.substring(113, "")));
        // getEncodedString returns null for null input, and StringBuilder.append((String) null)
        // writes the text null. The transaction branch therefore sends that literal in place of
        // data.
        strBuilder.append(getEncodedString(value));
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(15, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 99)));
        strBuilder.append(dynamicLink.getLinkDisplayKey());
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(1517, key * 2 % key != 0 ? StringSlicer.substring(17, "") : ""));
        strBuilder.append(dynamicLink.getLinkGroupKey());
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(663, key * 4 % key != 0 ? StringDecoder.regionMatches("", 96) : ""));
        strBuilder.append(true);
        key = StringSlicer.substring();
        strBuilder.append(StringSlicer.substring(9, key * 5 % key == 0 ? "" : StringSlicer.substring(5, "")));
        final String script = strBuilder.toString();

        Handler handler = createMainHandler();
        // A zero delay still defers the evaluation to a later main-loop turn, after this
        // synchronized method has released its lock.
        handler.postDelayed(() -> evaluateScriptAndLog(script), 0L);
    }

}
