package com.banking.bankinglibrary.utils;

/** Whether the mobile cash withdrawal (MCW) service has messages the user has not read. */
public class McwStatus {
    private boolean unreadMessages;

    public boolean hasUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(boolean unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
