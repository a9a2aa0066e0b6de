/*
 * Turns the map from the get user info call into a GetUserInfoResponse, and saves some of its
 * values in shared preferences. getUserInfoResponse reads a list of entries from the map and
 * handles each non-null entry in order. For each entry it sets the subscriber reference id and
 * follow-me flag, then hands the entry to parsePrimaryDevice and its nested map to
 * parseUserInformation. Along the way the follow-me flag, the device unique id and the
 * explicit-active flag are written to private preferences. The explicit-active flag is stored
 * under a key that ends with the current subscriber credentials, and isExplicitActive reads it
 * back from the file that saveExplicitActive writes. Every map key is built at run time by
 * StringDecoder.regionMatches or StringSlicer.substring from a seed and a shift.
 */
package com.beltera.mcs.sdk.internal.api.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Parses and encapsulates response of get user info API call.
 * </p>
 */
public class GetUserInfoSuccessHandler {
    public static final String EXPLICIT_ACTIVE = "";

    /**
     * Parses primary device related fields from response dictionary.
     *
     * @param response Response object of get user info call
     * @param result Response dictionary from which information will be retrieved.
     */
    private static void parsePrimaryDevice(final GetUserInfoResponse response,
                                           final Map<String, Object> result) {
        // The seed feeds the same test used for every key in this class: seed times a small
        // factor, modulo seed. Unless the product overflows, it is a multiple of the seed, so the
        // remainder is zero and the decoder gets the empty-string branch. For example, a seed of 7
        // gives 21 % 7 = 0.
        int primaryDeviceSeed = StringDecoder.regionMatches();
        if (result.get(StringDecoder.regionMatches(primaryDeviceSeed * 3 % primaryDeviceSeed == 0 ? ""
                : StringSlicer.substring(115, ""), 585)) == null) {
            // If this entry is missing or null, the response gets no PrimaryDevice at all, not an
            // empty one.
            return;
        }
        // The device is built before its fields are known. It is attached at the end only if the
        // nested device map exists.
        final PrimaryDevice primaryDevice = new PrimaryDevice();
        int deviceSeed = StringDecoder.regionMatches();
        // This cast is unchecked. If the value under this key is not a map, a ClassCastException
        // is thrown when the map is used.
        final Map<String, Object> device = (Map<String, Object>) result.get(StringDecoder.regionMatches(deviceSeed * 2 % deviceSeed != 0
                ? StringSlicer.substring(80, "") : "", 5));

        if (device != null) {
            int uniqueIdKeySeed = StringDecoder.regionMatches();
            // Both containsKey and a non-null get must pass, because a map can hold a key whose
            // value is null.
            if (device.containsKey(StringDecoder.regionMatches(uniqueIdKeySeed * 3 % uniqueIdKeySeed == 0
                    ? "" : StringDecoder.regionMatches("", 42), 18))) {
                int uniqueIdCheckSeed = StringDecoder.regionMatches();
                int uniqueIdCheck = uniqueIdCheckSeed * 4 % uniqueIdCheckSeed;
                int prefsStep = 9;
                if (device.get(StringDecoder.regionMatches(uniqueIdCheck != 0
                        ? StringDecoder.regionMatches("", 9) : "", 73)) != null) {
                    int uniqueIdReadSeed = StringDecoder.regionMatches();
                    // The value is kept as an Object and cast to String only on the branch that
                    // stores it.
                    final Object uniqueId = device.get(StringDecoder.regionMatches(uniqueIdReadSeed * 3 % uniqueIdReadSeed == 0
                            ? "" : StringSlicer.substring(101, ""), 6));
                    String offset = "";
                    int parsedFlag = Integer.parseInt("");
                    SharedPreferences.Editor editor = null;
                    int step;
                    String deviceUniqueId;
                    if (parsedFlag != 0) {
                        step = 14;
                        deviceUniqueId = null;
                    } else {
                        // The same string is put on the PrimaryDevice and later written to
                        // preferences, so the in-memory response and the stored copy match.
                        deviceUniqueId = (String) uniqueId;
                        primaryDevice.setDeviceUniqueId(deviceUniqueId);
                        step = 8;
                    }
                    int editorSeed = 1;
                    Context context;
                    int prefsNameSeed;
                    if (step != 0) {
                        // The application instance is used as the Context, so the preferences
                        // belong to the application and not to any screen.
                        context = MCSApplicationInstance.getInstance();
                        prefsNameSeed = StringDecoder.regionMatches();
                    } else {
                        context = null;
                        prefsNameSeed = 1;
                    }
                    String prefsName;
                    if (prefsNameSeed * 3 % prefsNameSeed != 0) {
                        prefsName = StringSlicer.substring(10, "");
                    } else {
                        prefsName = "";
                    }
                    String pending;
                    if (Integer.parseInt("") != 0) {
                        prefsStep = 13;
                        pending = "";
                    } else {
                        // The preferences file name is decoded with its own shift. This shift
                        // differs from the ones used for the follow-me file and the user info
                        // file, so the shown code does not show that these are the same file.
                        prefsName = StringDecoder.regionMatches(prefsName, -87);
                        pending = "";
                    }

                    // store device unique id in shared preferences
                    SharedPreferences sharedPreferences;
                    if (prefsStep != 0) {
                        // MODE_PRIVATE keeps the file readable only by this application.
                        sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    } else {
                        sharedPreferences = null;
                        offset = pending;
                    }
                    if (Integer.parseInt(offset) == 0) {
                        editor = sharedPreferences.edit();
                        editorSeed = StringDecoder.regionMatches();
                    }
                    // apply() writes in the background and reports no result, so a failed write
                    // goes unnoticed here. The in-memory PrimaryDevice still holds the id.
                    editor.putString(StringDecoder.regionMatches(editorSeed * 3 % editorSeed != 0
                            ? StringSlicer.substring(18, "") : "", -28), deviceUniqueId).apply();
                }
            }

            int appTokenKeySeed = StringDecoder.regionMatches();
            // The app token goes through the same two checks as the unique id, but it is only set
            // on the PrimaryDevice and never stored in preferences.
            if (device.containsKey(StringDecoder.regionMatches(appTokenKeySeed * 2 % appTokenKeySeed != 0
                    ? StringSlicer.substring(34, "") : "", 1189))) {
                int appTokenCheckSeed = StringDecoder.regionMatches();
                if (device.get(StringDecoder.regionMatches(appTokenCheckSeed * 2 % appTokenCheckSeed != 0
                        ? StringDecoder.regionMatches("", 123) : "", 3)) != null) {
                    int appTokenReadSeed = StringDecoder.regionMatches();
                    primaryDevice.setAppToken((String) device.get(StringDecoder.regionMatches(appTokenReadSeed * 4 % appTokenReadSeed == 0
                            ? "" : StringSlicer.substring(74, ""), 177)));
                }
            }
            // The response keeps one PrimaryDevice. If several entries carry a device map, the
            // last one processed replaces the earlier ones.
            response.setPrimaryDevice(primaryDevice);
        }
    }

