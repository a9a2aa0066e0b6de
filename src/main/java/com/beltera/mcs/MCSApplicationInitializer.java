/*
 * Sets up the app's process-wide state in one pass: three reusable WebViews, an image loader, key
 * generation, card-app server and device configuration, one-time cleanup and migration of older
 * stored data, a native library, Firebase push token storage and the card-scanning SDK key. init
 * runs these steps in a fixed sequence, and the card-app configuration, server URL and Firebase
 * steps run only outside SDK mode. The WebViews, flags, Picasso client and key-store helpers live
 * on the single instance returned by getInstance and are handed out through its getters. Two
 * WebView fields are static, and each WebView is built only while its field is null, so repeat
 * calls to init reuse the existing views.
 */
package com.beltera.mcs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dyneti.android.dyscan.DyScan;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.hybrid.HybridManager;
import com.beltera.mcs.keystore.AsyncKeyGeneratorTask;
import com.beltera.mcs.keystore.DataIdentifier;
import com.beltera.mcs.keystore.SecureKeyStore;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.ApiKeyDetails;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.sdk.internal.CardAppConfigManager;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkJavaScriptInterface;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.uicomponent.LandaRoWebView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;

/**
 * A singleton initializing MCS Application
 */

public class MCSApplicationInitializer {
    /**
     * Created lazily by getInstance and never cleared, so every caller shares the same WebViews,
     * flags and helpers.
     */
    private static MCSApplicationInitializer instance;
    private SecureKeyStore secureKeyStore;
    private DataIdentifier dataIdentifier;
    /**
     * Static, so these views outlive any one call to init; each is built only while it is null.
     */
    private static WebView dynamicLinkWebView, hybridView;
    /**
     * Set to false whenever a new dynamic-link view is built, and otherwise changed only through
     * setDynamicLinkWebViewLoaded.
     */
    private boolean dynamicLinkWebViewLoaded;
    private LandaRoWebView webAppFeatureWebView;
    /**
     * Set to false whenever initWebAppFeatureWebView builds a new view, including after
     * resetWebViewInstance.
     */
    private boolean featureWebViewLoaded;
    /**
     * Holds only the hybrid view's interface; initDynamicLinkWebView uses a local variable of the
     * same name, so its interface is never stored here.
     */
    private DynamicLinkJavaScriptInterface hybridInterface;
    private Picasso noSSLPicasso;

    private MCSApplicationInitializer() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MCSApplicationInitializer getInstance() {

        if (instance == null)
            instance = new MCSApplicationInitializer();
        return instance;
    }

    public void init(Context context) {

        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(4, ""));
        // The WebViews and Picasso are built before key generation and configuration, so they
        // exist even if a later step throws.
        initDynamicLinkWebView(context);
        initHybridWebView(context);
        initWebAppFeatureWebView(context);
        initPicasso(context);
        // Key generation finishes before the card-app configuration and the legacy data steps
        // begin, because generateKeys waits on get().
        generateKeys(context);
        if (!OnDotAppUtils.isSDKMode()) {
            initCardAppConfig(context);
            // Checked only after initCardAppConfig has run, because the debug flag is read from
            // CardAppConfigManager.
            if (CardAppConfigManager.isDebugModeEnabled()) {
                MCSLogger.initiateLogFileInstance(context);
            }
        }
        clearLegacyDataOnce(context);
        loadNativeLibrary(context);
        migrateLegacyPreferences(context);
        if (!OnDotAppUtils.isSDKMode()) {
            saveServerUrl(context);
            initFirebaseSafely(context);
        }

