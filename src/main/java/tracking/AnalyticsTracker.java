/*
 * Static helpers that send events to App Center Analytics, each with a copy of the shared
 * sessionProperties map plus values of its own. The set methods write into that map, so a value
 * set once is attached to every later event until it is overwritten; nothing here removes a key.
 * track, trackSection and trackState send fixed event names with a single Name property, while
 * trackEvent uses the event's own value as the name.
 */
package tracking;

import android.app.Activity;

import com.banking.bankinglibrary.analytics.IfsAppEvent;
import com.banking.bankinglibrary.analytics.IfsAppSection;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the banking app's analytics (App Center Analytics). Session attributes set here (user id,
 * login type, flags) go with every later event.
 */
public final class AnalyticsTracker {
    /**
     * Shared and unsynchronized; each send passes a copy, so a later set call does not change a
     * map already handed to Analytics.
     */
    private static final Map<String, String> sessionProperties = new HashMap<>();

    private AnalyticsTracker() {
    }

    /** Records that the screen was shown. */
    public static void track(Activity activity) {
        send("Screen", "Name", activity.getClass().getSimpleName());
    }

    /** Records the app section the user is in. */
    public static void trackSection(IfsAppSection section) {
        send("Section", "Name", section.getValue());
    }

    public static void trackState(IfsAppState state) {
        send("State", "Name", state.getValue());
    }

    /** Same as {@link #trackState(IfsAppState)}. */
    public static void trackAppState(IfsAppState state) {
        trackState(state);
    }

    public static void trackEvent(IfsAppEvent event) {
        trackEvent(event, null);
    }

    public static void trackEvent(IfsAppEvent event, Map<String, ?> params) {
        Map<String, String> properties = new HashMap<>(sessionProperties);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Parameters override session properties with the same key, and String.valueOf
                // turns a null value into the text "null".
                properties.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Analytics.trackEvent(event.getValue(), properties);
    }

    public static void setAppSection(IfsAppSection section) {
        sessionProperties.put("AppSection", section.getValue());
    }

    public static void setUserId(String userId) {
        // A null id is stored as an empty string rather than as a null map value.
        sessionProperties.put("UserId", userId == null ? "" : userId);
    }

    public static void setLoginType(int loginType) {
        sessionProperties.put("LoginType", String.valueOf(loginType));
    }

    public static void setNextGenEnabled(boolean enabled) {
        sessionProperties.put("NextGenEnabled", String.valueOf(enabled));
    }

    public static void setAuthenticated(boolean authenticated) {
        sessionProperties.put("Authenticated", String.valueOf(authenticated));
    }

    public static void setMobileAppRequired(boolean required) {
        sessionProperties.put("MobileAppRequired", String.valueOf(required));
    }

    private static void send(String eventName, String key, String value) {
        Map<String, String> properties = new HashMap<>(sessionProperties);
        // Put after the copy, so Name overrides any session property with that key.
        properties.put(key, value);
        Analytics.trackEvent(eventName, properties);
    }
}
