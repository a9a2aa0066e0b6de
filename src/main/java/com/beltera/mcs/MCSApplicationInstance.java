/*
 * Static store for the whole process, holding the card app's application context, the activity and
 * fragment in front, and flags for running, foreground or background, and whether the PayPal
 * screen is in the stack. CardAppActivityLifeCycleCallback sets the context and the screen in
 * front, and each flag changes only through its own setter. The activity and fragment are held
 * through weak references, so their getters return null when nothing is set, the record was
 * cleared, or the object was collected.
 */
package com.beltera.mcs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Holds the application context of the card app and what the lifecycle callbacks report about
 * the screen in front and the state of the app.
 */
public class MCSApplicationInstance {

    public enum AppState {
        APP_IN_FOREGROUND,
        APP_IN_BACKGROUND
    }

    /** Whether the PayPal push provisioning screen is in the activity stack. */
    public enum PayPalActivityState {
        ACTIVITY_IN_STACK,
        ACTIVITY_NOT_IN_STACK
    }

    /**
     * Returned by getInstance, and null until init is called.
     */
    private static Context context;
    private static WeakReference<Activity> currentActivity;
    private static WeakReference<Fragment> currentFragment;
    private static boolean appRunning;
    /**
     * Starts as background, so isAppInBackground is true until setAppState is called.
     */
    private static AppState appState = AppState.APP_IN_BACKGROUND;
    private static PayPalActivityState payPalActivityState = PayPalActivityState.ACTIVITY_NOT_IN_STACK;

    private MCSApplicationInstance() {
    }

    /**
     * Only this method is synchronized, and a repeated call replaces the stored context.
     */
    public static synchronized void init(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getInstance() {
        return context;
    }

    public static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public static void setCurrentActivity(Activity activity) {
        // A null argument stores null rather than an empty reference, and the getter's null check
        // covers both cases.
        currentActivity = activity != null ? new WeakReference<>(activity) : null;
    }

    public static Fragment getCurrentFragment() {
        return currentFragment != null ? currentFragment.get() : null;
    }

    public static void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment != null ? new WeakReference<>(fragment) : null;
    }

    public static boolean isAppRunning() {
        return appRunning;
    }

    public static void setAppRunning(boolean running) {
        appRunning = running;
    }

    public static void setAppState(AppState state) {
        appState = state;
    }

    public static boolean isAppInBackground() {
        return appState == AppState.APP_IN_BACKGROUND;
    }

    public static PayPalActivityState getPayPalActivityState() {
        return payPalActivityState;
    }

    public static void setPayPalActivityState(PayPalActivityState state) {
        payPalActivityState = state;
    }
}
