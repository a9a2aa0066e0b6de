package com.banking.bankinglibrary.model.request.beans;

/**
 * The data of the security code check (VerifyOTPRequest): the signed-in user's id at the server,
 * the channel and destination the code came through, and the code entered.
 */
public class VerifyOTPInfoObj extends BaseInfoObj {
    private String authId;
    private String channelType;
    private String destId;
    private String oneTimePasscode;

    public VerifyOTPInfoObj() {
        setRequestType(2024);
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getOneTimePasscode() {
        return oneTimePasscode;
    }

    public void setOneTimePasscode(String oneTimePasscode) {
        this.oneTimePasscode = oneTimePasscode;
    }
}
