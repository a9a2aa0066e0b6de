package com.banking.bankinglibrary.analytics;

/** Analytics events of the banking app; the value is the event name sent. */
public enum IfsAppEvent {
    CALL("Call"),
    TRACK_SRT_DELETE("Scheduled Transfer Deleted"),
    LOGOUT_FROM_ACTIONBAR("Logout From Action Bar"),
    LOGIN_ATTEMPT("Login Attempt"),
    PUSH_MARKETING_ACCEPTED("Push Marketing Accepted"),
    PUSH_MARKETING_DECLINED("Push Marketing Declined"),
    TRACK_INSTALLER_INFO("Installer Info");

    private final String value;

    IfsAppEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
