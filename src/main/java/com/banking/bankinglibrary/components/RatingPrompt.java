package com.banking.bankinglibrary.components;

import android.content.Context;

import com.banking.bankinglibrary.utils.PreferenceStore;

/**
 * Counts the sessions and completed logins that decide when the app asks for a rating (the FI's
 * app-ratings configuration turns it on).
 */
public final class RatingPrompt {
    private static final String KEY_SESSIONS = "ratingPromptSessions";
    private static final String KEY_LOGINS = "ratingPromptLogins";

    private static RatingPrompt instance;

    private RatingPrompt() {
    }

    public static synchronized RatingPrompt getInstance(Context context) {
        if (instance == null) {
            instance = new RatingPrompt();
        }
        return instance;
    }

    /** A screen of the session was left. */
    public void trackSession() {
        PreferenceStore.putInt(KEY_SESSIONS, PreferenceStore.getInt(KEY_SESSIONS) + 1);
    }

    /** The user completed a login. */
    public void onLoginCompleted() {
        PreferenceStore.putInt(KEY_LOGINS, PreferenceStore.getInt(KEY_LOGINS) + 1);
    }
}
