package com.banking.bankinglibrary.notifications.ns;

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

    /** Ends the coordinator of the previous user. */
    public static synchronized void shutdown() {
        instance = null;
    }
}
