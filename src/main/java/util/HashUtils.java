package util;

import com.banking.bankinglibrary.utils.PreferenceStore;

/** The signed-in user's data kept on the device. */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * The user's feature flags as the server sent them (a JSON object; "user_new_feature" lists
     * the features new to the user), or an empty string.
     */
    public static String getUserFeatures() {
        return PreferenceStore.getStringForKey("userFeatures", "");
    }
}
