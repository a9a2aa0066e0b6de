/*
 * Describes one user a card is shared with as plain fields, with no validation in any accessor.
 * Getters exist only for email, name, invite id, primary, shared card reference id and status.
 * Access level, visibility, card reference id, control bitmap, owner and pending requests can be
 * set but are not read back through this class.
 */
package com.beltera.mcs.model;

import java.util.HashMap;

/**
 * A user the card is shared with, as the shared card screens list them.
 */
public class OnDotSharedCardUser {

    private String emailAddress;
    private String holderFullName;
    private int inviteId;
    /**
     * primary, sharedCardUserStatus and accessLevel are ints whose codes come from the caller. The
     * class does not restrict their range, and each defaults to 0.
     */
    private int primary;
    private String sharedCardReferenceId;
    private int sharedCardUserStatus;
    private int accessLevel;
    private boolean accountVisible;
    private String cardReferenceId;
    private int controlCapableBitmap;
    private String ownerId;
    /**
     * setPendingRequests stores the given map itself, not a copy, so later changes the caller
     * makes to that map show up here; null is accepted.
     */
    private HashMap<String, Object> pendingRequests;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getHolderFullName() {
        return holderFullName;
    }

    public int getInviteId() {
        return inviteId;
    }

    public int getPrimary() {
        return primary;
    }

    public String getSharedCardReferenceId() {
        return sharedCardReferenceId;
    }

    public int getSharedCardUserStatus() {
        return sharedCardUserStatus;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public void setAccountVisible(boolean accountVisible) {
        this.accountVisible = accountVisible;
    }

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public void setControlCapableBitmap(int controlCapableBitmap) {
        this.controlCapableBitmap = controlCapableBitmap;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setHolderFullName(String holderFullName) {
        this.holderFullName = holderFullName;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPendingRequests(HashMap<String, Object> pendingRequests) {
        this.pendingRequests = pendingRequests;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }

    public void setSharedCardReferenceId(String sharedCardReferenceId) {
        this.sharedCardReferenceId = sharedCardReferenceId;
    }

    public void setSharedCardUserStatus(int sharedCardUserStatus) {
        this.sharedCardUserStatus = sharedCardUserStatus;
    }
}

