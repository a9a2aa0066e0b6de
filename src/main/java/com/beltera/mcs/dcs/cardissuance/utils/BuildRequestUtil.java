/*
 * Builds the parameter maps, query strings and request objects for the card issuance calls. It
 * fills them from session state: the auth cookie, the subscriber credentials from the shared user
 * model, the application reference id held by the DcsManager singleton, the tokens and journey
 * point id from DcsPreference, and the device UUID. Every key and fixed fragment comes from a
 * StringDecoder or StringSlicer call rather than a constant. Most map builders share
 * addAppReferenceId, so whatever DcsManager reports as the reference id at call time goes into
 * their output. The date helper stands apart and only reformats a date of birth string.
 */
package com.beltera.mcs.dcs.cardissuance.utils;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.model.DateOfBirth;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class BuildRequestUtil {


    /**
     * Puts the cookie and the subscriber credentials, then the reference id. Each key comes from a
     * decoder call whose first argument is picked by a ternary. It is the empty string when check
     * times the factor is divisible by check, and another decoded value otherwise. A check of zero
     * makes the modulo throw ArithmeticException. In a HashMap, a later put under an equal key
     * replaces the earlier value.
     */
    public static Map getAddCardParams(Context context) {

        Map<String, String> params = new HashMap<>();
        int check = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches((check*4%check!=0)?StringDecoder.regionMatches("",79):"",57), OndotAuthObject.getOndotCookie(context));
        check = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches((check*4%check==0)?"":StringDecoder.regionMatches("",38),56),MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        addAppReferenceId(context, params);

        return params;
    }

    public static Map getAcceptCardParams(Context context, boolean acceptedStatus){
        Map<String,String> params=new HashMap<>();
        addAppReferenceId(context,params);
        int check = StringSlicer.substring();
       // The accepted flag is sent as the text "true" or "false", produced by String.valueOf.
       params.put(StringSlicer.substring(-121,(check*5%check!=0)?StringSlicer.substring(21,""):""),String.valueOf(acceptedStatus));
        return params;

    }

    public static Map getDiscardApplicationParams(Context context){
        Map<String,String> params = new HashMap<>();
        addAppReferenceId(context,params);
        int check = StringDecoder.regionMatches();
        // Both the key and its value are decoded here. The request therefore carries a fixed entry
        // next to the reference id and takes no caller input besides the context.
        String key = StringDecoder.regionMatches((check*4%check!=0)?StringSlicer.substring(76,""):"",13);
        check = StringDecoder.regionMatches();
         params.put(key,StringDecoder.regionMatches((check*3%check!=0)?StringDecoder.regionMatches("",66):"",1311));
        return params;
    }

    /**
     * Reads the journey point id, app token and fi token from DcsPreference and puts five entries.
     * Unlike most builders here, it adds no reference id entry. Null preference values are stored
     * as null, which a HashMap accepts.
     */
    public static Map getAppReferenceIdParams(Context context, boolean acceptedStatus) {
        Map<String, String> params = new HashMap<>();
        // A new DeviceUuidFactory is created on each call, and the UUID it returns is stored in
        // its toString form.
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(context);
        String jptId = DcsPreference.getJourneyPointId(context);
        String appToken = DcsPreference.getAppToken(context);
        String fiToken = DcsPreference.getFiToken(context);
        String uniqueSubscriberCredentials = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
        int check = StringSlicer.substring();
        params.put(StringSlicer.substring(67, (check * 3 % check == 0) ? "" : StringSlicer.substring(116, "")), uuidFactory.getDeviceUuid().toString());
        check = StringSlicer.substring();
        params.put(StringSlicer.substring(3, (check * 3 % check != 0) ? StringSlicer.substring(99, "") : ""), jptId);
        check = StringSlicer.substring();
        params.put(StringSlicer.substring(94, (check * 5 % check != 0) ? StringDecoder.regionMatches("", 7) : ""), appToken);
        check = StringSlicer.substring();
        params.put(StringSlicer.substring(6, (check * 2 % check == 0) ? "" : StringDecoder.regionMatches("", 34)), fiToken);
        check = StringSlicer.substring();
        params.put(StringSlicer.substring(11, (check * 4 % check != 0) ? StringSlicer.substring(85, "") : ""), uniqueSubscriberCredentials);

        return params;
    }

    /**
     * location is dereferenced directly, so a null location throws NullPointerException.
     * Coordinates become text through String.valueOf; for example, a latitude of 37.5 is stored as
     * "37.5". zipCode and address are stored as given.
     */
    public static ValidateLocationRequest buildLocationRequest(Location location, String zipCode, String address) {

        ValidateLocationRequest.Region region = new ValidateLocationRequest.Region();
        region.setZipcode(zipCode);
        region.setAddress(address);
        region.setLatitude(String.valueOf(location.getLatitude()));
        region.setLongitude(String.valueOf(location.getLongitude()));

        ValidateLocationRequest validateLocationRequest = new ValidateLocationRequest();
        validateLocationRequest.setRegion(region);

        return validateLocationRequest;
    }

    public static Map getApplicationReferenceIdParams(Context context) {

        // Returns a map holding only the reference id entry. If the caught exception type is
        // thrown, the caller gets null instead of a map, so callers must handle both results.
        try {

            Map<String, String> params = new HashMap<>();
            addAppReferenceId(context, params);
            return params;

        } catch (BuildRequestUtil$NullPointerException npe) {
            return null;
        }
    }

    /**
     * Returns a string rather than a map. It is built as a decoded fragment, the reference id, a
     * second decoded fragment, then the cookie, in that order. StringBuilder.append writes "null"
     * for a null String, so a missing id or cookie shows up as that text instead of failing.
     */
    public static String getChannelListParams(Context context) {

        DcsManager dcsManager = DcsManager.getInstance();
        String applicationReferenceId = dcsManager.getAppReferenceId(context);
        String onDotCookie = OndotAuthObject.getOndotCookie(context);
        StringBuilder stringBuilder = new StringBuilder();

        int check = StringDecoder.regionMatches();
        stringBuilder.append(StringDecoder.regionMatches((check*5%check==0)?"":StringDecoder.regionMatches("",96),1505)).append(applicationReferenceId);
        check = StringDecoder.regionMatches();
        stringBuilder.append(StringDecoder.regionMatches((check*5%check==0)?"":StringDecoder.regionMatches("",8),5)).append(onDotCookie);

        return stringBuilder.toString();
    }

    /**
     * Same shape as getChannelListParams, with five decoded fragments each followed by its value:
     * journey point id, device id, app token, fi token, then the user credentials. Append order is
     * output order, so reordering these lines changes the produced string.
     */
    public static String getCheckPendingApplicationsParams(Context context) {

        String appObj = DcsPreference.getAppToken(context);
        String fiToken = DcsPreference.getFiToken(context);
        String journeyPointId = DcsPreference.getJourneyPointId(context);
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(context);
        final String deviceId = uuidFactory.getDeviceUuid().toString();
        final String userId = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
        StringBuilder stringBuilder = new StringBuilder();

        int check = StringSlicer.substring();
        stringBuilder.append(StringSlicer.substring(19, (check * 4 % check == 0) ? "" : StringSlicer.substring(98, ""))).append(journeyPointId);
        check = StringSlicer.substring();
        stringBuilder.append(StringSlicer.substring(779, (check * 4 % check != 0) ? StringSlicer.substring(70, "") : "")).append(deviceId);
        check = StringSlicer.substring();
        stringBuilder.append(StringSlicer.substring(1265, (check * 2 % check == 0) ? "" : StringSlicer.substring(95, ""))).append(appObj);
        check = StringSlicer.substring();
        stringBuilder.append(StringSlicer.substring(7, (check * 4 % check != 0) ? StringSlicer.substring(68, "") : "")).append(fiToken);
        check = StringSlicer.substring();
        stringBuilder.append(StringSlicer.substring(5, (check * 2 % check != 0) ? StringDecoder.regionMatches("", 123) : "")).append(userId);

        return stringBuilder.toString();
    }

    public static Map getUserIdentificationListParams(Context context) {

        Map<String, String> params = new HashMap<>();
        int check = StringSlicer.substring();
        params.put(StringSlicer.substring(1295, (check * 5 % check != 0) ? StringSlicer.substring(76, "") : ""), OndotAuthObject.getOndotCookie(context));
        addAppReferenceId(context, params);
        check = StringSlicer.substring();
        params.put(StringSlicer.substring(621, (check * 2 % check == 0) ? "" : StringSlicer.substring(123, "")), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

        // The card reference id entry is added only when DcsManager holds a non-null list, and its
        // value is the list's toString form. The list is read from the singleton once for the
        // check and again for the value.
        if (DcsManager.getInstance().getCardReferenceIdList() != null) {
            check = StringSlicer.substring();
            params.put(StringSlicer.substring(15, (check * 5 % check == 0) ? "" : StringSlicer.substring(109, "")), DcsManager.getInstance().getCardReferenceIdList().toString());
        }

        return params;
    }

    /**
     * userIdType is stored unchanged under a decoded key, next to the reference id.
     */
    public static Map getVerifyUserParams(Context context, String userIdType) {

        Map<String, String> params = new HashMap<>();
        addAppReferenceId(context, params);
        int check = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches((check*3%check!=0)?StringSlicer.substring(53, ""):"",4), userIdType);
        return params;
    }

    /**
     * channelId is sent as decimal text; for example, 7 becomes "7".
     */
    public static Map getUpdateChannelParams(Context context, int channelId) {

        Map<String, String> params = new HashMap<>();
        addAppReferenceId(context, params);
        int check = StringDecoder.regionMatches();
       params.put(StringDecoder.regionMatches((check*4%check!=0)?StringDecoder.regionMatches("",79):"",-43), String.valueOf(channelId));

        return params;
    }

    /**
     * Stores the subscriber credentials under a key from StringSlicer. Unlike getPrimaryParams, it
     * does not add the cookie.
     */
    public static Map getInstantIssuanceParams(Context context) {

        Map<String, String> params = new HashMap<>();
        addAppReferenceId(context, params);
        int check = StringSlicer.substring();
        params.put(StringSlicer.substring(169, (check * 4 % check != 0) ? StringDecoder.regionMatches("", 89) : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

        return params;
    }

    /**
     * Puts the same three values as getAddCardParams: cookie, credentials and reference id. Its
     * keys come from different decoder arguments.
     */
    public static Map getPrimaryParams(Context context) {

        Map<String, String> params = new HashMap<>();
        int check = StringDecoder.regionMatches();
       params.put(StringDecoder.regionMatches((check*3%check==0)?"":StringDecoder.regionMatches("",77),1485), OndotAuthObject.getOndotCookie(context));
        check = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches((check*4%check!=0)?StringSlicer.substring(41,""):"",58),MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        addAppReferenceId(context, params);

        return params;
    }

    /**
     * Parses the text with a decoded pattern in the default time zone, then formats that instant
     * three times with decoded patterns and zones. The three strings go to DateOfBirth in that
     * order. DateFormat.parse throws ParseException when the start of the text cannot be parsed.
     * It may stop before the end, so trailing characters are not rejected.
     */
    public static DateOfBirth getDateOfBirthFromFormatString(String date) throws ParseException {
        int check = StringSlicer.substring();
        DateFormat humanFormat = new SimpleDateFormat(StringSlicer.substring(145, (check * 2 % check == 0) ? "" : StringSlicer.substring(29, "")));
        Date humanDate = humanFormat.parse(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(humanDate);

        // Changing the calendar's zone keeps the same instant, so getTime returns the date just
        // parsed. The zone set on each formatter below decides which calendar fields get printed.
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize.
        check = StringSlicer.substring();
        TimeZone tz = TimeZone.getTimeZone(StringSlicer.substring(3, (check * 4 % check == 0) ? "" : StringSlicer.substring(85, "")));
        calendar.setTimeZone(tz);
        humanDate = calendar.getTime();

        check = StringSlicer.substring();
        SimpleDateFormat mcsDateFormat = new SimpleDateFormat(StringSlicer.substring(24, (check * 5 % check == 0) ? "" : StringDecoder.regionMatches("",99)));
        check = StringSlicer.substring();
        mcsDateFormat.setTimeZone(TimeZone.getTimeZone(StringSlicer.substring(-89, (check * 2 % check == 0) ? "" : StringSlicer.substring(83, ""))));

        // When a formatter's zone differs from the default zone used for parsing, the printed
        // fields can shift. For example, a date parsed at local midnight in a zone ahead of the
        // formatter's zone prints as the previous day.
        String mcsDateFormatted = mcsDateFormat.format(humanDate);

        check = StringSlicer.substring();
        SimpleDateFormat mcsMonthFormat = new SimpleDateFormat(StringSlicer.substring(14, (check * 4 % check == 0) ? "" : StringDecoder.regionMatches("",42)));
        check = StringSlicer.substring();
        mcsMonthFormat.setTimeZone(TimeZone.getTimeZone(StringSlicer.substring(475, (check * 2 % check == 0) ? "" : StringDecoder.regionMatches("", 62))));

        String monthFormatted = mcsMonthFormat.format(humanDate);

        check = StringSlicer.substring();
        SimpleDateFormat year = new SimpleDateFormat(StringSlicer.substring(333, (check * 3 % check != 0) ? StringSlicer.substring(63, "") : ""));
        check = StringSlicer.substring();
        year.setTimeZone(TimeZone.getTimeZone(StringSlicer.substring(3, (check * 3 % check != 0) ? StringDecoder.regionMatches("",123) : "")));

        String yearFormatted = year.format(humanDate);

        return new DateOfBirth(mcsDateFormatted, monthFormatted, yearFormatted);

    }

    // Adds the application reference id of the current session to the request params
    private static void addAppReferenceId(Context context, Map<String, String> params) {

        // The key is decoded on every call. The value is whatever DcsManager reports for this
        // context at that moment. Callers that put an equal key after this call would overwrite
        // it.
        int check = StringSlicer.substring();
        String key = StringSlicer.substring(1421, (check*4%check!=0)?StringSlicer.substring(123, ""):"");
        DcsManager dcsManager = DcsManager.getInstance();
        params.put(key,
                dcsManager.getAppReferenceId(context));
    }

    /**
     * Collects device details: the UUID, a fixed decoded value, manufacturer, model name, the
     * release string from Build.VERSION.RELEASE, network name and country code. It also adds a
     * notification token entry and, when available, coordinates. It adds no reference id.
     */
    public static Map getDeviceInfo(Context context) {

        Map<String, String> params = new HashMap<>();
        int check = StringDecoder.regionMatches();
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(context);
           params.put(StringDecoder.regionMatches((check*2%check!=0)?StringDecoder.regionMatches("",42):"",20),  uuidFactory.getDeviceUuid().toString());
        check = StringDecoder.regionMatches();
        String key = StringDecoder.regionMatches((check*2%check==0)?"":StringSlicer.substring(69,""),-63);
        check = StringDecoder.regionMatches();
        params.put(key, StringDecoder.regionMatches((check*5%check==0)?"":StringDecoder.regionMatches("",101),1007));
        check = StringDecoder.regionMatches();
      params.put(StringDecoder.regionMatches((check*2%check!=0)?StringSlicer.substring(104,""):"",-64),OnDotApiUtils.getDeviceManufacturer());
        check = StringDecoder.regionMatches();
 params.put(StringDecoder.regionMatches((check*5%check==0)?"":StringDecoder.regionMatches("",71),40),OnDotApiUtils.getDeviceModelName());
        check = StringDecoder.regionMatches();
     params.put(StringDecoder.regionMatches((check*4%check==0)?"":StringSlicer.substring(31,""),104),Build.VERSION.RELEASE);
        check = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches((check*2%check==0)?"":StringSlicer.substring(64,""),2065),OnDotApiUtils.getCurrentNetworkName(context));
        check = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches((check*5%check!=0)?StringDecoder.regionMatches("",100):"",-15),OnDotApiUtils.getCountryCode(context));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches((check*4%check!=0)?StringDecoder.regionMatches("",49):"",1155);
        // The token value is a decoded prefix followed by the notification token. A null token is
        // appended as the text "null".
        StringBuilder tokenBuilder = new StringBuilder();
        check = StringDecoder.regionMatches();
        params.put(key,tokenBuilder.append(StringDecoder.regionMatches((check*2%check!=0)?StringSlicer.substring(25,""):"",459)).append(OnDotAppUtils.getNotificationToken(context)).toString());
        // Latitude and longitude are added only when DcsManager holds a location. Otherwise the
        // map carries neither key.
        Location currentLocationCoordinates = DcsManager.getInstance().getLocation();
        if (currentLocationCoordinates != null) {
            check = StringDecoder.regionMatches();
            params.put(StringDecoder.regionMatches((check*3%check!=0)?StringDecoder.regionMatches("",35):"",3),
                    String.valueOf(currentLocationCoordinates.getLatitude()));
            check = StringDecoder.regionMatches();
            params.put(StringDecoder.regionMatches((check*3%check!=0)?StringSlicer.substring(72,""):"",5),
                    String.valueOf(currentLocationCoordinates.getLongitude()));
        }

        return params;
    }

    /**
     * userInput is stored unchanged next to the reference id.
     */
    public static Map submitUserParams(Context context, String userInput) {

        Map<String, String> params = new HashMap<>();
        addAppReferenceId(context, params);
        int check = StringSlicer.substring();
        params.put(StringSlicer.substring(83, (check * 5 % check != 0) ? StringDecoder.regionMatches("", 61) : ""), userInput);

        return params;
    }


}
