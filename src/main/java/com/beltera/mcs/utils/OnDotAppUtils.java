package com.beltera.mcs.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;
import com.beltera.mcs.sdk.utils.ConfigUtils;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.usermgmt.GuideLine;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.sdk.internal.CardAppDeviceConfigManager;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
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

    /** Keys of a country entry in the country assets. */
    private static final String COUNTRY_ID_KEY = "countryId";
    private static final String COUNTRY_ISO_CODE_KEY = "isoCode";
    private static final String COUNTRY_LATITUDE_KEY = "latitude";
    private static final String COUNTRY_LONGITUDE_KEY = "longitude";
    private static final String COUNTRY_TIME_ZONE_KEY = "preferredTimeZone";

    /** The password guidelines in the global assets. */
    private static final String ASSET_PASSWORD_GUIDELINES = "passwordGuideLines";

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
     * Scheme and host of the card app server, from the server configuration of the host app.
     */
    public static String getBaseUrl(Context context) {
        CardAppServerConfigManager manager = CardAppServerConfigManager.getInstance();
        return manager != null ? manager.getBaseUrl() : null;
    }

    /**
     * The card app server with its deployment path: the start of every API URL.
     */
    public static String getCBESBaseUrl(Context context) {
        CardAppServerConfigManager manager = CardAppServerConfigManager.getInstance();
        if (manager == null || manager.getBaseUrl() == null) {
            return null;
        }
        String deploymentPath = manager.getServerDeploymentType();
        return manager.getBaseUrl() + (deploymentPath != null ? deploymentPath : "");
    }

    /**
     * The card app server with the path of the card app web pages.
     */
    public static String getBaseUrlForHybridApp(Context context) {
        CardAppServerConfigManager manager = CardAppServerConfigManager.getInstance();
        if (manager == null || manager.getBaseUrl() == null) {
            return null;
        }
        CardAppServerConfiguration configuration = manager.getCardAppServerConfiguration();
        String webPath = configuration != null ? configuration.getCardAppURLPath() : null;
        return manager.getBaseUrl() + (webPath != null ? webPath : "");
    }

    /**
     * The push token of the device, as the host app configured it.
     */
    public static String getNotificationToken(Context context) {
        CardAppDeviceConfigManager manager = CardAppDeviceConfigManager.getInstance();
        CardAppDeviceConfiguration configuration =
                manager != null ? manager.getCardAppDeviceConfiguration() : null;
        return configuration != null ? configuration.getPushNotificationToken() : null;
    }

    public static boolean isForegroundLocationPermissionAllowed() {
        Context context = MCSApplicationInstance.getInstance();
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isBackgroundLocationPermissionAllowed() {
        Context context = MCSApplicationInstance.getInstance();
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The amount with its currency symbol and two decimals; a negative amount gets its sign first.
     */
    public static String getAmount(Context context, double amount, String currencySymbol) {
        String symbol = currencySymbol != null ? currencySymbol : "";
        String value = getLocaleBasedDecimalFormat("#,##0.00").format(Math.abs(amount));
        return (amount < 0 ? "-" : "") + symbol + value;
    }

    public static void setStatusBarColor(int color, Activity activity) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setCursorColor(EditText editText, int color) {
        if (editText != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && editText.getTextCursorDrawable() != null) {
            setColorFilters(editText.getTextCursorDrawable(), color);
        }
    }

    public static void setRadioButtonColor(CompoundButton button) {
        int color = ContextCompat.getColor(button.getContext(), com.beltera.mcs.R.color.color_primary_button_background);
        button.setButtonTintList(ColorStateList.valueOf(color));
    }

    public static void setColorFilters(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
        }
    }

    public static void setNonBrandedTVDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            setColorFilters(drawable, color);
        }
    }

    /**
     * Drops the background drawables of the view and of everything in it.
     */
    public static void removeDrawables(View view) {
        if (view == null) {
            return;
        }
        view.setBackground(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                removeDrawables(group.getChildAt(i));
            }
        }
    }

    /**
     * The logo a notification shows for a merchant until the merchant's own image is loaded: the
     * category logo (merchant type codes come from the server, the per-category mapping is the
     * spend insights one).
     */
    public static Drawable getMerchantLogoForNotification(Context context, String merchantTypeCode) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.beltera.mcs.R.drawable.ic_category_others);
    }

    public static Bitmap getBitmapFromVectorDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the text underlined in the text view.
     */
    public static void setUnderLineForTextView(TextView textView, String text) {
        if (textView == null || text == null) {
            return;
        }
        SpannableString underlined = new SpannableString(text);
        underlined.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        textView.setText(underlined);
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

    public static Double parseDoubleUsingLocale(String value) {
        try {
            return NumberFormat.getNumberInstance(Locale.getDefault()).parse(value).doubleValue();
        } catch (ParseException | NullPointerException e) {
            return 0d;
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

    /**
     * The JSON object for a response value: a map, or a JSON text (as stored rows hold it).
     */
    public static JSONObject mapToJSON(Object value) throws JSONException {
        if (value instanceof String) {
            return new JSONObject((String) value);
        }
        return mapToJSON((Map<?, ?>) value);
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

    /** Why the card app refuses to run on this device; passed on by its ordinal. */
    public enum BlockingErrorCode {
        UNLOCKED_DEVICE,
        EMULATOR_MODE,
        DEBUG_MODE,
        HOOK_MODE;

        public static BlockingErrorCode get(int ordinal) {
            BlockingErrorCode[] codes = values();
            return ordinal >= 0 && ordinal < codes.length ? codes[ordinal] : null;
        }
    }

    /** The kind of biometric sign-in the device offers. */
    public enum Biometric {
        FINGERPRINT,
        FACE,
        BIOMETRIC
    }

    /** Marks an input field as wrong (with the message, when there is one) or clears the mark. */
    public static void setErrorStyleForInput(Context activity, EditText input, boolean isError) {
        setErrorStyleForInput(activity, input, null, isError);
    }

    public static void setErrorStyleForInput(Context activity, EditText input, String errorMessage, boolean isError) {
        if (input == null) {
            return;
        }
        input.setError(isError ? (errorMessage != null ? errorMessage : "") : null);
    }

    /** Clears the error mark of its field as soon as the user changes the text. */
    public static class CustomTextWatcher implements android.text.TextWatcher {

        private final Context activity;
        private final EditText input;
        private android.widget.Button mLoginButton;

        public CustomTextWatcher(Context activity, EditText input) {
            this.activity = activity;
            this.input = input;
        }

        /** The sign-in button, enabled only while the field holds text. */
        public void setmLoginButton(android.widget.Button loginButton) {
            this.mLoginButton = loginButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            setErrorStyleForInput(activity, input, false);
            if (mLoginButton != null) {
                mLoginButton.setEnabled(s.length() > 0);
            }
        }
    }

    /**
     * Clears the error mark of a card number field while the user types, and moves on to the
     * next field once the number has its full length.
     */
    public static class CustomTextWatcherCardNumber extends CustomTextWatcher {

        private final View nextField;
        private final EditText input;
        private final int length;

        public CustomTextWatcherCardNumber(Activity activity, View nextField, EditText input, int length) {
            super(activity, input);
            this.nextField = nextField;
            this.input = input;
            this.length = length;
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            super.afterTextChanged(s);
            if (s.length() >= length && nextField != null) {
                nextField.requestFocus();
            }
        }
    }

    /** Moves the focus to the next field once the current one holds its full length. */
    public static class CustomTextWatcherWatcherToMoveFocusOnNextFeild extends CustomTextWatcher {

        private final int length;
        private final View nextField;

        public CustomTextWatcherWatcherToMoveFocusOnNextFeild(Activity activity, int length, EditText input, View nextField) {
            super(activity, input);
            this.length = length;
            this.nextField = nextField;
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            super.afterTextChanged(s);
            if (s.length() >= length && nextField != null) {
                nextField.requestFocus();
            }
        }
    }

    /**
     * True when the card app runs inside a host as the hybrid (web) card hub: in SDK mode with
     * the hybrid home's address configured.
     */
    /**
     * The context in the given language, for a screen's base context; the given activity's own
     * resources switch to it as well.
     */
    public static Context switchLocal(Context context, String language, Activity activity) {
        if (TextUtils.isEmpty(language)) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        if (activity != null) {
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
        return context.createConfigurationContext(configuration);
    }

    /**
     * The name of the device's biometric sign-in, put into the sign-in texts.
     */
    public static String getBiometricText(Context context) {
        return context.getString(com.beltera.mcs.R.string.app_fingerprint_text);
    }

    /** True when the card app opens on the card detail screen instead of the landing page. */
    public static boolean isCardDetailLandingScreen(Context context) {
        return context.getResources().getBoolean(R.bool.app_landingpage_cardDetail_enabled);
    }

    /** True when the card app runs without the user's accounts (cards only). */
    public static boolean appGlobalNoAccountsEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.app_global_noAccounts_enabled);
    }

    /** The screen the card app opens on after login and goes back to. */
    public static Class<?> getLandingPageClass(Context context) {
        return isCardDetailLandingScreen(context) ? CardDetailFragmentActivity.class : LandingPageActivity.class;
    }

    public static Intent getLandingPageIntent(Context context) {
        return new Intent(context, getLandingPageClass(context));
    }

    /** The page of the companion app that the card app hands the user to. */
    public static String getCCPageReferenceId(Context context) {
        return MCSUserModel.getSharedInstance(context).getCCPageRef();
    }

    /** Takes the branding that the assets carry (light and dark theme) as the card app's branding. */
    public static void updateDynamicBranding(Context context) {
        CardAppBrandingConfiguration brandingConfiguration = ConfigUtils.getL2BrandingConfig(context);
        if (brandingConfiguration != null) {
            CardAppBrandingConfigManager.init(context, brandingConfiguration, null);
        }
    }

    /** The symbol of a currency code, or the code itself when it is not a known currency. */
    public static String getDisplayCurrencyFromAsset(Context context, String currencyCode, String groupId) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode.trim().toUpperCase(Locale.ENGLISH)).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }

    /**
     * The value under resultKey of the entry of an asset list (category, attribute, group) that
     * holds value; empty when no entry holds it.
     */
    public static String getDisplayLabelFromAsset(Context context, String category, String value,
                                                  String attribute, String resultKey, String groupId) {
        List<Object> assets = AssetsSingleton.getSharedInstance().getAssetsListForCategory(context, category, attribute, groupId);
        if (assets == null || value == null) {
            return "";
        }
        for (Object asset : assets) {
            if (asset instanceof Map) {
                Map<?, ?> entry = (Map<?, ?>) asset;
                for (Object entryValue : entry.values()) {
                    if (entryValue != null && value.equals(entryValue.toString())) {
                        Object label = entry.get(resultKey);
                        return label != null ? label.toString() : "";
                    }
                }
            }
        }
        return "";
    }

    /** The logo of a transaction: the one of its merchant category. */
    public static Drawable getMerchantLogo(Context context, String merchantType, String transactionType) {
        return MySpendUtility.getMerchantLogo(context, merchantType);
    }

    /** The country entry of the country assets with the given id, for the group (the default group when none). */
    private static Map<?, ?> getCountryAsset(Context context, String countryId, String groupId) {
        if (countryId == null) {
            return null;
        }
        String group = TextUtils.isEmpty(groupId) ? context.getString(R.string.app_default_group_id) : groupId;
        List<Object> countries = AssetsSingleton.getSharedInstance().getAssetsListForCategory(context,
                AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL, AssetsCategoryConstants.ASSET_COUNTRY_CODE, group);
        if (countries == null) {
            return null;
        }
        for (Object country : countries) {
            if (country instanceof Map) {
                Object id = ((Map<?, ?>) country).get(COUNTRY_ID_KEY);
                if (id != null && countryId.equals(id.toString())) {
                    return (Map<?, ?>) country;
                }
            }
        }
        return null;
    }

    /** The ISO code of a country (the one its flag is made from), or null. */
    public static String getCountryCodeById(Context context, String countryId, String groupId) {
        Map<?, ?> country = getCountryAsset(context, countryId, groupId);
        Object code = country != null ? country.get(COUNTRY_ISO_CODE_KEY) : null;
        return code != null ? code.toString() : null;
    }

    /** The centre of a country on the map, or null when the assets don't give it. */
    public static LatLng getCountryLatLongById(Context context, int countryId, String groupId) {
        Map<?, ?> country = getCountryAsset(context, String.valueOf(countryId), groupId);
        if (country == null || country.get(COUNTRY_LATITUDE_KEY) == null || country.get(COUNTRY_LONGITUDE_KEY) == null) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(country.get(COUNTRY_LATITUDE_KEY).toString()),
                    Double.parseDouble(country.get(COUNTRY_LONGITUDE_KEY).toString()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The preferred time zone of a country (its id and name), or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getPreferTimeZoneByCountryId(Context context, String countryId, String groupId) {
        Map<?, ?> country = getCountryAsset(context, countryId, groupId);
        Object timeZone = country != null ? country.get(COUNTRY_TIME_ZONE_KEY) : null;
        return timeZone instanceof Map ? (Map<String, Object>) timeZone : null;
    }

    /** True when a shared card user's rights bitmap restricts the user. */
    public static boolean isRestrictedSharedCardUser(int rightsBitmap) {
        return rightsBitmap > 0;
    }

    /** The password guidelines of the global assets, in their order; empty when there are none. */
    public static List<GuideLine> getPwdGuideLines(Context context) {
        List<Object> assets = AssetsSingleton.getSharedInstance().getAssetsListForCategory(context,
                AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL, ASSET_PASSWORD_GUIDELINES,
                context.getString(R.string.app_default_group_id));
        if (assets == null || assets.isEmpty()) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(assets), new TypeToken<List<GuideLine>>() { }.getType());
    }

    public static boolean isPwdGuideLinesAvailable(Context context) {
        return !getPwdGuideLines(context).isEmpty();
    }

    /** The app and device facts that the "send app info" message carries. */
    public static String getAppInfoText(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return context.getString(R.string.app_appName_value) + " " + version + "\n"
                + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Android " + Build.VERSION.RELEASE;
    }

    /** Keeps each part of the user's channels response in the preferences, maps and lists as JSON. */
    public static void parseAndSaveGetUserChannelsResponse(Map<String, Object> response, SharedPreferences preferences) {
        if (response == null || preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        for (Map.Entry<String, Object> entry : response.entrySet()) {
            Object value = entry.getValue();
            editor.putString(entry.getKey(), value instanceof Map || value instanceof List ? gson.toJson(value)
                    : String.valueOf(value));
        }
        editor.apply();
    }

    public static boolean isSDKHybridApp(Context context) {
        return isSDKMode() && context != null
                && !TextUtils.isEmpty(context.getString(com.beltera.mcs.R.string.app_dynamic_link_url));
    }

    /** Whether the server asks for a message to be shown as an alert (its flag as true/false text). */
    public static boolean isAlertShow(String value) {
        return Boolean.parseBoolean(value);
    }

    /** The longest password the password fields take. */
    public static int getPasswordMaxLength() {
        return Integer.parseInt(MCSApplicationInstance.getInstance().getString(com.beltera.mcs.R.string.default_password_maxlength));
    }

    /** The name of the financial institution, as the texts that mention it show it. */
    public static String getFiName(Context context) {
        return context.getString(com.beltera.mcs.R.string.app_global_fiName_value);
    }

    private static String imageFilePath;

    /**
     * A new, empty picture file in the app's pictures folder for the camera to write to; its path
     * is kept for {@link #getImageFile()}.
     */
    public static File createImageFile(Activity activity) throws java.io.IOException {
        String timeStamp = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new java.util.Date());
        File storageDir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /** The path of the picture file {@link #createImageFile(Activity)} made last. */
    public static String getImageFile() {
        return imageFilePath;
    }

    /** The biometric sign-in the device has: fingerprint, face, or both. */
    public static Biometric getSupportedBiometric(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean fingerprint = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
        boolean face = packageManager.hasSystemFeature(PackageManager.FEATURE_FACE);
        if (fingerprint && face) {
            return Biometric.BIOMETRIC;
        }
        if (face) {
            return Biometric.FACE;
        }
        return fingerprint ? Biometric.FINGERPRINT : null;
    }

    /** The "show"/"hide" text of a password field's toggle, drawn so that it can sit at the field's end. */
    public static Drawable getShowHideDrawable(String text, Context context) {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        paint.setColor(ContextCompat.getColor(context, com.beltera.mcs.R.color.color_app_icon_image));
        android.graphics.Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return new android.graphics.drawable.BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Shows the card holder's name in the page's name flipper, in the given typeface when there is
     * one.
     */
    public static void animateCardHolderName(Context context, String name, android.widget.ViewFlipper flipper,
                                             android.graphics.Typeface typeface, boolean autoStart) {
        if (flipper == null) {
            return;
        }
        flipper.removeAllViews();
        TextView nameView = new TextView(context);
        nameView.setText(name);
        if (typeface != null) {
            nameView.setTypeface(typeface);
        }
        flipper.addView(nameView);
        if (autoStart && flipper.getChildCount() > 1) {
            flipper.startFlipping();
        }
    }
}
