package com.banking.bankinglibrary.notifications.ns;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Coordinates the app's registration with the push notification service for the signed-in user.
 * One instance per session; {@link #shutdown()} ends it when the user's session ends.
 */
public final class NSCoordinator {
    /** What was done to this device's destination. */
    public enum NSEnum {
        CREATE,
        UPDATE,
        DELETE,
        EXISTING
    }

    private static NSCoordinator instance;
    private final List<NSListener> listeners = new CopyOnWriteArrayList<>();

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

    public void addListener(NSListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NSListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the change of the destination went through. */
    public void notifySuccess(NSEnum nse) {
        for (NSListener listener : listeners) {
            listener.onDestinationSuccess(nse);
        }
    }

    /** Tells the listeners that the change of the destination failed. */
    public void notifyFailure(NSEnum nse) {
        for (NSListener listener : listeners) {
            listener.onDestinationFailure(nse);
        }
    }

    /** Ends the coordinator of the previous user. */
    public static synchronized void shutdown() {
        instance = null;
    }
}
