package com.banking.bankinglibrary.utils;

/** Holds the OAuth access token of the session. */
public final class AccessTokenHandler {
    private static String accessToken;

    private AccessTokenHandler() {
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    /** Forgets the token, as at logout. */
    public static void clear() {
        accessToken = null;
    }
}
