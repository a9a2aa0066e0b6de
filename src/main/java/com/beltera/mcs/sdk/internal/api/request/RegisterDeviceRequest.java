/*
 * Builds the map of fields sent to register a device, compares a new request with a map stored
 * earlier, and saves requests as JSON. create copies the local application info, adds a subscriber
 * credential list and, on tablets, one extra entry. isDataChangedFromLastRequestSent reads a
 * stored map through loadLastRegisterRequest and compares eight values with valuesDiffer.
 * saveRegisterDeviceRequest serializes a request with Gson into private SharedPreferences. All
 * preference names and map keys come from StringSlicer.decode or LabelStringDecoder.decode calls
 * rather than literals.
 */
package com.beltera.mcs.sdk.internal.api.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static helpers; the private constructor stops instances from being made.
 */
public final class RegisterDeviceRequest {

    /**
     * Returns the stored request map, or an empty map when nothing is stored under the key. Every
     * call builds a new HashMap, so callers may change the result without touching the stored
     * JSON.
     */
    private static HashMap<String, Object> loadLastRegisterRequest(Context context) {
        int prefsSeed = StringSlicer.seed();
        // MODE_PRIVATE limits the preference file to this app's user id; the file name comes from
        // StringSlicer.decode.
        SharedPreferences prefs = context.getSharedPreferences(StringSlicer.decode(100,
                prefsSeed * 4 % prefsSeed == 0 ? "" : StringSlicer.decode(116, "")), Context.MODE_PRIVATE);
        Gson gson = null;
        Gson emptyGson;
        if (Integer.parseInt("") != 0) {
            prefs = null;
            emptyGson = null;
        } else {
            emptyGson = new Gson();
        }
        // Gson writes an empty HashMap as "{}". That becomes the getString default, so a missing
        // entry parses to an empty map instead of null.
        String emptyJson = emptyGson.toJson(new HashMap<String, Object>());
        int keySeed = StringSlicer.seed();
        String json = prefs.getString(StringSlicer.decode(6,
                keySeed * 2 % keySeed == 0 ? "" : StringSlicer.decode(31, "")), emptyJson);

        int step;
        TypeToken<HashMap<String, Object>> typeToken;
        if (Integer.parseInt("") != 0) {
            step = 8;
            json = null;
            typeToken = null;
        } else {
            // The anonymous TypeToken subclass keeps the generic type HashMap<String, Object> at
            // runtime, which Gson needs to build a HashMap. With a plain class literal, erasure
            // would leave no type arguments.
            typeToken = new TypeToken<HashMap<String, Object>>() {
            };
            step = 11;
        }
        if (step != 0) {
            gson = new Gson();
        } else {
            typeToken = null;
        }
        Type type = typeToken.getType();
        // The JSON is parsed into a new HashMap whose values are Gson's default types for Object
        // fields.
        HashMap<String, Object> lastRequest = gson.fromJson(json, type);

        return lastRequest;
    }

    /**
     * Treats two values as equal when both are null or when both are Strings equal ignoring case.
     * For example, "ABC" and "abc" gives false, null and null gives false, and null and "x" gives
     * true.
     */
    private static boolean valuesDiffer(Object o1, Object o2) {
        if (o1 != null && o2 != null) {
            // Both arguments must be Strings here; any other non-null type makes the cast throw
            // ClassCastException.
            return !((String) o1).equalsIgnoreCase((String) o2);
        }
        // Reached only when at least one side is null, so the result is true exactly when one side
        // is null and the other is not.
        return o1 != null || o2 != null;
    }

    private RegisterDeviceRequest() {

    }

