package auth;

import okhttp3.Headers;

/** Authentication state of the session: authenticated or not, and the server's auth state. */
public final class AuthStateStore {
    private static boolean authenticated;
    private static String authState;
    private static String authorizationToken;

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

    /**
     * Keeps the authorization token the server sends back with a successful reply; a reply
     * without one leaves the stored token as it was.
     */
    public static void store(Headers headers) {
        String token = headers.get("Authorization");
        if (token != null) {
            authorizationToken = token;
        }
    }

    /** The last authorization token the server returned, or "" before any. */
    public static String getAuthorizationToken() {
        return authorizationToken != null ? authorizationToken : "";
    }

    /** Replaces the stored authorization token; null drops it, as when the session ends. */
    public static void setAuthorizationToken(String token) {
        authorizationToken = token;
    }

    /** The server's authentication state for this session; null at logout. */
    public static void setAuthState(String state) {
        authState = state;
    }
}
