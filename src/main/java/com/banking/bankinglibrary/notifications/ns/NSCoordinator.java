package com.banking.bankinglibrary.notifications.ns;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Coordinates the app's registration with the push notification service for the signed-in user.
 * One instance per session; {@link #shutdown()} ends it when the user's session ends.
 */
public final class NSCoordinator {
    private static NSCoordinator instance;

    private NSCoordinator() {
    }

    public static synchronized NSCoordinator getInstance() {
        if (instance == null) {
            instance = new NSCoordinator();
        }
        return instance;
    }

    /**
     * The device's push registration token when Firebase has it at hand, else null (Firebase not
     * set up, or the token not fetched yet).
     */
    public static String getPushToken() {
        try {
            Task<String> token = FirebaseMessaging.getInstance().getToken();
            return token.isSuccessful() ? token.getResult() : null;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Ends the coordinator of the previous user. */
    public static synchronized void shutdown() {
        instance = null;
    }
}
