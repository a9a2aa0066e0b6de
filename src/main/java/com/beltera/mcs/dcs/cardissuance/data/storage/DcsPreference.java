/*
 * Stores the card issuance settings as strings in one private SharedPreferences file, with one
 * static getter and setter per key, all routed through the get and set helpers. A key that was
 * never written reads back as the empty string rather than null, so callers test for emptiness;
 * DcsManager.isDcsJourneyEnabled relies on this for the server URL. Writes use apply, so the
 * in-memory value changes at once while the disk write is queued.
 */
package com.beltera.mcs.dcs.cardissuance.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the card issuance settings are kept between launches: the server URL, the app and FI
 * tokens, the journey point the journey starts from, and the application and journey step the
 * user is at.
 */
public class DcsPreference {

    /**
     * Renaming this file name or any key below strands values already saved on devices: reads
     * would look in the new place and get the empty default.
     */
    private static final String PREFERENCES_NAME = "dcs_preferences";
    private static final String KEY_DCS_URL = "dcsUrl";
    private static final String KEY_APP_TOKEN = "appToken";
    private static final String KEY_FI_TOKEN = "fiToken";
    private static final String KEY_JOURNEY_POINT_ID = "journeyPointId";
    private static final String KEY_APP_REFERENCE_ID = "appReferenceId";
    private static final String KEY_CURRENT_JOURNEY = "currentJourney";

    private DcsPreference() {
    }

    /**
     * A null context throws NullPointerException here, so every public method in this class needs
     * a non-null context.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * putString with a null value removes the key, so storing null and then reading gives the
     * empty string, the same as a key never set.
     */
    private static String get(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /**
     * apply returns before the write reaches disk, but a read right after it already sees the new
     * value.
     */
    private static void set(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * The URL is stored as given, with no format check; an empty value means no server is set up.
     */
    public static String getDcsUrl(Context context) {
        return get(context, KEY_DCS_URL);
    }

    public static void setDcsUrl(Context context, String dcsUrl) {
        set(context, KEY_DCS_URL, dcsUrl);
    }

    public static String getAppToken(Context context) {
        return get(context, KEY_APP_TOKEN);
    }

    public static void setAppToken(Context context, String appToken) {
        set(context, KEY_APP_TOKEN, appToken);
    }

    public static String getFiToken(Context context) {
        return get(context, KEY_FI_TOKEN);
    }

    public static void setFiToken(Context context, String fiToken) {
        set(context, KEY_FI_TOKEN, fiToken);
    }

    public static String getJourneyPointId(Context context) {
        return get(context, KEY_JOURNEY_POINT_ID);
    }

    public static void setJourneyPointId(Context context, String journeyPointId) {
        set(context, KEY_JOURNEY_POINT_ID, journeyPointId);
    }

    public static String getAppReferenceId(Context context) {
        return get(context, KEY_APP_REFERENCE_ID);
    }

    public static void setAppReferenceId(Context context, String appReferenceId) {
        set(context, KEY_APP_REFERENCE_ID, appReferenceId);
    }

    public static String getCurrentJourney(Context context) {
        return get(context, KEY_CURRENT_JOURNEY);
    }

    public static void setCurrentJourney(Context context, String currentJourney) {
        set(context, KEY_CURRENT_JOURNEY, currentJourney);
    }
}
