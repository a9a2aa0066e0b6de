package com.banking.bankinglibrary.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders of the signed-in user's data register a cleanup here; {@link #clear()} runs them all
 * when the user's session ends.
 */
public final class AppCleanup {
    private static final List<Runnable> CLEANUPS = new ArrayList<>();

    private AppCleanup() {
    }

    public static synchronized void register(Runnable cleanup) {
        if (!CLEANUPS.contains(cleanup)) {
            CLEANUPS.add(cleanup);
        }
    }

    /** Clears the data of the previously signed-in user. */
    public static synchronized void clear() {
        for (Runnable cleanup : new ArrayList<>(CLEANUPS)) {
            cleanup.run();
        }
    }
}