    /**
     * Starts from a copy of OnDotApiUtils.getLocalApplicationInfo, so later puts change only the
     * copy and not the map that call returned.
     */
    public static Map<String, Object> create(Context context) {
        Map<String, Object> registerDeviceRequest = new HashMap<String, Object>(OnDotApiUtils.getLocalApplicationInfo(context));

        List<String> cred = null;
        // A credential list is made only when a user model exists and it holds non-null
        // credentials. Otherwise cred stays null and null is stored under the credential key.
        if (MCSUserModel.getSharedInstance(context) != null && MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
            cred = new ArrayList<String>();
            String c = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
            try {
                int charsetSeed = LabelStringDecoder.seed();
                // URL-decodes the credential with the charset name from LabelStringDecoder.decode.
                // If decoding throws, the catch below keeps the raw value, so a credential is
                // still added.
                c = URLDecoder.decode(c, LabelStringDecoder.decode(charsetSeed * 3 % charsetSeed == 0
                        ? "" : StringSlicer.decode(54, ""), 1705));
            } catch (Exception e) {
            //ignored
            }
            // The list always holds exactly one element when it is created.
            cred.add(c);
        }

        int credKeySeed = LabelStringDecoder.seed();
        // The key is put every time, even when its value is null, so the key is always present in
        // the returned map.
        registerDeviceRequest.put(LabelStringDecoder.decode(credKeySeed * 5 % credKeySeed == 0
                ? "" : LabelStringDecoder.decode("", 113), 95), cred);

        if (OnDotAppUtils.isTablet(context)) {
            int tabletKeySeed = LabelStringDecoder.seed();
            // On tablets only, an entry is added whose value is an empty string; on phones that
            // key is absent.
            registerDeviceRequest.put(LabelStringDecoder.decode(tabletKeySeed * 3 % tabletKeySeed != 0
                    ? StringSlicer.decode(11, "") : "", -50), "");
        }
        return registerDeviceRequest;
    }

