package com.banking.bankinglibrary.model.request.beans;

/**
 * The credentials of a login request; user name and password are only filled when the user asked
 * for them to be remembered by the calling app.
 */
public class ClientCredentialInfoObj {
    private String userName;
    private String password;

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
}
