package com.banking.bankinglibrary.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holders of the signed-in user's data ({@link x5.AppCleanup}) register here; {@link #clear()}
 * resets them all when the user's session ends. A holder that is no longer used drops out.
 */
public final class AppCleanup {
    private static final Set<x5.AppCleanup> CLEANUPS = Collections.newSetFromMap(new WeakHashMap<>());

    private AppCleanup() {
    }

    public static synchronized void register(x5.AppCleanup cleanup) {
        CLEANUPS.add(cleanup);
    }

    /** Clears the data of the previously signed-in user. */
    public static synchronized void clear() {
        for (x5.AppCleanup cleanup : new ArrayList<>(CLEANUPS)) {
            cleanup.reset(false);
        }
    }
}
