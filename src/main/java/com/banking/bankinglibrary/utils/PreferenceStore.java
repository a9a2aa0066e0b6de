package com.banking.bankinglibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: one SharedPreferences file of the application context
 * ({@link Utils#getAppContext()}). Missing keys read as null, false or 0.
 */
public final class PreferenceStore {
    public static final String PREFERENCES_NAME = "banking_preferences";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    /** Same as {@link #contains(String)}. */
    public static boolean hasKey(String key) {
        return contains(key);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Writes at once (commit), for values that must be stored before the process may end. */
    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getStringForKey(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** Writes at once (commit). */
    public static void commitInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
