package com.banking.bankinglibrary.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.IntConsumer;

import callbacks.NavigationHost;

/**
 * The session's inactivity timer. Every touch or key restarts it; when it runs out, the
 * registered screen gets onSessionTimeout(TIMEOUT_INACTIVITY). The last active time also decides
 * whether a screen that comes back finds its session expired.
 */
public final class PreferenceKeys {
    /** Inactivity timeout of the session. */
    public static final long SESSION_TIMEOUT_MILLIS = 10 * 60 * 1000L;
    public static final int TIMEOUT_INACTIVITY = 1;

    private static final PreferenceKeys INSTANCE = new PreferenceKeys();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onTimeout;
    private NavigationHost timeoutListener;
    private long lastActiveTime = System.currentTimeMillis();
    /** Settings changed on a settings screen and not yet stored, by preference key. */
    private final Map<String, Boolean> pendingChanges = new LinkedHashMap<>();

    private PreferenceKeys() {
    }

    public static PreferenceKeys getInstance() {
        return INSTANCE;
    }

    public void setTimeoutListener(NavigationHost listener) {
        this.timeoutListener = listener;
    }

    public void setLastActiveTime(long time) {
        this.lastActiveTime = time;
    }

    /** Restarts the inactivity period from now. */
    public void resetTimer() {
        lastActiveTime = System.currentTimeMillis();
    }

    public void startTimer() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, SESSION_TIMEOUT_MILLIS);
    }

    /**
     * Starts the timer for a screen that is not one of the app's activities (the family SDK's):
     * when it runs out, the listener gets the timeout type. A screen of the app that comes back
     * registers itself again.
     */
    public void startInactivityTimer(IntConsumer listener) {
        setTimeoutListener(new NavigationHost() {
            @Override
            public void onSessionTimeout(int timeoutType) {
                listener.accept(timeoutType);
            }

            @Override
            public boolean isAtRoot() {
                return false;
            }
        });
        startTimer();
    }

    public void stopTimer() {
        handler.removeCallbacks(timeout);
    }

    /** The user leaves for an outside SDK's screens: its time there does not count as inactivity. */
    public void onExternalFlowStarted() {
        stopTimer();
    }

    /** The user is back from an outside SDK's screens: the inactivity period starts again. */
    public void onExternalFlowFinished() {
        resetTimer();
        startTimer();
    }

    /** True when more than the timeout has passed since the last activity. */
    public boolean isExpired(long now) {
        return now - lastActiveTime > SESSION_TIMEOUT_MILLIS;
    }

    /** A settings screen changed the setting; it is stored by {@link #commitChanges()}. */
    public void setPending(String key, boolean value) {
        pendingChanges.put(key, value);
    }

    /** The screen leaves: its time counts as the last activity of the session. */
    public void saveState(Activity activity) {
        lastActiveTime = System.currentTimeMillis();
    }

    /** Stores the pending setting changes. */
    public void commitChanges() {
        for (Map.Entry<String, Boolean> change : pendingChanges.entrySet()) {
            PreferenceStore.putBoolean(change.getKey(), change.getValue());
        }
    }

    public void clearPending() {
        pendingChanges.clear();
    }

    private void onTimeout() {
        if (timeoutListener != null) {
            timeoutListener.onSessionTimeout(TIMEOUT_INACTIVITY);
        }
    }
}
