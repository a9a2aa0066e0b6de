package com.banking.bankinglibrary.viewmodel;

import android.os.Bundle;

/**
 * Presenter of the push notification settings: it keeps the user's choices across a screen's
 * recreation and is released with the screen. The secondary-mode login uses
 * {@link SecondaryLoginIntentFactory}.
 */
public class LoginIntentFactory {
    private static final String KEY_STATE = "PUSH_SETTINGS_PRESENTER_STATE";

    private Bundle state = new Bundle();
    private boolean destroyed;

    /** The settings state kept by the presenter. */
    public Bundle getState() {
        return state;
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        Bundle saved = savedInstanceState.getBundle(KEY_STATE);
        if (saved != null) {
            state = saved;
        }
    }

    public void saveInstanceState(Bundle outState) {
        outState.putBundle(KEY_STATE, state);
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
