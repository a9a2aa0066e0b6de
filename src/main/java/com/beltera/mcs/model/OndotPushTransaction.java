/*
 * Extends OndotTransaction with the fields a push message adds, so an instance can go wherever an
 * OndotTransaction is expected while still carrying the two accounts and the validity time. The
 * added fields are plain Strings with matching getters and setters and no checks.
 */
package com.beltera.mcs.model;

/**
 * A transaction as an instant-access push message describes it: the transaction fields plus the
 * accounts it moved money between and how long the message stays valid.
 */
public class OndotPushTransaction extends OndotTransaction {

    /**
     * The primary and secondary accounts each pair a type label with a masked number, and the two
     * pairs are set independently.
     */
    private String primaryAccountTypeLabel;
    private String primaryAccountNumberMask;
    private String secondaryAccountTypeLabel;
    private String secondaryAccountNumberMask;
    /**
     * validTime is kept as text; this class does no parsing or expiry check.
     */
    private String validTime;

    public String getPrimaryAccountTypeLabel() {
        return primaryAccountTypeLabel;
    }

    public void setPrimaryAccountTypeLabel(String primaryAccountTypeLabel) {
        this.primaryAccountTypeLabel = primaryAccountTypeLabel;
    }

    public String getPrimaryAccountNumberMask() {
        return primaryAccountNumberMask;
    }

    public void setPrimaryAccountNumberMask(String primaryAccountNumberMask) {
        this.primaryAccountNumberMask = primaryAccountNumberMask;
    }

    public String getSecondaryAccountTypeLabel() {
        return secondaryAccountTypeLabel;
    }

    public void setSecondaryAccountTypeLabel(String secondaryAccountTypeLabel) {
        this.secondaryAccountTypeLabel = secondaryAccountTypeLabel;
    }

    public String getSecondaryAccountNumberMask() {
        return secondaryAccountNumberMask;
    }

    public void setSecondaryAccountNumberMask(String secondaryAccountNumberMask) {
        this.secondaryAccountNumberMask = secondaryAccountNumberMask;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
