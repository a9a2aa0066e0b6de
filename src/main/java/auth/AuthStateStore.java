package auth;

/** Authentication state of the session: authenticated or not, and the server's auth state. */
public final class AuthStateStore {
    private static boolean authenticated;
    private static String authState;

    private AuthStateStore() {
    }

    public static boolean isAuthenticated() {
        return authenticated;
    }

    public static void setAuthenticated(boolean value) {
        authenticated = value;
    }

    public static String getAuthState() {
        return authState;
    }

    /** The server's authentication state for this session; null at logout. */
    public static void setAuthState(String state) {
        authState = state;
    }
}
