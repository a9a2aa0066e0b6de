package com.banking.bankinglibrary.utils;

/** Constants shared by the banking screens. */
public final class AppConstants {
    /** Key under which the splash screen waits for the pre-login (unsecured) configuration. */
    public static final String LISTENER_KEY = "UNSECURED_CONFIG_LISTENER";

    private AppConstants() {
    }

    /** The kinds of entries of the message centre (MessagesFragment). */
    public enum MessageTypeEnum {
        MESSAGE_OF_THE_DAY,
        NEW_FEATURE,
        ALERT,
        LINKED_ACTIVITY_NOTIFICATION,
        NO_MESSAGES_NOTIFICATION
    }

    /**
     * How the scheduled transfer screen (SRTViewActivity/SRTViewFragment) shows a transfer, passed
     * by name under "EDIT_SUBSCRIPTION_MODE_KEY".
     */
    public enum SRTScreenMode {
        SUCCESS,
        ERROR,
        DETAILS,
        UPDATED,
        EXPIRED,
        UNEDITABLE
    }
}
