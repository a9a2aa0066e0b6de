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

    private PushPreferences() {
    }

    private static SharedPreferences preferences() {
        return Utils.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isPrimingPending() {
        return !preferences().getBoolean(LOCATION_PRIMING_HANDLED, false);
    }

    public static void setLocationPrimingHandled(boolean handled) {
        preferences().edit().putBoolean(LOCATION_PRIMING_HANDLED, handled).apply();
    }
}
