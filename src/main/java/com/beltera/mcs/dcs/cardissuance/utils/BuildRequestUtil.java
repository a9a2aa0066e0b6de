package com.beltera.mcs.dcs.cardissuance.utils;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.model.DateOfBirth;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class BuildRequestUtil {


    public static Map getAddCardParams(Context context) {

        Map<String, String> params = new HashMap<>();
        int check = DynamicLabelsCreator$1.regionMatches();
        params.put(DynamicLabelsCreator$1.regionMatches((check*4%check!=0)?DynamicLabelsCreator$1.regionMatches("",79):"",57), OndotAuthObject.getOndotCookie(context));
        check = DynamicLabelsCreator$1.regionMatches();
        params.put(DynamicLabelsCreator$1.regionMatches((check*4%check==0)?"":DynamicLabelsCreator$1.regionMatches("",38),56),MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        addAppReferenceId(context, params);

        return params;
    }

    public static Map getAcceptCardParams(Context context, boolean acceptedStatus){
        Map<String,String> params=new HashMap<>();
        addAppReferenceId(context,params);
        int check = CreditWellnessProgramsActivity$1.substring();
       params.put(CreditWellnessProgramsActivity$1.substring(-121,(check*5%check!=0)?CreditWellnessProgramsActivity$1.substring(21,""):""),String.valueOf(acceptedStatus));
        return params;

    }

    public static Map getDiscardApplicationParams(Context context){
        Map<String,String> params = new HashMap<>();
        addAppReferenceId(context,params);
        int check = DynamicLabelsCreator$1.regionMatches();
        String key = DynamicLabelsCreator$1.regionMatches((check*4%check!=0)?CreditWellnessProgramsActivity$1.substring(76,""):"",13);
        check = DynamicLabelsCreator$1.regionMatches();
         params.put(key,DynamicLabelsCreator$1.regionMatches((check*3%check!=0)?DynamicLabelsCreator$1.regionMatches("",66):"",1311));
        return params;
    }

    public static Map getAppReferenceIdParams(Context context, boolean acceptedStatus) {
        Map<String, String> params = new HashMap<>();
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(context);
        String jptId = DcsPreference.getJourneyPointId(context);
        String appToken = DcsPreference.getAppToken(context);
        String fiToken = DcsPreference.getFiToken(context);
        String uniqueSubscriberCredentials = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
        int check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(67, (check * 3 % check == 0) ? "" : CreditWellnessProgramsActivity$1.substring(116, "")), uuidFactory.getDeviceUuid().toString());
        check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(3, (check * 3 % check != 0) ? CreditWellnessProgramsActivity$1.substring(99, "") : ""), jptId);
        check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(94, (check * 5 % check != 0) ? DynamicLabelsCreator$1.regionMatches("", 7) : ""), appToken);
        check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(6, (check * 2 % check == 0) ? "" : DynamicLabelsCreator$1.regionMatches("", 34)), fiToken);
        check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(11, (check * 4 % check != 0) ? CreditWellnessProgramsActivity$1.substring(85, "") : ""), uniqueSubscriberCredentials);

        return params;
    }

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

        try {

            Map<String, String> params = new HashMap<>();
            addAppReferenceId(context, params);
            return params;

        } catch (BuildRequestUtil$NullPointerException npe) {
            return null;
        }
    }

    public static String getChannelListParams(Context context) {

        DcsManager dcsManager = DcsManager.getInstance();
        String applicationReferenceId = dcsManager.getAppReferenceId(context);
        String onDotCookie = OndotAuthObject.getOndotCookie(context);
        StringBuilder stringBuilder = new StringBuilder();

        int check = DynamicLabelsCreator$1.regionMatches();
        stringBuilder.append(DynamicLabelsCreator$1.regionMatches((check*5%check==0)?"":DynamicLabelsCreator$1.regionMatches("",96),1505)).append(applicationReferenceId);
        check = DynamicLabelsCreator$1.regionMatches();
        stringBuilder.append(DynamicLabelsCreator$1.regionMatches((check*5%check==0)?"":DynamicLabelsCreator$1.regionMatches("",8),5)).append(onDotCookie);

        return stringBuilder.toString();
    }

    public static String getCheckPendingApplicationsParams(Context context) {

        String appObj = DcsPreference.getAppToken(context);
        String fiToken = DcsPreference.getFiToken(context);
        String journeyPointId = DcsPreference.getJourneyPointId(context);
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(context);
        final String deviceId = uuidFactory.getDeviceUuid().toString();
        final String userId = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
        StringBuilder stringBuilder = new StringBuilder();

        int check = CreditWellnessProgramsActivity$1.substring();
        stringBuilder.append(CreditWellnessProgramsActivity$1.substring(19, (check * 4 % check == 0) ? "" : CreditWellnessProgramsActivity$1.substring(98, ""))).append(journeyPointId);
        check = CreditWellnessProgramsActivity$1.substring();
        stringBuilder.append(CreditWellnessProgramsActivity$1.substring(779, (check * 4 % check != 0) ? CreditWellnessProgramsActivity$1.substring(70, "") : "")).append(deviceId);
        check = CreditWellnessProgramsActivity$1.substring();
        stringBuilder.append(CreditWellnessProgramsActivity$1.substring(1265, (check * 2 % check == 0) ? "" : CreditWellnessProgramsActivity$1.substring(95, ""))).append(appObj);
        check = CreditWellnessProgramsActivity$1.substring();
        stringBuilder.append(CreditWellnessProgramsActivity$1.substring(7, (check * 4 % check != 0) ? CreditWellnessProgramsActivity$1.substring(68, "") : "")).append(fiToken);
        check = CreditWellnessProgramsActivity$1.substring();
        stringBuilder.append(CreditWellnessProgramsActivity$1.substring(5, (check * 2 % check != 0) ? DynamicLabelsCreator$1.regionMatches("", 123) : "")).append(userId);

        return stringBuilder.toString();
    }

    public static Map getUserIdentificationListParams(Context context) {

        Map<String, String> params = new HashMap<>();
        int check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(1295, (check * 5 % check != 0) ? CreditWellnessProgramsActivity$1.substring(76, "") : ""), OndotAuthObject.getOndotCookie(context));
        addAppReferenceId(context, params);
        check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(621, (check * 2 % check == 0) ? "" : CreditWellnessProgramsActivity$1.substring(123, "")), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

        if (DcsManager.getInstance().getCardReferenceIdList() != null) {
            check = CreditWellnessProgramsActivity$1.substring();
            params.put(CreditWellnessProgramsActivity$1.substring(15, (check * 5 % check == 0) ? "" : CreditWellnessProgramsActivity$1.substring(109, "")), DcsManager.getInstance().getCardReferenceIdList().toString());
        }

        return params;
    }

    public static Map getVerifyUserParams(Context context, String userIdType) {

        Map<String, String> params = new HashMap<>();
        addAppReferenceId(context, params);
        int check = DynamicLabelsCreator$1.regionMatches();
        params.put(DynamicLabelsCreator$1.regionMatches((check*3%check!=0)?CreditWellnessProgramsActivity$1.substring(53, ""):"",4), userIdType);
        return params;
    }

    public static Map getUpdateChannelParams(Context context, int channelId) {

        Map<String, String> params = new HashMap<>();
        addAppReferenceId(context, params);
        int check = DynamicLabelsCreator$1.regionMatches();
       params.put(DynamicLabelsCreator$1.regionMatches((check*4%check!=0)?DynamicLabelsCreator$1.regionMatches("",79):"",-43), String.valueOf(channelId));

        return params;
    }

    public static Map getInstantIssuanceParams(Context context) {

        Map<String, String> params = new HashMap<>();
        addAppReferenceId(context, params);
        int check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(169, (check * 4 % check != 0) ? DynamicLabelsCreator$1.regionMatches("", 89) : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

        return params;
    }

    public static Map getPrimaryParams(Context context) {

        Map<String, String> params = new HashMap<>();
        int check = DynamicLabelsCreator$1.regionMatches();
       params.put(DynamicLabelsCreator$1.regionMatches((check*3%check==0)?"":DynamicLabelsCreator$1.regionMatches("",77),1485), OndotAuthObject.getOndotCookie(context));
        check = DynamicLabelsCreator$1.regionMatches();
        params.put(DynamicLabelsCreator$1.regionMatches((check*4%check!=0)?CreditWellnessProgramsActivity$1.substring(41,""):"",58),MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        addAppReferenceId(context, params);

        return params;
    }

    public static DateOfBirth getDateOfBirthFromFormatString(String date) throws ParseException {
        int check = CreditWellnessProgramsActivity$1.substring();
        DateFormat humanFormat = new SimpleDateFormat(CreditWellnessProgramsActivity$1.substring(145, (check * 2 % check == 0) ? "" : CreditWellnessProgramsActivity$1.substring(29, "")));
        Date humanDate = humanFormat.parse(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(humanDate);

        check = CreditWellnessProgramsActivity$1.substring();
        TimeZone tz = TimeZone.getTimeZone(CreditWellnessProgramsActivity$1.substring(3, (check * 4 % check == 0) ? "" : CreditWellnessProgramsActivity$1.substring(85, "")));
        calendar.setTimeZone(tz);
        humanDate = calendar.getTime();

        check = CreditWellnessProgramsActivity$1.substring();
        SimpleDateFormat mcsDateFormat = new SimpleDateFormat(CreditWellnessProgramsActivity$1.substring(24, (check * 5 % check == 0) ? "" : DynamicLabelsCreator$1.regionMatches("",99)));
        check = CreditWellnessProgramsActivity$1.substring();
        mcsDateFormat.setTimeZone(TimeZone.getTimeZone(CreditWellnessProgramsActivity$1.substring(-89, (check * 2 % check == 0) ? "" : CreditWellnessProgramsActivity$1.substring(83, ""))));

        String mcsDateFormatted = mcsDateFormat.format(humanDate);

        check = CreditWellnessProgramsActivity$1.substring();
        SimpleDateFormat mcsMonthFormat = new SimpleDateFormat(CreditWellnessProgramsActivity$1.substring(14, (check * 4 % check == 0) ? "" : DynamicLabelsCreator$1.regionMatches("",42)));
        check = CreditWellnessProgramsActivity$1.substring();
        mcsMonthFormat.setTimeZone(TimeZone.getTimeZone(CreditWellnessProgramsActivity$1.substring(475, (check * 2 % check == 0) ? "" : DynamicLabelsCreator$1.regionMatches("", 62))));

        String monthFormatted = mcsMonthFormat.format(humanDate);

        check = CreditWellnessProgramsActivity$1.substring();
        SimpleDateFormat year = new SimpleDateFormat(CreditWellnessProgramsActivity$1.substring(333, (check * 3 % check != 0) ? CreditWellnessProgramsActivity$1.substring(63, "") : ""));
        check = CreditWellnessProgramsActivity$1.substring();
        year.setTimeZone(TimeZone.getTimeZone(CreditWellnessProgramsActivity$1.substring(3, (check * 3 % check != 0) ? DynamicLabelsCreator$1.regionMatches("",123) : "")));

        String yearFormatted = year.format(humanDate);

        return new DateOfBirth(mcsDateFormatted, monthFormatted, yearFormatted);

    }

    // Adds the application reference id of the current session to the request params
    private static void addAppReferenceId(Context context, Map<String, String> params) {

        int check = CreditWellnessProgramsActivity$1.substring();
        String key = CreditWellnessProgramsActivity$1.substring(1421, (check*4%check!=0)?CreditWellnessProgramsActivity$1.substring(123, ""):"");
        DcsManager dcsManager = DcsManager.getInstance();
        params.put(key,
                dcsManager.getAppReferenceId(context));
    }

    public static Map getDeviceInfo(Context context) {

        Map<String, String> params = new HashMap<>();
        int check = DynamicLabelsCreator$1.regionMatches();
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(context);
           params.put(DynamicLabelsCreator$1.regionMatches((check*2%check!=0)?DynamicLabelsCreator$1.regionMatches("",42):"",20),  uuidFactory.getDeviceUuid().toString());
        check = DynamicLabelsCreator$1.regionMatches();
        String key = DynamicLabelsCreator$1.regionMatches((check*2%check==0)?"":CreditWellnessProgramsActivity$1.substring(69,""),-63);
        check = DynamicLabelsCreator$1.regionMatches();
        params.put(key, DynamicLabelsCreator$1.regionMatches((check*5%check==0)?"":DynamicLabelsCreator$1.regionMatches("",101),1007));
        check = DynamicLabelsCreator$1.regionMatches();
      params.put(DynamicLabelsCreator$1.regionMatches((check*2%check!=0)?CreditWellnessProgramsActivity$1.substring(104,""):"",-64),OnDotApiUtils.getDeviceManufacturer());
        check = DynamicLabelsCreator$1.regionMatches();
 params.put(DynamicLabelsCreator$1.regionMatches((check*5%check==0)?"":DynamicLabelsCreator$1.regionMatches("",71),40),OnDotApiUtils.getDeviceModelName());
        check = DynamicLabelsCreator$1.regionMatches();
     params.put(DynamicLabelsCreator$1.regionMatches((check*4%check==0)?"":CreditWellnessProgramsActivity$1.substring(31,""),104),Build.VERSION.RELEASE);
        check = DynamicLabelsCreator$1.regionMatches();
        params.put(DynamicLabelsCreator$1.regionMatches((check*2%check==0)?"":CreditWellnessProgramsActivity$1.substring(64,""),2065),OnDotApiUtils.getCurrentNetworkName(context));
        check = DynamicLabelsCreator$1.regionMatches();
        params.put(DynamicLabelsCreator$1.regionMatches((check*5%check!=0)?DynamicLabelsCreator$1.regionMatches("",100):"",-15),OnDotApiUtils.getCountryCode(context));
        check = DynamicLabelsCreator$1.regionMatches();
        key = DynamicLabelsCreator$1.regionMatches((check*4%check!=0)?DynamicLabelsCreator$1.regionMatches("",49):"",1155);
        StringBuilder tokenBuilder = new StringBuilder();
        check = DynamicLabelsCreator$1.regionMatches();
        params.put(key,tokenBuilder.append(DynamicLabelsCreator$1.regionMatches((check*2%check!=0)?CreditWellnessProgramsActivity$1.substring(25,""):"",459)).append(OnDotAppUtils.getNotificationToken(context)).toString());
        Location currentLocationCoordinates = DcsManager.getInstance().getLocation();
        if (currentLocationCoordinates != null) {
            check = DynamicLabelsCreator$1.regionMatches();
            params.put(DynamicLabelsCreator$1.regionMatches((check*3%check!=0)?DynamicLabelsCreator$1.regionMatches("",35):"",3),
                    String.valueOf(currentLocationCoordinates.getLatitude()));
            check = DynamicLabelsCreator$1.regionMatches();
            params.put(DynamicLabelsCreator$1.regionMatches((check*3%check!=0)?CreditWellnessProgramsActivity$1.substring(72,""):"",5),
                    String.valueOf(currentLocationCoordinates.getLongitude()));
        }

        return params;
    }

    public static Map submitUserParams(Context context, String userInput) {

        Map<String, String> params = new HashMap<>();
        addAppReferenceId(context, params);
        int check = CreditWellnessProgramsActivity$1.substring();
        params.put(CreditWellnessProgramsActivity$1.substring(83, (check * 5 % check != 0) ? DynamicLabelsCreator$1.regionMatches("", 61) : ""), userInput);

        return params;
    }


}