    /**
     * Parses user information related fields from response dictionary.
     *
     * @param response Response object of get user info call
     * @param result Response dictionary from which information will be retrieved.
     */
    private static void parseUserInformation(final GetUserInfoResponse response,
                                             final Map<String, Object> result) {

        // The nested user information map may be absent from an entry. In that case the response
        // keeps any UserInformation set by an earlier entry.
        if (result == null) {
            return;
        }

        final UserInformation userInformation = new UserInformation();

        int emailKeySeed = StringDecoder.regionMatches();
        if (result.containsKey(StringDecoder.regionMatches(emailKeySeed * 5 % emailKeySeed == 0
                ? "" : StringDecoder.regionMatches("", 71), 841))) {
            int emailCheckSeed = StringDecoder.regionMatches();
            if (result.get(StringDecoder.regionMatches(emailCheckSeed * 2 % emailCheckSeed == 0
                    ? "" : StringDecoder.regionMatches("", 70), -70)) != null) {
                int emailReadSeed = StringDecoder.regionMatches();
                // The value is cast to Boolean, so a value of another type here throws
                // ClassCastException.
                userInformation.setEmailVerified((Boolean) result.get(StringDecoder.regionMatches(emailReadSeed * 5 % emailReadSeed == 0
                        ? "" : StringDecoder.regionMatches("", 36), 5)));
            }
        }

        int phoneKeySeed = StringDecoder.regionMatches();
        if (result.containsKey(StringDecoder.regionMatches(phoneKeySeed * 2 % phoneKeySeed == 0
                ? "" : StringDecoder.regionMatches("", 42), 1083))) {
            int phoneCheckSeed = StringDecoder.regionMatches();
            if (result.get(StringDecoder.regionMatches(phoneCheckSeed * 5 % phoneCheckSeed == 0
                    ? "" : StringSlicer.substring(14, ""), 3233)) != null) {
                int phoneReadSeed = StringDecoder.regionMatches();
                userInformation.setPhoneVerified((Boolean) result.get(StringDecoder.regionMatches(phoneReadSeed * 2 % phoneReadSeed != 0
                        ? StringDecoder.regionMatches("", 55) : "", 94)));
            }
        }

        int countryKeySeed = StringDecoder.regionMatches();
        // The remainder is computed first and then tested. The branch choice is the same as in the
        // inline form used for the other keys.
        int countryKeyCheck = countryKeySeed * 5 % countryKeySeed;
        String emptyKey = "";
        if (result.containsKey(StringDecoder.regionMatches(countryKeyCheck == 0
                ? "" : StringDecoder.regionMatches("", 64), 4))) {
            int countryCheckSeed = StringDecoder.regionMatches();
            if (result.get(StringDecoder.regionMatches(countryCheckSeed * 2 % countryCheckSeed != 0
                    ? StringDecoder.regionMatches("", 67) : "", 6)) != null) {
                int countryReadSeed = StringDecoder.regionMatches();
                // The empty-string choice here comes from the emptyKey local, not a literal, but
                // it feeds the decoder the same way.
                userInformation.setHomeCountry((String) result.get(StringDecoder.regionMatches(countryReadSeed * 4 % countryReadSeed != 0
                        ? StringSlicer.substring(63, "") : emptyKey, 4)));
            }
        }

        int notificationKeySeed = StringDecoder.regionMatches();
        if (result.containsKey(StringDecoder.regionMatches(notificationKeySeed * 3 % notificationKeySeed != 0
                ? StringSlicer.substring(82, "") : "", 1599))) {
            int notificationCheckSeed = StringDecoder.regionMatches();
            if (result.get(StringDecoder.regionMatches(notificationCheckSeed * 4 % notificationCheckSeed == 0
                    ? "" : StringDecoder.regionMatches("", 44), 9)) != null) {
                int notificationReadSeed = StringDecoder.regionMatches();
                userInformation.setNotificationOn((Boolean) result.get(StringDecoder.regionMatches(notificationReadSeed * 3 % notificationReadSeed == 0
                        ? "" : StringDecoder.regionMatches("", 26), -29)));
            }
        }

        int migrationKeySeed = StringDecoder.regionMatches();
        int migrationKeyCheck = migrationKeySeed * 3 % migrationKeySeed;
        // The default of true is used only when the value is not read from the map.
        boolean explicit = true;
        if (result.containsKey(StringDecoder.regionMatches(migrationKeyCheck != 0
                ? StringSlicer.substring(1, "") : "", 94))) {
            int migrationCheckSeed = StringDecoder.regionMatches();
            if (result.get(StringDecoder.regionMatches(migrationCheckSeed * 2 % migrationCheckSeed == 0
                    ? "" : StringDecoder.regionMatches("", 24), 31)) != null) {
                int migrationReadSeed = StringDecoder.regionMatches();
                // The migration status is read as an Integer, unlike the Boolean flags above. A
                // numeric value of another boxed type would fail this cast.
                userInformation.setProcessorAppUserMigrationStatus((Integer) result.get(StringDecoder.regionMatches(migrationReadSeed * 2 % migrationReadSeed != 0
                        ? StringDecoder.regionMatches("", 59) : "", 19)));
            }
        }

        int explicitKeySeed = StringDecoder.regionMatches();
        if (result.containsKey(StringDecoder.regionMatches(explicitKeySeed * 3 % explicitKeySeed == 0
                ? "" : StringDecoder.regionMatches("", 113), 3))) {
            int explicitCheckSeed = StringDecoder.regionMatches();
            if (result.get(StringDecoder.regionMatches(explicitCheckSeed * 4 % explicitCheckSeed != 0
                    ? StringDecoder.regionMatches("", 102) : "", 7)) != null) {
                int explicitReadSeed = StringDecoder.regionMatches();
                final Object explicitValue = result.get(StringDecoder.regionMatches(explicitReadSeed * 3 % explicitReadSeed != 0
                        ? StringSlicer.substring(102, "") : "", 224));
                if (Integer.parseInt("") == 0) {
                    // Unboxing the Boolean turns the stored value into the primitive that is both
                    // set on the object and saved.
                    explicit = (Boolean) explicitValue;
                }
                userInformation.setExplicitActive(explicit);
                // Saving here ties the flag to the subscriber credentials present at parse time.
                // isExplicitActive builds its key from the credentials present when it is called,
                // so a later change of credentials gives a different key.
                saveExplicitActive(explicit);
            }
        }
        // UserInformation is attached whenever the nested map is non-null, even when none of its
        // fields were found. This differs from the primary device, which needs its own nested map.
        response.setUserInformation(userInformation);
    }

