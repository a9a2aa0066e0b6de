/*
 * Turns screen visits into analytics events: once registered as the Application's lifecycle
 * callbacks, the framework calls these methods for every activity. Only the resume callback acts,
 * passing the activity to AnalyticsTracker.track.
 */
package marketing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import tracking.AnalyticsTracker;

/** Registered by the marketing manager on the Application: records each screen as it is shown. */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume rather than create, so a screen is recorded again each time it comes back to the
        // foreground, not just once when it is built.
        AnalyticsTracker.track(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
