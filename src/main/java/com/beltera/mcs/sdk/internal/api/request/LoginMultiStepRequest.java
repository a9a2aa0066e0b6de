package com.beltera.mcs.sdk.internal.api.request;

/**
 * What the multi-step login sends with its states: the session the card app already holds,
 * the single sign-on payload of the host, and the host's auth token when token authentication
 * is on.
 */
public class LoginMultiStepRequest {

    private final String ondotSessionId;
    private final String ssoPayload;
    private final String authToken;
    private final boolean enableAuthTokenAuthentication;

    public LoginMultiStepRequest(String ondotSessionId, String ssoPayload, String authToken,
                                 boolean enableAuthTokenAuthentication) {
        this.ondotSessionId = ondotSessionId;
        this.ssoPayload = ssoPayload;
        this.authToken = authToken;
        this.enableAuthTokenAuthentication = enableAuthTokenAuthentication;
    }

    public String getOndotSessionId() {
        return ondotSessionId;
    }

    public String getSsoPayload() {
        return ssoPayload;
    }

    public String getAuthToken() {
        return authToken;
    }

    public boolean isEnableAuthTokenAuthentication() {
        return enableAuthTokenAuthentication;
    }
}
