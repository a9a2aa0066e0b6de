package com.banking.bankinglibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;
import android.util.Log;
import android.view.Window;

import androidx.core.text.HtmlCompat;

import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration;

import app.config.ConfigLookup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import session.SessionManager;

/**
 * App-wide helpers of the banking screens: the application context, string lookup, device checks
 * and the FI's feature switches.
 *
 * <p>Feature switches are the FI's pre-login configuration: the pre-login config worker stores
 * each switch in {@link PreferenceStore} under the key named next to its getter; a switch that
 * was never stored is off.
 */
public final class Utils {
    private static final String TAG = "Utils";

    private static Context appContext;
    private static boolean navItemReselected;
    private static String currentFeatureId;
    private static String previousFeatureId;
    private static String moreFeatureId;

    private Utils() {
    }

    // region Context
    /** Keeps the application context of the given context. */
    public static void setContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context screens are started from when no activity is at hand: the app's. */
    public static Context getCurrentContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }
    // endregion

    // region Login second factor and profile linking
    /** Result code of a request the app cannot send (no gateway request for it in the app). */
    private static final int RESULT_SERVICE_UNAVAILABLE = 2999;
    /** Request type of the OAuth access-token request. */
    private static final int REQUEST_ACCESS_TOKEN = 1013;

    /** The FI id in the server's format: a leading "DI" of the DI format becomes "0". */
    public static String convertFIIDfromDIFormat(String fiid) {
        if (fiid == null) {
            return null;
        }
        return fiid.startsWith("DI") ? "0" + fiid.substring(2) : fiid;
    }

    /**
     * Asks for the session's OAuth access token (signed with the linking profile's consumer key
     * and secret when a profile is being linked); the listener gets the result as a network
     * event with arg2 = 1013. The legacy gateway request that carries it is not in the app, so
     * the answer is always "could not be sent" (arg1 = 2999), on the main thread.
     */
    public static void fetchAccessToken(com.banking.bankinglibrary.model.request.beans.AccessTokenInfoObj info,
                                        com.banking.bankinglibrary.interfaces.NetworkEventListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            android.os.Message message = android.os.Message.obtain();
            message.arg1 = RESULT_SERVICE_UNAVAILABLE;
            message.arg2 = REQUEST_ACCESS_TOKEN;
            listener.onNetworkEvent(message);
        });
    }

    /**
     * The message for a server error code: the FI's text for the code, else the generic backend
     * error message.
     */
    public static String translateDBViewCode(String code) {
        com.banking.bankinglibrary.model.JSON.LocalizationLabel label = getLocalizationLabel(code);
        if (label != null && label.getString() != null) {
            return label.getString();
        }
        return getString(com.banking.bankinglibrary.R.string.AlertMessage_BackendServerError);
    }

    /**
     * Shows an alert with the title and message and an OK button that posts the event on the
     * event bus; the tag finds the alert again.
     */
    public static void showAlertDialog(androidx.fragment.app.FragmentActivity activity, String title, String message,
                                       String tag, Object event) {
        com.banking.bankinglibrary.activities.fragment.dialogFragments.AlertDialogFragment
                .newInstance(title, message, getString(com.banking.bankinglibrary.R.string.AlertButton_OK), event,
                        null, null)
                .show(activity.getSupportFragmentManager(), tag);
    }

    /** The closing animation of a screen that finishes. */
    public static void finishTransition(android.app.Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    // endregion

    // region Strings
    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    /**
     * The text named by the key: the FI's label under that key, else the app's string resource of
     * that name, else an empty string.
     */
    public static String getStringForKey(String key) {
        com.banking.bankinglibrary.model.JSON.LocalizationLabel label = getLocalizationLabel(key);
        if (label != null && label.getString() != null) {
            return label.getString();
        }
        int resId = appContext.getResources().getIdentifier(key, "string", appContext.getPackageName());
        return resId != 0 ? appContext.getString(resId) : "";
    }

    public static String getResourceString(int resId) {
        return getString(resId);
    }

    /** The key under which a message's texts are kept ("motd_" and the message id). */
    public static String toMessageKey(String messageId) {
        return "motd_" + messageId;
    }

    /** Title of the settings feature for the message centre. */
    public static String getMySettingsTitle() {
        return getString(com.banking.bankinglibrary.R.string.my_settings_title);
    }

    /** An action bar title as the modern UI shows it: its first letter capitalised, no padding. */
    public static String formatTitle(String title) {
        if (title == null) {
            return null;
        }
        String trimmed = title.trim();
        return trimmed.isEmpty() ? trimmed : Character.toUpperCase(trimmed.charAt(0)) + trimmed.substring(1);
    }

    /** A title with only its first letter capitalised: "PENDING APPROVALS" becomes "Pending approvals". */
    public static String capitalizeOnlyFirstLetter(String title) {
        if (title == null || title.isEmpty()) {
            return title;
        }
        return title.substring(0, 1).toUpperCase(getLocale()) + title.substring(1).toLowerCase(getLocale());
    }

    /** The marketing experience (marketing pushes and their settings) is for retail users only. */
    public static boolean isPulsateExperienceAllowed() {
        return com.banking.bankinglibrary.pushcampaign.impl.PulsateMarketingNotificationsManager.getCurrentUserType()
                == com.banking.bankinglibrary.pushcampaign.impl.PulsateMarketingNotificationsManager.PulsateUserType.RETAIL_USER;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String getStringForId(int resId) {
        return getString(resId);
    }

    /**
     * The name the code reads its hidden strings through (the FI id of a request): it gives the
     * text back as it is.
     */
    public static String decode(String text) {
        return text;
    }

    public static String getStringResource(int resId) {
        return getString(resId);
    }

    public static String getLocalizedString(int resId) {
        return getString(resId);
    }

    /**
     * Title of a static navigation item ("SignUp", "Locations", ...): the string resource named
     * like the item, or the id itself when there is none.
     */
    public static String getLocalizedTitle(String itemId) {
        int resId = resolveId(itemId);
        return resId != 0 ? getString(resId) : itemId;
    }

    /** Label of the sign-up or locations link of the login pages. */
    public static String getLabelForLocationOrSignUp(String itemId) {
        return getLocalizedTitle(itemId);
    }

    public static android.graphics.drawable.Drawable getDrawable(int resId) {
        return getDrawableById(resId);
    }

    public static android.graphics.drawable.Drawable getDrawableById(int resId) {
        return androidx.core.content.ContextCompat.getDrawable(appContext, resId);
    }

    /** The string resource named like the id, or 0. */
    public static int resolveId(String itemId) {
        return appContext.getResources().getIdentifier(itemId, "string", appContext.getPackageName());
    }

    // region Login
    private static final eventbus.EventBus EVENT_BUS = new eventbus.EventBus();
    private static boolean demoMode;

    /** The app's event bus: dialogs post their confirmations, screens subscribe while resumed. */
    public static eventbus.EventBus getEventBus() {
        return EVENT_BUS;
    }

    /** Message shown on a rooted device, as the FI configured it ("rootedDeviceErrorLabel"), or null. */
    public static com.banking.bankinglibrary.model.JSON.LocalizationLabel getRootedDeviceErrorLabel() {
        return getLocalizationLabel("rootedDeviceErrorLabel");
    }

    /**
     * The FI's text stored under the key (an error code or label name), for the current language;
     * null when the FI configured none.
     */
    public static com.banking.bankinglibrary.model.JSON.LocalizationLabel getLocalizationLabel(String key) {
        String text = PreferenceStore.getStringForKey("label_" + key, "");
        if (text.isEmpty()) {
            return null;
        }
        return new com.banking.bankinglibrary.model.JSON.LocalizationLabel(
                java.util.Collections.singletonMap(java.util.Locale.getDefault().getLanguage(), text));
    }

    /** Where navigation starts from: 1 when logged in, 0 at the login pages. */
    public static int getNavigationState() {
        return SessionManager.getInstance().isLoggedIn() ? 1 : 0;
    }

    /** Link of the login page's "forgot login", else the recovery URL. */
    public static String getForgotLoginUrl(com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration config) {
        String link = config != null && config.getForgotLoginData() != null ? config.getForgotLoginData().getLink() : null;
        return link != null && !link.isEmpty() ? link : getRecoveryUrl();
    }

    /** The self-service recovery (unlock, reset password) page of the FI ("recoveryUrl"). */
    public static String getRecoveryUrl() {
        return PreferenceStore.getStringForKey("recoveryUrl", "");
    }

    /** Description of this client sent with the login: platform, OS release, app version. */
    public static String getClientInfo() {
        return "Android;" + Build.VERSION.RELEASE + ";" + getAppVersion();
    }

    public static void setDemoMode(boolean enabled) {
        demoMode = enabled;
    }

    public static boolean isDemoMode() {
        return demoMode;
    }

    /** "demoMode": demo users run in demo mode. */
    public static boolean getDefaultDemoMode() {
        return feature("demoMode");
    }

    /** The string with its %s placeholders filled. */
    public static String getStringForId(int resId, Object... formatArgs) {
        return appContext.getString(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getStringForId(resId, formatArgs);
    }

    public static String getFormattedResourceString(int resId, Object... formatArgs) {
        return getStringForId(resId, formatArgs);
    }

    public static String getFormattedStringForId(int resId, Object... formatArgs) {
        return getStringForId(resId, formatArgs);
    }

    /** The locale the app's resources are shown in. */
    public static java.util.Locale getLocale() {
        return appContext.getResources().getConfiguration().getLocales().get(0);
    }

    /** Tints the menu's icons with the header icon colour. */
    public static void styleMenu(android.view.Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            android.graphics.drawable.Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(ThemeColors.current.getIconColor());
            }
        }
    }

    public static int getColor(int colorId) {
        return androidx.core.content.ContextCompat.getColor(appContext, colorId);
    }

    /** Black or white, whichever reads better on the colour. */
    public static int getContrastColor(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5 ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
    }

    /** The FI id as the gateway's paths take it: {@link #convertFIIDfromDIFormat}, under the name the requests call. */
    public static String formatFiid(String fiid) {
        return convertFIIDfromDIFormat(fiid);
    }

    /** The screen of the navigation the user stayed from at a speed bump. */
    public static String speedBumpTarget;
    /** The link from outside the app waiting to be opened, or null. */
    public static String deepLink;

    public static void saveSpeedBumpTarget(String target) {
        speedBumpTarget = target;
    }

    public static void setDeepLink(String link) {
        deepLink = link;
    }

    /** A new id for one gateway request, sent in its transaction id header. */
    public static String generateTransactionId() {
        return java.util.UUID.randomUUID().toString();
    }

    /** The device's IPv4 address on its network, or null when it has none. */
    public static String getDeviceIpAddress() {
        try {
            for (java.net.NetworkInterface networkInterface : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** An account number as the screens show it: its last four digits ("*0123"). */
    public static String maskAccountNumber(String accountNumber) {
        return app.util.AccountFormatterKtKt.maskAccountNumber(accountNumber == null ? "" : accountNumber);
    }

    /** The plural string for the quantity, formatted with the arguments. */
    public static String getQuantityString(int pluralsId, int quantity, Object... formatArgs) {
        return appContext.getResources().getQuantityString(pluralsId, quantity, formatArgs);
    }

    public static int getInteger(int integerId) {
        return appContext.getResources().getInteger(integerId);
    }
    // endregion

    /** Language tag of the app's current locale ("en-US"). */
    /** The locale server labels are looked up in: the device's, as LocalizationLabel matches it by language. */
    public static String getSupportedLocale() {
        return getCurrentLocale();
    }

    public static String getCurrentLocale() {
        return getLocale().toLanguageTag();
    }

    /** Text that may carry HTML markup, as styled text. */
    public static Spanned formatText(String text) {
        return fromHtml(text);
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
    // endregion

    // region Device
    /** Phones have a smallest width under 600dp; everything else counts as a tablet. */
    public static boolean isPhone() {
        return appContext.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    /** First root check: a system build signed with test keys. */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public static String getAppVersion() {
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether this process is the foreground one. */
    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /** The device's date and time now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    /** Height of the system status_bar_height dimension, or 0 when the platform has none. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** Screens draw under the status bar (edge to edge, which Android 15 enforces). */
    public static boolean needsToolbarPadding() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    /** The theme's typeface is one of the app's own, not the platform's default. */
    public static boolean usesCustomTypeface() {
        return ThemeColors.INSTANCE.getTypeface() != android.graphics.Typeface.DEFAULT;
    }

    /** Opens the mail app on a new message to the mailto: address. */
    public static void composeEmail(String mailtoUri, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailtoUri));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** The text is a well-formed web address. */
    public static boolean isValidUrl(String url) {
        return url != null && android.webkit.URLUtil.isNetworkUrl(url) && android.util.Patterns.WEB_URL.matcher(url).matches();
    }

    /** Dials the number (the caller has checked the CALL_PHONE permission). */
    public static void callPhoneNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /** Height of the screen in pixels. */
    public static int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    /** Density-independent pixels in pixels, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * appContext.getResources().getDisplayMetrics().density);
    }

    /** Whether an activity of the class is in one of the app's tasks. */
    public static boolean isActivityInStack(String className) {
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if ((info.baseActivity != null && className.equals(info.baseActivity.getClassName()))
                    || (info.topActivity != null && className.equals(info.topActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
    // endregion

    // region Session and navigation state
    public static void setLoggedIn(boolean loggedIn) {
        SessionManager.getInstance().setLoggedIn(loggedIn);
    }

    /**
     * Drops the profile link under way: no retail profile is being linked, and the linked
     * profile's id and saved credentials are forgotten.
     */
    public static void resetLinkingState(Context context) {
        SessionManager.getInstance().setLinkingRetailProfile(false);
        SessionManager.getInstance().setLinkedProfileFiCustomerId("");
        SessionManager.getInstance().setLinkingCredentialsSaved(false);
    }

    /** The accounts of the linked profiles are shown in one summary: it is enabled and a profile is linked. */
    public static boolean isUnifiedAccountSummary() {
        UserProfileConfiguration configuration = ConfigLookup.getConfiguration(UserProfileConfiguration.class);
        return configuration.isUnifiedAccountSummaryEnabled() && configuration.isProfileLinked();
    }

    /** The pre-login configuration has been received (and cached). */
    public static boolean isConfigLoaded() {
        return ConfigCache.isConfigCached();
    }

    public static void setNavItemReselected(boolean reselected) {
        navItemReselected = reselected;
    }

    public static boolean isNavItemReselected() {
        return navItemReselected;
    }

    public static String getCurrentFeatureId() {
        return currentFeatureId;
    }

    /** Makes the feature current; the one before becomes the previous feature. */
    public static void setCurrentFeatureId(String featureId) {
        previousFeatureId = currentFeatureId;
        currentFeatureId = featureId;
    }

    public static String getPreviousFeatureId() {
        return previousFeatureId;
    }

    /** The feature opened from the "More" menu, or null. */
    public static void setMoreFeatureId(String featureId) {
        moreFeatureId = featureId;
    }

    public static String getMoreFeatureId() {
        return moreFeatureId;
    }

    private static boolean keepAliveEnabled;

    /** Whether the session's keep-alive runs; stopped on logout. */
    public static void setKeepAliveEnabled(boolean enabled) {
        keepAliveEnabled = enabled;
    }

    public static boolean isKeepAliveEnabled() {
        return keepAliveEnabled;
    }

    /**
     * Called by a screen before it sets itself up. The screen shell (toolbar, bottom navigation,
     * session checks) is prepared by IFSActivityController.onCreate, so nothing is left to do here.
     */
    public static void prepareScreen() {
    }

    private static final marketing.ActivityLifecycleTracker lifecycleTracker = new marketing.ActivityLifecycleTracker();

    /** The tracker that records each screen as it is shown and paused. */
    public static marketing.ActivityLifecycleTracker getLifecycleTracker() {
        return lifecycleTracker;
    }

    /** The screen shown now, named by its feature id. */
    public static String getCurrentScreen() {
        return currentFeatureId;
    }

    /** The signed-in session has run past its inactivity timeout. */
    public static boolean isSessionExpired() {
        return SessionManager.getInstance().isLoggedIn()
                && PreferenceKeys.getInstance().isExpired(System.currentTimeMillis());
    }

    /** Marks the feature as seen by the user, so the message centre no longer announces it. */
    public static void markFeatureSeen(String featureName) {
        PreferenceStore.putBoolean("featureSeen_" + featureName, true);
    }

    /**
     * Drops the user's new features that were already seen from the stored user features
     * ("user_new_feature", a comma-separated list), so they are not announced again.
     */
    public static void refreshUserFeatures() {
        String stored = PreferenceStore.getStringForKey("userFeatures", "");
        if (stored.isEmpty()) {
            return;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(stored);
            String features = json.optString("user_new_feature", "");
            StringBuilder unseen = new StringBuilder();
            for (String feature : features.split(",")) {
                if (!feature.isEmpty() && !PreferenceStore.getBoolean("featureSeen_" + feature, false)) {
                    if (unseen.length() > 0) {
                        unseen.append(',');
                    }
                    unseen.append(feature);
                }
            }
            json.put("user_new_feature", unseen.toString());
            PreferenceStore.putString("userFeatures", json.toString());
        } catch (org.json.JSONException e) {
            Log.w(TAG, "user features are not JSON", e);
        }
    }

    /** Badge count added by features outside the message centre ("EXTRA_BADGE_COUNT"). */
    public static int getExtraBadgeCount() {
        return PreferenceStore.getInt("EXTRA_BADGE_COUNT");
    }
    // endregion

    // region Feature switches
    private static boolean feature(String key) {
        return PreferenceStore.getBoolean(key, false);
    }

    /**
     * The modern UI's branding is on for the feature's screens ("Transfers", ...): the modern UI
     * switch decides it for all of them.
     */
    public static boolean isBrandingEnabled(String featureName) {
        return isModernUIEnabled();
    }

    /** "srtDeleteCommand": a scheduled transfer is deleted through the REST call, not the legacy request. */
    public static boolean isDeleteCommandEnabled() {
        return feature("srtDeleteCommand");
    }

    /** "pulsateEnabled": the marketing-notifications service (Pulsate). */
    public static boolean isPulsateEnabled() {
        return feature("pulsateEnabled");
    }

    /** "landaRoEnabled": the LandaRo web components, which use the device location. */
    public static boolean isLandaRoEnabled() {
        return feature("landaRoEnabled");
    }

    /** "modernLoginUI": the compose login and pre-login screens. */
    public static boolean isModernLoginUIEnabled() {
        return feature("modernLoginUI");
    }

    /** "preLoginShowAlways": the pre-login sheet is shown before login. */
    public static boolean isPreLoginShowAlways() {
        return feature("preLoginShowAlways");
    }

    /** "preLoginOnlyShowFirstTime": the pre-login sheet only until it was shown once. */
    public static boolean isPreLoginOnlyShowFirstTime() {
        return feature("preLoginOnlyShowFirstTime");
    }

    /** "mcwEnabled": mobile cash withdrawal. */
    public static boolean isMcwEnabled() {
        return feature("mcwEnabled");
    }

    /** "logoutWorkerEnabled": logout is also sent by a background worker. */
    public static boolean isLogoutWorkerEnabled() {
        return feature("logoutWorkerEnabled");
    }

    /** "screenCaptureBlocked": screens are kept out of screenshots. */
    public static boolean isScreenCaptureBlocked() {
        return feature("screenCaptureBlocked");
    }

    /** "webViewRetained": web views are kept across screens while logged in. */
    public static boolean isWebViewRetained() {
        return feature("webViewRetained");
    }

    /** "selfServiceRecovery": users reset their password or user name themselves. */
    public static boolean isSelfServiceRecoveryEnabled() {
        return feature("selfServiceRecovery");
    }

    /** "fiContactInfo": the FI's contact details are shown in login messages. */
    public static boolean isFiContactInfoEnabled() {
        return feature("fiContactInfo");
    }

    /** The FI has contact details to show (same switch as {@link #isFiContactInfoEnabled()}). */
    public static boolean hasFiContactInfo() {
        return isFiContactInfoEnabled();
    }

    /** "unlockUser": a locked user can unlock the account from the app. */
    public static boolean isUnlockUserEnabled() {
        return feature("unlockUser");
    }

    /** "legacyMigration": users of the earlier app are migrated at login. */
    public static boolean isLegacyMigrationEnabled() {
        return feature("legacyMigration");
    }

    /** "bioCatch": behavioural biometrics run during the session. */
    public static boolean isBioCatchEnabled() {
        return feature("bioCatch");
    }

    /** "trusteer": the malware check runs at login. */
    public static boolean isTrusteerEnabled() {
        return feature("trusteer");
    }

    /** "bma": business (BMA) users. */
    public static boolean isBmaEnabled() {
        return feature("bma");
    }

    /** "locations": the branch and ATM locator link. */
    public static boolean isLocationsEnabled() {
        return feature("locations");
    }

    /** "rootDetection": rooted devices are refused at login. */
    public static boolean isRootDetectionEnabled() {
        return feature("rootDetection");
    }

    /** "switchUserStartAligned": the switch-user button sits at the start of the row. */
    public static boolean isSwitchUserStartAligned() {
        return feature("switchUserStartAligned");
    }

    /** "firstTimeLoginUsers": the first-time login steps are shown. */
    public static boolean shouldShowForFirstTimeLoginUsers() {
        return feature("firstTimeLoginUsers");
    }

    /** The id of the signed-in session ("sessionId"), or null before one is stored. */
    public static String getSessionId() {
        return PreferenceStore.getStringForKey("sessionId", null);
    }

    /** "xSell": the cross-sell screen follows login. */
    public static boolean isXSellEnabled() {
        return feature("xSell");
    }

    /** This device cannot sign in with biometrics (no enrolled fingerprint or no sensor). */
    public static boolean isDisabledForDevice() {
        return androidx.biometric.BiometricManager.from(appContext)
                .canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK)
                != androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
    }

    /** "muiMode": the screens use the modern UI (short titles in the action bar). */
    public static boolean isMuiMode() {
        return feature("muiMode");
    }

    /** The screens use the modern UI: the same switch as {@link #isMuiMode()}. */
    public static boolean isModernUIEnabled() {
        return isMuiMode();
    }

    /** "alternateLayout": the settings screens use the alternate layout. */
    public static boolean isAlternateLayout() {
        return feature("alternateLayout");
    }

    /** "redesign": the redesigned (card) layouts. */
    public static boolean isRedesignEnabled() {
        return feature("redesign");
    }

    /** "transferEdit": scheduled transfers can be changed. */
    public static boolean isTransferEditEnabled() {
        return feature("transferEdit");
    }

    /** "wave2Locations": the branch and ATM locator. */
    public static boolean isWave2LocationsEnabled() {
        return feature("wave2Locations");
    }

    /** "zelle": Zelle payments. */
    public static boolean isZelleEnabled() {
        return feature("zelle");
    }

    /** "ciphertext": the Ciphertext feature. */
    public static boolean isCiphertextEnabled() {
        return feature("ciphertext");
    }

    /** "reattachWebViews": retained web views are moved into each resumed screen. */
    public static boolean shouldReattachWebViews() {
        return feature("reattachWebViews");
    }
    // endregion

    // region Money features (transfers, bill pay, Zelle)
    /** "hideLogout": the transfer screens show no logout button. */
    public static boolean shouldHideLogout() {
        return feature("hideLogout");
    }

    /** "contactUsTitle": the attribution screen is titled "Contact Us". */
    public static boolean isContactUsTitleEnabled() {
        return feature("contactUsTitle");
    }

    /** Records one use of the feature (analytics event "Feature" with the feature's name). */
    public static void trackFeature(String featureName) {
        com.microsoft.appcenter.analytics.Analytics.trackEvent("Feature",
                java.util.Collections.singletonMap("Name", featureName));
    }

    /** Records that money was sent to a child from the family SDK. */
    public static void trackSendMoney() {
        trackFeature("SendMoney");
    }

    public static void logFeatureUsage(String featureName) {
        trackFeature(featureName);
    }

    /** "hideConfirmationScroll": the transfer confirmation shows its message without a scroll box. */
    public static boolean shouldHideConfirmationScroll() {
        return feature("hideConfirmationScroll");
    }

    /** The amount (digits, optionally with a decimal point) as US dollars, e.g. "$1,234.50". */
    public static String formatAmount(String amount) {
        return CurrencyUtils.formatCurrency(amount);
    }

    public static android.graphics.drawable.Drawable getIconDrawable(int resId) {
        return getDrawableById(resId);
    }

    /** The text as a whole number; 0 when it is empty or not a number. */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
    // endregion

    // region Server texts and error codes
    private static boolean isListed(String listKey, String code) {
        if (code == null || code.isEmpty()) {
            return false;
        }
        for (String listed : PreferenceStore.getStringForKey(listKey, "").split(",")) {
            if (listed.trim().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** "userErrorCodes": the FI's error codes whose server message is meant for the user. */
    public static boolean isUserErrorCode(String code) {
        return isListed("userErrorCodes", code);
    }

    /** "serverMessageErrorCodes": error codes shown with the server's own message. */
    public static boolean shouldShowServerMessage(String code) {
        return isListed("serverMessageErrorCodes", code);
    }

    /** Lays the window out in the direction of the locale's script (right to left for Arabic). */
    public static void configureWindow(Window window, String locale) {
        if (window == null || locale == null) {
            return;
        }
        int direction = android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.forLanguageTag(locale));
        window.getDecorView().setLayoutDirection(direction);
    }

    /** The device is in landscape. */
    public static boolean isLandscape() {
        return appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    // endregion

    /**
     * The accounts list of this session has been loaded; nothing in the app records a load yet,
     * so the home always asks for the accounts.
     */
    public static boolean isAccountsLoaded() {
        return false;
    }

    /**
     * Drops the replies the commands keep (the accounts calls would be answered from them), so
     * the next load of the accounts goes to the server.
     */
    public static void clearAccountsCache() {
        com.banking.core.commands.CacheManager.Companion.clear();
    }

    /**
     * Asks for the session's accounts to be loaded again: the stored "refreshAccounts" flag (the
     * one the refresh event resets once sent), which the home page reads when it is shown again.
     */
    public static void refreshAccounts() {
        PreferenceStore.putBoolean("refreshAccounts", true);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    /** The FI's label shown above the last login date; no FI configuration in the app gives one. */
    public static com.banking.bankinglibrary.model.JSON.LocalizationLabel getLastLoginLabel() {
        return null;
    }
}
