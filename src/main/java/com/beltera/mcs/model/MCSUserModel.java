/*
 * Keeps one shared store of the user's session state in two private preference files: the main
 * one, which resetValues empties, and a second one that holds a lasting copy of the subscriber
 * credentials. The session id, subscriber credentials and fingerprint values are encrypted before
 * they are written and decrypted when read, and both credential reads are cached in fields after
 * URL-encoding. Setting the session id or the credentials can start the dynamic-link web view load
 * or, in hybrid mode, a script call into the hybrid view. All web view work is posted to the main
 * looper. In-memory flags record login progress and web view state and are lost when the process
 * ends.
 */
package com.beltera.mcs.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.hybrid.HybridManager;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.logger.RemoteLogSender;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.spendinsights.view.NegativeSpendManager;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;

import java.net.URLEncoder;

import org.apache.commons.lang3.StringUtils;

public class MCSUserModel {
	
	
    private static final String TAG = "";
    
    private static final String KEY_SESSION_ID = "";
    
    private static final String UNIQUE_SUBSCRIBER_CREDENTIALS = "";
    
    private static final String FPFORSUB_ATTEMPTED = "";
    private static final String FPFORSUB = "";
    private static final String DEFAULT_VALUE ="";

    /**
     * Main preference file; resetValues empties it and then writes back a chosen set of values.
     */
    private SharedPreferences sp;
    
    /**
     * Written only by setUniqueSubscriberCredentials and read only by
     * getUniqueSubscriberCredentialsPermanent; resetValues does not clear it, so its value
     * outlives a reset.
     */
    private SharedPreferences permanentSidPref;

    /**
     * Created on the first getSharedInstance call and kept for the rest of the process.
     */
    private static MCSUserModel userModel;
    /**
     * Held only in memory: it starts false, resetValues sets it back to false, and initDynamicLink
     * does nothing while it is false.
     */
    private boolean isLoginMultiStepCompleted;
    /**
     * Context of the first getSharedInstance caller; used for crypto, token and web view calls.
     */
    private Context context;
    /**
     * Cache of the decrypted, URL-encoded credentials; null means "not read yet", and
     * setUniqueSubscriberCredentials sets it back to null so the next read reloads it.
     */
    private String uniqueSubscriberCredentials;
    private String uniqueSubscriberCredentialsPermanent;
   

    public void systemMessageAlreadyDisplayed(boolean shown) {
        sp.edit().putBoolean(StringSlicer.substring(217, ""), shown).apply();
    }

    /**
     * Returns false when the flag was never stored.
     */
    public boolean systemMessageAlreadyDisplayed() {
        return sp.getBoolean(StringSlicer.substring(102, ""), false);
    }
    /**
     * Both files are opened through the application context in MODE_PRIVATE, so only this app can
     * read them.
     */
    private MCSUserModel(Context context) {
        this.context = context;
        sp = context.getApplicationContext().getSharedPreferences(StringSlicer.substring(4, ""), Context.MODE_PRIVATE);
        permanentSidPref =  context.getApplicationContext().getSharedPreferences(StringSlicer.substring(5, ""), Context.MODE_PRIVATE);

    }

    private String getHybridRedirectUrl() {
        try {
            return HybridManager.getWebUrl(context);
        } catch (MCSUserModel$Exception e) {
            return null;
        }
    }

    /**
     * Returns null when HybridManager.getWebUrl throws MCSUserModel$Exception; callers pass that
     * null on as the load target.
     */
    private String getHybridUrl() {
        try {
            return HybridManager.getWebUrl(context);
        } catch (MCSUserModel$Exception e) {
            return null;
        }
    }

    /**
     * Only the first caller's context is kept; the argument of every later call is ignored.
     */
    public static MCSUserModel getSharedInstance(Context context) {
        if (userModel == null) {
            userModel = new MCSUserModel(context);
        }
        return userModel;
    }
    /**
     * Receives the result that evaluateJavascript returns in setOndotSessionId and logs it after a
     * prefix.
     */
    private void handleJSResponse(final String script) {
        DynamicLinkLogger.printDynamicLinkLogs(new StringBuilder(StringDecoder.regionMatches("", 223)).append(script).toString());
    }

