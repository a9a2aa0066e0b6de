package com.beltera.mcs.model;

/**
 * A user the card is shared with, as the shared card screens list them.
 */
public class OnDotSharedCardUser {

    private String emailAddress;
    private String holderFullName;
    private String inviteId;
    private String primary;
    private String sharedCardReferenceId;
    private String sharedCardUserStatus;
    private String accessLevel;
    private String accountVisible;
    private String cardReferenceId;
    private String controlCapableBitmap;
    private String ownerId;
    private String pendingRequests;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getHolderFullName() {
        return holderFullName;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSharedCardReferenceId() {
        return sharedCardReferenceId;
    }

    public String getSharedCardUserStatus() {
        return sharedCardUserStatus;
    }

    public void setAccessLevel(String accessLevel) {
        this.accessLevel = accessLevel;
    }

    public void setAccountVisible(String accountVisible) {
        this.accountVisible = accountVisible;
    }

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public void setControlCapableBitmap(String controlCapableBitmap) {
        this.controlCapableBitmap = controlCapableBitmap;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setHolderFullName(String holderFullName) {
        this.holderFullName = holderFullName;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPendingRequests(String pendingRequests) {
        this.pendingRequests = pendingRequests;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setSharedCardReferenceId(String sharedCardReferenceId) {
        this.sharedCardReferenceId = sharedCardReferenceId;
    }

    public void setSharedCardUserStatus(String sharedCardUserStatus) {
        this.sharedCardUserStatus = sharedCardUserStatus;
    }
}

