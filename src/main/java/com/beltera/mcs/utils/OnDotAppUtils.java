package com.beltera.mcs.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.beltera.mcs.MCSApplicationInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers shared by the card app screens, providers and API code.
 */
public final class OnDotAppUtils {

    /** The application class of the card app when it runs as its own app. */
    private static final String CARD_APP_APPLICATION = "com.beltera.mcs.MCSApplication";

    private static final String SESSION_OUT_SILENT_KEY = "session_out_silent";

    private static String cameraComponentId;

    private OnDotAppUtils() {
    }

    /**
     * True when the card app runs inside a host app through the SDK, that is when the
     * application is not the card app's own application class.
     */
    public static boolean isSDKMode() {
        Context context = MCSApplicationInstance.getInstance();
        if (context == null || context.getApplicationContext() == null) {
            return true;
        }
        return !CARD_APP_APPLICATION.equals(context.getApplicationContext().getClass().getName());
    }

    /**
     * A copy of the array with the value added at its end.
     */
    public static String[] addToStringArray(String[] array, String value) {
        if (array == null) {
            return new String[]{value};
        }
        String[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }

    public static int getPixelFromDP(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static boolean isAccessibilityOn(Context context) {
        AccessibilityManager manager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static void sendAccessibilityEvent(View view, int eventType) {
        if (view != null) {
            view.sendAccessibilityEvent(eventType);
        }
    }

    public static void requestAccessibilityFocus(Context context, View view) {
        if (view != null && isAccessibilityOn(context)) {
            view.performAccessibilityAction(
                    android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    public static void sendCustomVoiceOver(View view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.announceForAccessibility(text);
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void dialPhoneNumber(Context context, Intent callIntent) {
        try {
            context.startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            // no dialer on the device
        }
    }

    public static void showToast(String message, Context context, boolean longDuration) {
        if (context != null) {
            Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The value between single quotes, as the selection arguments of the card app tables hold it.
     */
    public static String getSingleQuotedString(String value) {
        return "'" + value + "'";
    }

    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * The last digits of a card number.
     */
    public static String getDisplayCrdNo(String cardNumber, int digits) {
        if (cardNumber == null || cardNumber.length() <= digits) {
            return cardNumber;
        }
        return cardNumber.substring(cardNumber.length() - digits);
    }

    /**
     * The login name with all but its first characters masked.
     */
    public static String maskLogInName(String name, int visible) {
        if (name == null || name.length() <= visible) {
            return name;
        }
        StringBuilder masked = new StringBuilder(name.substring(0, visible));
        for (int i = visible; i < name.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }

    /**
     * A US phone number as (xxx) xxx-xxxx; with the country code when asked and the number has it.
     */
    public static String formatPhoneNumber(String number, boolean withCountryCode) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[^0-9]", "");
        String countryCode = "";
        if (digits.length() == 11 && digits.startsWith("1")) {
            countryCode = withCountryCode ? "+1 " : "";
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            return number;
        }
        return countryCode + "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-"
                + digits.substring(6);
    }

    /**
     * A nine-digit zip code as xxxxx-xxxx; other zip codes stay as they are.
     */
    public static String formatZipCode(String zip) {
        if (zip != null && zip.length() == 9 && TextUtils.isDigitsOnly(zip)) {
            return zip.substring(0, 5) + "-" + zip.substring(5);
        }
        return zip;
    }

    /**
     * The flag emoji of a two-letter country code.
     */
    public static String getCountryEmoji(String countryCode) {
        if (countryCode == null || countryCode.length() != 2) {
            return "";
        }
        String code = countryCode.toUpperCase(Locale.US);
        int first = Character.codePointAt(code, 0) - 'A' + 0x1F1E6;
        int second = Character.codePointAt(code, 1) - 'A' + 0x1F1E6;
        return new String(Character.toChars(first)) + new String(Character.toChars(second));
    }

    public static DecimalFormat getLocaleBasedDecimalFormat(String pattern) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        if (!TextUtils.isEmpty(pattern)) {
            format.applyPattern(pattern);
        }
        return format;
    }

    public static double parseDoubleUsingLocale(String value) {
        try {
            return NumberFormat.getNumberInstance(Locale.getDefault()).parse(value).doubleValue();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static JSONObject mapToJSON(Map<?, ?> map) {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            try {
                json.put(String.valueOf(entry.getKey()), toJSONValue(entry.getValue()));
            } catch (JSONException e) {
                // the entry is left out
            }
        }
        return json;
    }

    private static Object toJSONValue(Object value) {
        if (value instanceof Map) {
            return mapToJSON((Map<?, ?>) value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJSONValue(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }

    public static String convertMapToJsonString(Map<?, ?> map) {
        return mapToJSON(map).toString();
    }

    public static Map<String, Object> getSingleAttributeMapForLogger(String key, Object value) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(key, value);
        return attributes;
    }

    /**
     * Enables or disables the view and everything in it.
     */
    public static void disableEnableControls(boolean enable, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    /**
     * Like {@link #disableEnableControls(boolean, ViewGroup)}, and dims the disabled views.
     */
    public static void enableDisableControlsWithAlpha(boolean enable, ViewGroup group) {
        group.setAlpha(enable ? 1f : 0.5f);
        disableEnableControls(enable, group);
    }

    public static void setSessionOutBySilent(Context context, boolean silent) {
        getPreferences(context).edit().putBoolean(SESSION_OUT_SILENT_KEY, silent).apply();
    }

    public static boolean isSessionOutSilent(Context context) {
        return getPreferences(context).getBoolean(SESSION_OUT_SILENT_KEY, false);
    }

    public static void saveCounterValue(String key, int value, Context context) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getSavedCounterValue(String key, int defaultValue, Context context) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    public static void setCameraComponentId(String componentId) {
        cameraComponentId = componentId;
    }

    public static String getCameraComponentId() {
        return cameraComponentId;
    }

    public static File getFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static boolean isFoldable(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    /**
     * True under a JVM test run (Robolectric), where the device is not real.
     */
    public static boolean isUnitTest() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * True under an instrumented (Espresso) test run.
     */
    public static boolean isRunningTest() {
        try {
            Class.forName("androidx.test.espresso.Espresso");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
