package com.banking.bankinglibrary.events;

/** Posted when a request of the out-of-band confirmation failed. */
public class OOBRequestErrorEvent {
    private final boolean oobSuccessful;

    public OOBRequestErrorEvent(boolean oobSuccessful) {
        this.oobSuccessful = oobSuccessful;
    }

    public boolean isOOBSuccessful() {
        return oobSuccessful;
    }
}
