/*
 * Names the screen states reported to analytics. Each constant carries the exact string that is
 * sent, which both getValue and toString return.
 */
package com.banking.bankinglibrary.analytics;

/** Analytics screen states of the banking app; the value is the state name sent. */
public enum IfsAppState {
    LOGIN("Login"),
    MFA_NO_PHONE("MFA No Phone"),
    TRACK_RECEIPTS_PAGE_LOADED("Receipts Page Loaded"),
    TRACK_APPROVALS("Approvals"),
    TRACK_USER_ACCESS("User Access"),
    TRACK_APPROVAL_DETAILS_PAYMENTS("Approval Details Payments"),
    TRACK_APPROVAL_DETAILS_TEMPLATES("Approval Details Templates"),
    TRACK_APPROVAL_DETAILS_USERS("Approval Details Users"),
    TRACK_STEP_UP_AUTHENTICATION_LAUNCH("Step Up Authentication Launch"),
    TRACK_POPMONEY_PAY_TO_WHO_EDIT_CONTACT_CONTACT_UPDATED("Popmoney Pay To Who Edit Contact Contact Updated"),
    TRACK_POPMONEY_PAY_TO_WHO_CONTACT_ADDED_ERROR("Popmoney Pay To Who Contact Added Error"),
    TRACK_POPMONEY_PAY_TO_WHO_EDIT_CONTACT_ERROR("Popmoney Pay To Who Edit Contact Error"),
    TRACK_PUSH_MARKETING_FEED("Push Marketing Feed"),
    TRACK_PUSH_MARKETING_PERMISSION_PRIMING("Push Marketing Permission Priming"),
    TRACK_QUICKBALANCE_SETTINGS("Quick Balance Settings"),
    TRACK_QUICKBALANCE_DEVICE_SETTINGS("Quick Balance Device Settings"),
    RDC_MAIN("RDC Main"),
    CHECK_IMAGE("Check Image");

    /**
     * What is sent is this string, not the constant's name: renaming a constant leaves reports
     * unchanged, while editing its string changes them.
     */
    private final String value;

    IfsAppState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Returning the value means string concatenation and logging give the sent name, e.g.
        // RDC_MAIN prints as "RDC Main"; name() still gives "RDC_MAIN".
        return value;
    }
}
