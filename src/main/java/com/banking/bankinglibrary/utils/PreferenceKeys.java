package com.banking.bankinglibrary.utils;

import android.os.Handler;
import android.os.Looper;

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

    public void stopTimer() {
        handler.removeCallbacks(timeout);
    }

    /** True when more than the timeout has passed since the last activity. */
    public boolean isExpired(long now) {
        return now - lastActiveTime > SESSION_TIMEOUT_MILLIS;
    }

    private void onTimeout() {
        if (timeoutListener != null) {
            timeoutListener.onSessionTimeout(TIMEOUT_INACTIVITY);
        }
    }
}