    /**
     * Returns true when the stored map is empty or when any of eight compared values differ; it
     * returns false only when all eight pairs match.
     */
    public static boolean isDataChangedFromLastRequestSent(Context context, Map<String, Object> request) {
        HashMap<String, Object> lastRequest = loadLastRegisterRequest(context);
        // Logs the key sets of the stored and the new request to debug, with tags and messages
        // from LabelStringDecoder.decode.
        MCSLogger logger = new MCSLogger();
        int lastTagSeed = LabelStringDecoder.seed();
        String lastTag = LabelStringDecoder.decode(lastTagSeed * 5 % lastTagSeed != 0
                ? LabelStringDecoder.decode("", 10) : "", 79);
        int lastMessageSeed = LabelStringDecoder.seed();
        logger.debug(lastTag, LabelStringDecoder.decode(lastMessageSeed * 3 % lastMessageSeed != 0
                ? StringSlicer.decode(104, "") : "", 143) + lastRequest.keySet());
        int requestTagSeed = LabelStringDecoder.seed();
        String requestTag = LabelStringDecoder.decode(requestTagSeed * 5 % requestTagSeed == 0
                ? "" : LabelStringDecoder.decode("", 68), 5);
        int requestMessageSeed = LabelStringDecoder.seed();
        logger.debug(requestTag, LabelStringDecoder.decode(requestMessageSeed * 4 % requestMessageSeed != 0
                ? StringSlicer.decode(94, "") : "", 3) + request.keySet());

        // An empty stored map, for example when nothing has been saved yet, skips every comparison
        // and reports a change.
        if (!lastRequest.isEmpty()) {
            int lastKeySeed1 = LabelStringDecoder.seed();
            // Each level reads one value from the stored map and one from the new request, with
            // keys from separate decode calls. The nesting stops at the first pair that
            // valuesDiffer reports, and the method falls through to true.
            Object lastValue1 = lastRequest.get(LabelStringDecoder.decode(lastKeySeed1 * 3 % lastKeySeed1 != 0
                    ? LabelStringDecoder.decode("", 112) : "", 3363));
            int requestKeySeed1 = LabelStringDecoder.seed();
            if (!valuesDiffer(lastValue1, request.get(LabelStringDecoder.decode(requestKeySeed1 * 2 % requestKeySeed1 == 0
                    ? "" : StringSlicer.decode(2, ""), -24)))) {
                int lastKeySeed2 = LabelStringDecoder.seed();
                Object lastValue2 = lastRequest.get(LabelStringDecoder.decode(lastKeySeed2 * 4 % lastKeySeed2 == 0
                        ? "" : LabelStringDecoder.decode("", 74), 481));
                int requestKeySeed2 = LabelStringDecoder.seed();
                if (!valuesDiffer(lastValue2, request.get(LabelStringDecoder.decode(requestKeySeed2 * 3 % requestKeySeed2 != 0
                        ? LabelStringDecoder.decode("", 122) : "", 1023)))) {
                    int lastKeySeed3 = LabelStringDecoder.seed();
                    Object lastValue3 = lastRequest.get(LabelStringDecoder.decode(lastKeySeed3 * 5 % lastKeySeed3 == 0
                            ? "" : LabelStringDecoder.decode("", 25), 135));
                    int requestKeySeed3 = LabelStringDecoder.seed();
                    if (!valuesDiffer(lastValue3, request.get(LabelStringDecoder.decode(requestKeySeed3 * 4 % requestKeySeed3 != 0
                            ? StringSlicer.decode(13, "") : "", 885)))) {
                        int lastKeySeed4 = LabelStringDecoder.seed();
                        Object lastValue4 = lastRequest.get(LabelStringDecoder.decode(lastKeySeed4 * 5 % lastKeySeed4 != 0
                                ? LabelStringDecoder.decode("", 106) : "", 585));
                        int requestKeySeed4 = LabelStringDecoder.seed();
                        if (!valuesDiffer(lastValue4, request.get(LabelStringDecoder.decode(requestKeySeed4 * 2 % requestKeySeed4 != 0
                                ? StringSlicer.decode(26, "") : "", 5)))) {
                            int lastKeySeed5 = LabelStringDecoder.seed();
                            Object lastValue5 = lastRequest.get(LabelStringDecoder.decode(lastKeySeed5 * 4 % lastKeySeed5 != 0
                                    ? LabelStringDecoder.decode("", 123) : "", 125));
                            int requestKeySeed5 = LabelStringDecoder.seed();
                            if (!valuesDiffer(lastValue5, request.get(LabelStringDecoder.decode(requestKeySeed5 * 3 % requestKeySeed5 == 0
                                    ? "" : StringSlicer.decode(114, ""), 4)))) {
                                int lastKeySeed6 = LabelStringDecoder.seed();
                                Object lastValue6 = lastRequest.get(LabelStringDecoder.decode(lastKeySeed6 * 5 % lastKeySeed6 != 0
                                        ? LabelStringDecoder.decode("", 48) : "", 36));
                                int requestKeySeed6 = LabelStringDecoder.seed();
                                if (!valuesDiffer(lastValue6, request.get(LabelStringDecoder.decode(requestKeySeed6 * 4 % requestKeySeed6 == 0
                                        ? "" : StringSlicer.decode(62, ""), 2891)))) {
                                    int lastKeySeed7 = LabelStringDecoder.seed();
                                    Object lastValue7 = lastRequest.get(LabelStringDecoder.decode(lastKeySeed7 * 2 % lastKeySeed7 == 0
                                            ? "" : LabelStringDecoder.decode("", 36), 89));
                                    int requestKeySeed7 = LabelStringDecoder.seed();
                                    if (!valuesDiffer(lastValue7, request.get(LabelStringDecoder.decode(requestKeySeed7 * 4 % requestKeySeed7 == 0
                                            ? "" : LabelStringDecoder.decode("", 116), 44)))) {
                                        int lastKeySeed8 = LabelStringDecoder.seed();
                                        Object lastValue8 = lastRequest.get(LabelStringDecoder.decode(lastKeySeed8 * 3 % lastKeySeed8 != 0
                                                ? LabelStringDecoder.decode("", 64) : "", 6));
                                        int requestKeySeed8 = LabelStringDecoder.seed();
                                        if (!valuesDiffer(lastValue8, request.get(LabelStringDecoder.decode(requestKeySeed8 * 4 % requestKeySeed8 == 0
                                                ? "" : StringSlicer.decode(3, ""), -124)))) {
                                            // Reached only when all eight pairs matched: both
                                            // null, or equal ignoring case.
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for an empty stored map or for the first differing pair.
        return true;
    }

    /**
     * Writes the whole request as JSON and replaces any value already stored under this key; it
     * does not compare or merge.
     */
    public static void saveRegisterDeviceRequest(Context context, Map<String, Object> request) {
        Gson gson = new Gson();
        // Gson serializes each map value by its runtime type, so the list from create is written
        // as a JSON array and a null value is left out.
        String requestString = gson.toJson(request);

        int prefsSeed = StringSlicer.seed();
        // The preference file name and the key below both come from StringSlicer.decode, with
        // arguments different from those in loadLastRegisterRequest.
        SharedPreferences prefs = context.getSharedPreferences(StringSlicer.decode(5,
                prefsSeed * 5 % prefsSeed == 0 ? "" : StringSlicer.decode(111, "")), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int keySeed = StringSlicer.seed();
        editor.putString(StringSlicer.decode(5,
                keySeed * 5 % keySeed == 0 ? "" : LabelStringDecoder.decode("", 126)), requestString);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure. Use commit instead if the caller needs to know whether the
        // write succeeded.
        editor.apply();
    }
}
