package cleanup;

import com.banking.bankinglibrary.utils.AccessTokenHandler;

import session.SessionManager;

/** Wipes what the signed-in session left in memory and storage: its state and its tokens. */
public final class SessionCleaner {
    private SessionCleaner() {
    }

    public static void clear() {
        SessionManager.getInstance().clear(null);
        AccessTokenHandler.clear();
    }

    /** The same as {@link #clear()}. */
    public static void clean() {
        clear();
    }
}