    /**
     * Loads the stored dynamic-link URL into the initializer's web view at most once, guarded by
     * the initializer's loaded flag rather than this class's dynamicLinkWebViewInitialized.
     */
    private void loadDynamicLinkWebView() {

        final String url = MCSApplicationInstance.getInstance().getSharedPreferences(StringDecoder.regionMatches("", 78), Context.MODE_PRIVATE).getString(StringDecoder.regionMatches("", 689), "");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.regionMatches("", 6)).append(url);
        stringBuilder.append(StringDecoder.regionMatches("", 1215)).append(MCSApplicationInitializer.getInstance().isDynamicLinkWebViewLoaded());

        DynamicLinkLogger.printDynamicLinkLogs(stringBuilder.toString());

        // The flag is set before the load is posted, so a second call skips. An empty URL does
        // nothing; a URL with the flag false sets it to true and posts the load; the next call
        // sees true and returns. A failed load still leaves the flag true.
        if (!TextUtils.isEmpty(url) && !MCSApplicationInitializer.getInstance().isDynamicLinkWebViewLoaded()) {
            MCSApplicationInitializer.getInstance().setDynamicLinkWebViewLoaded(true);
            DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 198));
            // WebView methods must run on the main thread, so the load is posted there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        MCSApplicationInitializer.getInstance().getDynamicLinkWebView().loadUrl(url);
                    } catch (MCSUserModel$Exception e) {

                    }
                }
            });
        }
    }

    /**
     * Gives "" when decryption yields null and null when it throws MCSUserModel$Exception, so
     * callers can tell "nothing" from "failed".
     */
    public String getDecryptedOndotSessionId(String ondotSID)
    {
        try {
            String onDotSessionId = OnDotCryptoUtils.decryptData(null, ondotSID, context);
            return onDotSessionId == null ? "" : onDotSessionId;
        }catch (MCSUserModel$Exception e)
        {
            return null;
        }
    }

    /**
     * Returns the stored ciphertext as is, or "" if nothing is stored.
     */
    public String getEncryptedOndotSessionId() {
        return sp.getString(StringDecoder.regionMatches("", 96), "");
    }

    /**
     * The default starts as a decoded string and becomes the configured token when the deployment
     * configuration exists. In SDK mode, a configured token that is non-empty, is not the decoded
     * string for 147 and differs from the stored one (ignoring case) overwrites the stored token
     * and is returned. Example: stored "A", configured "B", SDK mode: "B" is stored and returned;
     * outside SDK mode "A" is returned.
     */
    public String getFiToken() {
        String defaultFiToken = StringDecoder.regionMatches("", 4);

        if (CardAppDeploymentConfigManager.getInstance() != null && CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration() != null) {
            CardAppDeploymentConfiguration config = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration();

            defaultFiToken = config.getFiToken();

            String fiToken = sp.getString(OndotConstants.PrefName.FI_TKN.getName(), defaultFiToken);

            if (OnDotAppUtils.isSDKMode()) {
                if (!StringDecoder.regionMatches("", 147).equalsIgnoreCase(defaultFiToken)
                        && !TextUtils.isEmpty(defaultFiToken) && !defaultFiToken.equalsIgnoreCase(fiToken)) {
                    sp.edit().putString(OndotConstants.PrefName.FI_TKN.getName(), defaultFiToken)
                            .apply();
                    return defaultFiToken;
                }
            }
        }
        // Reached when there is no configuration, outside SDK mode, or when the configured token
        // is not used; returns the stored token, or the default if none is stored.
        return sp.getString(OndotConstants.PrefName.FI_TKN
                .getName(), defaultFiToken);
    }

    /**
     * When nothing is stored, decryptData receives null, so the result then depends on that
     * method.
     */
    public String getFingerPrintAttemptedSubscriberId() {


        return OnDotCryptoUtils.decryptData(null, sp.getString(StringDecoder.regionMatches("", 99), null), context);

    }

    public String getFingerPrintForSub() {

        return OnDotCryptoUtils.decryptData(null, sp.getString(StringDecoder.regionMatches("", 513), null), context);

    }

    public String getFingerprintAuthToken() {

        return OnDotCryptoUtils.decryptData(null, sp.getString(StringDecoder.regionMatches("", 16), null), context);
    }

    /**
     * Gives "" when nothing is stored or decryption gives null, and null on
     * MCSUserModel$Exception; initDynamicLink checks for both.
     */
    public String getOndotSessionId() {

        try {
            String sessionId = OnDotCryptoUtils.decryptData(null, sp.getString(StringDecoder.regionMatches("", 198), ""), context);
            return sessionId == null ? "" : sessionId;

        } catch (MCSUserModel$Exception e) {
            return null;
        }
    }

    public String getPageRef() {
        return sp.getString(StringSlicer.substring(1665, ""), "");
    }

    /**
     * Decrypts once and URL-encodes with the decoded charset name. If encoding throws, the failure
     * is logged and the cache keeps the unencoded text. If decryption returns null, the cache
     * stays null and the next call tries again.
     */
    public String getUniqueSubscriberCredentials() {
        if (uniqueSubscriberCredentials == null) {
            uniqueSubscriberCredentials = OnDotCryptoUtils.decryptData(null, sp.getString(StringDecoder.regionMatches("", 1715), null), context);
            try {
                if (!StringUtils.isEmpty(uniqueSubscriberCredentials)) {
                    uniqueSubscriberCredentials = URLEncoder.encode(uniqueSubscriberCredentials, StringDecoder.regionMatches("", 36));
                }
            } catch (Exception e) {
                new MCSLogger().debug(StringDecoder.regionMatches("", 81), e.getMessage());
            }
        }
        return uniqueSubscriberCredentials;
    }

    /**
     * Same caching and encoding as getUniqueSubscriberCredentials, but reads the permanent file,
     * so it still works after resetValues.
     */
    public String getUniqueSubscriberCredentialsPermanent() {
        if (uniqueSubscriberCredentialsPermanent == null) {
            uniqueSubscriberCredentialsPermanent = OnDotCryptoUtils.decryptData(null, permanentSidPref.getString(StringDecoder.regionMatches("", 86), null), context);
            try {
                if (!StringUtils.isEmpty(uniqueSubscriberCredentialsPermanent)) {
                    uniqueSubscriberCredentialsPermanent = URLEncoder.encode(uniqueSubscriberCredentialsPermanent, StringDecoder.regionMatches("", 176));
                }
            } catch (Exception e) {
                new MCSLogger().debug(StringDecoder.regionMatches("", 228), e.getMessage());
            }
        }
        return uniqueSubscriberCredentialsPermanent;
    }

    /**
     * Returns null when absent; isUserMigrated and setProcessorMigrationState use it as a key
     * suffix.
     */
    public String getUniqueSubscriberEncrypted() {
        return sp.getString(StringSlicer.substring(-109, ""), null);
    }

    /**
     * Only logs a status flag; the session id and credentials stay out of the log.
     */
    public void initDynamicLink() {

        // The session id and the subscriber credentials are left out of the log
        StringBuilder builder = new StringBuilder();
        builder.append(StringSlicer.substring(1159, ""));
        builder.append(StringSlicer.substring(-6, ""));
        builder.append(StringSlicer.substring(-26, ""));

        boolean credStatus = isLoginMultiStepCompleted();
        builder.append(credStatus);
        DynamicLinkLogger.printDynamicLinkLogs(builder.toString());

        // Posts the load only when login is complete and both the session id and the credentials
        // are non-empty. A zero delay still defers it until the current main-thread work finishes.
        // This check also fills the credentials cache.
        if (isLoginMultiStepCompleted() && getOndotSessionId() != null && !getOndotSessionId().isEmpty() && getUniqueSubscriberCredentials() != null && !getUniqueSubscriberCredentials().isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadDynamicLinkWebView();
                }
            }, 0);

        }
    }

    /**
     * Unlike initDynamicLink, there is no login or credential check: the hybrid load is always
     * posted.
     */
    public void initHybridView() {
        // The session id and the subscriber credentials are left out of the log
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.regionMatches("", 5));
        builder.append(StringDecoder.regionMatches("", 6));
        builder.append(StringDecoder.regionMatches("", 6));
        builder.append(isLoginMultiStepCompleted());
        DynamicLinkLogger.printDynamicLinkLogs(builder.toString());

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadHybridWebView();
            }
        }, 0);
    }

    /**
     * Changed only through setDynamicLinkWebViewInit; loadDynamicLinkWebView checks the
     * initializer's flag, not this one.
     */
    public boolean isDynamicLinkWebViewInitialized() {
        return dynamicLinkWebViewInitialized;
    }

    public boolean isFingerprintOptionEnabled() {
        return sp.getBoolean(StringSlicer.substring(34, ""), false);
    }

    private boolean dynamicLinkWebViewInitialized = false;
    private boolean hybridAppWebViewInitialized = false;

    public boolean isHybridAppWebViewInitialized() {
        return hybridAppWebViewInitialized;
    }

    public boolean isLoginMultiStepCompleted() {
        return isLoginMultiStepCompleted;
    }

    /**
     * The key is a fixed prefix plus the stored encrypted subscriber id, so the flag is kept per
     * subscriber; with no id stored the suffix is "". Gives false by default and on
     * MCSUserModel$Exception.
     */
    public boolean isUserMigrated() {
        boolean migratedStatus = false;
        try {
            String credId = getUniqueSubscriberEncrypted();
            if (credId == null) {
                credId = "";
            }
            migratedStatus= sp.getBoolean(StringSlicer.substring(-54, "") + credId, false);

        }catch (MCSUserModel$Exception e){

        }
        return migratedStatus;
    }

    /**
     * Builds a redirect URL carrying tokens, credentials, device id and display flags, wraps it
     * URL-encoded in a request body, and hands the body bytes to HybridManager on the main thread.
     * Any exception while building is logged, and then nothing is posted.
     */
    public void loadHybridWebView() {
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 171));
        try {
            String appToken = OnDotApiUtils.getAppToken(context);

            String fiToken = getSharedInstance(context)
                        .getFiToken();

            boolean isDarkModeEnabled = DeviceUtils.isDarkModeEnabled(context);
            // Holds the opposite of CardAppSDK.isNavigationSupported(); that inverted value goes
            // into the URL.
            boolean isNavigationSupported = !CardAppSDK.isNavigationSupported();

            StringBuilder hybridWebAppUrl = new StringBuilder();
            hybridWebAppUrl.append(HybridManager.getInstance().getRedirectURL(context));
            hybridWebAppUrl.append(StringDecoder.regionMatches("", 4)).append(fiToken);
            hybridWebAppUrl.append(StringDecoder.regionMatches("", 3)).append(appToken);
            // The credentials are already URL-encoded by their getter, so they are appended
            // unchanged.
            hybridWebAppUrl.append(StringDecoder.regionMatches("", 4)).append(getUniqueSubscriberCredentials());
            hybridWebAppUrl.append(StringDecoder.regionMatches("", 799)).append(isNavigationSupported);
            hybridWebAppUrl.append(StringDecoder.regionMatches("", 27)).append(OnDotApiUtils.getDeviceUniqueId(context));
            hybridWebAppUrl.append(StringDecoder.regionMatches("", 595)).append(OnDotApiUtils.getDeviceUniqueId(context));
            hybridWebAppUrl.append(StringDecoder.regionMatches("", 549)).append(isDarkModeEnabled);
            hybridWebAppUrl.append(StringDecoder.regionMatches("", 2867));

            String baseUrl = hybridWebAppUrl.toString();

            StringBuilder buffer = new StringBuilder();
            buffer.append(StringDecoder.regionMatches("", 441)).append(URLEncoder.encode("", StringDecoder.regionMatches("", 1)));
            buffer.append(StringDecoder.regionMatches("", 92)).append(URLEncoder.encode("", StringDecoder.regionMatches("", 3)));
            // The whole redirect URL is encoded once more so it travels as a single value in the
            // body.
            buffer.append(StringDecoder.regionMatches("", -101)).append(URLEncoder.encode(baseUrl, StringDecoder.regionMatches("", -42)));
            buffer.append(StringDecoder.regionMatches("", 69)).append(isDarkModeEnabled);

            String webDom = buffer.toString();

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // On Android, getBytes uses UTF-8 by default. An exception thrown here
                        // happens later on the main thread, so the outer catch does not see it.
                        HybridManager.getInstance().initHybridWebApp(context, getHybridUrl(), webDom.getBytes());
                    } catch (MCSUserModel$Exception e) {
                    }
                }
            });

            // The page data and the redirect address carry the tokens and credentials: left out of the log
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.regionMatches("", 88));
            builder.append(StringDecoder.regionMatches("", 3)).append(getHybridUrl());
            builder.append(StringDecoder.regionMatches("", 8));
            DynamicLinkLogger.printDynamicLinkLogs(builder.toString());
        } catch (Exception e) {
            DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 5) + e.getMessage());
        }
    }

    /**
     * Reads five values, clears the file, then writes back three strings, the fingerprint option
     * and, unless it equals a given decoded string, the fi token. Edits to the same preferences
     * object take effect in call order, so the clear comes before the writes. A null passed to
     * putString removes that key. The credential caches and the hybrid flag are left as they are.
     */
    public void resetValues() {
        String prevFiToken = sp.getString(OndotConstants.PrefName.FI_TKN
                .getName(), StringSlicer.substring(8, ""));

        String prevUniqueSubscriberCredentials = sp.getString(StringSlicer.substring(3, ""), null);

        String prevOnDotSessionId = sp.getString(StringSlicer.substring(-16, ""), null);

        String prevUniqueSubscriberEncryptedId = sp.getString(StringSlicer.substring(-29, ""), null);

        boolean prevFpOptionEnabledState = sp.getBoolean(StringSlicer.substring(110, ""), false);

        // Clear everything, then put back the values read above
        sp.edit().clear().apply();

        sp.edit().putString(StringSlicer.substring(136, ""), prevUniqueSubscriberCredentials).apply();

        sp.edit().putString(StringSlicer.substring(124, ""), prevOnDotSessionId).apply();

        sp.edit().putString(StringSlicer.substring(3, ""), prevUniqueSubscriberEncryptedId).apply();


        shouldFingerprintOptionEnabled(prevFpOptionEnabledState);

        if (!prevFiToken.equals(StringSlicer.substring(5, ""))) {
            sp.edit().putString(OndotConstants.PrefName.FI_TKN.getName(), prevFiToken).apply();

        }
        // Only the dynamic-link flag and login progress are reset in memory.
        setDynamicLinkWebViewInit(false);
        setLoginMultiStepCompleted(false);

    }

    public void setCCPageRef(String pageRef) {
        sp.edit().putString(StringDecoder.regionMatches("", 2961), pageRef).apply();
    }

    public String getCCPageRef() {
        return sp.getString(StringDecoder.regionMatches("", 2961), "");
    }

    public void setDynamicLinkWebViewInit(boolean initialized) {
        try {
            this.dynamicLinkWebViewInitialized = initialized;
        } catch (MCSUserModel$Exception e) {
        }
    }

    public void setFiToken(String value) {
        sp.edit().putString(OndotConstants.PrefName.FI_TKN
                .getName(), value).apply();
    }

    public void setFingerPrintAttemptedSubscriberId(String value) {
        sp.edit().putString(StringSlicer.substring(-13, ""), OnDotCryptoUtils.encryptData(value, context)).apply();
    }

    /**
     * Encrypts with the secure key store when one exists. If the store is missing or returns an
     * empty result, it falls back to the crypto helper on the trimmed value. A null value stores
     * null, which removes the key.
     */
    public void setFingerPrintAuthToken(String value) {
        String encrypedValue = null;

        if (MCSApplicationInitializer.getInstance().getSecureKeyStore(context) != null
                && null != value) {
            encrypedValue = MCSApplicationInitializer.getInstance().getSecureKeyStore(context)
                    .encryptData(value);
        }


        if (TextUtils.isEmpty(encrypedValue) && null != value)
            encrypedValue = OnDotCryptoUtils.encryptData(value.trim(), context).trim();

        sp.edit().putString(StringSlicer.substring(-68, ""), encrypedValue).apply();

    }

    public void setFingerPrintForSub(String value) {
        sp.edit().putString(StringDecoder.regionMatches("", 67), OnDotCryptoUtils.encryptData(value, context)).apply();
    }

    public void setHybridAppWebViewInitialized(boolean initialized) {
        try {
            this.hybridAppWebViewInitialized = initialized;
        } catch (MCSUserModel$Exception e) {
        }
    }

    public void setInitialLogin(boolean value) {
        sp.edit().putBoolean(StringSlicer.substring(3721, ""), value).apply();
    }

    public void setLoginMultiStepCompleted(boolean loginMultiStepCompleted) {
        try {
            this.isLoginMultiStepCompleted = loginMultiStepCompleted;
        } catch (MCSUserModel$Exception e) {

        }
    }

    /**
     * Stores the encrypted id. A non-empty id outside hybrid mode goes to initDynamicLink, which
     * still needs login and credentials; otherwise NegativeSpendManager.init runs. Example: an
     * empty id in non-hybrid mode only runs that init, while a non-empty id in hybrid mode runs it
     * and also sends the script below.
     */
    public void setOndotSessionId(String sessionId) {
        sp.edit().putString(StringSlicer.substring(37, ""), OnDotCryptoUtils.encryptData(sessionId, context)).apply();

        if (!TextUtils.isEmpty(sessionId) && !OnDotAppUtils.isSDKHybridApp(context))
            initDynamicLink();
        else
            NegativeSpendManager.init();


        if (OnDotAppUtils.isSDKHybridApp(context)) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringSlicer.substring(126, ""));
            // The id is read back by decrypting the stored entry, not taken from the argument.
            builder.append(MCSUserModel.getSharedInstance(context).getOndotSessionId());
            builder.append(StringSlicer.substring(-2, ""));

            final String script = builder.toString();

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        // evaluateJavascript must run on the main thread; its result is passed to
                        // handleJSResponse.
                        MCSApplicationInitializer.getInstance().getHybridView().evaluateJavascript(script, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String response) {
                                handleJSResponse(response);
                            }
                        });
                    } catch (MCSUserModel$Exception e) {

                    }

                }
            }, 0);
        }
    }


    public void setPageRef(String reference) {
        try {
            sp.edit().putString(StringDecoder.regionMatches("", 4), reference).apply();
        } catch (MCSUserModel$Exception e) {
        }
    }

    public void setParentPackageName(String value)
    {
        sp.edit().putString(StringDecoder.regionMatches("", 6), value).apply();
    }

    /**
     * Only state 1 marks the subscriber as migrated; any other number stores false.
     */
    public void setProcessorMigrationState(int state) {
        boolean migrated = state == 1;
        String credId = getUniqueSubscriberEncrypted();
        if (credId == null) {
            credId = "";
        }

        sp.edit().putBoolean(StringDecoder.regionMatches("", 118) + credId, migrated).apply();
    }

    /**
     * Clears both caches first so the next reads decrypt the new value. Then it writes the value
     * to both files, starts the dynamic link only when hybrid is not supported, and refreshes the
     * remote log tags.
     */
    public void setUniqueSubscriberCredentials(String uniqueCredentials) {
        uniqueSubscriberCredentials = null;
        uniqueSubscriberCredentialsPermanent = null;

        sp.edit().putString(StringDecoder.regionMatches("", 13), OnDotCryptoUtils.encryptData(uniqueCredentials, context)).apply();

        permanentSidPref.edit().putString(StringDecoder.regionMatches("", 132), OnDotCryptoUtils.encryptData(uniqueCredentials
                , context)).apply();

        if (!HybridManager.isHybridSupported(context))
            initDynamicLink();

        RemoteLogSender.getInstance().setTags();
    }


    public void settCustomerBankingName(String value) {
        sp.edit().putString(StringDecoder.regionMatches("", -4), value).apply();
    }

    /**
     * Also called by resetValues to restore the saved option after clearing.
     */
    public void shouldFingerprintOptionEnabled(boolean value) {
        sp.edit().putBoolean(StringDecoder.regionMatches("", 2279), value).apply();
    }
}
