/*
 * Reports the activity and fragment in front to the static state of MCSApplicationInstance through
 * activity and fragment lifecycle callbacks. Creating an activity sets up the shared context if it
 * is not there yet and, for a FragmentActivity, registers the fragment callbacks. A resume records
 * the screen in front. A fragment pause or an activity destroy clears that record only when it
 * still holds the same object.
 */
package com.beltera.mcs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Tells {@link MCSApplicationInstance} which activity and fragment are in front.
 */
public class CardAppActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * A single callbacks object is registered with the fragment manager of every FragmentActivity
     * created.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    MCSApplicationInstance.setCurrentFragment(f);
                }

                @Override
                public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    // The record is cleared only when the paused fragment is the one held, so a
                    // fragment that has resumed since stays recorded.
                    if (MCSApplicationInstance.getCurrentFragment() == f) {
                        MCSApplicationInstance.setCurrentFragment(null);
                    }
                }
            };

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Only the first activity created while no context is held sets it, and later ones leave
        // it as it is.
        if (MCSApplicationInstance.getInstance() == null) {
            MCSApplicationInstance.init(activity.getApplicationContext());
        }
        // Passing true also registers the callbacks for child fragments nested inside other
        // fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        MCSApplicationInstance.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Like the fragment pause, this leaves a record of a newer activity untouched.
        if (MCSApplicationInstance.getCurrentActivity() == activity) {
            MCSApplicationInstance.setCurrentActivity(null);
        }
    }
}
