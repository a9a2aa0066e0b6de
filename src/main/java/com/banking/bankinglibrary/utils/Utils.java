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

    public static Context getAppContext() {
        return appContext;
    }
    // endregion

    // region Strings
    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String getStringForId(int resId) {
        return getString(resId);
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

    /** Language tag of the app's current locale ("en-US"). */
    public static String getCurrentLocale() {
        return appContext.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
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

    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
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

    /** Badge count added by features outside the message centre ("EXTRA_BADGE_COUNT"). */
    public static int getExtraBadgeCount() {
        return PreferenceStore.getInt("EXTRA_BADGE_COUNT");
    }
    // endregion

    // region Feature switches
    private static boolean feature(String key) {
        return PreferenceStore.getBoolean(key, false);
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

    /** "xSell": the cross-sell screen follows login. */
    public static boolean isXSellEnabled() {
        return feature("xSell");
    }

    /** "reattachWebViews": retained web views are moved into each resumed screen. */
    public static boolean shouldReattachWebViews() {
        return feature("reattachWebViews");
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
    // endregion
}
