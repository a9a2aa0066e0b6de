package com.banking.bankinglibrary.utils;

/** Whether the mobile cash withdrawal (MCW) service has messages the user has not read. */
public class McwStatus {
    private boolean unreadMessages;
    private boolean pendingApplication;

    public boolean hasUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(boolean unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    /** The user has started a cardless cash (MCW) application that is not finished. */
    public boolean hasPendingApplication() {
        return pendingApplication;
    }

    public void setPendingApplication(boolean pendingApplication) {
        this.pendingApplication = pendingApplication;
    }
}
