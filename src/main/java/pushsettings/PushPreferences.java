package pushsettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.banking.bankinglibrary.utils.Utils;

/**
 * The device's stored push and location-permission choices. Location priming stays pending
 * until the priming screen records it as handled.
 */
public final class PushPreferences {
    private static final String PREFERENCES = "push_preferences";
    private static final String LOCATION_PRIMING_HANDLED = "location_priming_handled";
    static final String PUSH_CONSENT = "push_consent";
    static final String MARKETING_CONSENT = "marketing_consent";
    private static final String PROMPT_REPLIED = "prompt_replied";
    private static final String PROMPT_TIMESTAMP = "prompt_timestamp";

    private PushPreferences() {
    }

    static SharedPreferences preferences() {
        return Utils.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isPrimingPending() {
        return !preferences().getBoolean(LOCATION_PRIMING_HANDLED, false);
    }

    public static void setLocationPrimingHandled(boolean handled) {
        preferences().edit().putBoolean(LOCATION_PRIMING_HANDLED, handled).apply();
    }

    /** The push choice last stored by PulsateSettings.setPushEnabled. */
    public static boolean hasPushConsent() {
        return preferences().getBoolean(PUSH_CONSENT, false);
    }

    /** The marketing choice last stored by PulsateSettings.setMarketingEnabled. */
    public static boolean hasPromptConsent() {
        return preferences().getBoolean(MARKETING_CONSENT, false);
    }

    /** The consent prompt is due until a reply is recorded. */
    public static boolean isPromptDue(long now) {
        return !preferences().getBoolean(PROMPT_REPLIED, false);
    }

    public static void recordPromptReply() {
        preferences().edit().putBoolean(PROMPT_REPLIED, true).apply();
    }

    public static void updatePromptTimestamp() {
        preferences().edit().putLong(PROMPT_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    /** Makes the prompt due again. */
    public static void resetPrompt() {
        preferences().edit().remove(PROMPT_REPLIED).remove(PROMPT_TIMESTAMP).apply();
    }
}
