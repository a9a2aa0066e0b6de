package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts what decides when the location onboarding is offered again: how many times the card
 * app was launched by a login since the onboarding was last shown, and how many times the user
 * chose "later". The counts are kept in the card app's preferences.
 */
public class AppLocationOnBoardingHandler {

    /** The events that are counted. */
    public enum AppOnBoardingEvents {
        LOGIN_LAUNCH_ATTEMPT,
        LATER_ATTEMPT
    }

    private static final String PREFERENCES = "app_location_onboarding";
    private static AppLocationOnBoardingHandler instance;

    private final SharedPreferences preferences;

    private AppLocationOnBoardingHandler(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized AppLocationOnBoardingHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AppLocationOnBoardingHandler(context);
        }
        return instance;
    }

    public void incrementCounter(AppOnBoardingEvents event) {
        preferences.edit().putInt(event.name(), preferences.getInt(event.name(), 0) + 1).apply();
    }

    public int getLaunchCounter() {
        return preferences.getInt(AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT.name(), 0);
    }

    public int getLaterCounter() {
        return preferences.getInt(AppOnBoardingEvents.LATER_ATTEMPT.name(), 0);
    }

    /** The onboarding was shown: launches are counted from zero again. */
    public void resetLaunchCounter() {
        preferences.edit().putInt(AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT.name(), 0).apply();
    }
}
