/*
 * Carries the user's settings from the user info response as boxed values, so each field can be
 * null when nothing set it, which is distinct from false or zero. Getters return the stored object
 * as it is, so a caller that unboxes one into a primitive gets a NullPointerException when it is
 * null.
 */
package com.beltera.mcs.sdk.internal.api.response;

/** The user's own settings as the user info response gives them. */
public class UserInformation {

    private Boolean emailVerified;
    private Boolean phoneVerified;
    private String homeCountry;
    private Boolean notificationOn;
    /**
     * An Integer code kept as given; no value is checked or mapped here, and it is null until set.
     */
    private Integer processorAppUserMigrationStatus;
    private Boolean explicitActive;

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public Boolean getPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public String getHomeCountry() {
        return homeCountry;
    }

    public void setHomeCountry(String homeCountry) {
        this.homeCountry = homeCountry;
    }

    public Boolean getNotificationOn() {
        return notificationOn;
    }

    public void setNotificationOn(Boolean notificationOn) {
        this.notificationOn = notificationOn;
    }

    public Integer getProcessorAppUserMigrationStatus() {
        return processorAppUserMigrationStatus;
    }

    public void setProcessorAppUserMigrationStatus(Integer processorAppUserMigrationStatus) {
        this.processorAppUserMigrationStatus = processorAppUserMigrationStatus;
    }

    public Boolean getExplicitActive() {
        return explicitActive;
    }

    public void setExplicitActive(Boolean explicitActive) {
        this.explicitActive = explicitActive;
    }
}
