/*
 * Holds the four strings of a CallSign-token login in plain fields with getters and setters.
 * Nothing is checked, so each getter returns null until its setter runs. As a BaseInfoObj it gets
 * its own request id, but its request type stays 0.
 */
package com.banking.bankinglibrary.model.request.beans;

/**
 * A login with a CallSign token: the user, the password, the token and the client description.
 */
public class AuthTokenInfoObj extends BaseInfoObj {
    private String userName;
    private String password;
    private String authToken;
    private String clientInfo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }
}
