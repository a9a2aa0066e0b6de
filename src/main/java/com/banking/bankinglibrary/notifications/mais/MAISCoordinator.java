package com.banking.bankinglibrary.notifications.mais;

/**
 * Coordinates the signed-in user's alert (MAIS) subscriptions. One instance per session;
 * {@link #shutdown()} ends it when the user's session ends.
 */
public final class MAISCoordinator {
    private static MAISCoordinator instance;

    private MAISCoordinator() {
    }

    public static synchronized MAISCoordinator getInstance() {
        if (instance == null) {
            instance = new MAISCoordinator();
        }
        return instance;
    }

    /** Ends the coordinator of the previous user. */
    public static synchronized void shutdown() {
        instance = null;
    }
}