    /**
     * isExplicitActive and saveExplicitActive both use this method, so the flag is read from and
     * written to the same private file. Its name comes from StringSlicer.substring with a shift of
     * -73.
     */
    private static SharedPreferences getUserInfoPreferences() {

        final Context context = MCSApplicationInstance.getInstance();
        int nameSeed;
        int nameShift;
        if (Integer.parseInt("") != 0) {
            nameSeed = 1;
            nameShift = 1;
        } else {
            nameSeed = StringSlicer.substring();
            nameShift = -73;
        }
        // Whenever nameSeed * 5 % nameSeed is zero, the empty string is passed together with the
        // shift to build the file name.
        return context.getSharedPreferences(StringSlicer.substring(nameShift,
                nameSeed * 5 % nameSeed == 0 ? "" : StringSlicer.substring(85, "")), Context.MODE_PRIVATE);
    }

    /**
     * This method supplies the suffix of the explicit-active key.
     */
    private static String getSubscriberCredentials() {

        final Context context = MCSApplicationInstance.getInstance();

        // A null credential becomes the empty string. Without this, StringBuilder.append would add
        // the text "null" to the preferences key.
        return MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() == null ? "" : MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
    }

    /**
     * Every member is static, so the private constructor stops anyone from making an instance.
     */
    private GetUserInfoSuccessHandler() {
        super();
    }

