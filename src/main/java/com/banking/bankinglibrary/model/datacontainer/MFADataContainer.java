package com.banking.bankinglibrary.model.datacontainer;

import java.util.List;

/**
 * The multi-factor state a login reply leaves: the MFA type (SECONDARY_AUTHENTICATION when a second
 * factor applies), its status (SECONDARY_AUTHENTICATION_REQUIRED, ACCEPTED, OK) and the masked
 * phone numbers a code can be sent to.
 */
public class MFADataContainer extends BaseDataContainer {
    private String mfaType;
    private String mfaStatus;
    private List<String> displayNumberList;
    private boolean firstTimeOOBUser;

    public String getMfaType() {
        return mfaType;
    }

    public void setMfaType(String mfaType) {
        this.mfaType = mfaType;
    }

    public String getMfaStatus() {
        return mfaStatus;
    }

    public void setMfaStatus(String mfaStatus) {
        this.mfaStatus = mfaStatus;
    }

    public List<String> getDisplayNumberList() {
        return displayNumberList;
    }

    public void setDisplayNumberList(List<String> displayNumberList) {
        this.displayNumberList = displayNumberList;
    }

    /** The user has no out-of-band MFA channel set up yet. */
    public boolean isFirstTimeOOBUser() {
        return firstTimeOOBUser;
    }

    public void setFirstTimeOOBUser(boolean firstTimeOOBUser) {
        this.firstTimeOOBUser = firstTimeOOBUser;
    }
}