        // The build flag picks which encrypted string resource is decrypted into the card-scanner
        // key; both branches pass the decrypted value straight to DyScan.init.
        if (context.getResources().getBoolean(R.bool.buildForPrd)) {
            String decryptedKey = OnDotCryptoUtils.decryptData(context.getResources()
                    .getString(R.string.app_ocr_api), context.getApplicationContext(), true);
            DyScan.init(context, decryptedKey);
        } else {
            String decryptedKey = OnDotCryptoUtils.decryptData(context.getResources()
                    .getString(R.string.app_ocr_api_test), context.getApplicationContext(), true);
            DyScan.init(context, decryptedKey);
        }
    }

    // Moves legacy passcode entries from shared preferences into the passcode content provider
    private void migrateLegacyPreferences(Context context) {
        // Two preference files take part: a secure one that is always cleared afterwards, and a
        // second one that receives the migrated values.
        SharedPreferences secureSharedPreferences = context.getSharedPreferences(StringSlicer.substring(-62, ""),
                Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringSlicer.substring(3, ""),
                Context.MODE_PRIVATE);
        // A missing key reads as the default "", so this branch runs when the value is absent or
        // empty; equalsIgnoreCase("") is only an emptiness test.
        if (sharedPreferences.getString(StringSlicer.substring(935, ""), "").equalsIgnoreCase("")) {
            // With nothing stored in the secure file, only a false flag is written; otherwise a
            // true flag is written and the secure value is copied across.
            if (secureSharedPreferences.getString(StringSlicer.substring(5, ""), "").equalsIgnoreCase("")) {
                sharedPreferences.edit().putBoolean(StringSlicer.substring(3, ""), false).apply();
            } else {
                sharedPreferences.edit().putBoolean(StringSlicer.substring(4, ""), true).apply();
                sharedPreferences.edit().putString(StringSlicer.substring(931, ""), secureSharedPreferences.getString(StringSlicer.substring(465, ""), ""))
                        .apply();
            }
            // The secure file and two further files are cleared once the first-stage copy has been
            // made.
            secureSharedPreferences.edit().clear().apply();
            context.getSharedPreferences(StringSlicer.substring(54, ""), Context.MODE_PRIVATE).edit().clear().apply();
            context.getSharedPreferences(StringSlicer.substring(2021, ""), Context.MODE_PRIVATE).edit().clear().apply();
        }

        // Opened with the same name argument as sharedPreferences above; every entry is read once
        // into allEntries, and that map drives both loops.
        SharedPreferences mPreferences = context.getSharedPreferences(StringSlicer.substring(3, ""), Context.MODE_PRIVATE);
        ArrayList<String> mUniqueKeyFromList = new ArrayList<>();
        Map<String, ?> allEntries = mPreferences.getAll();
        for (Map.Entry mPosFileEntry : allEntries.entrySet()) {
            ContentValues timeDataValues = new ContentValues();
            String keystoreRow = null;
            // Only keys containing the marker start a row; a marker is removed from the key to get
            // keystoreRow, whose decrypted form fills the first column.
            if (mPosFileEntry.getKey() != null && ((String) mPosFileEntry.getKey()).contains(StringSlicer.substring(1683, ""))) {
                keystoreRow = ((String) mPosFileEntry.getKey()).replace(StringSlicer.substring(-33, ""), "");
                String filterValue = OnDotCryptoUtils.decryptData(null, keystoreRow, context);
                timeDataValues.put(StringSlicer.substring(170, ""), filterValue);
            }
            // The inner pass collects every entry whose key contains keystoreRow and sorts it into
            // a column by the first matching suffix test, so a key matching several tests fills
            // only the earliest branch's column; a null value is stored as an explicit SQL null.
            for (Map.Entry entry : allEntries.entrySet()) {
                String posFileKey = (String) entry.getKey();
                if (!TextUtils.isEmpty(posFileKey) && !TextUtils.isEmpty(keystoreRow) && posFileKey.contains(keystoreRow)) {
                    if (posFileKey.contains(StringSlicer.substring(4, ""))) {
                        if (entry.getValue() != null) {
                            timeDataValues.put(StringSlicer.substring(165, ""), entry.getValue().toString());
                        } else {
                            timeDataValues.putNull(StringSlicer.substring(3355, ""));
                        }
                    } else if (posFileKey.contains(StringSlicer.substring(3, ""))) {
                        if (entry.getValue() != null) {
                            timeDataValues.put(StringSlicer.substring(4, ""), entry.getValue().toString());
                        } else {
                            timeDataValues.putNull(StringSlicer.substring(27, ""));
                        }
                    } else if (posFileKey.endsWith(StringSlicer.substring(1197, ""))) {
                        if (entry.getValue() != null) {
                            timeDataValues.put(StringSlicer.substring(-63, ""), entry.getValue().toString());
                        } else {
                            timeDataValues.putNull(StringSlicer.substring(110, ""));
                        }
                    } else if (posFileKey.contains(StringSlicer.substring(172, ""))) {
                        if (entry.getValue() != null) {
                            timeDataValues.put(StringSlicer.substring(40, ""), entry.getValue().toString());
                        } else {
                            timeDataValues.putNull(StringSlicer.substring(595, ""));
                        }
                    }
                }
            }
            // One row is inserted per distinct keystoreRow; for example, two marker entries that
            // reduce to the same row id produce a single insert, and the second is skipped through
            // mUniqueKeyFromList.
            if (!TextUtils.isEmpty(keystoreRow) && !mUniqueKeyFromList.contains(keystoreRow)) {
                ContentResolver contentResolver = context.getContentResolver();
                contentResolver.insert(PasscodeProvider.CONTENT_URI, timeDataValues);
                mUniqueKeyFromList.add(keystoreRow);

            }
        }
        // After all rows are inserted, the whole source file is cleared, so running the migration
        // again finds no marker keys and inserts nothing.
        mPreferences.edit().clear().apply();
        // The path is built from the parent of the app's files directory; deleteOnExit removes the
        // file only when the JVM terminates normally.
        File posFile = new File(context.getFilesDir().getParent() + StringSlicer.substring(2623, ""));
        posFile.deleteOnExit();
    }

    public WebView getHybridView() {
        return hybridView;
    }

    /**
     * Logs the current loaded flag, context and view before the null check, so each call leaves a
     * trace even when the view already exists.
     */
    private void initDynamicLinkWebView(Context context) {
        StringBuilder dynamicLinkLogs = new StringBuilder();
        dynamicLinkLogs.append(StringSlicer.substring(-29, ""));
        dynamicLinkLogs.append(dynamicLinkWebViewLoaded);
        dynamicLinkLogs.append(StringSlicer.substring(5, ""));
        dynamicLinkLogs.append(context);
        dynamicLinkLogs.append(StringSlicer.substring(-91, ""));
        dynamicLinkLogs.append(dynamicLinkWebView);
        DynamicLinkLogger.printDynamicLinkLogs(dynamicLinkLogs.toString());
        // Built only once: later calls find the static field set and return after logging.
        if (dynamicLinkWebView == null && context != null) {
            dynamicLinkWebViewLoaded = false;
            DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(-3, ""));
            dynamicLinkWebView = new WebView(context);
            dynamicLinkWebView.setWebViewClient(new DynamicLinkWebViewClient(this, context));
            dynamicLinkWebView.getSettings().setJavaScriptEnabled(true);
            dynamicLinkWebView.getSettings().setDomStorageEnabled(true);
            // Bridges JavaScript in the dynamic-link page to native code under the name passed as
            // the second argument to addJavascriptInterface.
            DynamicLinkJavaScriptInterface hybridInterface = new DynamicLinkJavaScriptInterface(dynamicLinkWebView,
                    context);
            dynamicLinkWebView.addJavascriptInterface(hybridInterface, StringSlicer.substring(54, ""));
        }
    }

    private void initHybridWebView(Context context) {
        StringBuilder dynamicLinkLogs = new StringBuilder();
        dynamicLinkLogs.append(StringDecoder.regionMatches("", 5));
        dynamicLinkLogs.append(OnDotAppUtils.isSDKHybridApp(context));
        DynamicLinkLogger.printDynamicLinkLogs(dynamicLinkLogs.toString());
        // Skipped entirely unless the app is a hybrid SDK app, so hybridView and hybridInterface
        // stay null in other builds.
        if (OnDotAppUtils.isSDKHybridApp(context) && hybridView == null && context != null) {

            hybridView = new WebView(context);
            try {
                // Any exception from HybridManager is swallowed, so the WebView setup below still
                // runs if hybrid initialization fails.
                HybridManager.getInstance().initialize();
            } catch (Exception exception){
            }
            hybridView.setWebViewClient(new HomeWebViewClient(this, context));
            hybridView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback
                        callback) {
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                    // Location is granted only to the host the hybrid web app is loaded from.
                    String hybridUrl = OnDotAppUtils.getBaseUrlForHybridApp(context);
                    String hybridHost = hybridUrl != null ? Uri.parse(hybridUrl).getHost() : null;
                    callback.invoke(origin, hybridHost != null && hybridHost.equalsIgnoreCase(Uri.parse(origin).getHost()), false);
                    StringBuilder hybridLog = new StringBuilder();
                    hybridLog.append(StringSlicer.substring(42, ""));
                    hybridLog.append(origin);
                    hybridLog.append(StringSlicer.substring(165, ""));
                    hybridLog.append(callback);

                    DynamicLinkLogger.printDynamicLinkLogs(hybridLog.toString());
                }
            });

            // Settings are fetched again before several calls; each getSettings call returns the
            // settings of the same view, so all of them apply to hybridView.
            WebSettings webSettings = hybridView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            hybridView.setBackgroundColor(Color.TRANSPARENT);
            hybridView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webSettings = hybridView.getSettings();
            // Cached content is used when present, even if stale, and the network is used only on
            // a cache miss.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            hybridView.getSettings().setSupportZoom(false);
            webSettings = hybridView.getSettings();
            webSettings.setUseWideViewPort(true);

            webSettings = hybridView.getSettings();
            webSettings.setLoadsImagesAutomatically(true);
            webSettings = hybridView.getSettings();
            webSettings.setAllowContentAccess(true);

            webSettings = hybridView.getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings = hybridView.getSettings();
            webSettings.setSupportMultipleWindows(true);

            final WebSettings hybridViewSettings = hybridView.getSettings();
            final int textZoomPercent = 100;
            // Fixed at 100 percent so the system font-size setting does not rescale the hybrid
            // page's text.
            hybridViewSettings.setTextZoom(textZoomPercent);
            hybridInterface = new DynamicLinkJavaScriptInterface(hybridView, context);
            hybridView.addJavascriptInterface(hybridInterface, StringDecoder.regionMatches("", 170));
        }
    }

    public DynamicLinkJavaScriptInterface getHybridInterface() {
        return hybridInterface;
    }

    /**
     * init waits on get() for the key task's result; an ExecutionException or InterruptedException
     * is swallowed after the thread's interrupt flag is set again.
     */
    private void generateKeys(Context context) {
        OnDotAsyncTask keyGenTask = new AsyncKeyGeneratorTask(context);
        try {
            keyGenTask.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void saveServerUrl(Context context) {
        android.content.SharedPreferences serverPrefs = context.getSharedPreferences(StringSlicer.substring(225, ""),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor serverUrlSave = serverPrefs.edit();
        // With the configuration page enabled, a previously saved URL is kept and the configured
        // base URL serves only as the default when none is stored; otherwise the key is removed.
        if (context.getResources().getBoolean(R.bool.app_allowConfigurationPage_enabled)) {
            CardAppServerConfigManager serverConfigManager = CardAppServerConfigManager.getInstance();
            String serverUrl = serverConfigManager.getBaseUrl();
            String serverPref = serverPrefs.getString(StringSlicer.substring(2679, ""), serverUrl);
            serverUrlSave.putString(StringSlicer.substring(-46, ""), serverPref).apply();
        } else {
            // commit writes synchronously, so the removal is on disk before the contains check
            // below runs.
            serverUrlSave.remove(StringSlicer.substring(3, "")).commit();
        }

        // Reads the in-memory preferences, which already reflect the apply or commit above.
        if (serverPrefs.contains(StringSlicer.substring(3, ""))) {
            serverUrlSave.remove(StringSlicer.substring(37, "")).commit();
        }

    }

    /**
     * Built lazily from the application context rather than the passed context, and reused on
     * every later call.
     */
    public DataIdentifier getDataIdentifier(Context context) {
        if (dataIdentifier == null)
            dataIdentifier = new DataIdentifier(context.getApplicationContext());
        return dataIdentifier;
    }

    /**
     * Same lazy pattern as getDataIdentifier: one instance, built from the application context.
     */
    public SecureKeyStore getSecureKeyStore(Context context) {
        if (secureKeyStore == null)
            secureKeyStore = new SecureKeyStore(context.getApplicationContext());
        return secureKeyStore;
    }

    private void loadNativeLibrary(Context context) {
        // Loads the native library named by the decoded string; System.loadLibrary throws
        // UnsatisfiedLinkError if it cannot be found, which stops init here.
        System.loadLibrary(StringDecoder.regionMatches("", 477));
    }

    private void initPicasso(Context context) {
        // Builds a default OkHttpClient with no extra settings and gives it to Picasso as its
        // downloader.
        OkHttpClient noSSLClient = new OkHttpClient.Builder().build();
        noSSLPicasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(noSSLClient)).build();
    }

    public Picasso getNoSSLPicassoInstance() {
        return noSSLPicasso;
    }

    private void clearLegacyDataOnce(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(StringSlicer.substring(62, ""),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        // The flag defaults to false, so a fresh install deletes the database and clears the
        // preference file once before the flag is written.
        final boolean isCleared = preferences.getBoolean(StringSlicer.substring(157, ""), false);
        if (!isCleared) {
            context.deleteDatabase(StringSlicer.substring(6, ""));
            context.getSharedPreferences(StringSlicer.substring(39, ""), Context.MODE_PRIVATE)
                    .edit().clear().apply();
            prefsEditor.putBoolean(StringSlicer.substring(-57, ""), true).apply();
        }
    }

    /**
     * Only ArrayOutOfBoundsException is caught here; any other exception from initFirebase still
     * reaches init.
     */
    private void initFirebaseSafely(Context context) {
        try {
            initFirebase(context);
        } catch (ArrayOutOfBoundsException ife) {

        }
    }

    private void initCardAppConfig(Context context) {
        CardAppDeploymentConfiguration deploymentConfiguration = CardAppDeploymentConfiguration.builder()
                .appToken(context.getString(R.string.app_appToken_value))
                .fiToken(context.getString(R.string.app_fiToken_value))
                .deploymentToken(context.getString(R.string.app_deployment_token))
                .googleAPIKey(ApiKeyDetails.getInstance().getRegionsAPIKey())
                .build();

        // The endpoint is the plain concatenation of two string resources, with no separator added
        // between them.
        StringBuilder serverUrlBuilder = new StringBuilder();
        serverUrlBuilder.append(context.getString(R.string.app_cbesUrl_value))
                .append(context.getString(R.string.app_server_deploymentType_value));
        String serverUrl = serverUrlBuilder.toString();
        // Integer.parseInt throws NumberFormatException if the auth-mode resource is not numeric;
        // a value of 0 sets disableSSL.
        boolean disableSSL = Integer.parseInt(context.getString(R.string.app_connectionAuthMode_value)) == 0;
        String[] publicKeys = null;
        // Pinned public keys are loaded only in pinning mode; in every other mode publicKeys stays
        // null.
        if (Integer.parseInt(context.getString(R.string.app_connectionAuthMode_value)) == HttpAuthModeEnum
                .AUTH_PUBLIC_KEY_PINNING.getValue()) {
            publicKeys = context.getResources().getStringArray(R.array.pub_keys);
        }


        CardAppServerConfiguration serverConfiguration =
                CardAppServerConfiguration.builder()
                        .endPoint(serverUrl)
                        .disableSSL(disableSSL)
                        .publicKeys(publicKeys)
                        .build();

        CardAppDeviceConfiguration deviceConfiguration =
                CardAppDeviceConfiguration.builder()
                        .appIcon(R.mipmap.app_icon)
                        .deviceUniqueId(OnDotApiUtils.getDeviceUniqueId(context))
                        .pushNotificationToken(OnDotAppUtils.getNotificationToken(context))
                        .build();
        // Multi-user mode is always enabled, and the three sub-configurations built above are
        // combined into a single call to CardAppConfigManager.init.
        CardAppConfigManager.init(context, CardAppConfiguration.builder(context)
                .deploymentConfiguration(deploymentConfiguration)
                .serverConfiguration(serverConfiguration)
                .deviceConfiguration(deviceConfiguration)
                .isMultiUserModeEnabled(true)
                .build());
    }

    private void initFirebase(Context context) {

        FirebaseApp.initializeApp(context);
        Task<InstanceIdResult> instanceIdResultTask = FirebaseInstanceId.getInstance().getInstanceId();

        // The listener runs later, when the instance-id task completes, so init returns before the
        // push token is stored.
        instanceIdResultTask.addOnCompleteListener((Task<InstanceIdResult> task) -> {
            handleInstanceIdResult(context, task);
        });

    }

    private void handleInstanceIdResult(Context context, Task<InstanceIdResult> task) {

        // A failed task leaves any stored token untouched.
        if (!task.isSuccessful()) return;

        String token = null;

        if (task.getResult() != null) {
            token = task.getResult().getToken();

            // An empty token is not written, so a previously stored value survives.
            if (token.length() > 0) {

                storePushToken(context, token);
            }
        }
    }

    private void storePushToken(Context context, String token) {

        try {
            SharedPreferences pushPrefs = context.getSharedPreferences(StringSlicer.substring(176, ""),
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = pushPrefs.edit();
            // Each new token overwrites the previous one under the same key; apply writes
            // asynchronously.
            prefsEditor.putString(StringSlicer.substring(5, ""), token).apply();
        } catch (ArrayOutOfBoundsException e) {

        }

    }

    public WebView getDynamicLinkWebView() {

        return dynamicLinkWebView;

    }

    public boolean isDynamicLinkWebViewLoaded() {
        return dynamicLinkWebViewLoaded;
    }

    public boolean isFeatureWebViewLoaded() {
        return featureWebViewLoaded;
    }

    /**
     * The assignment sits inside a try block that catches ArrayOutOfBoundsException, and the value
     * is stored as given.
     */
    public void setDynamicLinkWebViewLoaded(boolean dynamicLinkWebViewLoaded) {

        try {
            this.dynamicLinkWebViewLoaded = dynamicLinkWebViewLoaded;

        } catch (ArrayOutOfBoundsException e) {

        }
    }

    public void setFeatureWebViewLoaded(boolean featureWebViewLoaded) {

        try {
            this.featureWebViewLoaded = featureWebViewLoaded;

        } catch (ArrayOutOfBoundsException e) {

        }
    }

    private void initWebAppFeatureWebView(Context context) {
        StringBuilder dynamicLinkLogs = new StringBuilder();
        dynamicLinkLogs.append(StringSlicer.substring(7, ""));
        dynamicLinkLogs.append(webAppFeatureWebView);
        DynamicLinkLogger.printDynamicLinkLogs(dynamicLinkLogs.toString());
        // Unlike the other views, no null check on context is made before the view is built here.
        if (webAppFeatureWebView == null) {
            featureWebViewLoaded = false;
            DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(154, ""));
            webAppFeatureWebView = new LandaRoWebView(context);
            webAppFeatureWebView.setBackgroundColor(Color.TRANSPARENT);
            webAppFeatureWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webAppFeatureWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // The settings after initWebView are applied later, so for any setting both touch,
            // these values win; the cache mode set before it may be changed by it.
            webAppFeatureWebView.initWebView();
            webAppFeatureWebView.getSettings().setJavaScriptEnabled(true);
            webAppFeatureWebView.getSettings().setDomStorageEnabled(true);
            webAppFeatureWebView.getSettings().setSupportZoom(false);
            webAppFeatureWebView.getSettings().setUseWideViewPort(true);
            webAppFeatureWebView.getSettings().setLoadsImagesAutomatically(true);
            webAppFeatureWebView.getSettings().setAllowContentAccess(true);
            webAppFeatureWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webAppFeatureWebView.getSettings().setSupportMultipleWindows(true);
            final WebSettings webAppFeatureWebViewSettings = webAppFeatureWebView.getSettings();
            webAppFeatureWebViewSettings.setTextZoom(100);

        }
    }

    public WebView getWebAppFeatureWebView() {

        return webAppFeatureWebView;

    }

    /**
     * The old view's history is cleared and the view destroyed before the field is nulled, so
     * initWebAppFeatureWebView builds a fresh view and resets featureWebViewLoaded to false.
     */
    public void resetWebViewInstance(Context context) {
        if (webAppFeatureWebView != null) {
            webAppFeatureWebView.clearHistory();
            webAppFeatureWebView.destroy();
        }
        webAppFeatureWebView = null;
        initWebAppFeatureWebView(context);
    }
}