    /**
     * Parses main response dictionary that contains response of get user info API call.<br/><br/>
     * Following fields are parsed from the main response dictionary:
     * <ul>
     *     <li>Subscriber reference id</li>
     *     <li>Follow me enabled flag</li>
     *     <li>Primary Device information {@link PrimaryDevice}</li>
     *     <li>User information {@link UserInformation}</li>
     * </ul>
     *
     * @param response Response dictionary containing information from get user info API call
     * @return Response object with retrieved information
     */
    public static GetUserInfoResponse getUserInfoResponse(final Map<String, Object> response) {
        // This object is returned even when the map has no data list, so callers get unset fields
        // rather than null.
        final GetUserInfoResponse userInfoResponse = new GetUserInfoResponse();

        int dataSeed = StringDecoder.regionMatches();
        // The data value is cast unchecked to a list of maps. The type of each element is checked
        // only when it is used as a map.
        final List<Map<String, Object>> data = (List<Map<String, Object>>) response.get(StringDecoder.regionMatches(dataSeed * 4 % dataSeed == 0
                ? "" : StringDecoder.regionMatches("", 95), 3));

        if (data == null || data.isEmpty()) {
            return userInfoResponse;
        }

        // Entries are handled in list order and each setter overwrites the last value. After the
        // loop, the response holds the values from the last entry that supplied each field.
        for (final Map<String, Object> subData : data) {

            // Null entries are skipped so they do not throw inside the key lookups below.
            if (subData == null) {
                continue;
            }

            int subIdCheckSeed = StringDecoder.regionMatches();
            if (subData.get(StringDecoder.regionMatches(subIdCheckSeed * 2 % subIdCheckSeed == 0
                    ? "" : StringDecoder.regionMatches("", 67), 217)) != null) {
                int subIdReadSeed = StringDecoder.regionMatches();
                userInfoResponse.setSubscriberReferenceId((String) subData.get(StringDecoder.regionMatches(subIdReadSeed * 4 % subIdReadSeed == 0
                        ? "" : StringDecoder.regionMatches("", 11), 116)));
            }

            int followMeCheckSeed = StringDecoder.regionMatches();
            if (subData.get(StringDecoder.regionMatches(followMeCheckSeed * 3 % followMeCheckSeed == 0
                    ? "" : StringSlicer.substring(74, ""), 1845)) != null) {
                int followMeReadSeed = StringDecoder.regionMatches();
                // The follow-me flag is first set on the response and then read again from the
                // same entry to be stored in preferences.
                userInfoResponse.setFollowMeEnabled((Boolean) subData.get(StringDecoder.regionMatches(followMeReadSeed * 5 % followMeReadSeed == 0
                        ? "" : StringSlicer.substring(36, ""), 1269)));
                String offset = "";
                int parsedFlag = Integer.parseInt("");
                int editorSeed = 1;
                SharedPreferences.Editor editor = null;
                int prefsNameSeed;
                int prefsNameDivisor;
                Context context;
                if (parsedFlag != 0) {
                    prefsNameSeed = 1;
                    prefsNameDivisor = 1;
                    context = null;
                } else {
                    context = MCSApplicationInstance.getInstance();
                    // prefsNameSeed is copied into the divisor. The test below is then the usual
                    // seed * 5 % seed, which picks the empty-string branch when it is zero.
                    prefsNameSeed = StringDecoder.regionMatches();
                    prefsNameDivisor = prefsNameSeed;
                }
                String prefsName;
                if (prefsNameSeed * 5 % prefsNameDivisor != 0) {
                    prefsName = StringSlicer.substring(99, "");
                } else {
                    prefsName = "";
                }
                int prefsStep;
                String pending;
                if (Integer.parseInt("") != 0) {
                    prefsStep = 14;
                    pending = "";
                } else {
                    // The follow-me preferences file name is decoded with a shift of 81.
                    prefsName = StringDecoder.regionMatches(prefsName, 81);
                    prefsStep = 2;
                    pending = "";
                }

                // store follow me status in shared preferences
                SharedPreferences sharedPreferences;
                if (prefsStep != 0) {
                    // The application Context opens the file in private mode, the same way as the
                    // device id store.
                    sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                } else {
                    sharedPreferences = null;
                    offset = pending;
                }
                if (Integer.parseInt(offset) == 0) {
                    editor = sharedPreferences.edit();
                    editorSeed = StringDecoder.regionMatches();
                }
                // The preference key uses editorSeed, which is set only after an editor is
                // obtained, so the key depends on the seed read at that point.
                String followMeKey = StringDecoder.regionMatches(editorSeed * 3 % editorSeed == 0
                        ? "" : StringDecoder.regionMatches("", 118), 6);
                int followMeValueSeed = StringDecoder.regionMatches();
                // The value is unboxed to a primitive boolean for putBoolean. apply() then saves
                // it in the background.
                editor.putBoolean(followMeKey,
                        (Boolean) subData.get(StringDecoder.regionMatches(followMeValueSeed * 2 % followMeValueSeed != 0
                                ? StringDecoder.regionMatches("", 17) : "", 1617))).apply();
            }

            // The whole entry is passed in, and parsePrimaryDevice finds the device map inside it.
            parsePrimaryDevice(userInfoResponse, subData);

            int userInformationSeed = StringDecoder.regionMatches();
            // Only the nested user information map is passed in. If it is null,
            // parseUserInformation returns at once. If it is not a map, this cast throws
            // ClassCastException.
            parseUserInformation(userInfoResponse, (Map<String, Object>)
                    subData.get(StringDecoder.regionMatches(userInformationSeed * 4 % userInformationSeed != 0
                            ? StringDecoder.regionMatches("", 46) : "", -23)));

        }

        // The result combines fields from every processed entry. Single-value fields come from the
        // last entry that supplied them.
        return userInfoResponse;
    }

