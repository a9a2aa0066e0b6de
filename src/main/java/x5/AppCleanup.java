package x5;

/**
 * A holder of the signed-in user's cached data that can drop it (and load it again).
 */
public interface AppCleanup {
    /** Drops the cached data; with clearAllAndReload, loads it again. */
    void reset(boolean clearAllAndReload);
}
