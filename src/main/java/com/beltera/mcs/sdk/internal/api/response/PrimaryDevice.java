package com.beltera.mcs.sdk.internal.api.response;

/** The device the user registered as primary, as the user info response gives it. */
public class PrimaryDevice {

    private String deviceUniqueId;
    private String appToken;

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
