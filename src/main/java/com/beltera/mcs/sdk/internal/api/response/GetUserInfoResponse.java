/*
 * A plain mutable holder filled through its setters. Until a setter runs, the string and object
 * fields read null and followMeEnabled reads false.
 */
package com.beltera.mcs.sdk.internal.api.response;

/**
 * What {@link GetUserInfoSuccessHandler#getUserInfoResponse} reads from the user info response:
 * the subscriber, whether follow-me location is on, the primary device and the user's settings.
 */
public class GetUserInfoResponse {

    private String subscriberReferenceId;
    /**
     * An unset flag reads as false, so a response that never sets it looks the same as one where
     * follow-me is off.
     */
    private boolean followMeEnabled;
    private PrimaryDevice primaryDevice;
    private UserInformation userInformation;

    public String getSubscriberReferenceId() {
        return subscriberReferenceId;
    }

    public void setSubscriberReferenceId(String subscriberReferenceId) {
        this.subscriberReferenceId = subscriberReferenceId;
    }

    public boolean isFollowMeEnabled() {
        return followMeEnabled;
    }

    public void setFollowMeEnabled(boolean followMeEnabled) {
        this.followMeEnabled = followMeEnabled;
    }

    /**
     * Returns the stored reference itself, so changes made through it show here too.
     */
    public PrimaryDevice getPrimaryDevice() {
        return primaryDevice;
    }

    public void setPrimaryDevice(PrimaryDevice primaryDevice) {
        this.primaryDevice = primaryDevice;
    }

    /**
     * Null until setUserInformation is called, so callers must check before reading the user's
     * settings.
     */
    public UserInformation getUserInformation() {
        return userInformation;
    }

    public void setUserInformation(UserInformation userInformation) {
        this.userInformation = userInformation;
    }
}