    /**
     * Returns current explicit active flag for logged in subscriber.
     *
     * @return explicit active flag for logged in subscriber
     */
    public static boolean isExplicitActive() {

        // The flag is read from the user info preferences file, under a key made of a decoded
        // prefix followed by the current subscriber credentials.
        final SharedPreferences preferences = getUserInfoPreferences();
        final StringBuilder builder = new StringBuilder();
        int keySeed;
        int keyFactor;
        int keyDivisor;
        if (Integer.parseInt("") != 0) {
            keySeed = 1;
            keyFactor = 1;
            keyDivisor = 1;
        } else {
            keySeed = StringDecoder.regionMatches();
            keyFactor = 4;
            keyDivisor = keySeed;
        }
        String keyPrefix;
        // keySeed is copied into keyDivisor, so this is the usual seed * 4 % seed test. When it is
        // zero, the empty-string prefix is chosen.
        if (keySeed * keyFactor % keyDivisor != 0) {
            keyPrefix = StringDecoder.regionMatches("", 115);
        } else {
            keyPrefix = "";
        }
        int appendStep;
        if (Integer.parseInt("") != 0) {
            appendStep = 9;
        } else {
            // The prefix is decoded with a shift of 3 before the credentials are added.
            keyPrefix = StringDecoder.regionMatches(keyPrefix, 3);
            appendStep = 7;
        }
        // key is the decoded prefix followed by the subscriber credentials
        if (appendStep != 0) {
            builder.append(keyPrefix);
            // getSubscriberCredentials already turns null into the empty string, so a missing
            // credential leaves only the prefix as the key.
            builder.append(getSubscriberCredentials());
        }
        // false is returned when nothing is stored under the key, for example before any
        // explicit-active value was saved for these credentials.
        return preferences.getBoolean(builder.toString(), false);
    }

    /**
     * Saves explicit active flag for logged in subscriber into the user info shared preferences.
     *
     * @param explicitActive flag to be saved
     */
    public static void saveExplicitActive(final boolean explicitActive) {
        // The key is built with the same pattern as in isExplicitActive, a decoded prefix followed
        // by the credentials, but here the prefix is decoded with a shift of 5. A
        // GetUserInfoSuccessHandler$ParseException raised while writing is caught and ignored, so
        // the caller learns nothing and any earlier value stays as it was.
        try {
            final SharedPreferences.Editor editor = getUserInfoPreferences().edit();
            final StringBuilder builder = new StringBuilder();
            int keySeed = StringDecoder.regionMatches();
            // Each part of the key is appended in order, and the boolean is queued with apply(),
            // so the method returns before the write reaches disk.
            editor.putBoolean(builder.append(StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                    ? StringSlicer.substring(124, "") : "", 5))
                    .append(getSubscriberCredentials()).toString(), explicitActive).apply();
        } catch (final GetUserInfoSuccessHandler$ParseException pe) {
            //do nothing
        }
    }
}
