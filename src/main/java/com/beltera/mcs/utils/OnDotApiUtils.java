package com.beltera.mcs.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.os.LocaleListCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.network.Connectivity;
import com.beltera.mcs.push.utils.PicassoImageGetter;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.CardAppDeviceConfigManager;
import com.beltera.mcs.sdk.internal.utils.CardAppConfigStorage;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * API utility that describes all the necessary
 * methods to calculate API values on the device
 *
 */
public class OnDotApiUtils {

    /**
     * Strips the trailing newline character from given HTML text.
     *
     * @param text HTML text
     * @return HTML text without trailing newline character
     */
    private static SpannableStringBuilder stripTrailingNewline(Spanned text) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if(builder.toString().endsWith("\n"))
            builder.delete(builder.length() - 1, builder.length());
        return builder;
    }


    /**
     * Get device country code
     * @param context application context
     * @return country's two digit code e.g IN, US
     */
    public static String getCountryCode(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringSlicer.substring(40, ""));
        return tm.getNetworkCountryIso();
    }

    /**
     * get countryCode by latitude and longitude
     * @param latitude of user
     * @param longitude of user
     * @param geocoder instance of geocoder to fetch the address from lat lng
     * @param defaultCountryCode default country code to be send in case the geocoder fails
     * @return country initials eg IN, US
     */
    public static String getCountryCode(double latitude, double longitude, Geocoder geocoder, String defaultCountryCode){
        String countryCode = defaultCountryCode;
        System.out.println(StringSlicer.substring(33, ""));
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            System.out.println(StringSlicer.substring(88, "")+addresses.isEmpty());
            if (addresses != null && !addresses.isEmpty()) {
                countryCode = addresses.get(0).getCountryCode();
                System.out.println(StringSlicer.substring(4, "")+countryCode+" "+addresses.get(0).getPostalCode());
            }
        }catch (Exception e){
            System.out.println(StringSlicer.substring(2205, "")+e.toString());
        }
        return countryCode;
    }

    /**
     * Removes app name from notification message e.g- Overdraft - , Marketing - , etc
     *
     * @param context Application context
     * @param message message to be decoded
     * @return string after removing app name
     */
    private static String removeAppName(Context context, String message) {
        String divider = StringSlicer.substring(3, "");
        message = message.replace(divider,  StringSlicer.substring(4, "")).trim();
        message = removeExpectedString(context, message);
        return message;
    }

    /**
     * Gets the carrier name, or null if it cannot be read.
     *
     * @param context Application context
     * @return carrier name
     */
    private static String getCarrierName(final Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(
                    StringDecoder.regionMatches("", 6));
            String carrierName = manager.getNetworkOperatorName();
            return carrierName;
        } catch(NullPointerFailure e) {
            return null;
        }
    }

    private OnDotApiUtils() {
        throw new IllegalStateException(
                StringSlicer.substring(-13, ""));
    }

    /**
     * Decodes a URL-encoded value
     *
     * @param value URL to be decoded
     * @return decoded URL
     */
    public static String decode(String value) {
        String decodedValue = null;
        if (!TextUtils.isEmpty(value)) {
            try {
                decodedValue = URLDecoder.decode(value, StringSlicer.substring(-44, ""));
            } catch (UnsupportedEncodingException e) {}
        }
        return decodedValue;
    }

    /**
     * Gets the elementValue of AppToken from strings.xml
     *
     * @param context Application context
     * @return elementValue of AppToken from strings.xml
     */
    public static String getAppToken(Context context) {
        if (OnDotAppUtils.isSDKMode()) {
            if (CardAppDeploymentConfigManager.getInstance() != null && CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration() != null)
                return CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken();

            new MCSLogger().debug(StringDecoder.regionMatches("", 62), StringDecoder.regionMatches("", 5));

            CardAppConfiguration cardAppConfiguration = CardAppConfigStorage.getCardAppConfig(context);
            if (cardAppConfiguration != null && cardAppConfiguration.getCardAppDeploymentConfiguration() != null) {
                return cardAppConfiguration.getCardAppDeploymentConfiguration().getAppToken();
            } else
                return "";
        }


        if (CardAppDeploymentConfigManager.getInstance() != null && CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration() != null)
            return CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken();

        return context.getString(R.string.app_appToken_value);
    }

    /**
     * Gets available storage in the device
     *
     * @param context Application context
     * @return available memory in GB
     */
    public static String getAvailableStorage(Context context) {
        // get path to the app-specific external files directory
        StatFs statFsObj = new StatFs(context.
                getExternalFilesDir(null).
                        getAbsolutePath());
        //Determine Block Count and Block Size
        long blockSize = statFsObj.getBlockSizeLong();
        long availableBlocks = statFsObj.getAvailableBlocksLong();
        float availableStorage = availableBlocks * (float) blockSize / 1073741824;

        return String.format(Locale.US, StringDecoder.regionMatches("", 83), availableStorage);
    }

    /**
     * Checks if battery is in charging state
     *
     * @param context Application context
     * @return boolean as string, attribute == true or value=”true” indicates that battery is in charging state
     */
    public static String getBatteryIsCharging(Context context) {
            if(BatteryInfo.getInstance().isDataUpdatedWithBroadcast()){
                return String.valueOf(BatteryInfo.getInstance().isCharging());
            }else{
                BatteryManager bm = (BatteryManager)  context.getSystemService(
                        StringDecoder.regionMatches("", 3));
                int status = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                return String.valueOf(isCharging);
            }
    }

    /**
     * Gets battery percentage avaliable on device
     *
     * @param context Application context
     * @return battery percentage of device
     */
    @SuppressWarnings("ResourceType")
    public static String getBatteryPercentage(Context context) {

        if(BatteryInfo.getInstance().isDataUpdatedWithBroadcast()){
            return String.valueOf(BatteryInfo.getInstance().getBatteryPercentage());
        }else{
            BatteryManager bm = (BatteryManager) context.getSystemService(StringDecoder.regionMatches("", 168));
            return String.valueOf(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
    }

    /**
     * get bit position at which one in a value is set
     * @param value value one
     * @return position
     */
    public static int getBitPosition(int value){
        int pos = 0;
        try{
            pos = (int)(Math.log(value)/Math.log(2));
        }catch (NullPointerFailure e){
        }
        return pos;
    }

    /**
     * Get supported feature integer with positions
     * @param position vararg values of positions
     * @return integer : actual value
     */
    public static int getBitmapValue(int... position){
        int value = 0;
        for(int pos : position){
            value+= Math.pow(2, pos);
        }
        return value;
    }

    /**
     * get device country name e.g India, United Kingdom, USA
     * @param context current context
     * @return country
     */
    public static String getCountryName(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.regionMatches("", 1599));
        String countryIso = tm.getNetworkCountryIso();
        if(!TextUtils.isEmpty(countryIso)){
            Locale locale = new Locale("", countryIso);
            return locale.getDisplayCountry();
        }
        return "";
    }

    /**
     * Gets the name of current network to which the device is connected to
     *
     * @param context Application context
     * @return name of the current network of the device
     */
    public static String getCurrentNetworkName(Context context) {
        String networkName = StringDecoder.regionMatches("", -46);
        if (Connectivity.isConnectedWifi(context)) {
            networkName = StringDecoder.regionMatches("", 211);
        } else {

            String carrierName =  getCarrierName(context);
            if(!TextUtils.isEmpty(carrierName)){
                try{
                    networkName = new StringBuilder().append(carrierName).append(StringDecoder.regionMatches("", -22))
                            .append(OnDotApiUtils.getNetworkClass(context)).toString();
                }catch (Exception e){
                    networkName = carrierName;
                }

            }

        }
        return networkName;
    }

    /**
     * Get the Device Manufacturer e.g Apple, Samsung
     * @return device manufacturer name
     */
    public static String getDeviceManufacturer(){
        return Build.MANUFACTURER;
    }

    /**
     * Get the Device Model Name e.g Nexus 5X etc
     * @return device model
     */
    public static String getDeviceModelName(){
        return Build.MODEL;
    }

    /**
     * get the device name
     * @return device name
     */
    public static String getDeviceName(){
        return Build.DEVICE;
    }

    /**
     * Get the device resolution built from the display width and height in pixels
     * @return screen resolution
     */
    public static String getDeviceResolution(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        StringBuilder resolutionBuilder = new StringBuilder();
        resolutionBuilder.append(displayMetrics.widthPixels).
                append("")
                .append(displayMetrics.heightPixels)
                .append(StringDecoder.regionMatches("", 103));
        return resolutionBuilder.toString();
    }

    /**
     * get the device unique id
     * @param context Application context
     * @return device uuid
     */
    public static String getDeviceUniqueId(Context context){
        if(OnDotAppUtils.isSDKMode()){
            if(CardAppDeviceConfigManager.getInstance() != null &&
                    CardAppDeviceConfigManager.getInstance().getCardAppDeviceConfiguration() != null)
                return CardAppDeviceConfigManager.getInstance().getCardAppDeviceConfiguration().getDeviceUniqueId();

            new MCSLogger().debug(StringDecoder.regionMatches("", 3),
                    StringDecoder.regionMatches("", 6));

            CardAppConfiguration cardAppConfiguration = CardAppConfigStorage.getCardAppConfig(context);
            if(cardAppConfiguration != null && cardAppConfiguration.getCardAppDeviceConfiguration() != null)
                return cardAppConfiguration.getCardAppDeviceConfiguration().getDeviceUniqueId();
            else
                return "";
        }

        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
        return deviceUuidFactory.getDeviceUuid().toString();
    }

    /**
     * get source from html img tag
     * @param htmlText text in html format
     * @return url of image
     */
    public static String getHtmlImgSrc(String htmlText){
        Pattern pattern = Pattern.compile(StringDecoder.regionMatches("", 6));
        String result = null;
        if(htmlText.contains(StringDecoder.regionMatches("", 109))){
            Matcher matcher = pattern.matcher(htmlText);
            while (matcher.find()) {
                result = matcher.group(1);
            }
        }
        return result;
    }

    /**
     * Gets the text obtained from the HTML content with proper new line formatting
     *
     * @param htmlText content from which the plan text is to be obtained
     * @return content without the HTML tags and other characters
     */
    public static Spanned getHtmlText(String htmlText) {
        return (stripTrailingNewline(
                Html.fromHtml(htmlText.replaceAll(StringDecoder.
                        regionMatches("", -17), ""), Html.FROM_HTML_MODE_COMPACT)));
    }

    /**
     * Constructs and return device, app, user related info
     * in key-value pairs
     *
     * @param context Application context
     * @return Map containing key-value Device/OS related info
     */
    public static Map<String, Object> getLocalApplicationInfo(final Context context) {
        Map<String, Object> locAppInfo = new HashMap<String, Object>();
        locAppInfo.put(StringSlicer.substring(-65, ""),
                context.getString(R.string.app_cbesAPIVersion_value));
        locAppInfo.put(StringSlicer.substring(945, ""), context.getString
                (((OnDotAppUtils.isSDKMode()) ? R.string.app_product_version : R.string.app_version)));
        locAppInfo.put(
                StringSlicer.substring(4, ""),
                OnDotApiUtils.getDeviceUniqueId(context));
        locAppInfo.put(
                StringSlicer.substring(1519, ""),
                StringSlicer.substring(385, ""));

        if(OnDotAppUtils.isSDKHybridApp(context)){
            locAppInfo.put(StringSlicer.substring(-16, ""), StringSlicer.substring(105, ""));
        }


        if (!OnDotAppUtils.getNotificationToken(context).equalsIgnoreCase("")) {
            locAppInfo.put(
                    StringSlicer.substring(4, ""),
                    StringSlicer.substring(107, "")
                            + OnDotAppUtils.getNotificationToken(context));
        }


        locAppInfo.put(StringSlicer.substring(451, ""),
                Build.VERSION.RELEASE);


        locAppInfo.put(StringSlicer.substring(86, ""),
                getCountryCode(context));


        locAppInfo.put(StringSlicer.substring(525, ""),
                getCurrentNetworkName(context));


        locAppInfo.put(StringSlicer.substring(5, ""),
                LocaleListCompat.getDefault().get(0).getLanguage());


        locAppInfo.put(StringSlicer.substring(8, ""),
                context.getString(R.string.app_supportedfeature_capabilitiesBitmap_value));

        Map<String, Object> info = new HashMap<String, Object>();

        info.put(StringSlicer.substring(16, ""),
                getDeviceName());

        info.put(StringSlicer.substring(231, ""),
                getDeviceManufacturer());

        info.put(StringSlicer.substring(35, ""),
                getDeviceModelName());
        info.put(StringSlicer.substring(5, ""),
                getDeviceResolution());

        info.put(StringSlicer.substring(78, ""),
                Build.SUPPORTED_ABIS[0]);


        info.put(StringSlicer.substring(-80, ""),
                getRotation(context));


        info.put(StringSlicer.substring(5, ""),
                getAvailableStorage(context));


        info.put(StringSlicer.substring(475, ""),
                getBatteryPercentage(context));


        info.put(StringSlicer.substring(5, ""),
                getBatteryIsCharging(context));

        info.put(
                StringSlicer.substring(27, ""),
                LocaleListCompat.getDefault().get(0).toString());

        Pair<String, String> mccMncPair = getMccMncPair(context);

        info.put(
                StringSlicer.substring(4, ""), mccMncPair.first);

        info.put(
                StringSlicer.substring(3, ""),
                mccMncPair.second);

        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = context.getApplicationInfo();
        info.put(StringSlicer.substring(79, ""),
                ai.loadLabel(pm).toString());


        info.put(StringSlicer.substring(43, ""),
                (OnDotAppUtils.isSDKMode() ? StringSlicer.substring(1113, "") :
                        (context.getResources()
                                .getBoolean(R.bool.app_isCompanionApp_enabled)
                                ? StringSlicer.substring(11, "") : StringSlicer.substring(6, ""))));

        info.put(
                StringSlicer.substring(1953, ""),
                context.getApplicationInfo().packageName);
        info.put(StringSlicer.substring(3591, ""),
                String.valueOf(new Date().getTime()));
        info.put(StringSlicer.substring(49, ""),
                getCountryName(context));


        try {
            String userAgent = getUserAgent();
            info.put(
                    StringSlicer.substring(1749, ""),
                    userAgent);
        }catch (Exception e){
        }

        info.put(StringSlicer.substring(218, ""),
                LocaleListCompat.getDefault().get(0).getDisplayLanguage()
        );

        locAppInfo.put(StringSlicer.substring(71, ""), info);
        return locAppInfo;
    }

    public static Pair<String,String> getMccMncPair(Context context){

        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                StringDecoder.regionMatches("", 88));
        String networkOperator = telephonyManager.getNetworkOperator();
        String mcc = "", mnc = "";
        if (!TextUtils.isEmpty(networkOperator)) {
            mcc = networkOperator.substring(0, 3);
            mcc = String.valueOf(Integer.parseInt(mcc));

            mnc = networkOperator.substring(3);
            mnc = String.valueOf(Integer.parseInt(mnc));
        }

        return new Pair<String,String>(mcc,mnc);
    }

    /**
     * Gets network class.
     *
     * @param context Application context
     * @return network class, or ""(empty string) if no network or unknown network class
     */
    public static String getNetworkClass(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                StringDecoder.regionMatches("", 111));
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return "";//not connected
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
            return StringDecoder.regionMatches("", 21);
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
                case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN: // ~ 25 kbps
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return StringDecoder.regionMatches("", 82);
                case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
                case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
                case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
                case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return StringDecoder.regionMatches("", 1085);
                case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case 19: // LTE carrier aggregation
                    return StringDecoder.regionMatches("", 2537);
                case TelephonyManager.NETWORK_TYPE_NR:
                    return StringDecoder.regionMatches("", 207);
                default:
                    return "";
            }
        }
        else {
            return "";
        }
    }

    /**
     * Gets current rotation position
     *
     * @param context Application context
     * @return current orientation position
     */
    @SuppressWarnings("deprecation")
    public static String getRotation(Context context) {
        final int rotation = ((WindowManager) context.getSystemService(
                StringSlicer.substring(6, ""))).getDefaultDisplay().getOrientation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return StringSlicer.substring(178, "");
            case Surface.ROTATION_180:
                return StringSlicer.substring(89, "");
            case Surface.ROTATION_270:
                return StringSlicer.substring(5, "");
            case Surface.ROTATION_0:
                return StringSlicer.substring(2419, "");
            default:
                return StringSlicer.substring(123, "");
        }
    }

    public static String getUserAgent() {
        return System.getProperty(StringDecoder.regionMatches("", -2));
    }

    /**
     * Checks if particular flag is set in a numeric value
     *
     * @param orig  numeric value
     * @param flag  The flag as integer bit position
     * @return True if the flag is set otherwise false
     */
    public static boolean isFlagSet(int orig, int flag) {
        return (orig & (1 << flag)) != 0;
    }

    /**
     * Removes the "tap for details" and "reasons for denial" texts from a notification message
     *
     * @param context Application context
     * @param message message to be processed
     * @return string after removing unwanted strings
     */
    public static String removeExpectedString(Context context ,String message) {
        String subMessage = context.getString(R.string.app_pushnotification_tap_for_details);
        String reason = context.getString(R.string.app_pushnotification_tap_reasons_for_denail);

        int indx = message.indexOf(subMessage.intern()) - 2;

        String first = message.replace(subMessage.intern(), "");
        String second = first.replace(reason.intern(), "");
        // drop a comma left right before the removed text
        if (indx < 0 || indx >= second.length()) {
            return second;
        } else if (second.charAt(indx) == ',') {
            String temp = second.substring(0, indx);
            return temp + "";
        } else {
            return second;
        }
    }

    /**
     * Clears flags for particular integer value
     *
     * @param value   the integer value whose flag has to be set off
     * @param positions The positions as integer bit positions
     * @return the modified value
     */
    public static int setFlagOff(int value, int... positions) {
        for (int pos : positions) {
            value &= ~(1 << pos);
        }
        return value;
    }


    /**
     * Sets flag for particular integer value
     *
     * @param value   the integer value whose flag has to be set on
     * @param positions The positions as integer bit positions
     * @return the modified value
     */
    public static int setFlagOn(int value, int... positions) {
        for (int pos : positions) {
            value |= 1 << pos;
        }
        return value;
    }

    /**
     * Strip the application name from notification text and
     * get the text as Spanned for showing into TextView
     *
     * @param context          Application context
     * @param notificationText notification string
     * @return Spanned string after removing app name
     */
    public static Spanned settHtmlTextWithImg(String notificationText,
                                               String imagePath, Context context, final PicassoImageGetter.ImgListener listener) {
        notificationText = (!notificationText.contains(StringDecoder.regionMatches("", -7)))
                ? (StringDecoder.regionMatches("", 3) +
                notificationText) : notificationText.replace(StringDecoder.regionMatches("", 1323),
                StringDecoder.regionMatches("", 6));

        String japanFriendlyMessageText = removeAppName(context,notificationText);

        Drawable drawable = null;
        String htmlText = null;

        drawable = OnDotAppUtils.getMerchantLogoForNotification(context, imagePath);
        PicassoImageGetter picassoImageGetter;
        picassoImageGetter = new PicassoImageGetter(drawable, context, listener);
        Spannable html;
        htmlText = japanFriendlyMessageText;
        html = (Spannable) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY, picassoImageGetter, null);
        return (stripTrailingNewline(html));
    }
}
