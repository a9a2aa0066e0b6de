package cleanup;

import com.banking.bankinglibrary.utils.AccessTokenHandler;

/**
 * Wipes the tokens the signed-in session left; its login state stays until the logout
 * (SessionManager.clear) ends it.
 */
public final class SessionCleaner {
    private SessionCleaner() {
    }

    public static void clear() {
        AccessTokenHandler.clear();
    }

    /** The same as {@link #clear()}. */
    public static void clean() {
        clear();
    }
}
