package pushsettings;

import com.banking.bankinglibrary.interfaces.NetworkEventListener;

import java.util.Date;

/**
 * The marketing-notifications (Pulsate) settings kept on the device: the push and marketing
 * choices (read back through {@link PushPreferences}), the session start and the time the SDK
 * last reported the user as unauthorized.
 */
public final class PulsateSettings {
    private static final String NEW_THREAD_BUTTON_ENABLED = "pulsate_new_thread_button_enabled";
    private static final String SESSION_STARTED = "pulsate_session_started";
    private static final String UNAUTHORIZED_TIME = "pulsate_unauthorized_time";

    private PulsateSettings() {
    }

    public static boolean isNewThreadButtonEnabled() {
        return PushPreferences.preferences().getBoolean(NEW_THREAD_BUTTON_ENABLED, false);
    }

    public static void markSessionStarted() {
        PushPreferences.preferences().edit().putLong(SESSION_STARTED, System.currentTimeMillis()).apply();
    }

    public static void setUnauthorizedTime(Date date) {
        PushPreferences.preferences().edit().putLong(UNAUTHORIZED_TIME, date.getTime()).apply();
    }

    public static void resetUnauthorizedTime() {
        PushPreferences.preferences().edit().remove(UNAUTHORIZED_TIME).apply();
    }

    /** Due once an unauthorized time is stored and it is not later than now. */
    public static boolean shouldShowUnauthorizedMessage(Date now) {
        long time = PushPreferences.preferences().getLong(UNAUTHORIZED_TIME, 0L);
        return time > 0L && time <= now.getTime();
    }

    public static void setPushEnabled(boolean enabled) {
        PushPreferences.preferences().edit().putBoolean(PushPreferences.PUSH_CONSENT, enabled).apply();
    }

    public static void setMarketingEnabled(boolean enabled) {
        PushPreferences.preferences().edit().putBoolean(PushPreferences.MARKETING_CONSENT, enabled).apply();
    }

    /**
     * The bank's settings request is not part of this build: the listener is told with no
     * message, so nothing is applied and only the session is refreshed.
     */
    public static void updatePushSetting(boolean enabled, NetworkEventListener listener) {
        listener.onNetworkEvent(null);
    }

    /** As {@link #updatePushSetting}. */
    public static void updateMarketingSetting(boolean enabled, NetworkEventListener listener) {
        listener.onNetworkEvent(null);
    }
}
